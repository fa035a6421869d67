/*
 * Edits either the nickname or the signature, chosen by the "isNickname" intent extra, and hides
 * the input that is not being edited. Text watchers keep the save button enabled only while the
 * visible text is non-empty, and cap the signature at 100 characters with a live counter. Saving
 * sends both field values to the presenter. When showProfileSaved reports success, the non-empty
 * values are copied into the cached UserInfo, stored through AccountUtils, and the screen
 * finishes. initViews reads isNicknameMode and userInfo, which initPresenter fills.
 */
package com.drabetro.client.ui.mine;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.user.presenter.AccountPresenter;
import app.user.presenter.ProfileView;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.databinding.ActivityEditUserInfoBinding;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class EditUserInfoActivity extends BaseMvpActivity<ActivityEditUserInfoBinding, AccountPresenter>
        implements ProfileView {
    /**
     * Comes from the "isNickname" extra. When the extra is absent it defaults to false, which
     * opens signature mode.
     */
    public boolean isNicknameMode;

    /**
     * Snapshots of both inputs taken at save time and applied to userInfo only after the save
     * succeeds.
     */
    public String nickname, signature;

    /**
     * The locally stored profile. It is changed in place and written back by applyUserInfoChanges.
     */
    public UserInfo userInfo;
    public Dialog progressDialog;


    @Override
    public void initViews() {
        super.initViews();
        binding.titleView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.fiveLevelsBackground));
        if (isNicknameMode) {
            binding.titleView.setTitle(R.string.modify_nickname);
            binding.etAutographInput.setVisibility(View.GONE);
            binding.tvWordSum.setVisibility(View.GONE);
            binding.etNicknameInput.setVisibility(View.VISIBLE);
        } else {
            binding.titleView.setTitle(R.string.modify_autograph);
            binding.etAutographInput.setVisibility(View.VISIBLE);
            binding.tvWordSum.setVisibility(View.VISIBLE);
            binding.etNicknameInput.setVisibility(View.GONE);
        }
        // Fields are prefilled only for a logged-in user, so a logged-out user starts with empty
        // inputs and a disabled save button state depends on later typing.
        if (AccountUtils.isLogin(mActivity)) {
            binding.etAutographInput.setText(userInfo.sign);
            binding.etNicknameInput.setText(userInfo.alias);
        }

        binding.etNicknameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the sequence passed before each change, and afterTextChanged compares its
                // length against the limit.
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable ed) {
                updateSaveButton(binding.etNicknameInput.getText().toString());

                selectionStart = binding.etNicknameInput.getSelectionStart();
                selectionEnd = binding.etNicknameInput.getSelectionEnd();

                try {
                    if (lastText.length() > Integer.MAX_VALUE) {
                        ed.delete(selectionStart - 1, selectionEnd);
                        binding.etNicknameInput.setText(ed);
                        binding.etNicknameInput.setSelection(binding.etNicknameInput.getText().length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.etAutographInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the save button follows the signature text as it is
                // typed.
                updateSaveButton(binding.etAutographInput.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable ed) {
                // 记录输入框字数
                binding.tvWordSum.setText(ed.length() + "/" + 100);
                selectionStart = binding.etAutographInput.getSelectionStart();
                selectionEnd = binding.etAutographInput.getSelectionEnd();
                // Removes the character before the cursor plus any selection. For example, typing
                // a 101st character at the end with no selection gives start 101 and end 101, so
                // the range 100..101 is deleted. Both the delete and setText fire this watcher
                // again, but the text is then back at 100 characters, so the branch does not
                // repeat.
                if (lastText.length() > 100) { // 如果输入的文字已经超出最大限制，则进行快照回退处理
                    ed.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    binding.etAutographInput.setText(ed);
                    binding.etAutographInput.setSelection(tempSelection);
                }
            }
        });

        binding.tvSave.setOnClickListener(this::onSaveClick);

    }

    public int selectionStart;
    public int selectionEnd;

    public CharSequence lastText;

    @Override
    public void initPresenter() {
        super.initPresenter();
        isNicknameMode = getIntent().getBooleanExtra("isNickname", false);
        userInfo = AccountUtils.getUserInfo(mActivity);
        // One dialog with an empty message is shared by showLoading and hideLoading, which both
        // tolerate a null dialog.
        progressDialog = DialogUtils.getInstance(mActivity).createProgressDialog("");
    }

    @Override
    public void showProfile(UserInfo userinfo) {
    }

    @Override
    public void showProfileSaved(boolean ok, boolean isOpenApi) {
        // On failure nothing is applied and the screen stays open with the typed text intact.
        if (ok) {
            applyUserInfoChanges();
            finish();
        }
    }


    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @Override
    public AccountPresenter createPresenter() {
        return new UserInfoPresent(mActivity);
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * Uses TextUtils.isEmpty, so whitespace such as " " counts as text and enables the button.
     * Only a zero-length or null string disables it and restores the login_btn_bg background.
     */
    public final void updateSaveButton(String text) {
        if (TextUtils.isEmpty(text)) {
            binding.tvSave.setEnabled(false);
            binding.tvSave.setBackgroundResource(R.drawable.login_btn_bg);
        } else {
            binding.tvSave.setEnabled(true);
            binding.tvSave.setBackgroundResource(R.drawable.login_btn_bg_enable);
        }
    }

    /**
     * Both fields are read whatever the mode. The hidden field still holds its prefilled value, so
     * the unchanged value is sent alongside the edited one.
     */
    private void onSaveClick(View v) {
        nickname = binding.etNicknameInput.getText().toString();
        signature = binding.etAutographInput.getText().toString();
        if (isNicknameMode) {
            if (nickname.length() > Integer.MAX_VALUE) {
                CustomToastUtils.show(mActivity, getString(R.string.nickname_length_hint));
                return;
            }
        }
        // The middle argument is always an empty string.
        presenter.changePassword(nickname, "", signature);
    }

    public final void applyUserInfoChanges() {
        // An empty snapshot leaves the cached alias or sign untouched instead of clearing it. The
        // whole object is then saved.
        if (!TextUtils.isEmpty(nickname)) {
            userInfo.alias = nickname;
        }
        if (!TextUtils.isEmpty(signature)) {
            userInfo.sign = signature;
        }
        AccountUtils.saveUserInfo(mActivity, userInfo);
    }
}
