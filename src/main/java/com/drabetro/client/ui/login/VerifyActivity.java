/*
 * Takes the SMS code sent to phoneNum and either logs in with it or binds the number to a
 * third-party account, depending on the "operator" extra. initPresenter reads the extras,
 * initViews starts a 60-second resend countdown, and the number input hands the entered code to
 * submitCode. Bind results arrive in showCollectResult and login results in showReportResult; both
 * close the screen on success.
 */
package com.drabetro.client.ui.login;

import android.os.CountDownTimer;
import android.view.View;

import app.model.SwitchConfig;
import app.user.account.AccountActionView;
import app.dialog.CaptchaDialog;
import app.dialog.CommonDialog;

import com.drabetro.client.databinding.ActivityVerifyBinding;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;

public class VerifyActivity extends LoginModuleActivity<ActivityVerifyBinding> implements
        AccountActionView, CommonDialog.CommonDialogListener {
    /**
     * Latest countdown, cancelled in onDestroy.
     */
    public CountDownTimer countDownTimer;
    public String phoneNum;
    /**
     * Taken from the "third" and "openId" extras and used only for phone binding.
     */
    public String thirdParty;
    public String openId;
    /**
     * Defaults to 10 when the extra is absent, as when PhoneLoginActivity opens this screen.
     */
    public int operator;

    @Override
    public void initViews() {
        binding.tvRegisterHint.setText(getString(R.string.verify_code_send_hint) + phoneNum);
        FontUtils.setDefaultTextIcon(this, binding.tvCodeIcon, R.color.primaryText,
                R.string.txt_icon_captcha);
        binding.tvCodeSendBtn.setOnClickListener(this::onSendCodeClick);
        binding.slNumberInput.setOnInputListener(this::submitCode);
        startCountdown();
    }

    private void onSendCodeClick(View view) {
        // Resending asks for the captcha again; once it is answered a new code is requested and the
        // countdown restarts.
        binding.tvCodeError.setVisibility(View.GONE);
        new CaptchaDialog(mActivity, (type, captcha) -> {
            presenter.sendVerifyCode(6, phoneNum, type, captcha);
            startCountdown();
        }).show();
    }

    private void submitCode(String code) {
        // 10 logs in with the code and 0 binds the phone; any other operator value sends nothing.
        if (10 == operator) {
            presenter.loginByVerifyCode(this.phoneNum, code);
        } else if (0 == operator) {
            presenter.bindPhone(this.phoneNum, thirdParty, operator, code, openId);
        }
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        if (getIntent() != null) {
            this.phoneNum = getIntent().getStringExtra("phoneNum");
            this.thirdParty = getIntent().getStringExtra("third");
            this.openId = getIntent().getStringExtra("openId");
            this.operator = getIntent().getIntExtra("operator", 10);
        }
    }

    public final void setSendButtonState(boolean enabled) {
        binding.tvCodeSendBtn.setEnabled(enabled);
        if (enabled) {
            binding.tvCodeSendBtn.setText(getString(R.string.verify_code_send_again));
            binding.tvCodeSendBtn.setBackgroundResource(R.drawable.login_btn_bg_enable);
        } else {
            binding.tvCodeSendBtn.setBackgroundResource(R.drawable.login_btn_bg);
        }
    }

    public final void startCountdown() {
        // As in RetrievePasswordActivity, the extra 100 ms makes the first label show 60s; each
        // tick keeps the button disabled with the disabled background.
        countDownTimer = new CountDownTimer(60100, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvCodeSendBtn.setText(getString(R.string.verify_code_send_again) + "（"
                        + millisUntilFinished / 1000 + "s）");
                setSendButtonState(false);
            }

            @Override
            public void onFinish() {
                setSendButtonState(true);
            }
        };

        countDownTimer.start();
    }

    @Override
    public void showCollectResult(boolean success, int errorcode, String msg) {
        super.showCollectResult(success, errorcode, msg);
        if (success) {
            CustomToastUtils.show(mActivity, R.string.bind_success);
            // The enabled SwitchConfig tells subscribers such as PhoneLoginActivity to finish;
            // user info is then fetched again before this screen closes.
            EventBus.getDefault().post(new SwitchConfig(true));
            presenter.fetchUserInfo();
            finish();
        } else {
            // Phone number already bound to another account: offer to rebind it
            if (errorcode == 20037) {
                CommonDialog dialog = new CommonDialog(mActivity);
                dialog.setTitleText(getString(R.string.mobile_phone_has_been_bound_to_other_account))
                        .setLeftText(getString(R.string.cancel))
                        .setRightText(getString(R.string.change_bind))
                        .setListener(this)
                        .show();
            } else {
                CustomToastUtils.show(mActivity, msg);
            }
        }
    }

    @Override
    public void onConfirm() {
        // Chosen from the rebind dialog: retries binding with operator 2 and no code.
        presenter.bindPhone(this.phoneNum, thirdParty, 2, null, openId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancel so ticks no longer touch views after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void showReportResult(boolean success, String msg) {
        super.showReportResult(success, msg);
        // Code login result: toast and close on success; otherwise show the returned message and
        // stay for another try.
        if (success) {
            CustomToastUtils.show(mActivity, R.string.login_success);
            finish();
        } else {
            CustomToastUtils.show(mActivity, msg);
        }
    }
}
