/*
 * Target of the icon and title callbacks that VideoChromeClient forwards; the icon method does
 * nothing.
 */
package app.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

public class WebChromeListener {
    public void onIconReceived(WebView view, Bitmap icon) {

    }

    public void onTitleReceived(WebView view, String title) {
        throw null;
    }
}
