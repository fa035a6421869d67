/*
 * MVP activity base whose presenter is created during BaseActivity's onCreate, between binding
 * inflation and initViews. The presenter is attached to this screen and registered as a lifecycle
 * observer so that detachView fires on destroy.
 */
package com.drabetro.client.base;

import androidx.viewbinding.ViewBinding;

import app.base.LoadingView2;

public abstract class BaseMvpActivity<VB extends ViewBinding, P extends IBasePresenter> extends BaseActivity<VB> implements LoadingView2 {

    public P presenter;

    /**
     * 初始化视图
     */
    @Override
    public void initViews() {
        if (binding == null) {

        }
    }

    /**
     * 初始化presenter
     */
    @Override
    public void initPresenter() {
        presenter = createPresenter();
        // A subclass may return null to run without a presenter; attachment and observation are
        // then skipped.
        if (presenter != null) {
            presenter.attachView(this);
            getLifecycle().addObserver(presenter);
        }
    }

    /**
     * Screens without a loading indicator keep these; the others override them.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public abstract P createPresenter();
}
