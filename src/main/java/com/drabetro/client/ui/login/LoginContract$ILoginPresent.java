/*
 * Base presenter contract for login screens, generic over a LoadingView2 view type, with
 * detachView marked for the owner's ON_DESTROY event.
 */
package com.drabetro.client.ui.login;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.base.LoadingView2;

import com.drabetro.client.base.IBasePresenter;

public interface LoginContract$ILoginPresent<V extends LoadingView2> extends IBasePresenter<V> {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    void detachView(LifecycleOwner owner);
}
