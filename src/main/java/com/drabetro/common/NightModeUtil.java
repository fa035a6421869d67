/*
 * Stores the user's dark-theme choice and applies it to AppCompat. Two booleans live in
 * SharedPreferencesHelper: an explicit night flag that defaults to false and a follow-system flag
 * that defaults to true. initNightMode and isDark resolve them the same way, checking
 * follow-system first through the UiModeManager night setting and otherwise using the stored flag.
 * Only initNightMode calls AppCompatDelegate.setDefaultNightMode, so saving through the setters
 * changes nothing on screen until it runs.
 */
package com.drabetro.common;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatDelegate;

public class NightModeUtil {

    public static final String LIGHT_MODE = "light";
    public static final String DART_MODE = "dark";

    public static void setNightMode(Context context, boolean isNightMode) {
        SharedPreferencesHelper.getInstance(context).saveKey(SharedPreferenceKeys.KEY_NIGHT_MODE, isNightMode);
    }

    public static void setSystemMode(Context context, boolean isFollowSystem) {
        SharedPreferencesHelper.getInstance(context).saveKey(SharedPreferenceKeys.KEY_NIGHT_MODE_FOLLOW_SYSTEM, isFollowSystem);
    }

    public static boolean getNightMode(Context context) {
        return SharedPreferencesHelper.getInstance(context).getKeyBooleanValue(SharedPreferenceKeys.KEY_NIGHT_MODE, false);
    }

    public static boolean getSystemMode(Context context) {
        // Defaults to true, so when nothing is stored the app follows the system until
        // setSystemMode stores false.
        return SharedPreferencesHelper.getInstance(context).getKeyBooleanValue(SharedPreferenceKeys.KEY_NIGHT_MODE_FOLLOW_SYSTEM, true);
    }

    public static void initNightMode(Context context) {
        initNightMode(context, getSystemMode(context), getNightMode(context));
    }

    public static void initNightMode(Context context, boolean isFollowSystem, boolean isNightMode) {
        // Following the system overrides isNightMode entirely: with follow set to true and night
        // set to false, the result is still MODE_NIGHT_YES when the system is dark.
        if (isFollowSystem) {
            if (NightModeUtil.isSystemDark(context)) {
                // setDefaultNightMode is process-wide, so it applies to every AppCompat activity,
                // not just the caller's.
                AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_NO);
            }
        } else if (isNightMode) {
            AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * Relaunches the app's launch activity in a fresh task and kills the current process.
     */
    public static void restartApp(Context context) {
        if (context == null) {
            return;
        }
        final PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // CLEAR_TASK together with NEW_TASK replaces the existing task, so the launch activity
            // starts fresh instead of on top of old screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
            // The current process ends right after the start request, so nothing after this call
            // in the caller runs; when no launch intent exists, the method returns without
            // restarting.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    public static boolean isSystemDark(Context context) {
        boolean res = false;
        try {
            UiModeManager manager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            // Only MODE_NIGHT_YES counts as dark; auto, custom or unset modes give false, as does
            // any exception such as one from a null context.
            res = manager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static boolean isDark(Context context) {
        boolean isNightMode = getNightMode(context);
        boolean isFollowSystem = getSystemMode(context);
        // Uses the same resolution as initNightMode but leaves the applied mode unchanged.
        return isFollowSystem ? isSystemDark(context) : isNightMode;
    }
}
