/*
 * A TypedCallback that carries a NewsFragment reference, set once by the constructor and then
 * final.
 */
package app.news.adapter;

import app.callback.captcha.TypedCallback;

import com.drabetro.client.ui.news.NewsFragment;

public final class NewsFragmentCallback implements TypedCallback {
    public final NewsFragment fragment;

    public NewsFragmentCallback(NewsFragment fragment) {
        this.fragment = fragment;
    }
}
