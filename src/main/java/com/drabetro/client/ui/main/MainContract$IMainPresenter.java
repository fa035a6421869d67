/*
 * Presenter contract for MainActivity: its view is an UpdateView, detachView is tied to the
 * owner's ON_DESTROY event, and the activity calls refreshUserData and sendVersion.
 */
package com.drabetro.client.ui.main;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.update.view.UpdateView;

import com.drabetro.client.base.IBasePresenter;

public interface MainContract$IMainPresenter extends IBasePresenter<UpdateView> {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    void detachView(LifecycleOwner owner);

    void refreshUserData();

    void sendVersion(int versionCode);
}
