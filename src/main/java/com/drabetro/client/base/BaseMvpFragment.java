/*
 * MVP fragment base that creates and attaches its presenter in initData, which BaseFragment calls
 * from onCreate. The presenter therefore exists before the view is built and before lazy loading
 * calls loadData.
 */
package com.drabetro.client.base;

import androidx.viewbinding.ViewBinding;

import app.base.LoadingView2;

public abstract class BaseMvpFragment<VB extends ViewBinding, P extends IBasePresenter> extends BaseFragment<VB> implements LoadingView2 {

    public P presenter;

    /**
     * 初始化视图
     */
    @Override
    public void initView() {

    }

    /**
     * 初始化presenter
     */
    @Override
    public void initData() {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            // Registering with the fragment lifecycle, not the view lifecycle, ties detachView to
            // the fragment's destroy. This happens once per fragment instance.
            getLifecycle().addObserver(presenter);
        }
    }

    /**
     * 懒加载数据，默认为空
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
