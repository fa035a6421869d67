/*
 * Drives phone login: a one-click carrier authorization page when enabled, with a fallback to the
 * manual PhoneLoginActivity. startLogin checks the login setting, then oneClickLogin fetches a
 * token with a progress dialog shown and hands off to authorize2, which opens the auth page. A
 * token accepted there goes to loginWithToken, which exchanges it for a user, stores it and
 * fetches the profile. setupAuthUi must run before the page opens; it styles the page and adds two
 * inflated custom views, one linking to manual login and one holding a WeChat button. The static
 * agreementChecked flag mirrors the page's agreement checkbox and gates the WeChat button.
 */
package app.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.config.AppConfigManager;
import app.config.WebUrls;
import app.api.captcha.AccountApi;
import app.model.SwitchConfig;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.databinding.ChangeLoginViewBinding;
import com.drabetro.client.databinding.OneClickLoginThirdLoginBinding;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.ui.login.PhoneLoginActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.utils.ThirdLoginManager;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LoginHelper {

    /**
     * Shared across all calls; it is written by the auth page events and by authorize2's reset,
     * and read by checkAgreement.
     */
    public static boolean agreementChecked = false;

    /**
     * Returns the value it was given, so callers can store and test the flag in one expression.
     */
    public static boolean setAgreementChecked(boolean agreementChecked2) {
        agreementChecked = agreementChecked2;
        return agreementChecked2;
    }

    public static View createLoginView(Context context) {
        ChangeLoginViewBinding binding = ChangeLoginViewBinding.inflate(LayoutInflater.from(context));
        View root = binding.getRoot();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The bottom margin comes from the qb_px_200 dimension, twice the qb_px_100 margin used by
        // the WeChat view, so this view sits above it.
        int dp = context.getResources().getDimensionPixelSize(R.dimen.qb_px_200);
        params.setMargins(0, 0, 0, dp);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        root.setLayoutParams(params);

        return root;
    }

    public static List<PrivacyBean> buildPrivacyList(Context context) {
        List<PrivacyBean> list = new ArrayList<>();

        String terms = WebUrls.getUserAgreementUrl(context);
        String privacyPolicy = WebUrls.getPrivacyPolicyUrl(context);

        // Agreement comes before privacy, and each entry uses a single space as its separator.
        list.add(new PrivacyBean(context.getString(R.string.agreement_label), terms, " "));
        list.add(new PrivacyBean(context.getString(R.string.privacy_label), privacyPolicy, " "));

        return list;
    }

    public static View createThirdLoginView(Context context) {
        OneClickLoginThirdLoginBinding binding = OneClickLoginThirdLoginBinding.inflate(LayoutInflater.from(context));
        View root = binding.getRoot();

        binding.ivWeChat.setOnClickListener(v -> {
            // The WeChat button does nothing but show a toast until the agreement flag is set, and
            // it closes the auth page only after authorization starts.
            if (checkAgreement(context)) {
                ThirdLoginManager.getInstance(context).authorize(ShareSDK.getPlatform(Wechat.NAME));
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        int dp = context.getResources().getDimensionPixelSize(R.dimen.qb_px_100);
        params.setMargins(0, 0, 0, dp);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        root.setLayoutParams(params);
        return root;
    }

    public static void oneClickLogin(Context context, LoginCallback callback) {
        // The dialog stays up until the token callback runs, whatever code it reports.
        Dialog progress = DialogUtils.getInstance(context).createProgressDialog(null);
        progress.show();
        // The UI is configured again here even when startLogin already did so, so both custom
        // views are inflated anew on each call.
        setupAuthUi(context);
        // Waits up to 5000 ms for the token; only code 2000 moves on to the auth page, and every
        // other code opens manual login.
        JVerificationInterface.getToken(context, 5000, (code, content, operator, opToken) -> {
            progress.cancel();
            if (2000 == code) {
                authorize2(context, callback);
            } else {
                context.startActivity(new Intent(context, PhoneLoginActivity.class));
            }
        });
    }

    public static boolean checkAgreement(Context context) {
        if (agreementChecked) {
            return true;
        } else {
            CustomToastUtils.show(context, context.getString(R.string.please_check_the_agreement));
            return false;
        }
    }

    public static void startLogin(Context context) {
        setupAuthUi(context);
        // When the one-click setting is off, the manual screen opens and no token request is made.
        if (!AppConfigManager.getInstance().getLoginSetting(context).isLogin) {
            context.startActivity(new Intent(context, PhoneLoginActivity.class));
            return;
        }
        oneClickLogin(context, token -> loginWithToken(context, token));
    }

    public static void authorize2(Context context, LoginCallback callback) {
        // Cleared before the page opens, so a selection from an earlier page does not carry over
        // until event 6 arrives.
        setAgreementChecked(false);
        JVerificationInterface.loginAuth(context, true, (code, content, operator, opToken) -> {
            // A null callback with code 6000 falls through to the next branch and opens manual
            // login, because 6000 differs from 6002.
            if (callback != null && 6000 == code) {
                callback.onToken(content);
            } else if (6002 != code) {
                context.startActivity(new Intent(context, PhoneLoginActivity.class));
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                // Events 6 and 7 report the agreement checkbox state
                if (cmd == 6) {
                    setAgreementChecked(true);
                } else if (cmd == 7) {
                    setAgreementChecked(false);
                }
            }
        });
    }

    public static void loginWithToken(Context context, String token) {
        AccountApi.getInstance(context).loginByToken(token, responseResult -> {
            try {
                // A null or unparsable response throws inside this try and ends in the same
                // failure toast as a nonzero code.
                JSONObject object = JSON.parseObject(responseResult);
                if (object.getIntValue("code") == 0) {
                    // A missing data object or token also throws here and is reported as a failed
                    // login.
                    UserInfo userInfo = UserInfo.userFromJSON(object.getJSONObject("data"));
                    // The token is set on CloudBlobRequest and the user is saved before
                    // navigateHome runs, and the SwitchConfig event is posted only after that.
                    CloudBlobRequest.getInstance().setToken(userInfo.token);
                    AccountUtils.saveUserInfo(context, userInfo);
                    navigateHome(context);

                    EventBus.getDefault().post(new SwitchConfig(true));
                } else {
                    CustomToastUtils.show(context, context.getString(R.string.login_fail));
                }
            } catch (Exception e) {
                CustomToastUtils.show(context, context.getString(R.string.login_fail));
            }
        });
    }

    public static void navigateHome(Context context) {
        // Builds a new LoginPresent on every call and only asks it to fetch the user's info.
        new LoginPresent<>(context).fetchUserInfo();
    }

    public static void setupAuthUi(Context context) {
        // The builder receives image resources as their numeric ids turned into decimal strings,
        // and the background video as an android.resource URI built from the package name and the
        // raw id.
        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder()
                .setNavTransparent(true)
                .setVirtualButtonTransparent(true)
                .setAuthBGVideoPath("android.resource://" + context.getPackageName() + "/" + R.raw.welcome, null)
                .setLogoImgPath(R.mipmap.icon_logo_182_62 + "")
                .setLogoWidth(180)
                .setLogoHeight(60)
                .setLogBtnHeight(44)
                .setNumberSize(26)
                .setLogoOffsetY(83)
                .setNavReturnBtnOffsetX(24)
                .setNavReturnBtnOffsetY(24)
                .setNumFieldOffsetY(-1)
                .setSloganOffsetY(-1)
                .setLogBtnOffsetY(-1)
                .setNumberFieldOffsetBottomY(360)
                .setSloganBottomOffsetY(327)
                .setLogBtnBottomOffsetY(253)
                .setSloganTextSize(12)
                .setLogBtnTextSize(16)
                .setNavText("")
                .setNumberTextBold(true)
                .setNavReturnImgPath(R.mipmap.icon_back + "")
                .setNumberColor(context.getResources().getColor(R.color.primaryTextLight))
                .setSloganTextColor(context.getResources().getColor(R.color.secondTextLightAlpha_70))
                .setLogBtnTextColor(context.getResources().getColor(com.drabetro.common.R.color.white))
                .setLogBtnImgPath(R.drawable.selector_btn_login_register_al + "")
                .setCheckedImgPath(R.mipmap.icon_hook_select_17 + "")
                .setUncheckedImgPath(R.mipmap.icon_hook_unselect_17 + "")
                .setPrivacyText(context.getString(R.string.read_and_agree), "")
                .setPrivacyTextSize(12)
                .setPrivacyCheckboxSize(22)
                .enableHintToast(true, CustomToastUtils.createToast(context, Toast.LENGTH_SHORT, context.getString(R.string.please_check_the_agreement)))
                .setPrivacyCheckboxInCenter(false)
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyOffsetX(38)
                .setPrivacyUnderlineText(true)
                .setNeedStartAnim(true)
                .setNeedCloseAnim(true)
                .addCustomView(createLoginView(context), true, (context1, view) -> {
                    context.startActivity(new Intent(context, PhoneLoginActivity.class));
                })
                .addCustomView(createThirdLoginView(context), true, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                    }
                })
                .setPrivacyNameAndUrlBeanList(buildPrivacyList(context))
                .setAppPrivacyColor(context.getResources().getColor(R.color.primaryTextLight), context.getResources().getColor(R.color.primaryTextLight))
                .setPrivacyNavTitleTextColor(context.getResources().getColor(R.color.primaryText))
                .setPrivacyStatusBarColorWithNav(true)
                .setPrivacyStatusBarDarkMode(true)
                .setPrivacyNavColor(Color.WHITE)
                .setPrivacyNavReturnBtnPath(R.mipmap.icon_black_back_17 + "")
                .build());
    }

    public interface LoginCallback {
        /**
         * Receives the content string reported by loginAuth with code 6000, which loginWithToken
         * sends to the server.
         */
        void onToken(String token);
    }

}
