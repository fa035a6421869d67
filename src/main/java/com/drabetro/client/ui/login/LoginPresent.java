/*
 * Presenter for account requests. The request methods other than fetchUserInfo show the view's
 * loading state and hash any password with HMAC-SHA256 under a fixed key. Each then hands the call
 * to AccountApi with one private handler as its callback. The handlers that report to the view
 * hide loading, parse the JSON reply and treat code 0 as success, each through its own
 * AccountActionView method. Successful password and code logins store the user, pass its token to
 * CloudBlobRequest, refresh the profile and post an enabled SwitchConfig.
 */
package com.drabetro.client.ui.login;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.AccountApi;
import app.model.SwitchConfig;
import app.user.account.AccountActionView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.event.PrizeNoticeEvent;
import com.drabetro.client.event.RefreshUserInfoEvent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.HMacSHA256Utils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;

public class LoginPresent<V extends AccountActionView> implements LoginContract$ILoginPresent<V> {

    /**
     * Null before attachView and after detachView; the request methods dereference it without a
     * check, so call them only while a view is attached.
     */
    public V view;
    public Context context;
    public AccountApi api;

    public interface ResultCallback {
        void onResult(String result);
    }

    public LoginPresent(Context context) {
        this.context = context;
        api = AccountApi.getInstance(context);
    }

