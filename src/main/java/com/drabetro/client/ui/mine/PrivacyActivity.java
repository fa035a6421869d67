/*
 * Shows a web page through BaseLinkActivity with its own layout: it binds the web view and keeps
 * the toolbar on pageTitle, ignoring titles that the page reports.
 */
package com.drabetro.client.ui.mine;

import com.drabetro.client.databinding.ActivityPrivacyBinding;
import com.drabetro.client.ui.link.BaseLinkActivity;

public class PrivacyActivity extends BaseLinkActivity<ActivityPrivacyBinding> {

    @Override
    public void initViews() {
        super.initViews();
        binding.titleView.setTitle(pageTitle);
    }

    @Override
    public void bindWebView() {
        webView = binding.webView;
    }

    @Override
    public void onReceivedTitle(String title) {
        // stop updating title
    }
}
