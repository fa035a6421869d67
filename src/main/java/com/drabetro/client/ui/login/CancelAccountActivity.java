/*
 * Account cancellation screen: the user confirms with an SMS code sent to the stored mobile number
 * and their password. initPresenter loads the mobile, and initViews needs it for the hint text. A
 * captcha dialog opens on start and on each send tap; passing it requests the code and starts a
 * 60-second countdown on the send button. The submit button is enabled only when both fields are
 * non-empty. On a successful result it toasts, sets RESULT_OK, clears stored user info and
 * finishes.
 */
package com.drabetro.client.ui.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import app.dialog.CaptchaDialog;

import com.drabetro.client.databinding.ActivityCancelAccountBinding;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * 注销账户
 */
public class CancelAccountActivity extends LoginModuleActivity<ActivityCancelAccountBinding> {

    /**
     * Kept so onDestroy can cancel it; it is reassigned on every send.
     */
    public CountDownTimer countdownTimer;
    public String mobile;

    @Override
    public void initViews() {
        super.initViews();
        FontUtils.setDefaultTextIcon(this, binding.tvSMSCodeIcon, R.color.primaryText, R.string.txt_icon_captcha);
        FontUtils.setDefaultTextIcon(this, binding.tvPasswordIcon, R.color.primaryText, R.string.txt_icon_retrieve_password);
        FontUtils.setDefaultTextIcon(this, binding.tvCodeClean, R.color.closeBtnColor, R.string.txt_icon_close);
        FontUtils.setDefaultTextIcon(this, binding.tvPasswordClean, R.color.closeBtnColor, R.string.txt_icon_close);

        // Formats the hint with mobile, which must already have been loaded by initPresenter.
        String hint = String.format(getString(R.string.authentication_hint), mobile);
        binding.tvCancelAccountHint.setText(hint);

        binding.tvCodeClean.setOnClickListener(this::clearCodeInput);
        binding.tvCodeSendBtn.setOnClickListener(this::sendCode);
        binding.tvPasswordClean.setOnClickListener(this::clearPasswordInput);

        binding.etCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher passes its own clear icon and text, while the submit state below
                // checks both fields.
                updateSubmitButton(binding.tvCodeClean, binding.etCodeInput.getText().toString());
            }
        });
        binding.etPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton(binding.tvPasswordClean, binding.etPasswordInput.getText().toString());
            }
        });
        // The captcha opens immediately so the SMS code can be requested as soon as the screen
        // appears.
        showCaptchaDialog();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        mobile = AccountUtils.getMobile(mActivity);
    }

    private void clearCodeInput(View view) {
        binding.etCodeInput.setText("");
    }

    private void clearPasswordInput(View view) {
        binding.etPasswordInput.setText("");
    }

    private void sendCode(View view) {
        showCaptchaDialog();
    }

    public void cancelAccount(View view) {
        String password = binding.etPasswordInput.getText().toString();
        String captcha = binding.etCodeInput.getText().toString();
        // Sends the raw field text untrimmed; empty fields are blocked only by the disabled submit
        // button.
        presenter.cancelAccount(password, captcha);
    }

    public void showCaptchaDialog() {
        CaptchaDialog dialog = new CaptchaDialog(mActivity, this::onCaptchaVerified);
        dialog.show();
    }

    private void onCaptchaVerified(String type, String captcha) {
        sendVerifyCode(type, captcha);
    }

    public final void updateSubmitButton(TextView textView, String string) {
        // The clear icon appears only while its field has text.
        if (TextUtils.isEmpty(string)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }

        // The submit button is enabled only when both the code and the password are non-empty;
        // otherwise it gets the disabled background.
        if (!TextUtils.isEmpty(binding.etCodeInput.getText()) && !TextUtils.isEmpty(binding.etPasswordInput.getText())) {
            binding.tvCancelAccountBtn.setBackgroundResource(R.drawable.login_btn_bg_enable);
            binding.tvCancelAccountBtn.setEnabled(true);
        } else {
            binding.tvCancelAccountBtn.setBackgroundResource(R.drawable.login_btn_bg);
            binding.tvCancelAccountBtn.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the views of a destroyed activity.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    public void sendVerifyCode(String type, String captcha) {
        presenter.sendVerifyCode(6, mobile, type, captcha);
        // The countdown starts right after the request is issued, whatever the result turns out to
        // be.
        startCountdown();
    }

    public final void setSendButtonEnabled(boolean enabled) {
        binding.tvCodeSendBtn.setEnabled(enabled);
        if (enabled) {
            // Enabling also relabels the button as "send again"; disabling leaves the countdown
            // number showing.
            binding.tvCodeSendBtn.setText(getString(R.string.verify_code_send_again));
        }
    }

    public final void startCountdown() {
        // The extra 100 ms makes the first tick read 60 rather than 59: about 60100 / 1000 = 60 in
        // integer division, falling to 0 before onFinish.
        countdownTimer = new CountDownTimer(60100, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvCodeSendBtn.setText("" + millisUntilFinished / 1000);
                // Disabled on every tick, so the button cannot be pressed during the countdown.
                setSendButtonEnabled(false);
            }

            @Override
            public void onFinish() {
                setSendButtonEnabled(true);
            }
        };
        countdownTimer.start();
    }

    @Override
    public void showFollowResult(boolean visible, String errorImage) {
        // The base handling runs first; this override then adds the success and failure outcomes.
        super.showFollowResult(visible, errorImage);
        if (visible) {
            CustomToastUtils.show(mActivity, R.string.cancel_account_success);
            setResult(RESULT_OK);
            // Stored user info is cleared after the result is set and before finishing, so the
            // caller sees a logged-out state.
            AccountUtils.clearUserInfo(mActivity);
            finish();
        } else {
            CustomToastUtils.show(mActivity, errorImage);
        }
    }
}
