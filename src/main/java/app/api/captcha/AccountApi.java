/*
 * Wraps the account endpoints (third-party login and binding, password, verification-code and
 * token login, logout, password reset, account cancellation, SMS code and captcha requests, device
 * registration) as asynchronous calls on the CloudBlobRequest singleton. Each method builds a JSON
 * body or query Params, sends it, and hands the response string to a caller callback from
 * anonymous CallbackSubscriber handlers. Most callbacks get the raw string on both success and
 * failure, so callers must inspect the content to tell the two apart. authenticate is the one
 * method here that parses the reply itself: it stores the user through AccountUtils and sets the
 * request token before notifying listeners over EventBus.
 */
package app.api.captcha;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.utils.AESUtils;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.ToastUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;
import com.drabetro.ctmediacloud.config.APIUtils;
import app.model.SwitchConfig;
import org.greenrobot.eventbus.EventBus;

/**
 * 帐号相关API
 */
public class AccountApi {
    /**
     * Shared instance, created lazily by getInstance. It is public and non-final, so any code can
     * read or replace it.
     */
    public static AccountApi instance;
    /**
     * Application context taken in the constructor. It is read by every method that builds a base
     * object, looks up the stored user id, stores user info or shows a custom toast.
     */
    public Context appContext;

    public AccountApi(Context appContext) {
        // Stores the application context instead of the given one, so a passed Activity is not
        // retained by the singleton.
        this.appContext = appContext.getApplicationContext();
    }

    public static AccountApi getInstance(Context context) {
        // The first caller's context builds the instance, and contexts passed on later calls are
        // ignored.
        if (instance == null) {
            instance = new AccountApi(context);
        }
        return instance;
    }

