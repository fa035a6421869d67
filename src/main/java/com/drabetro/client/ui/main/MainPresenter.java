/*
 * Sends the app's version code to the server and hands the parsed update info to an attached
 * update view. Separately, it fetches the user's profile, broadcasts it as a prize-notice event,
 * and saves it through AccountUtils. The view is set by attachView and cleared by detachView. Any
 * response that arrives while no view is attached is dropped for the version check, but profile
 * handling does not depend on the view.
 */
package com.drabetro.client.ui.main;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.AccountApi2;
import app.api.captcha.ContentApi;
import app.update.view.UpdateView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UpdateEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.event.PrizeNoticeEvent;
import com.drabetro.client.utils.AccountUtils;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter implements MainContract$IMainPresenter {
    public UpdateView view;
    public Context context;
    public ContentApi updateModel;

    public MainPresenter(Context context) {
        this.context = context;
        updateModel = ContentApi.getInstance(context);
    }

    @Override
    public void sendVersion(int versionCode) {
        updateModel.checkVersion(versionCode, new ContentApi.ResultCallback() {
            @Override
            public void onResult(String response) {
                // A reply that arrives after detachView is ignored.
                if (view == null) {
                    return;
                }
                try {
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(response);
                    // Only code 0 produces an update entity. Any other code, or a parse exception,
                    // falls through to showUpdate(null).
                    if (json.getIntValue("code") == 0) {
                        UpdateEntity updateEntity = UpdateEntity.createUpdateEntityFromJson(json.getJSONObject("data"));
                        view.showUpdate(updateEntity);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.showUpdate(null);
            }


        });
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }


    @Override
    public void attachView(UpdateView mainView) {
        this.view = mainView;
    }

    @Override
    public void refreshUserData() {
        AccountApi2.getInstance(context).getProfile(response -> handleSignResponse(response));
    }

    /**
     * Failed parses and non-zero codes are only printed. In those cases no event is posted and no
     * stored user info changes.
     */
    private void handleSignResponse(String response) {
        try {
            JSONObject json = JSON.parseObject(response);
            if ( json.getIntValue("code") == 0) {
                UserInfo userInfo = UserInfo.userFromJSON(json.getJSONObject("data"));
                // The event is posted before the stored account data is touched.
                EventBus.getDefault().post(new PrizeNoticeEvent(userInfo));
                // Copies four profile fields onto the currently stored user, then refreshes
                // storage with the freshly parsed object.
                UserInfo user = AccountUtils.getUserInfo(context);
                user.sign = userInfo.sign;
                user.alias = userInfo.alias;
                user.mpUserId = userInfo.mpUserId;
                user.avatar = userInfo.avatar;
                AccountUtils.refreshUserInfo(context, userInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
