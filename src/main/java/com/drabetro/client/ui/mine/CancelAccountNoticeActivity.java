/*
 * Shows the account-cancellation policy page in a WebView, and starts CancelAccountActivity for a
 * result when the user taps the "has read" text. If that screen returns RESULT_OK, this notice
 * closes as well; any other result leaves it open. initPresenter builds the intent and registers
 * the launcher, and the click handler set up in initViews relies on both fields already holding
 * those values.
 */
package com.drabetro.client.ui.mine;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.config.WebUrls;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivityCancelAccountNoticeBinding;
import com.drabetro.client.ui.login.CancelAccountActivity;
import com.drabetro.client.utils.WebViewSettings;
import com.pdmi.studio.newmedia.people.video.R;

public class CancelAccountNoticeActivity extends BaseActivity<ActivityCancelAccountNoticeBinding> {


    public Intent cancelAccountIntent;

    public ActivityResultLauncher<Intent> resultLauncher;

    @Override
    public void initViews() {
        binding.titleView.setTitle(R.string.account_cancellation);
        binding.tvHasReadNotice.setOnClickListener(this::launchCancelAccount);
        WebViewSettings.setWebViewSetting(binding.webView);
        binding.webView.loadUrl(WebUrls.getCancellationPolicyUrl(mActivity));
    }

    @Override
    public void initPresenter() {
        cancelAccountIntent = new Intent(mActivity, CancelAccountActivity.class);
        // AndroidX requires result callers to be registered during initialization, before the
        // activity reaches STARTED. Registering later throws, so this cannot be moved into the
        // click handler.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onCancelAccountResult);
    }

    private void launchCancelAccount(View view) {
        resultLauncher.launch(cancelAccountIntent);
    }

    private void onCancelAccountResult(ActivityResult result) {
        // Only a confirmed cancellation closes the notice. Pressing back or cancelling on the next
        // screen gives RESULT_CANCELED and returns the user here.
        if (result.getResultCode() == RESULT_OK) {
            finish();
        }
    }
}
