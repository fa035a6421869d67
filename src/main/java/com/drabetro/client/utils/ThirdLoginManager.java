/*
 * Drives third-party sign-in through ShareSDK and turns the platform profile into a login on the
 * app's server. authorize either reuses a still-valid stored authorization or asks the platform
 * for the user's profile. Both that shortcut and the listener callbacks post a message to a
 * LoginHandler, so toasts and the server call run on the thread that built the manager. thirdLogin
 * sends the profile to AccountApi and, by reply code, saves the user, sends them to bind a phone
 * number, or shows an error. A registered PageManagerInterface is closed after either successful
 * branch; destroy detaches it.
 */
package com.drabetro.client.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.api.captcha.AccountApi;
import app.model.SwitchConfig;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.login.BindMobileActivity;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ThirdLoginManager implements PlatformActionListener {
    public static final String LOGIN_QQ = "QQ";
    public static final String LOGIN_SINA_WEIBO = "SinaWeibo";
    public static final String LOGIN_WECHAT = "Wechat";

    /**
     * Message codes for handlerMessage; only their distinctness matters, and MSG_AUTH_COMPLETE
     * carries the platform name in obj.
     */
    private static final int MSG_AUTH_CANCEL = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 3;
    private static final int MSG_NO_WECHAT_CLIENT = 45;

    private Context context;
    private Dialog loadDialog;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that calls getInstance, which must therefore have one.
     */
    private Handler handler;
    /**
     * Optional; while null nothing is closed after login, and destroy resets it to null.
     */
    private PageManagerInterface pageManagerInterface;

    private ThirdLoginManager(Context context) {
        this.context = context;
        this.handler = new LoginHandler(this);
        // One progress dialog per manager, shown while the server call in thirdLogin is in flight.
        loadDialog = DialogUtils.getInstance(context).createProgressDialog(null);
    }

    private void dialogDismiss() {
        if (null != loadDialog && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    private void dialogShow() {
        if (null != loadDialog && !loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    /**
     * Builds a fresh manager on every call instead of caching one, so each caller gets its own
     * handler, dialog and close callback.
     */
    public static ThirdLoginManager getInstance(Context context) {
        ThirdLoginManager instance = new ThirdLoginManager(context);
        return instance;
    }

    /**
     * Maps the ShareSDK platform name to the login type sent to the server; only WeChat is
     * recognised, and any other name yields an empty string.
     */
    private String getPlatName(String name) {

        if (name.equals(Wechat.NAME)) {
            return LOGIN_WECHAT;
        }
        return "";
    }

    /**
     * Runs on the handler's thread; codes not listed here are ignored.
     */
    private void handlerMessage(Message msg) {
        switch (msg.what) {
            case MSG_AUTH_CANCEL:
                CustomToastUtils.show(context, R.string.auth_cancel);
                break;
            case MSG_AUTH_ERROR:
                CustomToastUtils.show(context, R.string.auth_error);
                break;
            case MSG_AUTH_COMPLETE:
                thirdLogin((String) msg.obj);
                break;
            case MSG_NO_WECHAT_CLIENT:
                CustomToastUtils.show(context, R.string.no_wechat_client);
                break;
        }
    }

    private void refreshUserInfo(Context context) {
        new LoginPresent<>(context).fetchUserInfo();
    }

    /**
     * Reads the cached profile from the platform's database. Gender becomes the unknown string
     * when absent, the man string only for exactly "m", and the woman string for any other value,
     * so "f" and "" both give woman.
     */
    private void thirdLogin(String platName) {
        dialogShow();
        Platform platform = ShareSDK.getPlatform(platName);
        String userName = platform.getDb().getUserName();
        String uid = platform.getDb().getUserId();
        String gender = platform.getDb().getUserGender() == null ? context.getString(R.string.unknown) : platform.getDb().getUserGender().equals("m") ?
                context.getString(R.string.man) : context.getString(R.string.woman);

        String photo = platform.getDb().getUserIcon();

        // The callback dismisses the dialog first, so it closes on every outcome, including
        // replies that fail to parse.
        AccountApi.getInstance(context).loginThirdParty(uid, gender, userName, photo, getPlatName(platName), s -> {
            dialogDismiss();
            try {
                JSONObject object = JSON.parseObject(s);
                int code = object.getIntValue("code");
                // Code 0: store the returned user, refresh it from the server, hand its token to
                // the cloud upload client and post SwitchConfig(true) on EventBus for other
                // screens.
                if (code == 0) {
                    UserInfo userInfo = UserInfo.userFromJSON(object.getJSONObject("data"));
                    AccountUtils.saveUserInfo(context, userInfo);
                    refreshUserInfo(context);
                    CloudBlobRequest.getInstance().setToken(userInfo.token);
                    CustomToastUtils.show(context, R.string.login_success);
                    EventBus.getDefault().post(new SwitchConfig(true));
                    if (null != pageManagerInterface) {
                        pageManagerInterface.close();
                    }
                    // These returns keep the success and bind branches from falling through to the
                    // error toast below.
                    return;
                } else if (20018 == code) {
                    Intent intent = new Intent(context, BindMobileActivity.class);
                    intent.putExtra("loginType", LOGIN_WECHAT);
                    intent.putExtra("openId", uid);

                    AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
                    if (null != pageManagerInterface) {
                        pageManagerInterface.close();
                    }
                    return;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Reached for any other code, or when parsing or handling the reply throws.
            CustomToastUtils.show(context, R.string.auth_error);
        });
    }

    /**
     * A null platform is ignored silently; a platform without a usable client shows a toast and
     * stops.
     */
    public void authorize(Platform plat) {
        if (plat == null) {
            return;
        }

        if (!plat.isClientValid()) {
            CustomToastUtils.show(context, R.string.wechat_client_inavailable);
            return;
        }


        // With a still-valid authorization and a non-empty name, the profile already stored by the
        // platform is used directly, skipping the SDK round trip.
        if (plat.isAuthValid()) {
            String platName = plat.getName();
            if (!TextUtils.isEmpty(platName)) {
                Message message = new Message();
                message.what = MSG_AUTH_COMPLETE;
                message.obj = platName;
                handler.sendMessage(message);
                return;
            }
        }
        // Otherwise this manager becomes the listener and the current user's profile is requested;
        // the outcome arrives in onComplete, onError or onCancel.
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        plat.showUser(null);
    }

    /**
     * Only detaches the close callback; messages still queued will still show toasts or run the
     * login.
     */
    public void destroy() {
        this.pageManagerInterface = null;
    }

    @Override
    public void onCancel(Platform platform, int arg1) {
        // The stored platform account is removed, on cancel as on error, before the failure is
        // reported.
        platform.removeAccount(true);
        handler.sendEmptyMessage(MSG_AUTH_CANCEL);
    }

    @Override
    public void onComplete(Platform platform, int arg1, HashMap<String, Object> res) {
        Message message = new Message();
        message.what = MSG_AUTH_COMPLETE;
        message.obj = platform.getName();
        handler.sendMessage(message);
    }

    @Override
    public void onError(Platform platform, int arg1, Throwable e) {
        platform.removeAccount(true);
        String simpleName = e.getClass().getSimpleName();
        // Matched by simple class name: these three WeChat errors show the no-client toast, and
        // every other error shows the generic one.
        if ("WechatClientNotExistException".equals(simpleName)
                || "WechatTimelineNotSupportedException".equals(simpleName)
                || "WechatFavoriteNotSupportedException".equals(simpleName)) {
            handler.sendEmptyMessage(MSG_NO_WECHAT_CLIENT);
        } else {
            handler.sendEmptyMessage(MSG_AUTH_ERROR);
        }
        e.printStackTrace();
    }

    public void setPageManagerInterface(PageManagerInterface pageManagerInterface) {
        this.pageManagerInterface = pageManagerInterface;
    }

    public interface PageManagerInterface {
        void close();
    }

    /**
     * Static, with a weak reference, so queued messages do not keep the manager and its Context
     * alive; once it has been collected, messages are dropped.
     */
    public static class LoginHandler extends Handler {
        private WeakReference<ThirdLoginManager> weakReference;

        public LoginHandler(ThirdLoginManager manager) {
            weakReference = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ThirdLoginManager manager = weakReference.get();
            if (null == manager) {
                return;
            }
            manager.handlerMessage(msg);
        }
    }
}
