package app.news.adapter;

import app.base.LoadingView2;

import com.drabetro.client.data.model.MenuNewsEntity;

/**
 * Implementers also provide the callbacks inherited from LoadingView2.
 */
public interface NewsListView extends LoadingView2 {
    void showNewsItem(MenuNewsEntity result);
}
