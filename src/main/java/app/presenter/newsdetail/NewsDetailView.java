/*
 * Callbacks the news detail presenter drives: the article with its comment count, the favorite
 * state and a loading toggle.
 */
package app.presenter.newsdetail;

import app.base.LoadingView2;

import com.drabetro.client.data.model.NewsDetailEntity;

public interface NewsDetailView extends LoadingView2 {
    void showNewsDetail(int commentCount, NewsDetailEntity entity);

    void showFavorite(boolean fav);

    void showLoading2(boolean hide);
}
