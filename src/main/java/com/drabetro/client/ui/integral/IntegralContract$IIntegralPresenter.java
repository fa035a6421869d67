/*
 * Declares the requests the points screen makes of its presenter: the points summary and one page
 * of the points log.
 */
package com.drabetro.client.ui.integral;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.integral.IntegralView;

import com.drabetro.client.base.IBasePresenter;

public interface IntegralContract$IIntegralPresenter extends IBasePresenter<IntegralView> {
    void loadIntegral();


    /**
     * The annotation makes detachView run on ON_DESTROY when the presenter is registered as a
     * lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    void detachView(LifecycleOwner owner);

    void loadIntegralDetail(int page, int pageSize);
}
