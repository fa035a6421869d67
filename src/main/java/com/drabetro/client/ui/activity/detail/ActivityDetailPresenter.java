/*
 * Fetches one activity's details through CreationActivityApi and delivers the parsed entity to the
 * attached ActivityDetailView. requestDetail starts the call and handleDetailResponse parses the
 * JSON reply. A view must be attached first; after detachView, replies are dropped with no effect.
 */
package com.drabetro.client.ui.activity.detail;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.CreationActivityApi;
import app.base.LoadingView2;
import app.shared.core.ui.activity.detail.ActivityDetailView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.ActivityDetailEntity;
import com.drabetro.client.utils.CustomToastUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class ActivityDetailPresenter implements IBasePresenter {

    public Context context;
    public CreationActivityApi repository;
    public ActivityDetailView view;

    public ActivityDetailPresenter(Context context) {
        this.context = context;
        this.repository = CreationActivityApi.getInstance(context);
    }

    @Override
    public void attachView(LoadingView2 view) {
        // The cast requires the attached view to implement ActivityDetailView.
        setView((ActivityDetailView) view);
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    public void setView(ActivityDetailView view) {
        this.view = view;
    }

    public void requestDetail(String activityId) {
        repository.getActivity(activityId, this::handleDetailResponse);
    }

    private void handleDetailResponse(String response) {
        if (view == null) {
            return;
        }

        try {
            JSONObject responseObj = JSON.parseObject(response);
            int code = responseObj.getIntValue("code");
            // Code 0 passes the parsed data to the view, and code 30013 shows a toast and returns
            // without calling the view. Any other code, or any exception while parsing, falls
            // through to setDetailEntity(null).
            if (code == 0) {
                ActivityDetailEntity detailEntity = ActivityDetailEntity.createActivityDetailEntityFromJson(responseObj.getJSONObject("data"));
                view.setDetailEntity(detailEntity);
                return;
            } else if (code == 30013) {
                CustomToastUtils.show(context, R.string.activity_delete_hint);
                return;
            }
        } catch (Exception e) {
        }
        view.setDetailEntity(null);
    }
}
