/*
 * Presenter contract for the wallet screen, whose detachView is marked to run on ON_DESTROY when
 * the presenter observes a lifecycle.
 */
package com.drabetro.client.ui.wallet;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.wallet.WalletView;

import com.drabetro.client.base.IBasePresenter;

public interface WalletContract$IWalletPresenter extends IBasePresenter<WalletView> {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
