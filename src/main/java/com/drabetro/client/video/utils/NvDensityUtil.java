/*
 * Each value comes from the display metrics of the context's resources, so it follows that
 * context's current configuration.
 */
package com.drabetro.client.video.utils;

import android.content.Context;

/**
 * dp 与 px 的换算和屏幕尺寸.
 */
public class NvDensityUtil {

    /**
     * Rounded: 15dp at density 3 gives 45.
     */
    public static int dip2px(Context context, float dpValue) {
        // The cast truncates toward zero, so negative input rounds up: -15dp at density 3 gives
        // -44.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
