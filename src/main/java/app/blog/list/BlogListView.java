/*
 * View contract that receives a page of BlogEntity items with their total, page state with any
 * loading error, and the sort options.
 */
package app.blog.list;

import app.base.LoadingView2;

import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.data.model.BlogSortEntity;

import java.util.List;

public interface BlogListView extends LoadingView2 {

    void showBlogs(List<BlogEntity> dataList, int total);

    void showPage(int page, boolean isRefresh, String loadingError);

    void showSorts(List<BlogSortEntity> data);
}
