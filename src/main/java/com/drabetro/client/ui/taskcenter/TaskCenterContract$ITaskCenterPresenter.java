/*
 * Presenter contract for the task center: sign in, load the screen, and drop the view on destroy.
 */
package com.drabetro.client.ui.taskcenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.taskcenter.TaskCenterView2;

import com.drabetro.client.base.IBasePresenter;

public interface TaskCenterContract$ITaskCenterPresenter extends IBasePresenter<TaskCenterView2> {

    /**
     * 签到
     */
    void signIn();

    /**
     * 加载任务中心
     */
    void loadTaskCenter();

    /**
     * ON_DESTROY triggers detachView when the presenter is registered as a lifecycle observer.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
