/*
 * Switches the app between server domains. The three domains are kept in shared preferences, and
 * each getter reads one back with a WebUrls default and also refreshes the matching static field.
 * cleanCache runs on a new thread: it clears the static fields and the file cache, saves the new
 * domains, and then restarts from the splash screen and re-initializes cloud requests with the
 * application context.
 */
package com.drabetro.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.config.WebUrls;
import app.manager.ActivityManager2;

import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.ui.start.SplashActivity;
import com.drabetro.common.SharedPreferencesHelper;

public class SwitchServerUtils {
    /**
     * Holds the last value read by getLocalDomain; it is null after cleanCache until the getter is
     * called again.
     */
    public static String mLocalDomain;

    public static String mUploadDomain;

    public static String mH5Domain;

    public static void cleanCache(final Context context, final String localDomain, final String uploadDomain, final String h5Domain) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                mH5Domain = null;
                mLocalDomain = null;
                mUploadDomain = null;
                FileCacheUtils.clearCache(context);
                // The domains are saved before the restart so the new launch reads them through
                // the getters.
                saveServerInfo(context, localDomain, uploadDomain, h5Domain);

                reStartApp(context);
            }
        }.start();
    }

    public static String getH5Domain(Context context) {
        // Falls back to WebUrls.mrUrl when no h5 domain has been saved.
        mH5Domain = SharedPreferencesHelper.getInstance(context)
                .getKeyStringValue("h5_domain_cache_name", WebUrls.mrUrl);
        return mH5Domain;
    }

    public static String getLocalDomain(Context context) {
        mLocalDomain = SharedPreferencesHelper.getInstance(context)
                .getKeyStringValue("local_domain_cache_name", WebUrls.ugcUrl);
        return mLocalDomain;
    }

    public static String getUploadDomain(Context context) {
        mUploadDomain = SharedPreferencesHelper.getInstance(context)
                .getKeyStringValue("upload_domain_cache_name", WebUrls.pugcUrl);
        return mUploadDomain;
    }

    private static void reStartApp(Context context) {
        // Finishes the calling activity when it is one, then every activity tracked by
        // ActivityManager2, before the splash screen is launched with CLEAR_TOP.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        ActivityManager2.getInstance().finishAll();
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

        // Runs on the worker thread started by cleanCache, after the splash screen has been
        // requested.
        CloudBlobApplication.initCloudRequest(context.getApplicationContext());
    }

    public static void saveServerInfo(Context context, String localDomain, String uploadDomain, String h5Domain) {
        SharedPreferencesHelper.getInstance(context).saveKey("h5_domain_cache_name", h5Domain);
        SharedPreferencesHelper.getInstance(context).saveKey("local_domain_cache_name", localDomain);
        SharedPreferencesHelper.getInstance(context).saveKey("upload_domain_cache_name", uploadDomain);
    }
}
