package com.drabetro.ctmediacloud.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.common.DeviceUtils;

/**
 * Base body of the /peony/v1/auth family: who is asking (device id, platform, app and system
 * version, device model). Callers add the fields of their own variant on top.
 */
public final class APIUtils {

    private APIUtils() {
    }

    public static JSONObject createBaseJsonObject(Context context) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("device_id", DeviceUtils.getDeviceId(context));
        jsonObject.put("platform", "android");
        jsonObject.put("app_version", getVersionName(context));
        jsonObject.put("os_version", Build.VERSION.RELEASE);
        jsonObject.put("device_model", Build.MODEL);
        return jsonObject;
    }

    private static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
