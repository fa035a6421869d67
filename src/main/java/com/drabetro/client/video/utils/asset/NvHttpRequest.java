/*
 * Answers whether the device is online by asking the system connectivity service for its active
 * network.
 */
package com.drabetro.client.video.utils.asset;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 素材模块的网络工具.
 */
public class NvHttpRequest {

    /**
     * True when the device has a connected network.
     */
    public static boolean checkNetWork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network.
        if (manager == null) {
            return false;
        }
        // With no active network this is null, which also reads as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
