/*
 * Contract for the publish presenter: publish(postId) asks whether a post may be created, and
 * detachView is bound to the owner's ON_DESTROY lifecycle event.
 */
package com.drabetro.client.ui.topic.publish;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.publish.PublishView;

import com.drabetro.client.base.IBasePresenter;

public interface PublishContract$IPublishPresenter extends IBasePresenter<PublishView> {
    void publish(String postId);
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(@NonNull LifecycleOwner owner);
}
