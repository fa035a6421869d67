/*
 * Contract for the grade screen presenter: the view is released on the owner's ON_DESTROY event,
 * and loadGradeDetail requests data for it.
 */
package com.drabetro.client.ui.level;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.grade.view.GradeDetailView;

import com.drabetro.client.base.IBasePresenter;

public interface GradeContract$IGradePresenter extends IBasePresenter<GradeDetailView> {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owners);

    void loadGradeDetail();
}
