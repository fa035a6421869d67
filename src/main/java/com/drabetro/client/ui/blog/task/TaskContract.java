/*
 * Defines the task-selection presenter for a TaskSelectView. It marks detachView to run on
 * ON_DESTROY when the presenter is registered as a lifecycle observer.
 */
package com.drabetro.client.ui.blog.task;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.task.select.TaskSelectView;

import com.drabetro.client.base.IBasePresenter;

public interface TaskContract {
    interface ITaskPresenter extends IBasePresenter<TaskSelectView> {
        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void detachView(LifecycleOwner owner);
    }
}
