/*
 * View contract that shows pages of BlogWorksEntity items with their total and page number, and
 * toggles loading, refresh and load-more.
 */
package app.blog.works;

import app.base.LoadingView2;

import com.drabetro.client.data.model.BlogWorksEntity;

import java.util.List;

public interface BlogWorksView extends LoadingView2 {

    void setLoadingVisible(boolean visible);

    void showPage(int current, boolean enabled, String loading);

    void setRefreshEnabled(boolean enabled);

    void setLoadMoreEnabled(boolean enabled);

    void showWorks(int current, List<BlogWorksEntity> data, int total);
}
