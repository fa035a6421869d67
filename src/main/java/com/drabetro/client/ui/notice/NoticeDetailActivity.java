/*
 * Shows a notice's detail page in the WebView inherited from BaseLinkActivity. The notice comes
 * from the intent, its contentLink is loaded, and this activity registers itself as the JsBridge
 * callback. When the page sends a bridge message, the notice's JSON is pushed into the page by
 * calling HtmlJsGetNoticeDetail.
 */
package com.drabetro.client.ui.notice;

import android.text.TextUtils;
import android.view.View;

import app.manager.JsBridge;

import com.drabetro.client.data.model.SystemNoticeInfo;
import com.drabetro.client.databinding.ActivityNoticeDetailBinding;
import com.drabetro.client.ui.link.BaseLinkActivity;
import com.drabetro.common.LogUtil;

public class NoticeDetailActivity extends BaseLinkActivity<ActivityNoticeDetailBinding> implements JsBridge.BridgeCallback {
    public static final String TAG = NoticeDetailActivity.class.getSimpleName();
    public SystemNoticeInfo notice;

    /**
     * The notice's json field is placed directly into the script as the function argument. The
     * value returned from the page is only logged.
     */
    private void loadNoticeDetail() {
        this.webView.evaluateJavascript("javascript:HtmlJsGetNoticeDetail(" + this.notice.json + ")", value -> LogUtil.e(TAG, value));
    }

    @Override
    public void initViews() {
        // Assumes initPresenter has already set notice and bindWebView has set webView. A null
        // notice would throw here.
        this.webView.loadUrl(this.notice.contentLink);
        if (this.hideTitle) {
            binding.titleView.setVisibility(View.GONE);
        }
        binding.titleView.setTitle(this.pageTitle);
        // Registering the callback is what routes page messages to onMessage. Without it, the
        // notice JSON would never be sent to the page.
        if (this.webView != null && this.jsBridge != null) {
            this.jsBridge.setCallback(this);
        }
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        this.notice = (SystemNoticeInfo) getIntent().getSerializableExtra("SystemNoticeInfo");
    }

    @Override
    public void bindWebView() {
        this.webView = binding.webView;
    }

    @Override
    public void onPageLoaded() {
        super.onPageLoaded();
        binding.loadingView.setLoadSuccessLayout();
    }

    @Override
    public void onReceivedTitle(String title) {
        // A title supplied through pageTitle takes precedence. The page's own document title is
        // used only when pageTitle is empty.
        if (TextUtils.isEmpty(this.pageTitle)) {
            binding.titleView.setTitle(title);
        }
    }

    @Override
    public void onMessage(String msg) {
        if (this.webView != null && this.notice != null) {
            // WebView methods must be called on the UI thread, so evaluateJavascript is posted
            // there whatever thread delivered the message. The message content itself is ignored.
            runOnUiThread(() -> loadNoticeDetail());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
