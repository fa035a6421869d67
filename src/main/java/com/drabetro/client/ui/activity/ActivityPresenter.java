/*
 * Fetches a page of activities through the shared activity API and passes the parsed list to
 * whichever view is attached. attachView and detachView bracket the view's lifetime, and the
 * response callback returns at once when no view is attached, so a reply that arrives after detach
 * is dropped. A reply counts as success only when its code field is 0, and its data object is then
 * turned into an ActivityListEntity.
 */
package com.drabetro.client.ui.activity;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.CreationActivityApi;
import app.base.LoadingView2;
import app.core.client.ui.activity.ActivityView;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.ActivityListEntity;

public class ActivityPresenter implements IBasePresenter {
    public ActivityView view;
    public Context context;
    public CreationActivityApi activityRepo;

    public ActivityPresenter(Context context) {
        this.context = context;
        activityRepo = CreationActivityApi.getInstance(context);
    }

    @Override
    public void attachView(LoadingView2 view) {
        // Casts to ActivityView, so attaching any other LoadingView2 throws ClassCastException.
        setView((ActivityView) view);
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }

    public void setView(ActivityView view) {
        this.view = view;
    }

    /**
     * The result comes back later through onActivityListResponse, not as a return value.
     */
    public void loadActivities(String postId, int page, int pageSize) {
        activityRepo.getActivities(postId, page, pageSize, this::onActivityListResponse);
    }

    private void onActivityListResponse(String response) {
        if (this.view == null) return;
        // Loading is hidden before parsing, so it is cleared on both the success and failure
        // paths.
        this.view.hideLoading();
        try {
            JSONObject data = JSONObject.parseObject(response);
            int code = data.getIntValue("code");
            if (code == 0) {
                ActivityListEntity activityList = ActivityListEntity.createActivityListEntityFromJson(data.getJSONObject("data"));
                this.view.showActivityList(activityList);
                return;
            }
        } catch (Exception e) {
        }
        // Any failure or non-zero code is reported as an empty result
        this.view.showActivityList(null);
    }
}
