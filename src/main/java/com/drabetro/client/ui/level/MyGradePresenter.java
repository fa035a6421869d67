/*
 * Requests grade detail from GradeApi and turns the JSON reply into a GradeDetailEntity for the
 * attached GradeDetailView. attachView stores the view and detachView clears it, so replies that
 * arrive after detach are dropped.
 */
package com.drabetro.client.ui.level;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.GradeApi;
import app.grade.view.GradeDetailView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.GradeDetailEntity;

public class MyGradePresenter implements GradeContract$IGradePresenter {
    public Context context;
    public GradeDetailView view;

    public GradeApi requester;

    public interface ResultCallback {
        void onResult(boolean isOk, String response);
    }

    public MyGradePresenter(Context context) {
        this.context = context;
        requester = GradeApi.getInstance(context);
    }

    private void handleGradeResponse(boolean isOk, String response) {
        if (view == null) {
            return;
        }
        // Only a reply whose code is 0 is parsed from its data object; any other code, or any
        // exception such as a null or malformed body, falls through to showGradeDetail(null).
        try {
            JSONObject json = JSON.parseObject(response);
            int code = json.getIntValue("code");
            String message = json.getString("message");
            if (code == 0) {
                JSONObject data = json.getJSONObject("data");
                GradeDetailEntity gradeDetailEntity = GradeDetailEntity.createGradeDetailEntityFromJson(data);
                view.showGradeDetail(gradeDetailEntity);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showGradeDetail(null);
    }

    @Override
    public void loadGradeDetail() {
        // The lambda adapts GradeApi's callback to handleGradeResponse.
        requester.getDegree((isOk, response) -> handleGradeResponse(isOk, response));
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }

    @Override
    public void attachView(GradeDetailView view) {
        this.view = view;
    }
}
