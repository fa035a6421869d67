/*
 * Drives the personal centre screen for a view that implements UserInfoView: it loads the profile,
 * runs one-click login, and handles the dark mode choices. Each network call returns a raw JSON
 * string to a private handler, which reads "code", treats 0 as success and otherwise tells the
 * view with a null or failure result. On success the handlers also update the locally stored
 * account and post EventBus events so other screens can refresh. attachView must come before any
 * call that touches the view, and after detachView every late response is dropped. The dark mode
 * paths compare the system setting with the stored choice and, once the user confirms, store the
 * new state and restart the app.
 */
package com.drabetro.client.ui.mine;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.AccountApi;
import app.api.captcha.AccountApi2;
import app.manager.LoginHelper;
import app.model.SwitchConfig;
import app.dialog.CommonDialog;
import app.user.presenter.UserInfoView;
import app.user.presenter.UserPresenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.event.PrizeNoticeEvent;
import com.drabetro.client.event.RefreshUserInfoEvent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.NightModeUtil;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;

public class MinePresent<V extends UserInfoView> implements UserPresenter<V> {

    /**
     * Used for API lookups, string resources, stored account data and night mode settings.
     */
    public Context context;
    public AccountApi dataStore;
    /**
     * Set by attachView and cleared by detachView; the response handlers check it for null, but
     * openProfile does not.
     */
    public V view;

    public MinePresent(Context context) {
        this.context = context;
        this.dataStore = AccountApi.getInstance(context);
    }

    @Override
    public void loadUserData() {
        // The profile is fetched through AccountApi2 rather than dataStore, and the result goes to
        // handleUserInfoResponse.
        AccountApi2.getInstance(context).getProfile(this::handleUserInfoResponse);
    }

    /**
     * If the view was detached before the reply arrived, the whole response is dropped, including
     * the stored-account update and the event posts.
     */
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
                // The stored account is refreshed before the events are posted, so listeners that
                // re-read it see the new data.
                AccountUtils.refreshUserInfo(context, info);
                EventBus.getDefault().post(new RefreshUserInfoEvent());
                EventBus.getDefault().post(new PrizeNoticeEvent(info));
                view.showUserInfo(info);
            } else {
                view.showUserInfo(null);
            }
        } catch (Exception exception) {
            view.showUserInfo(null);
        }
    }

    @Override
    public void openProfile(Context context, boolean isDark) {
        boolean systemDarkMode = NightModeUtil.isSystemDark(context);
        if (isDark) {
            checkNightModeChange();
            view.showLoading3(systemDarkMode);
        }
        NightModeUtil.setSystemMode(context, isDark);
    }

    @Override
    public void login() {
        // LoginHelper delivers the token it obtains to startOAuthLogin, which then exchanges it
        // with the server.
        LoginHelper.oneClickLogin(context, this::startOAuthLogin);
    }

    private void startOAuthLogin(String token) {
        if (view == null) {
            return;
        }
        view.showLoading();
        AccountApi.getInstance(context).loginByToken(token, this::handleLoginResponse);
    }

    private void handleLoginResponse(String response) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        try {
            JSONObject json = JSON.parseObject(response);
            int code = json.getIntValue("code");
            if (code == 0) {
                UserInfo userInfo = UserInfo.userFromJSON(json.getJSONObject("data"));
                // The token goes to CloudBlobRequest before the switch event is posted and the
                // user is saved, so later requests carry it; the success text comes from the
                // server's "message".
                CloudBlobRequest.getInstance().setToken(userInfo.token);
                EventBus.getDefault().post(new SwitchConfig(true));
                AccountUtils.saveUserInfo(context, userInfo);
                view.showResult(true, json.getString("message"));
            } else {
                view.showResult(false, context.getString(R.string.requestfail));
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showResult(false, context.getString(R.string.requestfail));
        }
    }

    @Override
    public void confirmNightModeSwitch(Context context) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            CustomToastUtils.show(context, R.string.not_support_dark_mode);
        } else {
            new CommonDialog(context)
                    .setTitleText(context.getString(R.string.restart_app_hint))
                    .setRightColor(ContextCompat.getColor(context, R.color.primaryText))
                    .setLeftText(context.getString(R.string.cancel))
                    .setRightText(context.getString(R.string.confirm))
                    .setListener(() -> {
                        NightModeUtil.setNightMode(context, !NightModeUtil.isDark(context));
                        NightModeUtil.setSystemMode(context, false);
                        NightModeUtil.restartApp(context);
                    }).show();
        }
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    /**
     * 系统深色模式与当前设置不一致时，提示重启应用
     */
    public final void checkNightModeChange() {
        // For example, system dark true with a stored choice of false shows the dialog, and
        // confirming stores true.
        boolean systemDarkMode = NightModeUtil.isSystemDark(context);
        boolean selectDarkMode = NightModeUtil.getNightMode(context);
        if (systemDarkMode != selectDarkMode) {
            new CommonDialog(context)
                    .setTitleText(context.getString(R.string.restart_app_hint))
                    .setRightColor(ContextCompat.getColor(context, R.color.primaryText))
                    .setLeftText(context.getString(R.string.cancel))
                    .setRightText(context.getString(R.string.confirm))
                    .setListener(() -> applyNightMode(systemDarkMode))
                    .show();
        }
    }

    /**
     * Stores the given mode, passes true to setSystemMode, then restarts so the new theme takes
     * effect.
     */
    private void applyNightMode(boolean darkModeEnabled) {
        NightModeUtil.setNightMode(context, darkModeEnabled);
        NightModeUtil.setSystemMode(context, true);
        NightModeUtil.restartApp(context);
    }
}