    /**
     * Handles the findPassword reply. On success the reply's data field becomes the message, so
     * {"code":0,"data":"ok"} gives showSubscribeResult(true, "ok"). Any other code passes the
     * server message, and an unparseable reply passes the requestfail string.
     */
    private void onPhoneCheckResponse(String result) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            int resultCode = jsonObject.getIntValue("code");
            if (resultCode == 0) {
                view.showSubscribeResult(true, jsonObject.getString("data"));
            } else {
                view.showSubscribeResult(false, jsonObject.getString("message"));
            }
        } catch (Exception e) {
            view.showSubscribeResult(false, context.getString(R.string.requestfail));
        }
    }

    /**
     * Handles the cancelAccount reply through showFollowResult; unlike onPhoneCheckResponse it
     * passes the message field on success as well as on failure.
     */
    private void onSmsResponse(String result) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            int resultCode = jsonObject.getIntValue("code");
            if (resultCode == 0) {
                view.showFollowResult(true, jsonObject.getString("message"));
            } else {
                view.showFollowResult(false, jsonObject.getString("message"));
            }
        } catch (Exception e) {
            view.showFollowResult(false, context.getString(R.string.requestfail));
        }
    }

    /**
     * Needs no view check because it never touches the view. On code 0 with a parsable user it
     * updates the stored account first, then posts RefreshUserInfoEvent and PrizeNoticeEvent. A
     * null user, a non-zero code or any exception ends it silently.
     */
    private void onRefreshUserInfo(String result) {
        JSONObject jsonObject;
        try {
            jsonObject = JSON.parseObject(result);
            int resultCode = jsonObject.getIntValue("code");
            if (resultCode == 0) {
                UserInfo user = UserInfo.userFromJSON(jsonObject.getJSONObject("data"));
                if (user == null) {
                    return;
                }
                AccountUtils.refreshUserInfo(context, user);
                EventBus.getDefault().post(new RefreshUserInfoEvent());
                EventBus.getDefault().post(new PrizeNoticeEvent(user));
            }
        } catch (Exception ex) {
        }
    }

    /**
     * The password login result goes to showPraiseResult. If the data yields no user, reading its
     * token throws and the catch reports the requestfail string.
     */
    private void onPasswordLoginResponse(String result) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            int resultCode = jsonObject.getIntValue("code");
            if (resultCode == 0) {
                UserInfo user = UserInfo.userFromJSON(jsonObject.getJSONObject("data"));
                AccountUtils.saveUserInfo(context, user);
                // The session and its token are set before the profile refresh, which needs the
                // new token. SwitchConfig(true) is posted before the view callback, so screens
                // listening for it may already be finishing.
                CloudBlobRequest.getInstance().setToken(user.token);
                fetchUserInfo();
                EventBus.getDefault().post(new SwitchConfig(true));
                view.showPraiseResult(true, jsonObject.getString("message"));
            } else {
                view.showPraiseResult(false, jsonObject.getString("message"));
            }
        } catch (Exception e) {
            view.showPraiseResult(false, context.getString(R.string.requestfail));
        }
    }

    /**
     * The code login result goes to showReportResult. message starts empty, so an unparseable
     * reply reports failure with an empty message. A non-zero code falls through to the single
     * failure call, so code 1001 with message "bad code" gives showReportResult(false, "bad
     * code").
     */
    private void onCodeLoginResponse(String result) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        JSONObject jsonObject;
        int resultCode;
        String message = "";
        try {
            jsonObject = JSON.parseObject(result);
            resultCode = jsonObject.getIntValue("code");
            message = jsonObject.getString("message");
            if (resultCode == 0) {
                UserInfo user = UserInfo.userFromJSON(jsonObject.getJSONObject("data"));
                AccountUtils.saveUserInfo(context, user);
                CloudBlobRequest.getInstance().setToken(user.token);
                fetchUserInfo();
                EventBus.getDefault().post(new SwitchConfig(true));
                view.showReportResult(true, message);
                // Returning here keeps the shared failure report below from also running.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showReportResult(false, message);
    }

    /**
     * On failure the message goes both to the view and to a toast, and it stays null if the reply
     * could not be parsed.
     */
    private void onVerifyResponse(String result) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        JSONObject jsonObject;
        int resultCode;
        String message = null;
        try {
            jsonObject = JSON.parseObject(result);
            resultCode = jsonObject.getIntValue("code");
            message = jsonObject.getString("message");
            if (resultCode == 0) {
                view.showFavoriteResult(true, message);
                return;
            }
        } catch (Exception e) {
        }
        view.showFavoriteResult(false, message);
        CustomToastUtils.show(context, message);
    }

    /**
     * Handles the bindThirdAccount reply through showCollectResult, which also receives the
     * numeric code. resultCode starts at -1, so an unparseable reply reports (false, -1, "").
     */
    private void onLoginResponse(String result) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        JSONObject jsonObject;
        Integer resultCode = -1;
        String message = "";
        try {
            jsonObject = JSON.parseObject(result);
            message = jsonObject.getString("message");
            resultCode = jsonObject.getIntValue("code");
            UserInfo user = UserInfo.userFromJSON(jsonObject.getJSONObject("data"));
            // The user data is stored whenever present, even if the code reports a failure
            if (user != null) {
                AccountUtils.saveUserInfo(context, user);
                CloudBlobRequest.getInstance().setToken(user.token);
            }
            if (resultCode == 0) {
                view.showCollectResult(true, resultCode, message);
                return;
            }
        } catch (Exception e) {
        }
        view.showCollectResult(false, resultCode, message);
    }

    @Override
    public void detachView(LifecycleOwner lifecycleOwner) {
        // Replies that arrive later see null and return before touching the view; this does not
        // stop requests already sent.
        view = null;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    public void bindPhone(String tel, String third, int type, String verifyCode, String code) {
        view.showLoading();
        api.bindThirdAccount(tel, third, type, verifyCode, code, this::onLoginResponse);
    }

    public void cancelAccount(String password, String code) {
        view.showLoading();
        // Sent as an HMAC-SHA256 digest instead of plain text
        password = HMacSHA256Utils.hmacSHA256("MEgCQCYYi8oevIRjWmcV7cPQZKUeUARMfPqS9zpFsiEFD9EI8TbV9eUdASEjP2ZhVaMo6mtyASGGR6CptpO8T+hP1DCjZdQOLZD=", password);
        // The digest of the password, not the password itself, goes to the server.
        api.cancelAccount(password, code, this::onSmsResponse);
    }

    public void resetPassword(String phoneNum, String verifyCode, String newPassword) {
        view.showLoading();
        // Only the new password is hashed here; the phone number and verification code are sent as
        // given.
        newPassword = HMacSHA256Utils.hmacSHA256("MEgCQCYYi8oevIRjWmcV7cPQZKUeUARMfPqS9zpFsiEFD9EI8TbV9eUdASEjP2ZhVaMo6mtyASGGR6CptpO8T+hP1DCjZdQOLZD=", newPassword);
        api.findPassword(phoneNum, verifyCode, newPassword, this::onPhoneCheckResponse);
    }

    /**
     * Shows no loading state and reports nothing to the view, so the login handlers can call it
     * right after storing the new token.
     */
    public void fetchUserInfo() {
        api.getUserInfo(result -> {
            onRefreshUserInfo(result);
        });
    }

    /**
     * Uses the same key as cancelAccount and resetPassword, so a given password yields the same
     * digest in all three requests.
     */
    public void loginWithPassword(String phoneNum, String password) {
        view.showLoading();
        password = HMacSHA256Utils.hmacSHA256("MEgCQCYYi8oevIRjWmcV7cPQZKUeUARMfPqS9zpFsiEFD9EI8TbV9eUdASEjP2ZhVaMo6mtyASGGR6CptpO8T+hP1DCjZdQOLZD=", password);
        api.loginByPassword(phoneNum, password, this::onPasswordLoginResponse);
    }

    public void loginByVerifyCode(String phoneNum, String verifyCode) {
        view.showLoading();
        api.loginByVerifyCode(phoneNum, verifyCode, this::onCodeLoginResponse);
    }

    /**
     * type is passed through unchanged; PasswordLoginActivity calls this with 1.
     */
    public void sendVerifyCode(int type, String tel, String captchaId, String value) {
        view.showLoading();
        api.sendVerifyCode(type, tel, captchaId, value, this::onVerifyResponse);
    }

}
