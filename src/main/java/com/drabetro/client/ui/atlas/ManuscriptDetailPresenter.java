/*
 * Fetches content detail through the TaskCenterApi singleton and turns the JSON answer into a
 * NewsDetailEntity for the attached view. attachView and detachView set and clear the view field,
 * and handleResponse drops answers that arrive while no view is attached.
 */
package com.drabetro.client.ui.atlas;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.TaskCenterApi;
import app.news.detail.NewsDetailView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.NewsDetailEntity;

public class ManuscriptDetailPresenter implements ManuscriptDetailContract$IManuscriptDetailPresenter {

    public TaskCenterApi dataSource;
    public NewsDetailView view;
    public Context context;

    public ManuscriptDetailPresenter(Context context) {
        this.context = context;
        dataSource = TaskCenterApi.getInstance(context);
    }

    private void handleResponse(String response) {
        if (view == null) return;
        // Only a code of 0 with parsable data yields an entity. {"code":401} yields
        // showNewsDetail(401, null), and a parse failure reports the code read so far (0 if none
        // was read), also with null.
        int code = 0;
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            code = jsonObject.getIntValue("code");
            if (code == 0) {
                JSONObject innerObject = jsonObject.getJSONObject("data");
                NewsDetailEntity detailEntity = NewsDetailEntity.createNewsDetailEntityFromJson(innerObject);
                view.showNewsDetail(0, detailEntity);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showNewsDetail(code, null);
    }

    @Override
    public void fetchDetail(boolean isMp, String contentId, String contentType) {
        dataSource.getContentDetail(isMp, contentId, contentType, this::handleResponse);
    }

    @Override
    public void detachView(LifecycleOwner lifecycleOwner) {
        // Clearing the reference makes a response that lands after destroy be ignored instead of
        // updating a destroyed activity.
        view = null;
    }

    @Override
    public void attachView(NewsDetailView baseView) {
        this.view = baseView;

    }
}
