/*
 * Forwards messages to android.util.Log at verbose, info, warn, debug and error levels under the
 * single tag "LogUtil", with the caller's tag and a space placed before the message.
 */
package com.drabetro.common;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";
    /**
     * Every method checks this flag before writing; as a static boolean it starts false, so
     * nothing is logged until it is set to true.
     */
    private static boolean isDebug;

    public static void v(String tag, String msg) {
        if (isDebug) {
            Log.v(TAG, tag + " " + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(TAG, tag + " " + msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isDebug) {
            Log.w(TAG, tag + " " + msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(TAG, tag + " " + msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(TAG, tag + " " + msg);
        }
    }
}
