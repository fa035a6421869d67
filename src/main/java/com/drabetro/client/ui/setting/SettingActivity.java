/*
 * Drives the "more settings" screen: navigation rows, the push switch, password change and logout.
 * The push switch mirrors the system notification state and only opens the system settings.
 * Password change runs from a confirm dialog to a captcha dialog to presenter.saveSettings. A true
 * showSuccess then opens RetrievePasswordActivity in modify mode. The logout dialog calls
 * presenter.loadSettings, and showFailure clears the stored account and session and closes the
 * screen. onResume reloads the push state and the current user, so userInfo is null until the
 * first resume and after showFailure.
 */
package com.drabetro.client.ui.setting;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import app.api.captcha.AccountApi;
import app.api.captcha.TaskCenterApi;
import app.config.WebUrls;
import app.model.SwitchConfig;
import app.account.AccountView;
import app.dialog.CaptchaDialog;
import app.dialog.CommonDialog;

import org.greenrobot.eventbus.EventBus;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.databinding.ActivitySettingBinding;
import com.drabetro.client.ui.login.RetrievePasswordActivity;
import com.drabetro.client.ui.mine.CancelAccountNoticeActivity;
import com.drabetro.client.ui.mine.FontSettingActivity;
import com.drabetro.client.ui.mine.PrivacyActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.common.FontUtils;
import com.drabetro.common.InputFormatUtils;
import com.drabetro.common.NotificationUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.pdmi.studio.newmedia.people.video.R;

public class SettingActivity extends BaseMvpActivity<ActivitySettingBinding, SettingPresent> implements AccountView {
    /**
     * System notification state as read by the last refreshPushSwitch call.
     */
    public boolean pushEnabled;
    /**
     * Reloaded from AccountUtils on each resume and cleared in showFailure. The password flow does
     * nothing while it is null.
     */
    public UserInfo userInfo;
    /**
     * Created in initPresenter. showLoading and hideLoading check it for null.
     */
    public Dialog progressDialog;

