/*
 * Resets or changes the account password for the number given by the previous screen, using an SMS
 * code and a new password. initPresenter reads the "phoneNum" and "isModify" extras, and initViews
 * needs them already set to pick the title and build the hint. Both inputs share
 * refreshInputState, which shows each clear icon and enables the finish button only when both
 * fields have text. A 60-second countdown starts on entry and again after each resend, which goes
 * through CaptchaDialog to verifyCaptcha. submitNewPassword checks the password locally before
 * calling presenter.resetPassword, and showSubscribeResult closes the screen on success.
 */
package com.drabetro.client.ui.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import app.dialog.CaptchaDialog;

import com.drabetro.client.databinding.ActivityRetrievePasswordBinding;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.FontUtils;
import com.drabetro.common.InputFormatUtils;
import com.drabetro.keyboard.KeyboardUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class RetrievePasswordActivity extends LoginModuleActivity<ActivityRetrievePasswordBinding> {
    /**
     * Number the code was sent to, read from the intent; shown in the hint and used for resending
     * and resetting.
     */
    public String phoneNum;
    /**
     * Latest timer started by startCountdown, cancelled in onDestroy.
     */
    public CountDownTimer countDownTimer;
    /**
     * True when opened with the "isModify" extra; it only changes the title.
     */
    public boolean modifyMode;

    @Override
    public void showSubscribeResult(boolean success, String msg) {
        super.showSubscribeResult(success, msg);
        // The reset result's message is toasted either way; only success closes the screen.
        if (success) {
            CustomToastUtils.show(mActivity, msg);
            finish();
        } else {
            CustomToastUtils.show(mActivity, msg);
        }
    }

    @Override
    public void initViews() {
        if (modifyMode){
            binding.tvPhoneNumLogin.setText(R.string.modify_password);
        }else{
            binding.tvPhoneNumLogin.setText(R.string.retrieve_password);
        }
        binding.clRetrievePassword.setOnClickListener((this::onRootClick));
        FontUtils.setDefaultTextIcon(this, binding.tvSMSCodeIcon, R.color.primaryText,
                R.string.txt_icon_captcha);
        FontUtils.setDefaultTextIcon(this, binding.tvPasswordIcon, R.color.primaryText,
                R.string.txt_icon_retrieve_password);
        FontUtils.setDefaultTextIcon(this, binding.tvCodeClean, R.color.closeBtnColor,
                R.string.txt_icon_close);
        FontUtils.setDefaultTextIcon(this, binding.tvPasswordClean, R.color.closeBtnColor,
                R.string.txt_icon_close);

        // The hint string is a format that takes the number as its argument.
        String hint = String.format(getString(R.string.password_setting_hint), this.phoneNum);
        binding.tvRetrievePasswordHint.setText(hint);
        binding.tvCodeClean.setOnClickListener(this::onClearCodeClick);
        binding.tvCodeSendBtn.setOnClickListener(this::onSendCodeClick);
        binding.tvPasswordClean.setOnClickListener(this::onClearPasswordClick);
        // Each watcher passes its own clear icon and text, but the finish button state is
        // recomputed from both fields.
        binding.etCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshInputState(binding.tvCodeClean, binding.etCodeInput.getText().toString());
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
            public void afterTextChanged(Editable editable) {
                refreshInputState(binding.tvPasswordClean, binding.etPasswordInput.getText().toString());
            }
        });
        binding.tvFinishBtn.setOnClickListener(this::onFinishClick);
        // The send button starts disabled under a countdown as soon as the screen opens.
        startCountdown();
    }

    private void onFinishClick(View view) {
        submitNewPassword();
    }

    private void onSendCodeClick(View view) {
        showCaptchaDialog();
    }

    private void onClearPasswordClick(View view) {
        binding.etPasswordInput.setText("");
    }

    private void onRootClick(View view) {
        KeyboardUtils.hideSoftInput(mActivity);
    }

    private void onClearCodeClick(View view){
        binding.etCodeInput.setText("");
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Without an intent both fields keep their defaults: phoneNum null and modifyMode false.
        if (getIntent() != null) {
            phoneNum = getIntent().getStringExtra("phoneNum");
            modifyMode = getIntent().getBooleanExtra("isModify", false);
        }
    }

     /**
     * 获取短信验证码
     */
    public void verifyCaptcha(String ticket, String randStr) {
        // Requests a new code with the captcha result and restarts the countdown, so the button is
        // disabled again.
        presenter.sendVerifyCode(6,this.phoneNum,ticket,randStr);
        startCountdown();
    }

    public final void setSendButtonEnabled(boolean enabled) {
        binding.tvCodeSendBtn.setEnabled(enabled);
        if (enabled) {
            binding.tvCodeSendBtn.setText(getString(R.string.verify_code_send_again));
        }
    }

    public final void startCountdown(){
        // 60100 ms rather than 60000 makes the first tick read 60100 / 1000 = 60, so the label
        // counts 60s, 59s and so on before onFinish re-enables the button with the send-again
        // text.
        countDownTimer = new CountDownTimer(60100, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvCodeSendBtn.setText(millisUntilFinished / 1000 + "s");
                setSendButtonEnabled(false);
            }

            @Override
            public void onFinish() {
                setSendButtonEnabled(true);
            }
        };

        countDownTimer.start();
    }

    /**
     * 提交新密码
     */
    public void submitNewPassword() {
        KeyboardUtils.hideSoftInput(mActivity);
        String code = binding.etCodeInput.getText().toString();
        String codePassword = binding.etPasswordInput.getText().toString();
        // The password format is checked first, then spaces; either failure shows a toast and
        // sends nothing. The code is only known to be non-empty because the finish button needs
        // both fields filled.
        if (!InputFormatUtils.checkPassword(codePassword)) {
            CustomToastUtils.show(mActivity, R.string.password_null_hint);
            return;
        }
        if (codePassword.contains(" ")) {
            CustomToastUtils.show(mActivity, R.string.password_space_hint);
            return;
        }
        presenter.resetPassword(this.phoneNum, code, codePassword);
    }

    public void showCaptchaDialog(){
        CaptchaDialog captchaDialog = new CaptchaDialog(mActivity, this::onCaptchaConfirmed);
        captchaDialog.show();
    }

    private void onCaptchaConfirmed(String ticket, String randStr) {
        verifyCaptcha(ticket,randStr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks from updating the button after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * imageView is the clear icon for the field that changed; it hides when that field is empty.
     */
    public final void refreshInputState(TextView imageView, String text) {
        if (TextUtils.isEmpty(text)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        // Both fields are checked on every change, so clearing either one disables the finish
        // button again.
        if (TextUtils.isEmpty(binding.etCodeInput.getText()) || TextUtils.isEmpty(binding.etPasswordInput.getText())) {
            binding.tvFinishBtn.setBackgroundResource(R.drawable.login_btn_bg);
            binding.tvFinishBtn.setEnabled(false);
        } else {
            binding.tvFinishBtn.setBackgroundResource(R.drawable.login_btn_bg_enable);
            binding.tvFinishBtn.setEnabled(true);
        }
    }
}
