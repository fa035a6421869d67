/*
 * Declares what a news detail screen asks of its presenter: load the article, page its comments
 * and share it. detachView is bound to ON_DESTROY, so a lifecycle owner observing the presenter
 * detaches it when destroyed.
 */
package app.presenter.newsdetail;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

public interface NewsDetailPresenter extends IBasePresenter<NewsDetailView> {
    void loadNewsDetail(boolean refresh, boolean showLoading, boolean disableCache, String newID);

    void loadComments(boolean loadMore, boolean isAll, String newID);

    void shareNews(boolean fav, String type, String value);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
