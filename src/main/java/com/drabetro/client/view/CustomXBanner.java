/*
 * Extends the XBanner carousel to record whether auto-play is on, updating a public flag after
 * each start or stop call so callers can check it.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;

import com.stx.xhb.androidx.XBanner;

public class CustomXBanner extends XBanner {
    /**
     * Changes only through the two overrides and is false until startAutoPlay is first called.
     */
    public boolean isStarted;

    public CustomXBanner(Context context) {
        super(context);
    }

    public CustomXBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomXBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void startAutoPlay() {
        super.startAutoPlay();
        isStarted = true;
    }

    @Override
    public void stopAutoPlay() {
        super.stopAutoPlay();
        isStarted = false;
    }
}