    @Override
    public void initViews() {
        binding.titleView.setTitle(R.string.more_setting);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvCancellationRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvFontSettingRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvModifyPasswordRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvPrivacyPolicyRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvUserAgreementRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvPermissionSettingRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvThirdInformationRight, R.color.tertiaryText, R.string.txt_icon_right);
        // One Intent is shared by every row handler below. Each handler sets its own target class,
        // but extras put by an earlier tap, such as linkUrl and title, stay on it.
        Intent intent = new Intent();
        binding.rlModifyPassword.setOnClickListener(this::onModifyPasswordClick);
        binding.rlUserAgreement.setOnClickListener(v -> openUserAgreement(intent, v));
        binding.rlPrivacyPolicy.setOnClickListener(v -> openPrivacyPolicy(intent, v));
        binding.rlThirdInformation.setOnClickListener(v -> openThirdPartyList(intent, v));
        binding.rlFontSetting.setOnClickListener(v -> openFontSetting(intent, v));
        binding.tvLoginOut.setOnClickListener(this::onLogoutClick);
        binding.llCancellation.setOnClickListener(v -> openCancellation(intent, v));
        binding.rlPermissionSetting.setOnClickListener(v -> openPermissionSetting(intent, v));
        // Runs before the listener is attached, so this first setChecked cannot reach
        // onPushSwitchChanged.
        refreshPushSwitch();
        binding.pushSwitchView.setOnCheckedChangeListener(this::onPushSwitchChanged);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // The progress dialog has an empty message. The presenter's loading callbacks show and
        // cancel it.
        progressDialog = DialogUtils.getInstance(mActivity).createProgressDialog("");
    }

    public final void refreshPushSwitch() {
        pushEnabled = NotificationUtils.areNotificationsEnabled(mActivity);
        if (pushEnabled) {
            // While notifications are on, openPush is sent again on every refresh, which happens
            // in initViews and in each onResume.
            TaskCenterApi.getInstance(mActivity).openPush(null);
        }
        // The switch only reflects the system state. It is never stored on its own.
        binding.pushSwitchView.setChecked(pushEnabled);
    }

    @Override
    public SettingPresent createPresenter() {
        return new SettingPresent(mActivity);
    }

    private void onPushSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed filters out the programmatic setChecked in refreshPushSwitch, so only a real
        // tap opens notification settings. The switch state is read again on the next resume.
        if (!buttonView.isPressed()) {
            return;
        }
        NotificationUtils.jumpNotificationSettings(mActivity);
    }

    private void onModifyPasswordClick(View view) {
        // The password-change entry does nothing when no user is loaded.
        if (userInfo == null) return;
        showCancelAccountDialog();
    }

    private void openUserAgreement(Intent intent, View v) {
        intent.setClass(mActivity, PrivacyActivity.class);
        // PrivacyActivity gets the page URL in "linkUrl" and its title in "title". The privacy and
        // third-party rows use the same keys.
        intent.putExtra("linkUrl", WebUrls.getUserAgreementUrl(mActivity));
        intent.putExtra("title", getString(R.string.agreement_label));
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    private void openPrivacyPolicy(Intent intent, View v) {
        intent.setClass(mActivity, PrivacyActivity.class);
        intent.putExtra("linkUrl", WebUrls.getPrivacyPolicyUrl(mActivity));
        intent.putExtra("title", getString(R.string.privacy_label));
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    private void openThirdPartyList(Intent intent, View v) {
        intent.setClass(mActivity, PrivacyActivity.class);
        intent.putExtra("linkUrl", WebUrls.getThirdPartiesInfoUrl(mActivity));
        intent.putExtra("title", getString(R.string.third_party_information_sharing_list));
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    private void openFontSetting(Intent intent, View v) {
        intent.setClass(mActivity, FontSettingActivity.class);
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    private void onLogoutClick(View view) {
        showLogoutDialog();
    }

    private void openCancellation(Intent intent, View v) {
        intent.setClass(mActivity, CancelAccountNoticeActivity.class);
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    private void openPermissionSetting(Intent intent, View v) {
        intent.setClass(mActivity, PermissionSettingActivity.class);
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    public void showVerifyCodeDialog() {
        // The dialog hands back a captcha id and code, which are forwarded unchanged to
        // sendVerifyCode.
        CaptchaDialog captchaDialog = new CaptchaDialog(mActivity, this::onVerifyCodeSubmitted);
        captchaDialog.show();
    }

    private void onVerifyCodeSubmitted(String captchaId, String captchaCode) {
        sendVerifyCode(captchaId, captchaCode);
    }

    public void sendVerifyCode(String captchaId, String captchaCode) {
        if (presenter == null) return;
        // Reached only after showCancelAccountDialog has checked userInfo, so tel comes from the
        // loaded user. The 6 is passed through to the presenter as given.
        presenter.saveSettings(6, userInfo.tel, captchaId, captchaCode);
    }

    @Override
    public void showLoading() {
        if (progressDialog != null)
            progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null)
            progressDialog.cancel();
    }

    @Override
    public void showSuccess(boolean status, String message) {
        // On success, the password screen opens in modify mode with the phone number when a user
        // is loaded. On failure, the server message is shown as a toast.
        if (status) {
            Intent intent = new Intent();
            intent.setClass(mActivity, RetrievePasswordActivity.class);
            if (userInfo != null) {
                intent.putExtra("isModify", true);
                intent.putExtra("phoneNum", userInfo.tel);
            }
            AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        } else {
            CustomToastUtils.show(mActivity, message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPushSwitch();
        // Reloads userInfo and toggles the account rows, so the screen follows any login or logout
        // made elsewhere.
        refreshAccountUi();
    }

    @Override
    public void showFailure(boolean status, String message) {
        // Clears the stored user, the blob request token and the account API credentials, then the
        // local field. Only after that are the UI refreshed, SwitchConfig(false) posted on the
        // EventBus and the screen closed.
        AccountUtils.clearUserInfo(mActivity);
        CloudBlobRequest.getInstance().setToken(null);
        AccountApi.getInstance(mActivity).authenticate(null);
        userInfo = null;
        refreshAccountUi();
        EventBus.getDefault().post(new SwitchConfig(false));
        finish();
    }

    /**
     * 退出登录弹框
     */
    public final void showLogoutDialog() {
        // Confirming runs performLogout. Cancelling only closes the dialog.
        CommonDialog mCancelDialog = new CommonDialog(mActivity).setTitleText(getString(R.string.login_out)).setLeftText(getString(R.string.cancel))
                .setRightText(getString(R.string.confirm)).setListener(this::performLogout);
        mCancelDialog.show();
    }

    private void performLogout() {
        presenter.loadSettings();
    }

    /**
     * 发送验证码确认弹框
     */
    public final void showCancelAccountDialog() {
        if (userInfo == null) {
            return;
        }
        String tel = userInfo.tel;
        CommonDialog mCancelDialog;
        mCancelDialog = new CommonDialog(mActivity).setLeftText(getString(R.string.cancel)).setRightText(getString(R.string.confirm))
                .setTitleText(String.format(getString(R.string.send_code), InputFormatUtils.getEncryptedPhoneNum(tel)))
                .setListener(this::onSendCodeConfirmed);
        mCancelDialog.show();
    }

    private void onSendCodeConfirmed() {
        // Confirming the send-code dialog opens the captcha dialog, which leads on to
        // sendVerifyCode.
        showVerifyCodeDialog();
    }

    public final void refreshAccountUi() {
        // Read before the login check. The logged-in branch uses userInfo.tel, so it relies on
        // getUserInfo returning a user whenever isLogin is true.
        userInfo = AccountUtils.getUserInfo(mActivity);
        if (AccountUtils.isLogin(mActivity)) {
            binding.tvMobileNum.setText(userInfo.tel);
            binding.rlModifyPassword.setVisibility(View.VISIBLE);
            binding.rlBindMobile.setVisibility(View.VISIBLE);
            binding.tvLoginOut.setVisibility(View.VISIBLE);
            binding.llCancellation.setVisibility(View.VISIBLE);
            binding.tvPrivacyPolicyGap.setVisibility(View.VISIBLE);
        } else {
            binding.rlModifyPassword.setVisibility(View.GONE);
            binding.rlBindMobile.setVisibility(View.GONE);
            binding.tvLoginOut.setVisibility(View.GONE);
            binding.llCancellation.setVisibility(View.GONE);
            binding.tvPrivacyPolicyGap.setVisibility(View.GONE);
        }
    }
}
