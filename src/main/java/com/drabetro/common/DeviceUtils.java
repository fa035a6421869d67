/*
 * Reads display metrics from the context's resources for screen sizes and dp/px conversion. It
 * also returns a device id cached through SharedPreferencesHelper. The first call stores
 * ANDROID_ID, or a random UUID without dashes when that is empty. Later calls return the stored
 * value.
 */
package com.drabetro.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.UUID;

/**
 * Screen sizes, dp/px conversion and the device id sent as X-Request-Id and regist_id.
 */
public final class DeviceUtils {
    private static final String KEY_DEVICE_ID = "device_id";

    private DeviceUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest: 10 dp at density 2.75
        // is 27.5 + 0.5, giving 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 28 px at density 2.75 is about 10.18 + 0.5, cast to 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static float dp2px(Resources resources, int dp) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Returns the unrounded float, unlike dip2px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * ANDROID_ID where the system gives one; otherwise a random id made once and kept in the
     * settings, so the server sees the same device on every start.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance(context);
        String deviceId = helper.getKeyStringValue(KEY_DEVICE_ID, null);
        // A stored id is returned first, so after the first save the value stays the same even if
        // ANDROID_ID later differs.
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        helper.saveKey(KEY_DEVICE_ID, deviceId);
        return deviceId;
    }
}
