/*
 * Presenter contract bound to CreativeView; detachView is annotated for ON_DESTROY, so an
 * observing lifecycle calls it when its owner is destroyed.
 */
package com.drabetro.client.ui.creative;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.creative.CreativeView;

import com.drabetro.client.base.IBasePresenter;

public interface CreativeCenterContract$ICreativeCenterPresenter extends IBasePresenter<CreativeView> {

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner lifecycleOwner);
}
