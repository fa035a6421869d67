/*
 * Presenter that passes two account API calls to an attached AccountView and turns each JSON reply
 * into a view call. Each public action shows loading, then calls AccountApi with a callback. The
 * callback reads the reply's code and message and calls a view method. attachView sets the view
 * and detachView clears it, so a callback that arrives after detach returns without touching the
 * view.
 */
package com.drabetro.client.ui.setting;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.AccountApi;
import app.account.AccountView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * @describe 设置
 */
public class SettingPresent implements SettingContract$ISettingPresent<AccountView> {

    public Context context;
    public AccountView view;
    public AccountApi settingApi;

    public SettingPresent(Context context) {
        this.context = context;
        settingApi = AccountApi.getInstance(context);
    }

    /**
     * The view must be attached first, because showLoading is called on it without a null check;
     * the reply from settingApi.logout is routed to handleResponse.
     */
    public void loadSettings() {
        view.showLoading();
        settingApi.logout(result -> handleResponse(result));

    }

    /**
     * The four arguments go to sendVerifyCode unchanged; the reply is routed to
     * handleUpdateResult.
     */
    public void saveSettings(int type, String captcha, String pwd, String newPwd) {
        view.showLoading();
        settingApi.sendVerifyCode(type, captcha, pwd, newPwd,
                response -> handleUpdateResult(response));
    }

    /**
     * Code 0 gives showFailure(true, message) and any other code gives showFailure(false,
     * message). fastjson's getIntValue yields 0 when "code" is absent. A parse error or null
     * object falls into the catch and shows the requestfail string.
     */
    private void handleResponse(String result) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            int code = jsonObject.getIntValue("code");
            if (code == 0) {
                view.showFailure(true, jsonObject.getString("message"));
            } else {
                view.showFailure(false, jsonObject.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showFailure(false, context.getString(R.string.requestfail));
        }
    }

    /**
     * The message is read before the code check, so a non-zero code reports the server's message,
     * while an exception leaves message null and still ends in showSuccess(false, message).
     */
    private void handleUpdateResult(String result) {
        if (view == null) {
            return;
        }
        String message = null;
        try {
            view.hideLoading();
            JSONObject jsonObject = JSON.parseObject(result);
            int code = jsonObject.getIntValue("code");
            message = jsonObject.getString("message");
            if (code == 0) {
                view.showSuccess(true, null);
                return;
            }
        } catch (Exception e) {

        }
        view.showSuccess(false, message);
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }

    @Override
    public void attachView(AccountView view) {
        this.view = view;
    }

}
