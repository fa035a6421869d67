/*
 * Web page screen whose title bar shows only the intent title, or is hidden; titles reported by
 * the page are ignored and the back key uses the base class handling of page history. The loading
 * view switches to content once the page loads.
 */
package com.drabetro.client.ui.link;

import android.view.KeyEvent;
import android.view.View;

import com.drabetro.client.databinding.ActivityStateBinding;

public class StateActivity extends BaseLinkActivity<ActivityStateBinding> {

    @Override
    public void initViews() {
        super.initViews();
        if (hideTitle) {
            binding.titleView.setVisibility(View.GONE);
        }
        binding.titleView.setTitle(pageTitle);
    }

    @Override
    public void bindWebView() {
        webView = binding.webView;
    }

    @Override
    public void onReceivedTitle(String title) {

    }

    @Override
    public void onPageLoaded() {
        super.onPageLoaded();
        binding.loadingView.setLoadSuccessLayout();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
