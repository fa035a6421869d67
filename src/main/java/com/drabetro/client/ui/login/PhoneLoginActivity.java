/*
 * Lets the user enter a mobile number, formats it as they type and, after a captcha, asks the
 * presenter to send an SMS code. The text watcher reformats the field on every change and then
 * calls refreshLoginState. That method keeps phoneNum as the text without spaces and enables the
 * login button only for a number InputFormatUtils accepts. getCaptcha checks the agreement box and
 * shows CaptchaDialog, whose callback leads to loginWithCaptcha; a successful result in
 * showFavoriteResult opens VerifyActivity with phoneNum. The activity registers on EventBus in
 * initPresenter, unregisters in onDestroy, and finishes when an enabled SwitchConfig arrives.
 */
package com.drabetro.client.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.model.SwitchConfig;
import app.dialog.CaptchaDialog;

import com.drabetro.client.databinding.ActivityPhoneLoginBinding;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.FontUtils;
import com.drabetro.common.InputFormatUtils;
import com.drabetro.keyboard.KeyboardUtils;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneLoginActivity extends LoginModuleActivity<ActivityPhoneLoginBinding> {
    /**
     * Input text with every space removed; recomputed by refreshLoginState after each edit and by
     * loginWithCaptcha, and passed to VerifyActivity as the "phoneNum" extra.
     */
    public String phoneNum;
    /**
     * Cursor positions captured in afterTextChanged, used to cut the character just before the
     * cursor when the text has grown past 13 characters.
     */
    public int selectionEnd;
    public int selectionStart;
    /**
     * Set in beforeTextChanged and checked in afterTextChanged; 13 is the length of a full "xxx
     * xxxx xxxx" number.
     */
    public CharSequence lastText;

    @Override
    public void initViews() {
        FontUtils.setDefaultTextIcon(this, binding.tvPhoneIcon, R.color.primaryText,
            R.string.txt_icon_phone);
        FontUtils.setDefaultTextIcon(this, binding.tvClean, R.color.closeBtnColor,
                R.string.txt_icon_close);
        refreshLoginState();
        // Tapping anywhere on the root layout hides the soft keyboard.
        binding.clPhoneLogin.setOnClickListener(this::hideKeyboard);
        binding.etPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field needs no formatting; afterTextChanged still runs and hides the
                // clear icon.
                if (s == null || s.length() == 0) {
                    return;
                }
                final char SPACE = ' ';

                // Format as "xxx xxxx xxxx": spaces are only kept at positions 3 and 8
                StringBuilder sb = new StringBuilder();
                // Trace for typing 13812345678: after "138" the fourth append makes the length 4,
                // so a space is inserted before the new digit ("138 1"); at length 9 this happens
                // again ("138 1234 5"), and the result is "138 1234 5678".
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == SPACE) {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != SPACE){
                            sb.insert(sb.length()-1, SPACE);
                        }
                    }
                }
                // Only rewrite when formatting changed something; the setText below re-enters this
                // method, and the second pass finds the text already equal, which stops the
                // recursion.
                if (!sb.toString().equals(s.toString())) {
                    // start + 1 is the cursor after a one-character insert. If a space now sits
                    // where the edit happened, an insert skips past it (typing 5 at the end of
                    // "138 1234" has start 8 and gives index 10, after the new space) and a delete
                    // steps back over it; a plain one-character delete leaves the cursor at start.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == SPACE) {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    binding.etPhoneInput.setText(sb.toString());
                    // Clamp so setSelection never goes past the rewritten text.
                    index = Math.min(index, sb.length());
                    binding.etPhoneInput.setSelection(index);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshLoginState();
                selectionStart = binding.etPhoneInput.getSelectionStart();
                selectionEnd = binding.etPhoneInput.getSelectionEnd();
                // If the text was already longer than a full number, remove the range from the
                // character before the cursor to the selection end, then move the cursor to the
                // end, trimming input past 13 characters.
                if (lastText.length() > 13) {
                    if (selectionStart - 1 >= 0 && selectionEnd > selectionStart - 1) {
                        editable.delete(selectionStart - 1, selectionEnd);
                        binding.etPhoneInput.setText(editable);
                        binding.etPhoneInput.setSelection(binding.etPhoneInput.getText().length());
                    }
                }
            }
        });
    }

    private void hideKeyboard(View view) {
        KeyboardUtils.hideSoftInput(mActivity);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        EventBus.getDefault().register(this);
    }

    public void cleanPhoneNum(View view) {
        // Goes through the text watcher, so the clear icon hides and the login button is disabled.
        binding.etPhoneInput.setText("");
    }

    public void getCaptcha(View view) {
        KeyboardUtils.hideSoftInput(mActivity);
        // The agreement must be checked before a captcha is shown; otherwise the view shakes and a
        // toast asks for it.
        if (!binding.thirdLoginAndPrivacyView.isAgreementChecked()) {
            binding.thirdLoginAndPrivacyView.shake();
            CustomToastUtils.show(mActivity, R.string.please_check_the_agreement);
            return;
        }
        // The dialog calls onCaptchaVerified with a ticket and a random string, which
        // loginWithCaptcha forwards to the presenter.
        CaptchaDialog captchaDialog = new CaptchaDialog(mActivity, this::onCaptchaVerified);
        captchaDialog.show();
    }

    private void onCaptchaVerified(String ticket, String randStr) {
        loginWithCaptcha(ticket,randStr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showFavoriteResult(boolean success, String msg) {
        // On success the number goes to VerifyActivity, which falls back to code login when no
        // operator extra is given; a failure is ignored here.
        if (success) {
            Intent intent = new Intent(this, VerifyActivity.class);
            intent.putExtra("phoneNum", phoneNum);
            AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
            finish();
        }
    }

    @Override
    public void showReportResult(boolean success, String msg) {
        super.showReportResult(success, msg);
    }

    public final void refreshLoginState() {
        // Spaces inserted by the formatter are stripped, so validation and the clear icon see the
        // number without them.
        phoneNum = binding.etPhoneInput.getText().toString().replaceAll(" ", "");

        //显示或隐藏图标
        if (TextUtils.isEmpty(phoneNum)) {
            binding.tvClean.setVisibility(View.GONE);
        } else {
            binding.tvClean.setVisibility(View.VISIBLE);
        }
        if (isPhoneNumValid()) {
            binding.tvLoginBtn.setBackgroundResource(R.drawable.login_btn_bg_enable);
            binding.tvLoginBtn.setEnabled(true);
        } else {
            binding.tvLoginBtn.setBackgroundResource(R.drawable.login_btn_bg);
            binding.tvLoginBtn.setEnabled(false);
        }
    }

    public final boolean isPhoneNumValid() {
        return InputFormatUtils.isMobilPhone(phoneNum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SwitchConfig event) {
        if (event.enabled) {
            finish();
        }
    }

    public void passwordLoginClick(View view) {
        Intent intent = new Intent(this, PasswordLoginActivity.class);
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        finish();
    }

    /**
     * 验证码登录
     */
    public void loginWithCaptcha(String ticket,String randStr) {
        // Re-read from the field rather than relying on the cached phoneNum, then request the code
        // with the captcha ticket and random string.
        phoneNum = binding.etPhoneInput.getText().toString().replaceAll(" ", "");
        presenter.sendVerifyCode(6, phoneNum,ticket,randStr);
    }
}