    /**
     * 第三方登录
     *
     * @param userId    第三方ID
     * @param gender    性别
     * @param nickName  第三方昵称
     * @param photo     第三方头像
     * @param type      第三方类型
     * @param resultCallback
     */
    public void loginThirdParty(String userId, String gender, String nickName, String photo, String type,
                                final LoginPresent.ResultCallback resultCallback) {
        // Starts from the base object that APIUtils builds from the context, then adds the
        // third-party fields. The provider type goes out under the key "third".
        JSONObject jsonObject = APIUtils.createBaseJsonObject(appContext);
        jsonObject.put("userid", userId);
        jsonObject.put("gender", gender);
        jsonObject.put("nickname", nickName);
        jsonObject.put("photo", photo);
        jsonObject.put("third", type);
        // Success and failure both forward the raw response string unchanged, so the callback
        // cannot tell from the call alone which path fired.
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/account/third/login", jsonObject.toJSONString(), String.class, new CallbackSubscriber<String>(CloudBlobApplication.appInstance) {
            @Override
            public void onSuccess(String s) {
                resultCallback.onResult(s);
            }

            @Override
            public void onFailure(String s) {
                resultCallback.onResult(s);
            }
        });
    }
    // 第三方绑定带上验证码

    /**
     * 第三方帐号绑定手机号
     *
     * @param tel      手机号
     * @param third    第三方类型
     * @param code
     */
    public void bindThirdAccount(String tel, String third, int type, String verify_code, String code, final LoginPresent.ResultCallback callback) {
        // Unlike the login calls, this body starts empty instead of from
        // APIUtils.createBaseJsonObject, so it carries only the fields put below.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("tel", tel);
        jsonObject.put("third", third);
        jsonObject.put("type", type);
        jsonObject.put("code", code);
        // TextUtils.isEmpty treats null and "" alike, so the verify_code key is left out entirely
        // in both cases rather than sent empty.
        if (!TextUtils.isEmpty(verify_code)) {
            jsonObject.put("verify_code", verify_code);
        }
        // Both paths show the response string as a toast and pass it on. On success the toast
        // comes first; on failure the callback runs first.
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/account/third/bind", jsonObject.toJSONString(), String.class, new CallbackSubscriber<String>(CloudBlobApplication.appInstance) {
            @Override
            public void onSuccess(String s) {
                ToastUtils.show(CloudBlobApplication.appInstance, s);
                callback.onResult(s);
            }

            @Override
            public void onFailure(String s) {
                callback.onResult(s);
                ToastUtils.show(CloudBlobApplication.appInstance, s);
            }
        });
    }

    /**
     * 账号密码登录
     *
     * @param account
     * @param password
     * @param callback
     */
    public void loginByPassword(final String account, final String password, final LoginPresent.ResultCallback callback) {
        // Goes to the same /peony/v1/auth path as loginByVerifyCode, registerDevice, authenticate
        // and loginByToken. The requests differ only in which fields accompany the base object,
        // here account and password.
        JSONObject jsonObject = APIUtils.createBaseJsonObject(appContext);
        jsonObject.put("account", account);
        jsonObject.put("password", password);
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/auth", jsonObject.toJSONString(), String.class, new CallbackSubscriber<String>(CloudBlobApplication.appInstance) {
            @Override
            public void onSuccess(String s) {
                ToastUtils.show(CloudBlobApplication.appInstance, s);
                callback.onResult(s);
            }

            @Override
            public void onFailure(String s) {
                callback.onResult(s);
                ToastUtils.show(CloudBlobApplication.appInstance, s);
            }
        });
    }

    /**
     * 验证码登录
     *
     * @param account
     * @param verifyCode
     * @param callback
     */
    public void loginByVerifyCode(final String account, final String verifyCode, final LoginPresent.ResultCallback callback) {
        JSONObject jsonObject = APIUtils.createBaseJsonObject(appContext);
        jsonObject.put("account", account);
        // Same auth request as loginByPassword, with verify_code in place of password.
        jsonObject.put("verify_code", verifyCode);
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/auth", jsonObject.toJSONString(), String.class, new CallbackSubscriber<String>(CloudBlobApplication.appInstance) {
            @Override
            public void onSuccess(String s) {
                ToastUtils.show(CloudBlobApplication.appInstance, s);
                callback.onResult(s);
            }

            @Override
            public void onFailure(String s) {
                callback.onResult(s);
                ToastUtils.show(CloudBlobApplication.appInstance, s);
            }
        });
    }

    /**
     * The path is built from the user id that AccountUtils holds at call time, so the reply refers
     * to whichever account is stored then. A null callback is allowed and simply skipped on both
     * paths.
     */
    public void getUserInfo(final UserInfoApi.UserInfoCallback userInfoCallback) {
        // Passes appContext to the subscriber, where most other methods here pass
        // CloudBlobApplication.appInstance.
        CloudBlobRequest.getInstance().getData("/peony/v1/account/" + AccountUtils.getUserId(appContext), new Params(), String.class, new CallbackSubscriber<String>(appContext) {
            @Override
            public void onSuccess(String s) {
                if (userInfoCallback != null) {
                    userInfoCallback.onResult(s);
                }
            }

            @Override
            public void onFailure(String s) {
                if (userInfoCallback != null) {
                    userInfoCallback.onResult(s);
                }
            }
        });
    }

    /**
     * 登出
     *
     * @param callback
     */
    public void logout(final LoginPresent.ResultCallback callback) {
        // This serialises to {}, so logout sends no fields of its own in the body.
        JSONObject jsonObject = new JSONObject();
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/account/logout", jsonObject.toJSONString(), String.class, new CallbackSubscriber<String>(CloudBlobApplication.appInstance) {
            @Override
            public void onSuccess(String s) {
                ToastUtils.show(CloudBlobApplication.appInstance, s);
                callback.onResult(s);

            }

            @Override
            public void onFailure(String s) {
                callback.onResult(s);
                ToastUtils.show(CloudBlobApplication.appInstance, s);
            }
        });

    }

    /**
     * 重设密码
     *
     * @param phoneNumber 手机号
     * @param verifyCode  短信验证码
     * @param newPwd      新密码
     * @param callback
     */
    public void findPassword(String phoneNumber, String verifyCode, String newPwd,
                             final LoginPresent.ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        // An empty number, or one containing "*", is not sent; the stored user id goes out as uid
        // instead. Example: "12**34" yields {"uid": <stored id>}, while "1234" yields {"tel":
        // "1234"}.
        if (!TextUtils.isEmpty(phoneNumber) && !phoneNumber.contains("*")) {
            jsonObject.put("tel", phoneNumber);
        } else {
            jsonObject.put("uid", AccountUtils.getUserId(appContext));
        }
        jsonObject.put("verify_code", verifyCode);
        jsonObject.put("new_password", newPwd);
        // newPwd is sent twice, as new_password and as verify_password, so the two fields are
        // equal in every request.
        jsonObject.put("verify_password", newPwd);
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/account/password/find", jsonObject.toJSONString(), String.class, new CallbackSubscriber<String>(CloudBlobApplication.appInstance) {
            @Override
            public void onSuccess(String s) {
                ToastUtils.show(CloudBlobApplication.appInstance, s);
                callback.onResult(s);
            }

            @Override
            public void onFailure(String s) {
                callback.onResult(s);
                ToastUtils.show(CloudBlobApplication.appInstance, s);
            }
        });
    }

    /**
     * 注销帐号
     *
     * @param password
     * @param code
     * @param callback
     */
    public void cancelAccount(String password, String code,
                              final LoginPresent.ResultCallback callback) {
        // The body carries only password and code. It is built from an empty object, not the base
        // object.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("password", password);
        jsonObject.put("code", code);
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/account/cancel", jsonObject.toJSONString(), String.class, new CallbackSubscriber<String>(CloudBlobApplication.appInstance) {
            @Override
            public void onSuccess(String s) {
                ToastUtils.show(CloudBlobApplication.appInstance, s);
                callback.onResult(s);
            }

            @Override
            public void onFailure(String s) {
                callback.onResult(s);
                ToastUtils.show(CloudBlobApplication.appInstance, s);
            }
        });
    }

    /**
     * 用于提交手机号码发送验证码
     *
     * @param type      类型
     * @param tel       手机号
     * @param captchaId 验证码ID
     * @param value
     * @param callback
     */
    public void sendVerifyCode(final int type, final String tel, final String captchaId,
                               final String value, final LoginPresent.ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        // Same "*" rule as findPassword. A usable number goes out only as the signature, which
        // AESUtils.encrypt produces from the number and the current time in milliseconds;
        // otherwise the stored user id is sent as uid.
        if (!TextUtils.isEmpty(tel) && !tel.contains("*")) {
            jsonObject.put("signature", AESUtils.encrypt(tel, System.currentTimeMillis()));
        } else {
            jsonObject.put("uid", AccountUtils.getUserId(appContext));
        }
        // id and value carry the captcha identifier and the entered answer exactly as the caller
        // passes them.
        jsonObject.put("id", captchaId);
        jsonObject.put("value", value);
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/vcode", jsonObject.toJSONString(), String.class, new CallbackSubscriber<String>(CloudBlobApplication.appInstance) {
            @Override
            public void onSuccess(String s) {
                ToastUtils.show(CloudBlobApplication.appInstance, s);
                callback.onResult(s);
            }

            @Override
            public void onFailure(String s) {
                callback.onResult(s);
                // Failure text goes through CustomToastUtils with appContext, whereas success uses
                // ToastUtils.
                CustomToastUtils.show(appContext, s);
            }
        });
    }

    /**
     * 注册设备
     */
    public void registerDevice() {
        // Sends the base object plus the device id from DeviceUtils as regist_id to the shared
        // auth path. Both handlers are empty, so the response is dropped and no caller hears the
        // outcome.
        JSONObject jsonObject = APIUtils.createBaseJsonObject(appContext);
        jsonObject.put("regist_id", DeviceUtils.getDeviceId(appContext));
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/auth", jsonObject.toJSONString(), String.class, new CallbackSubscriber<String>(CloudBlobApplication.appInstance) {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailure(String s) {

            }
        });
    }

    /**
     * 获取验证码
     *
     * @param resultCallback
     */
    public void requestCaptcha(final LoginPresent.ResultCallback resultCallback) {
        // GET with empty Params. The reply is toasted and passed through unparsed; on failure the
        // toast goes through CustomToastUtils.
        CloudBlobRequest.getInstance().getData("/peony/v1/captcha", new Params(), String.class, new CallbackSubscriber<String>(CloudBlobApplication.appInstance) {
            @Override
            public void onSuccess(String s) {
                ToastUtils.show(CloudBlobApplication.appInstance, s);
                resultCallback.onResult(s);

            }

            @Override
            public void onFailure(String s) {
                resultCallback.onResult(s);
                CustomToastUtils.show(appContext, s);

            }
        });

    }

    /**
     * Sends only the base object, with no credentials of its own, to the auth path. Unlike the
     * other login calls, it parses the reply here and reports the token or null rather than the
     * raw string.
     */
    public void authenticate(final LoginPresent.ResultCallback callback) {
        JSONObject jsonObject = APIUtils.createBaseJsonObject(appContext);
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/auth", jsonObject.toJSONString(), String.class, new CallbackSubscriber<String>(CloudBlobApplication.appInstance) {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    // fastjson's getIntValue returns 0 when "code" is absent, so a reply with no
                    // code field takes the same branch as an explicit code of 0.
                    int flag = jsonObject.getIntValue("code");
                    if (flag == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        UserInfo userInfo = UserInfo.userFromJSON(data);
                        // The user is stored and the token set on CloudBlobRequest before the
                        // callback, so both are in place when onResult runs.
                        AccountUtils.refreshUserInfo(appContext, userInfo);
                        CloudBlobRequest.getInstance().setToken(userInfo.token);
                        if (callback != null) {
                            callback.onResult(userInfo.token);
                        }
                        // Posted after the callback, with false. loginByToken posts the same event
                        // type with true.
                        EventBus.getDefault().post(new SwitchConfig(false));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached for a non-zero code or for any exception in the try block. The caller
                // then gets null, the same as on a network failure.
                if (callback != null) {
                    callback.onResult(null);
                }

            }

            @Override
            public void onFailure(String s) {
                // Failure also yields null, so null is the single failure signal this callback
                // receives.
                if (callback != null) {
                    callback.onResult(null);
                }

            }
        });

    }

    /**
     * 登录 -> 通过token 身份验证
     *
     * @param loginToken 之前用户的令牌
     * @param callback
     */
    public void loginByToken(final String loginToken, final LoginPresent.ResultCallback callback) {
        JSONObject jsonObject = APIUtils.createBaseJsonObject(appContext);
        // The earlier token goes out as login_token. Success forwards the raw reply and then posts
        // SwitchConfig(true) without checking its code, and failure posts nothing.
        jsonObject.put("login_token", loginToken);
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/auth", jsonObject.toJSONString(), String.class, new CallbackSubscriber<String>(CloudBlobApplication.appInstance) {
            @Override
            public void onSuccess(String s) {
                callback.onResult(s);
                EventBus.getDefault().post(new SwitchConfig(true));
            }

            @Override
            public void onFailure(String s) {
                callback.onResult(s);

            }
        });

    }
}
