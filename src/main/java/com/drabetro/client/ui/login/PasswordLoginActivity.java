/*
 * Drives a password login screen. Text watchers group the phone field as three, four and four
 * digits, refresh the space-free phoneNumber, toggle the clear buttons and enable login only for a
 * valid phone and a non-empty password. Login checks the privacy agreement first, and the screen
 * closes on success or when an enabled SwitchConfig event arrives. The forgot-password path runs a
 * captcha dialog and requests a code, and on success it opens RetrievePasswordActivity with the
 * phone number.
 */
package com.drabetro.client.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.model.SwitchConfig;
import app.dialog.CaptchaDialog;

import com.drabetro.client.databinding.ActivityPasswordLoginBinding;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.FontUtils;
import com.drabetro.common.InputFormatUtils;
import com.drabetro.keyboard.KeyboardUtils;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PasswordLoginActivity extends LoginModuleActivity<ActivityPasswordLoginBinding> {

    /**
     * Phone digits without spaces, refreshed by updateViewState on each text change in either
     * field; login and code requests read it from here.
     */
    public String phoneNumber;
    public int cursorStart;
    public int cursorEnd;
    public CharSequence lastText;

    private void hideKeyboard(View v) {
        KeyboardUtils.hideSoftInput(mActivity);
    }

    private void clearPhoneInput(View v) {
        binding.etPhoneInput.setText("");
    }

    private void clearPasswordInput(View v) {
        binding.etPasswordInput.setText("");
    }

    /**
     * The agreement check comes first, so no request starts and no loading dialog shows until the
     * box is ticked.
     */
    private void onLoginClick(View v) {
        if (!binding.thirdLoginAndPrivacyView.isAgreementChecked()) {
            binding.thirdLoginAndPrivacyView.shake();
            CustomToastUtils.show(mActivity, R.string.please_check_the_agreement);
            return;
        }
        String password = binding.etPasswordInput.getText().toString();
        presenter.loginWithPassword(phoneNumber, password);
        KeyboardUtils.hideSoftInput(mActivity);
    }

    /**
     * Both watchers call this, passing the clear button of the field that changed. Example: the
     * phone text "138 0013 8000" stores phoneNumber 13800138000, and the button enables only if
     * isPhoneValid accepts it and the password is non-empty.
     */
    public final void updateViewState(View targetView, String text) {
        if (TextUtils.isEmpty(text)) {
            targetView.setVisibility(View.GONE);
        } else {
            targetView.setVisibility(View.VISIBLE);
        }
        phoneNumber = binding.etPhoneInput.getText().toString().replaceAll(" ", "");
        String passWord = binding.etPasswordInput.getText().toString();
        if (isPhoneValid() && !TextUtils.isEmpty(passWord)) {
            binding.tvLoginBtn.setBackgroundResource(R.drawable.login_btn_bg_enable);
            binding.tvLoginBtn.setEnabled(true);
        } else {
            binding.tvLoginBtn.setBackgroundResource(R.drawable.login_btn_bg);
            binding.tvLoginBtn.setEnabled(false);
        }

    }

    /**
     * Callback from CaptchaDialog; the captcha id and value travel with the phoneNumber stored at
     * the last text change.
     */
    public void onVerifyConfirmed(String captchaId, String verifyCode) {
        presenter.sendVerifyCode(1, phoneNumber, captchaId, verifyCode);
    }

    @Override
    public void initViews() {
        FontUtils.setDefaultTextIcon(this, binding.tvPhoneIcon, R.color.primaryText, R.string.txt_icon_phone);
        FontUtils.setDefaultTextIcon(this, binding.tvPasswordIcon, R.color.primaryText, R.string.txt_icon_retrieve_password);
        FontUtils.setDefaultTextIcon(this, binding.tvPhoneClean, R.color.closeBtnColor, R.string.txt_icon_close);
        FontUtils.setDefaultTextIcon(this, binding.tvPasswordClean, R.color.closeBtnColor, R.string.txt_icon_close);

        binding.clPasswordLogin.setOnClickListener(this::hideKeyboard);

        binding.tvPhoneClean.setOnClickListener(this::clearPhoneInput);

        binding.tvPasswordClean.setOnClickListener(this::clearPasswordInput);

        binding.etPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) return;
                // Groups the phone number as "xxx xxxx xxxx"
                StringBuilder sb = new StringBuilder();
                // Spaces are kept only at positions 3 and 8, and one is inserted when the builder
                // reaches 4 or 9 characters with a digit last. Example: typing 4 after "123" gives
                // s "1234", start 3 and before 0, so sb becomes "123 4".
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            char c = sb.charAt(sb.length() - 1);
                            if (c != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                // Rewrites only when the text differs, because setText fires this watcher again;
                // on that second pass the grouped text matches and the recursion stops.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor goes just after the edited character, moves one more over a new
                    // space when typing and back one when deleting. In the "1234" example index
                    // goes from 4 to 5, after the 4, and Math.min keeps it inside the new text.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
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
                    binding.etPhoneInput.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateViewState(binding.tvPhoneClean, binding.etPhoneInput.getText().toString().replaceAll(" ", ""));
                cursorStart = binding.etPhoneInput.getSelectionStart();
                cursorEnd = binding.etPhoneInput.getSelectionEnd();
                // 13 characters: 11 digits plus two separating spaces
                if (lastText.length() > 13 && cursorStart > 0) {
                    s.delete(cursorStart - 1, cursorEnd);
                    binding.etPhoneInput.setText(s);
                    binding.etPhoneInput.setSelection(binding.etPhoneInput.getText().length());
                }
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
                // The raw password is passed, so spaces count as content for the clear button and
                // the login button.
                updateViewState(binding.tvPasswordClean, binding.etPasswordInput.getText().toString());
            }
        });

        binding.tvLoginBtn.setOnClickListener(this::onLoginClick);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Paired with unregister in onDestroy; while registered, onMessageEvent receives
        // SwitchConfig posts such as the one sent after a successful login.
        EventBus.getDefault().register(this);
    }

    /**
     * Opens the code login screen and finishes this one.
     */
    public void codeLoginClick(View v) {
        Intent intentRegister = new Intent(mActivity, PhoneLoginActivity.class);
        AnimationUtil.setActivityAnimation(mActivity, intentRegister, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        finish();
    }

    /**
     * Receives the result of the presenter's password login; success toasts and closes the screen,
     * and failure toasts the server message.
     */
    @Override
    public void showPraiseResult(boolean success, String message) {
        super.showPraiseResult(success, message);
        if (success) {
            CustomToastUtils.show(mActivity, R.string.login_success);
            finish();
        } else {
            CustomToastUtils.show(mActivity, message);
        }
    }

    /**
     * Receives the sendVerifyCode result; the phone number is passed on under the extra key
     * phoneNum.
     */
    @Override
    public void showFavoriteResult(boolean success, String message) {
        super.showFavoriteResult(success, message);
        if (success) {
            Intent intentVerify = new Intent(mActivity, RetrievePasswordActivity.class);
            intentVerify.putExtra("phoneNum", phoneNumber);
            AnimationUtil.setActivityAnimation(mActivity, intentVerify, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        } else {
            CustomToastUtils.show(mActivity, message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; an enabled event closes this screen after a login that posts it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SwitchConfig event) {
        if (event.enabled) {
            finish();
        }
    }

    public final boolean isPhoneValid() {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        return InputFormatUtils.isMobilPhone(phoneNumber);
    }

    public void showVerifyDialog() {
        CaptchaDialog dialog = new CaptchaDialog(mActivity, this::onVerifyConfirmed);
        dialog.show();
    }

    /**
     * An invalid phone only toasts, and a valid one opens the captcha dialog, whose confirmation
     * continues in onVerifyConfirmed.
     */
    public void retrievePasswordClick(View v) {
        if (isPhoneValid()) {
            showVerifyDialog();
        } else {
            CustomToastUtils.show(mActivity, R.string.input_phone_number);
        }
    }
}
