/*
 * Presenter for the rank screens. It fetches a ranking list or sends a follow request through the
 * API singletons, parses the JSON reply, and reports the outcome to whichever view is attached.
 * attachView must run before getRankList or follow, and detachView clears the view so that late
 * replies are dropped by the null checks in both handlers. Both handlers treat code 0 as success.
 * Any other code, or a parse failure, leads to a failure report that carries the server message if
 * one was read.
 */
package com.drabetro.client.ui.rank;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.MediaPlatformApi;
import app.api.captcha.RankApi;
import app.client.core.contract.rank.RankView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.RankListEntity;
import com.drabetro.client.utils.CustomToastUtils;

public class RankPresenter implements RankContract$IRankPresenter {
    public RankView view;
    public Context context;
    public RankApi rankDataStore;

    public RankPresenter(Context context) {
        this.context = context;
        rankDataStore = RankApi.getInstance(context);
    }

    @Override
    public void attachView(RankView view) {
        this.view = view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }

    @Override
    public void getRankList(String type) {
        // The status flag is passed along, but the handler decides success only from the JSON
        // code.
        rankDataStore.getRankingList(type, (status, result) -> handleRankDetailResponse(status, result));
    }

    @Override
    public void follow(int id, String videoId) {
        // Unlike getRankList, this calls view directly, so a view must already be attached.
        view.showLoading();
        MediaPlatformApi platformDataStore = MediaPlatformApi.getInstance(context);
        platformDataStore.follow(id,videoId, result -> handleRankListResponse(id, result));
    }


    private void handleRankDetailResponse(boolean status, String result) {
        // A reply that arrives after detachView is ignored.
        if (null == view) {
            return;
        }
        view.hideLoading();
        String message = null;
        try {
            RankListEntity data = null;
            JSONObject object = JSON.parseObject(result);
            int code = object.getIntValue("code");
            // If parsing throws before this line, message stays null and the toast below receives
            // null.
            message = object.getString("message");
            if (code == 0) {
                data =  RankListEntity.createRankListEntityFromJson(object.getJSONObject("data"));
                view.showRankList(data);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for a non-zero code or any exception. Passing null lets the view switch to its
        // empty state.
        CustomToastUtils.show(context, message);
        view.showRankList(null);
    }

    private void handleRankListResponse(int id,String result) {
        if (null == view) {
            return;
        }
        view.hideLoading();
        String message = null;
        try {
            JSONObject object = JSON.parseObject(result);
            // Read before the code check so that a failing code still reports the server message
            // in the final call below.
            message = object.getString("message");
            int code = object.getIntValue("code");
            if (code == 0) {
                view.onFollowResult(id,true,null);
                return;
            }
            // code 20029 still counts as success, with the server message passed on
            else if (20029 == code) {
                view.onFollowResult(id, true, message);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.onFollowResult(id, false, message);
    }

    public interface ResultCallback {
        void onResult(boolean status, String result);
    }
}
