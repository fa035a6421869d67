/*
 * Fetches the user's medal list through MedalApi and passes the parsed result to the attached
 * MedalListView. attachView casts the generic view to MedalListView, so only such a view can be
 * attached. A failed request shows the response text as a toast and does not call the view. A
 * response that cannot be used results in showMedalList(null).
 */
package com.drabetro.client.ui.medal;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.MedalApi;
import app.base.LoadingView2;
import app.medal.list.MedalListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.MedalListEntity;
import com.drabetro.client.utils.CustomToastUtils;

public class MedalPresenter implements IBasePresenter {
    public MedalListView view;
    public Context context;
    public MedalApi medalModel;

    public MedalPresenter(Context context) {
        this.context = context;
        medalModel = MedalApi.getInstance(context);
    }

    @Override
    public void attachView(LoadingView2 view2) {
        // Throws ClassCastException if the view is not a MedalListView.
        setView((MedalListView) view2);
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    public void setView(MedalListView view) {
        this.view = view;
    }

    public void loadMedals() {
        medalModel.getMedals((success, response) -> handleMedalList(success, response));
    }

    private void handleMedalList(boolean success, String response) {
        // Replies that arrive after detachView are dropped, including failures, so no toast is
        // shown.
        if (view == null) return;
        if (!success) {
            // On failure, the response string itself is used as the toast message.
            CustomToastUtils.show(context, response);
            return;
        }
        try {
            JSONObject json = JSON.parseObject(response);
            if (json.getIntValue("code") == 0) {
                MedalListEntity medalList = MedalListEntity.createMedalListEntityFromJson(json.getJSONObject("data"));
                view.showMedalList(medalList);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for a non-zero code or a parse exception. The activity treats null as "leave the
        // screen unchanged".
        view.showMedalList(null);
    }
}
