/*
 * Stand-alone static helpers for the video screens: a click throttle, null-tolerant file and close
 * helpers, the permission list, the edit resolution for an orientation, a foreground check and a
 * one-button dialog. Only isFastClick keeps state between calls, in one static timestamp shared by
 * every caller.
 */
package com.drabetro.client.video.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;

import app.video.ui.TipsClickListener;

import com.meicam.sdk.NvsVideoResolution;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频模块的通用工具.
 */
public class Util {

    /**
     * Short side of the edit resolution in pixels.
     */
    public static final int EDIT_RESOLUTION = 720;

    /**
     * Shared by all controls, so a click on one blocks a click on another within the window.
     */
    private static long lastClickTime;

    /**
     * True for a second click within 500 ms of the last one that passed.
     */
    public static synchronized boolean isFastClick() {
        // elapsedRealtime counts from boot and does not jump when the wall clock is changed.
        long now = SystemClock.elapsedRealtime();
        // A blocked click leaves lastClickTime alone: taps at 0, 300 and 600 ms let 0 and 600
        // through, since 600 is measured from 0.
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean fileIsExists(String path) {
        // Null or empty gives false before any File is built.
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        // An IOException from close is dropped, so callers can use this in a finally block without
        // another try.
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * 拍摄、录音和读写媒体库所需的权限.
     */
    public static List<String> getAllPermissionsList() {
        // A new list on each call, so the caller may change it.
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.CAMERA);
        list.add(Manifest.permission.RECORD_AUDIO);
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return list;
    }

    /**
     * The timeline size for an orientation: 1 is 16:9 (1280x720), 4 is 9:16 (720x1280).
     */
    public static NvsVideoResolution getVideoEditResolution(int orientation) {
        NvsVideoResolution resolution = new NvsVideoResolution();
        // Any value other than 4 falls through to the landscape size.
        if (orientation == 4) {
            resolution.imageWidth = EDIT_RESOLUTION;
            // 720 * 16 / 9 is 1280 exactly, so the integer division loses nothing.
            resolution.imageHeight = EDIT_RESOLUTION * 16 / 9;
        } else {
            resolution.imageWidth = EDIT_RESOLUTION * 16 / 9;
            resolution.imageHeight = EDIT_RESOLUTION;
        }
        return resolution;
    }

    /**
     * True when no process of this app is in the foreground.
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // A null process list is treated as background.
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process whose name equals the package name is checked, and the loop returns
            // at the first match.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // No matching entry also counts as background.
        return true;
    }

    /**
     * A dialog that cannot be cancelled, with one button that closes it and then calls listener
     * with the button.
     */
    public static void showDialog(Activity activity, String title, String message, final TipsClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // getButton gives null before the dialog is shown, which is why this is set in
                // onShow.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                    // A listener set on the button itself stops the automatic dismiss, so the
                    // dialog is closed here before listener runs.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onTipsButtoClick(v);
                    }
                });
            }
        });
        dialog.show();
    }
}
