/*
 * Declares the presenter calls the blog-list screen makes: loading categories and blogs, toggling
 * a follow, and starting login.
 */
package com.drabetro.client.ui.blog.attention;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.blog.list.BlogListView;

import com.drabetro.client.base.IBasePresenter;

public interface AttentionContract$IAttentionPresenter<V extends BlogListView> extends IBasePresenter<V> {
    void loadSortList(int page, int pageSize);
    void loadBlogList(int type, String catalogId, int page, int pageSize);
    void toggleFollow(int type, String blogId);
    void login();

    /**
     * The ON_DESTROY annotation makes detachView run when the presenter is registered as a
     * lifecycle observer, as the fragment does.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
