/*
 * Web page screen with a title bar: the title comes from the intent, or from the page when none
 * was passed, and both the back button and the back key step through page history before closing.
 * The loading view switches to content once the page loads.
 */
package com.drabetro.client.ui.link;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.drabetro.client.databinding.ActivityLinkBinding;

public class LinkActivity extends BaseLinkActivity<ActivityLinkBinding> {

    private void onBackClick(View v) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        if (hideTitle) {
            binding.titleView.setVisibility(View.GONE);
        }
        binding.titleView.setTitle(pageTitle);
        binding.titleView.setOnBackBtnClickListener(v -> LinkActivity.this.onBackClick(v));
    }

    @Override
    public void bindWebView() {
        webView = binding.webView;
    }

    @Override
    public void onPageLoaded() {
        super.onPageLoaded();
        binding.loadingView.setLoadSuccessLayout();
    }

    @Override
    public void onReceivedTitle(String title) {
        if (TextUtils.isEmpty(pageTitle)) {
            binding.titleView.setTitle(title);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike the base class, also checks webView for null before using it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
