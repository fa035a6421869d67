/*
 * Binds a mobile number to a third-party login. As the user types, the number is reformatted into
 * 3-4-4 digit groups separated by spaces. The login button is enabled only when the digits form a
 * valid mobile number, and tapping it opens a captcha dialog. After the captcha, login asks the
 * presenter to send a verification code (passing 6). showFavoriteResult then either opens
 * VerifyActivity with the phone, login type and openId from the launching intent and finishes, or
 * shows the error as a toast.
 */
package com.drabetro.client.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.dialog.CaptchaDialog;

import com.drabetro.client.databinding.ActivityBindMobileBinding;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.FontUtils;
import com.drabetro.common.InputFormatUtils;
import com.drabetro.keyboard.KeyboardUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class BindMobileActivity extends LoginModuleActivity<ActivityBindMobileBinding> {

    /**
     * Snapshot taken before each edit and checked in afterTextChanged against the 13-character
     * limit (11 digits plus two spaces).
     */
    public CharSequence previousText;
    public int selectionStart, selectionEnd;
    /**
     * Phone digits with spaces removed; refreshButtonState and login refresh it from the input
     * field.
     */
    public String phone;
    public String thirdType;//第三方登录类型

    public String openId;


    @Override
    public void initViews() {
        FontUtils.setDefaultTextIcon(this, binding.tvPhoneIcon, R.color.primaryText, R.string.txt_icon_phone);
        FontUtils.setDefaultTextIcon(this, binding.tvClean, R.color.closeBtnColor, R.string.txt_icon_close);
        binding.etPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() != 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        // Keeps whatever sits at index 3 and index 8 (the separator slots) and
                        // drops every other space. When the builder reaches length 4 or 9 ending
                        // in a digit, a space is inserted before that digit. For example, "1381"
                        // becomes "138" + '1' = "1381", then "138 1".
                        if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                            builder.append(s.charAt(i));
                            if ((builder.length() == 4 || builder.length() == 9)
                                    && builder.charAt(builder.length() - 1) != ' ') {
                                builder.insert(builder.length() - 1, ' ');
                            }
                        }
                    }

                    // The text is rewritten only when the formatting changed; setText re-enters
                    // this watcher, and on that pass the text matches, which stops the recursion.
                    if (!builder.toString().equals(s.toString())) {
                        // The cursor goes after the edited character. If a separator now sits at
                        // start, typing (before == 0) jumps past it and deleting steps back before
                        // it; otherwise deleting one character moves back one. For example, typing
                        // the 4th digit gives start 3, a space at 3 and before 0, so the cursor
                        // goes to 5, at the end of "138 1".
                        int index = start + 1;
                        if (start < builder.length() && builder.charAt(start) == ' ') {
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
                        binding.etPhoneInput.setText(builder.toString());
                        // Clamped so the selection can never exceed the new text length.
                        binding.etPhoneInput.setSelection(Math.min(index, builder.length()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs first so phone and the button match the latest text before the length
                // check.
                refreshButtonState();
                selectionStart = binding.etPhoneInput.getSelectionStart();
                selectionEnd = binding.etPhoneInput.getSelectionEnd();

                // When previousText is longer than 13 characters, the character before the cursor
                // is removed and the cursor moves to the end, which caps the input length.
                if (previousText.length() > 13 && selectionStart > 0) {
                    s.delete(selectionStart - 1, selectionEnd);
                    binding.etPhoneInput.setText(s);
                    binding.etPhoneInput.setSelection(binding.etPhoneInput.getText().length());
                }
            }
        });
        binding.tvLoginBtn.setOnClickListener(this::onLoginClick);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        Intent intent = getIntent();
        if (intent != null) {
            // Both values come from the launching intent and are forwarded unchanged to
            // VerifyActivity.
            thirdType = intent.getStringExtra("loginType");
            openId = intent.getStringExtra("openId");
        }
    }

    private void onLoginClick(View view) {
        // Re-checks validity before opening the captcha, using the phone value stored on the last
        // text change.
        if (!isPhoneValid()) {
            return;
        }
        showVerifyDialog();
    }

    @Override
    public void showFavoriteResult(boolean visible, String errorImage) {
        if (visible) {
            Intent intent = new Intent(this, VerifyActivity.class);
            intent.putExtra("phoneNum", phone);
            // The extras must match the keys VerifyActivity reads: "phoneNum", "operator" (0
            // here), "third" and "openId".
            intent.putExtra("operator", 0);
            intent.putExtra("third", thirdType);
            intent.putExtra("openId", openId);
            AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
            // Finishes so that Back from the verify screen does not return here.
            finish();
        } else {
            CustomToastUtils.show(mActivity, errorImage);
        }
    }

    public final boolean isPhoneValid() {
        boolean valid = InputFormatUtils.isMobilPhone(phone);
        return valid;
    }

    public void showVerifyDialog() {
        new CaptchaDialog(mActivity, (type, captcha) -> onVerified(type, captcha)).show();
    }

    private void onVerified(String type, String captcha) {
        login(type, captcha);
    }

    public final void refreshButtonState() {
        // Spaces inserted by the formatter are stripped before validation, so "138 1234 5678" is
        // checked as "13812345678".
        phone = binding.etPhoneInput.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(phone)) {
            binding.tvClean.setVisibility(View.GONE);
        } else {
            binding.tvClean.setVisibility(View.VISIBLE);
        }
        if (isPhoneValid()) {
            binding.tvLoginBtn.setBackgroundResource(R.drawable.login_btn_bg_enable);
            binding.tvLoginBtn.setEnabled(true);
        } else {
            binding.tvLoginBtn.setBackgroundResource(R.drawable.login_btn_bg);
            binding.tvLoginBtn.setEnabled(false);
        }
    }

    public void login(String type, String captcha) {
        KeyboardUtils.hideSoftInput(mActivity);
        // Re-reads the field rather than trusting phone, so the request uses the text on screen at
        // submit time.
        phone = binding.etPhoneInput.getText().toString().replaceAll(" ", "");
        presenter.sendVerifyCode(6, phone, type, captcha);
    }
}
