/*
 * Applies one fixed configuration to a WebView used for in-app pages. It turns on JavaScript, DOM
 * storage, database and geolocation, and allows zoom gestures without on-screen controls. It also
 * turns caching off, appends a user-agent suffix, and applies several settings gated by API level.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class WebViewSettings {

    public static void setWebViewSetting(WebView webView) {
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);



        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setSavePassword(false);
        // Geolocation data goes into the app-private "database" directory.
        String APP_DATABASE_PATH = webView.getContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setGeolocationDatabasePath(APP_DATABASE_PATH);


        String userAgent = webView.getSettings().getUserAgentString();
        // Appends the app identifier to the system user agent so served pages can recognise the
        // app.
        webView.getSettings().setUserAgentString(userAgent + " mediacloudclient(com.pdmi.studio.newmedia.people.video 4.2.15)");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.getSettings().setDisplayZoomControls(false);
        }
        // LOAD_NO_CACHE sends every load to the network instead of the HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);



        // 自动加载图片资源
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Mixed-content mode and third-party cookies exist from API 21; compatibility mode lets
        // HTTPS pages load some HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //以兼容模式加载混合内容
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            //接受第三方Cookie
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView,  true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Looked up by reflection and set to false, so scripts in file: pages cannot read
            // content from any origin; if the method is missing, the exception is caught and
            // logged.
            try {
                Method method = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(webView.getSettings(), false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {  // 播放前不需要用户手势操作
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // Network images are explicitly unblocked, pairing with the automatic image loading set
        // above.
        webView.getSettings().setBlockNetworkImage(false);
    }
}
