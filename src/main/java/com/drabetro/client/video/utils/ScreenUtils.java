/*
 * The width tracks the current configuration, so it changes when the screen rotates.
 */
package com.drabetro.client.video.utils;

import android.content.Context;

/**
 * 屏幕尺寸工具.
 */
public class ScreenUtils {

    /**
     * In pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
