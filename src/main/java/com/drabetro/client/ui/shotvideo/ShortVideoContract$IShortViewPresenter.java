/*
 * Defines the presenter side of the short-video screen: feed loading, comment and work deletion,
 * publish and visibility changes, one-click login, single-work detail and modification-status
 * prompts. All results go to a BlogWorksView.
 */
package com.drabetro.client.ui.shotvideo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.blog.works.BlogWorksView;

import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.VideoParams;

public interface ShortVideoContract$IShortViewPresenter extends IBasePresenter<BlogWorksView> {
    /**
     * When the presenter is registered as a lifecycle observer, the annotation makes detachView
     * run on ON_DESTROY.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);

    void loadData(VideoParams params);

    void deleteComment(int pos, String commentId);

    void publishBlog(boolean notPublish, boolean isHidden, boolean noPublish, String id);

    void updateVisibility(boolean isPublic, boolean isToPublic, String blogId);

    void login();

    void deleteWork(String id);

    void loadWorkDetail(String postId);

    void checkModifyStatus(BlogWorksEntity content);

}
