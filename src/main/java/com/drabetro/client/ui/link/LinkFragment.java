/*
 * Fragment that shows the web page named by its linkUrl argument. initData reads the arguments and
 * builds the chrome and web clients; loadData sets up the WebView with settings, a dark-mode
 * setting and a JsBridge exposed as MediaClient, then loads the URL. onPageLoaded pushes font
 * size, light or dark mode and requested user info to the page and hides the loading view. A
 * header background sized from the status bar appears only when hasTop is set, and SwitchConfig
 * events re-push user and viewer info.
 */
package com.drabetro.client.ui.link;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import app.manager.JsBridge;
import app.model.SwitchConfig;
import app.webview.CustomWebViewClient;
import app.webview.VideoChromeClient;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.databinding.FragmentLinkBinding;
import com.drabetro.client.utils.WebViewSettings;
import com.drabetro.common.FontUtils;
import com.drabetro.common.NightModeUtil;
import com.drabetro.common.StatusBarHelper;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LinkFragment extends BaseFragment<FragmentLinkBinding> {

    public String linkUrl;
    public JsBridge jsBridge;

    public WebView webView;
    public CustomWebViewClient webViewClient;
    public VideoChromeClient chromeClient;
    /**
     * Set from the hasTop argument; decides whether the header background is shown.
     */
    public boolean hasTop;

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            linkUrl = bundle.getString("linkUrl");
            hasTop = bundle.getBoolean("hasTop");
        }
        chromeClient = new VideoChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Runs on every load that reaches 100, so onPageLoaded can run more than once.
                if (newProgress >= 100) {
                    LinkFragment.this.onPageLoaded();
                }
            }
        };
        webViewClient = new CustomWebViewClient(activity) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LinkFragment.this.onPageLoaded();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                LinkFragment.this.onPageLoaded();
            }
        };
    }

    @Override
    public void initView() {
        updateHeaderLayout();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Reloads the page each time the fragment becomes invisible.
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * Lets the host check for page history before handling back itself; false when no WebView has
     * been bound yet.
     */
    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    @Override
    public void loadData() {
        loadAd(false, null);
        // The WebView is only bound here, so canGoBack, goBack and onInvisible do nothing before
        // loadData runs.
        webView = binding.webView;
        jsBridge = new JsBridge(activity, webView);
        WebViewSettings.setWebViewSetting(webView);
        if (Build.VERSION.SDK_INT > 28) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                if (NightModeUtil.isDark(activity)) {
                    WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
                } else {
                    WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
                }
            }
        }

        jsBridge = new JsBridge(activity, webView);
        webView.addJavascriptInterface(jsBridge, "MediaClient");
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        // linkUrl comes from the arguments and is null when no bundle was given.
        webView.loadUrl(linkUrl);
    }

    public void onPageLoaded() {
        // Needs jsBridge and webView from loadData; the clients that call this are only attached
        // there.
        if (jsBridge.userInfoRequested) {
            jsBridge.pushUserInfo();
        }
        jsBridge.setFontSize(FontUtils.getFontSize(activity));
        jsBridge.setLdMode(NightModeUtil.isDark(activity) ? "dark" : "light");

        if (Build.VERSION.SDK_INT > 28) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
            }
        }

        binding.loadingView.setLoadSuccessLayout();
        // Also posts a refresh event after each completed load.
        postRefreshEvent();
    }

    public final void updateHeaderLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.headerBgView.getLayoutParams();
        // Height is status bar plus twice the header dimension; with a 72 px status bar and a 132
        // px dimension that is 72 + 264 = 336 px.
        layoutParams.height = StatusBarHelper.getStatusBarHeight(activity) + getResources().getDimensionPixelSize(R.dimen.qb_px_44) * 2;
        binding.headerBgView.setLayoutParams(layoutParams);
        if (hasTop) {
            binding.headerBgView.setVisibility(View.VISIBLE);
        } else {
            binding.headerBgView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the subscriber registered in initData and destroys the WebView along with
        // the view.
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            webView.destroy();
        }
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
