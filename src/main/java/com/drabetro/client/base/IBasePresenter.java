/*
 * Presenter contract where attachView hands over the screen, and detachView runs automatically on
 * the owner's ON_DESTROY once added with addObserver.
 */
package com.drabetro.client.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.base.LoadingView2;

public interface IBasePresenter<V extends LoadingView2> extends LifecycleObserver {

    void attachView(V view);

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);

}
