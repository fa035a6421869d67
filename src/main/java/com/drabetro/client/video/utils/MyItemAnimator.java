package com.drabetro.client.video.utils;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The default animator without the change animation, so an item refreshed by notifyItemChanged
 * (a progress or selection update) does not flash.
 */
public class MyItemAnimator extends DefaultItemAnimator {

    public MyItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
