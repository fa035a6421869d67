/*
 * Presenter contract for the self-media selection list: loading pages of accounts, following or
 * unfollowing one, starting login, and detaching its view when the lifecycle owner is destroyed.
 */
package com.drabetro.client.ui.blog.select;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.menu.news.MenuNewsView;

import com.drabetro.client.base.IBasePresenter;

public interface BlogSelectContract$IBlogSelectPresenter extends IBasePresenter<MenuNewsView> {

    void toggleFollow(int isFollow, String userId);

    void loadBlogs(String parentId, String id, String type, int pageIndex, int pageSize);

    void login();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);

}
