/*
 * Steers a WebView's page loading. Once a page finishes, it lifts any image blocking so images
 * load. Certificate failures cancel the load, and links whose URL matches URL_PATTERN stay inside
 * the WebView.
 */
package app.webview;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.regex.Pattern;

public class CustomWebViewClient extends WebViewClient {

    public static final Pattern URL_PATTERN = Pattern.compile("(?i)((?:http|https|file):\\/\\/|(?:data|about|javascript):|(?:.*:.*@))(.*)");

    public PageEventListener pageListener;
    public final Context context;

    public CustomWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Image loading is restored after each finished page, whatever settings were used while it
        // loaded.
        if (view.getSettings().getBlockNetworkImage()) {
            view.getSettings().setBlockNetworkImage(false);
        }

        if (!view.getSettings().getLoadsImagesAutomatically()) {
            view.getSettings().setLoadsImagesAutomatically(true);
        }

        if (pageListener != null) {
            throw null;
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (pageListener != null) {
            throw null;
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Pages whose certificate fails validation are not loaded
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (pageListener != null) {
            throw null;
        }

        // Returning false lets the WebView load the URL itself.
        if (URL_PATTERN.matcher(url).matches()) {
            return false;
        }

        return super.shouldOverrideUrlLoading(view, url);
    }
}
