/*
 * Base for activities that show a web page in a WebView. initPresenter reads the URL and display
 * flags from the intent, has the subclass supply the WebView through bindWebView, then sets it up
 * with settings, a dark-mode setting, a JsBridge exposed to scripts as MediaClient, and web and
 * chrome clients; initViews then loads linkUrl. When loading reaches 100 percent, onPageLoaded
 * pushes font size, light or dark mode and, if the page asked, user info. SwitchConfig events
 * re-push user and viewer info, and live pages report their viewing time on destroy.
 */
package com.drabetro.client.ui.link;

import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import app.api.captcha.TaskCenterApi;
import app.manager.JsBridge;
import app.model.SwitchConfig;
import app.webview.CustomWebViewClient;
import app.webview.VideoChromeClient;
import app.webview.WebChromeListener;
import com.gyf.immersionbar.ImmersionBar;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.utils.WebViewSettings;
import com.drabetro.common.FontUtils;
import com.drabetro.common.NightModeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseLinkActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    public String linkUrl;
    public JsBridge jsBridge;

    public WebView webView;
    public String pageTitle;
    public boolean hideTitle;
    public boolean isLive;
    public long startTime;
    public VideoChromeClient chromeClient;

    @Override
    public void initViews() {
        // Relies on initPresenter having set webView and linkUrl; with no WebView nothing is
        // loaded.
        if (webView != null) {
            webView.loadUrl(linkUrl);
        }
    }

    @Override
    public void initPresenter() {
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            linkUrl = getIntent().getStringExtra("linkUrl");
            pageTitle = getIntent().getStringExtra("title");
            hideTitle = getIntent().getBooleanExtra("hideTitle", false);
            isLive = getIntent().getBooleanExtra("isLive", false);
        }

        // Only live pages are timed; onDestroy turns the elapsed time into seconds.
        if(isLive){
            startTime = System.currentTimeMillis();
        }

        bindWebView();
        if (webView != null) {
            WebViewSettings.setWebViewSetting(webView);
            // Applies to API 29 and above; the WebView's forced darkening follows the app's night
            // mode until the page finishes loading.
            if (Build.VERSION.SDK_INT > 28) {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    if (NightModeUtil.isDark(mActivity)) {
                        WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
                    } else {
                        WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
                    }
                }
            }
            jsBridge = new JsBridge(mActivity, webView);
            // Scripts in the page reach the bridge as the global object MediaClient.
            webView.addJavascriptInterface(jsBridge, "MediaClient");
            webView.setWebViewClient(new CustomWebViewClient(this));

            chromeClient = new VideoChromeClient(this) {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Fires on every load that reaches 100, including later navigations, so
                    // onPageLoaded can run more than once.
                    if (newProgress >= 100) {
                        BaseLinkActivity.this.onPageLoaded();
                    }
                }
            };
            chromeClient.setWebViewListener(new WebChromeListener() {
                @Override
                public void onTitleReceived(WebView view, String title) {
                    // A title is forwarded only when it and the current URL are non-empty and the
                    // URL does not contain it, which drops titles that are just the page address.
                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(view.getUrl())) {
                        if (!view.getUrl().contains(title)) {
                            BaseLinkActivity.this.onReceivedTitle(title);
                        }
                    }
                }
            });
            webView.setWebChromeClient(chromeClient);
        }
    }

    public abstract void bindWebView();

    public abstract void onReceivedTitle(String title);

    @Override
    public void setStatusBar() {
        if (NightModeUtil.isDark(mActivity)) {
            ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(true).keyboardEnable(true).navigationBarDarkIcon(false).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).keyboardEnable(true).navigationBarDarkIcon(false).init();
        }
    }

    public void onPageLoaded() {
        // jsBridge exists here because the chrome client that calls this is only attached after
        // the bridge is created.
        if (jsBridge.userInfoRequested) {
            jsBridge.pushUserInfo();
        }
        jsBridge.setFontSize(FontUtils.getFontSize(mActivity));
        jsBridge.setLdMode(NightModeUtil.isDark(mActivity) ? "dark" : "light");

        if (Build.VERSION.SDK_INT > 28) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                // Forced darkening is turned off once the page has been told the mode through
                // setLdMode.
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(isLive){
            // Integer division truncates; a page opened at 10,000 ms and closed at 75,500 ms
            // reports 65 seconds.
            long intervalTime = (System.currentTimeMillis() - startTime) / 1000;
            TaskCenterApi.getInstance(mActivity).reportLiveDuration(intervalTime, null);
        }
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first and only falls through to the default handling when
        // there is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SwitchConfig switchEvent) {
        if (switchEvent == null) {
            return;
        }
        if (switchEvent.enabled) {
            if (jsBridge != null) {
                jsBridge.pushUserInfo();
                jsBridge.pushViewerInfo();
            }
        }
    }
}
