/*
 * Fetches the creative center home data through CreationHomeApi and hands the result to the
 * attached view. loadCreativeCenter starts the request, and handleResponse parses the JSON reply.
 * A code of 0 yields an entity built from "data"; any other code or a parse error yields null.
 * attachView sets the view and detachView clears it, and a response arriving without a view is
 * dropped.
 */
package com.drabetro.client.ui.creative;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.CreationHomeApi;
import app.ui.creative.CreativeView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.CreativeMainEntity;

public class CreativeCenterPresenter implements CreativeCenterContract$ICreativeCenterPresenter {
    public CreativeView view;
    public CreationHomeApi requester;

    public CreativeCenterPresenter(Context context) {
        requester = CreationHomeApi.getInstance(context);
    }

    private void handleResponse(String response) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        try {
            JSONObject json = JSON.parseObject(response);
            int code = json.getIntValue("code");
            json.getString("message");
            if (code == 0) {
                CreativeMainEntity creativeMainEntity = CreativeMainEntity
                        .createCreativeMainEntityFromJson(json.getJSONObject("data"));
                view.showCreative(creativeMainEntity);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for a nonzero code or any exception, so the view always receives a call for each
        // handled response.
        view.showCreative(null);
    }

    @Override
    public void detachView(LifecycleOwner lifecycleOwner) {
        view = null;
    }

    @Override
    public void attachView(CreativeView view) {
        this.view = view;
    }

    public void loadCreativeCenter() {
        requester.getHome(this::handleResponse);
    }

}
