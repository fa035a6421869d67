/*
 * Presenter contract for live search: callers attach a LiveListView, then call search with a page
 * number and keyword. detachView is marked for the owner's ON_DESTROY event.
 */
package com.drabetro.client.ui.live;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.live.view.LiveListView;

import com.drabetro.client.base.IBasePresenter;

public interface LiveSearchContract$ILiveSearchPresenter extends IBasePresenter<LiveListView> {

    void search(int page, String keyword);

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    void detachView(LifecycleOwner owner);
}
