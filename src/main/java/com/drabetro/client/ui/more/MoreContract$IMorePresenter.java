/*
 * Presenter contract for a paged menu-news list: loadMenuNews asks for one page by post id, index
 * and size, and detachView is annotated to run on ON_DESTROY.
 */
package com.drabetro.client.ui.more;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.menu.view.MenuNewsView;

import com.drabetro.client.base.IBasePresenter;

public interface MoreContract$IMorePresenter extends IBasePresenter<MenuNewsView> {
   void loadMenuNews(boolean isMp, String postId, int pageIndex, int pageSize);

   @Override
   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   void detachView(LifecycleOwner owner);
}
