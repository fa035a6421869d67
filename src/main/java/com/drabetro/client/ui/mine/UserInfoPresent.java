/*
 * Backs the profile editing screen: it loads the profile and sends updates through AccountApi2 and
 * reports each outcome to an attached ProfileView. Both requests show loading first; their
 * handlers hide it and read "code" from the JSON reply, where 0 is success. Replies that arrive
 * while no view is attached are dropped entirely.
 */
package com.drabetro.client.ui.mine;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.AccountApi2;
import app.user.presenter.AccountPresenter;
import app.user.presenter.ProfileView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * 用户信息presenter层实现
 */
public class UserInfoPresent implements AccountPresenter<ProfileView> {

    public ProfileView view;
    /**
     * Both the profile fetch and the profile update go through this single instance.
     */
    public AccountApi2 dataStore;
    public Context context;

    public UserInfoPresent(Context context) {
        this.context = context;
        this.dataStore = AccountApi2.getInstance(context);
    }

    @Override
    public void changePassword(String signature, String avatarPath, String nickname) {
        if (view != null) {
            view.showLoading();
        }
        dataStore.updateProfile(signature, avatarPath, nickname, this::handleModifyResponse);
    }

    private void handleModifyResponse(String response) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        // modify_fail is the fallback text, and it stays in place when a success reply has no
        // "data" object or when parsing throws.
        String message = context.getString(R.string.modify_fail);
        try {
            JSONObject json = JSON.parseObject(response);
            int code = json.getIntValue("code");
            if (code == 0) {
                JSONObject data = json.getJSONObject("data");
                boolean isReviewEnable = false;
                if (data != null) {
                    message = data.getString("message");
                    // review_enable tells the view whether the change must be approved before it
                    // shows.
                    isReviewEnable = data.getBooleanValue("review_enable");
                }
                CustomToastUtils.show(context, message);
                view.showProfileSaved(true, isReviewEnable);
                return;
            } else {
                message = json.getString("message");
            }
        } catch (Exception ignored) {
        }
        CustomToastUtils.show(context, message);
        view.showProfileSaved(false, false);
    }

    public void loadUserInfo() {
        if (view != null) {
            view.showLoading();
        }
        dataStore.getProfile(this::handleUserInfoResponse);
    }

    private void handleUserInfoResponse(String response) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        try {
            JSONObject json = JSON.parseObject(response);
            int code = json.getIntValue("code");
            if (code == 0) {
                UserInfo info = UserInfo.userFromJSON(json.getJSONObject("data"));
                // The cached account is the base, so fields that the response doesn't set are
                // kept. Six fields are copied from the fresh data, but refreshUserInfo receives
                // the freshly parsed object, not this merged copy.
                UserInfo userInfo = AccountUtils.getUserInfo(context);
                userInfo.sign = info.sign;
                userInfo.alias = info.alias;
                userInfo.mpUserId = info.mpUserId;
                userInfo.avatar = info.avatar;
                userInfo.aliasReviewing = info.aliasReviewing;
                userInfo.avatarReviewing = info.avatarReviewing;
                AccountUtils.refreshUserInfo(context, info);
                view.showProfile(userInfo);
            } else {
                view.showProfile(null);
            }
        } catch (Exception e) {
            view.showProfile(null);
        }
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    @Override
    public void attachView(ProfileView view) {
        this.view = view;
    }
}
