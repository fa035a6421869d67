/*
 * Presenter contract for the settings screens, bound to a LoadingView2 view. detachView is
 * re-declared with ON_DESTROY, so a presenter registered as a lifecycle observer detaches when its
 * owner is destroyed.
 */
package com.drabetro.client.ui.setting;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.base.LoadingView2;

import com.drabetro.client.base.IBasePresenter;

public interface SettingContract$ISettingPresent<V extends LoadingView2> extends IBasePresenter<V> {

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
