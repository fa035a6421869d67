/*
 * Loads one medal's detail and sends a wear request through MedalApi, reporting each result to the
 * attached MedalDetailView. attachView casts the generic view to MedalDetailView, and detachView
 * clears it, after which replies are dropped. A detail reply becomes a parsed entity, or null. A
 * wear reply becomes showMedalLoading(true) or showMedalLoading(false), unless the request failed;
 * in that case only a toast with the response text is shown.
 */
package com.drabetro.client.ui.medaldetail;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.MedalApi;
import app.base.LoadingView2;
import app.medal.detail.MedalDetailView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.MedalDetailEntity;
import com.drabetro.client.utils.CustomToastUtils;

public class MedalDetailPresenter implements IBasePresenter {
    public MedalDetailView view;
    public Context context;
    public MedalApi medalModel;

    public MedalDetailPresenter(Context context) {
        this.context = context;
        medalModel = MedalApi.getInstance(context);
    }

    @Override
    public void attachView(LoadingView2 view) {
        // Throws ClassCastException if the view is not a MedalDetailView.
        setView((MedalDetailView) view);
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    public void setView(MedalDetailView view) {
        this.view = view;
    }

    /**
     * The success flag is not checked. The response is always parsed, and anything other than a
     * parsed code-0 reply ends in showMedalDetail(null).
     */
    private void handleDetailResponse(boolean success, String response) {
        if (view == null) return;
        try {
            JSONObject json = JSON.parseObject(response);
            if (json.getIntValue("code") == 0) {
                MedalDetailEntity medalDetail = MedalDetailEntity.createMedalDetailEntityFromJson(json.getJSONObject("data"));
                view.showMedalDetail(medalDetail);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showMedalDetail(null);
    }

    public void loadMedalDetail(String medalId) {
        medalModel.getMedal(medalId, (success, response) -> handleDetailResponse(success, response));
    }

    public void wearMedal(String medalId) {
        medalModel.wearMedal(medalId, (success, response) -> handleWearResponse(success, response));
    }

    private void handleWearResponse(boolean success, String response) {
        if (view == null) return;
        // On failure, the response text becomes the toast and the view is not told anything.
        if (!success) {
            CustomToastUtils.show(context, response);
            return;
        }
        try {
            JSONObject json = JSON.parseObject(response);
            if (json.getIntValue("code") == 0) {
                // Code 0 means the medal is now worn.
                view.showMedalLoading(true);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for a non-zero code or a parse exception, so the view closes its dialog without
        // marking the medal as worn.
        view.showMedalLoading(false);
    }
}
