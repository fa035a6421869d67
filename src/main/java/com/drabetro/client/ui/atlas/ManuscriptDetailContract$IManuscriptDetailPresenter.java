/*
 * Defines the presenter side of the detail screens: a fetch by MP flag, content id and type, with
 * results delivered to an attached NewsDetailView.
 */
package com.drabetro.client.ui.atlas;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.news.detail.NewsDetailView;

import com.drabetro.client.base.IBasePresenter;

public interface ManuscriptDetailContract$IManuscriptDetailPresenter extends IBasePresenter<NewsDetailView> {
    void fetchDetail(boolean isMp, String contentId, String contentType);

    /**
     * The ON_DESTROY annotation lets a lifecycle-observer registration drop the view when its
     * owner is destroyed.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
