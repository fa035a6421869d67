/*
 * Base activity for the login screens. It pairs a view binding with a LoginPresent presenter and
 * shows or cancels one progress dialog when the presenter calls the loading methods. Every
 * AccountActionView result callback has an empty body, so subclasses override only the results
 * they need.
 */
package com.drabetro.client.ui.login;

import android.app.Dialog;

import androidx.viewbinding.ViewBinding;

import app.user.account.AccountActionView;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.utils.DialogUtils;

public class LoginModuleActivity<VB extends ViewBinding> extends BaseMvpActivity<VB, LoginPresent> implements AccountActionView {

    /**
     * Stays null until initPresenter runs, so loading calls made before then do nothing.
     */
    public Dialog progressDialog;

    @Override
    public void initPresenter() {
        super.initPresenter();
        progressDialog = DialogUtils.getInstance(mActivity).createProgressDialog(null);
    }

    @Override
    public LoginPresent createPresenter() {
        return new LoginPresent<>(mActivity);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void initViews() {
    }

    /**
     * Empty defaults; PasswordLoginActivity overrides showPraiseResult and showFavoriteResult and
     * still calls these through super.
     */
    @Override
    public void showSubscribeResult(boolean success, String message) {

    }

    @Override
    public void showFollowResult(boolean success, String message) {

    }

    @Override
    public void showCollectResult(boolean success, int code, String message) {

    }

    @Override
    public void showPraiseResult(boolean success, String message) {

    }

    @Override
    public void showFavoriteResult(boolean success, String message) {

    }

    @Override
    public void showReportResult(boolean success, String message) {

    }
}
