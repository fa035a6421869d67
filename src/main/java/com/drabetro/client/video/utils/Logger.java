/*
 * Wraps android.util.Log behind static switches that setDebugMode sets. The d methods log only
 * when DEBUG is true, the e methods log only when ERROR is true, and the overloads without a tag
 * use TAG.
 */
package com.drabetro.client.video.utils;

import android.util.Log;

/**
 * 记录日志的工具类.
 */
public class Logger {
    private static final String TAG = "Logger";
    /**
     * These fields start false and are only recomputed by setDebugMode; assigning LOGLEVEL
     * directly leaves the boolean switches unchanged.
     */
    public static int LOGLEVEL = 0;
    public static boolean VERBOSE = false;
    public static boolean DEBUG = false;
    public static boolean INFO = false;
    public static boolean WARN = false;
    public static boolean ERROR = false;

    /**
     * 设置日志输出的等级，
     *
     * @param debugEnable 是否开启全部日志输出
     */
    public static void setDebugMode(boolean debugEnable) {
        // Each switch is on when the level exceeds its threshold: true gives 5, turning all five
        // on, and false gives 0, turning all off; no middle level is reachable here.
        int level = debugEnable ? 5 : 0;
        LOGLEVEL = level;
        VERBOSE = level > 4;
        DEBUG = level > 3;
        INFO = level > 2;
        WARN = level > 1;
        ERROR = level > 0;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            // A null message becomes an empty string before it reaches Log.
            if (null == msg) {
                msg = "";
            }
            Log.d(tag, msg);
        }
    }

    public static void d(String msg, Throwable e) {
        d(TAG, msg, e);
    }

    public static void d(String tag, String msg, Throwable e) {
        if (DEBUG) {
            if (null == msg) {
                msg = "";
            }
            Log.d(tag, msg, e);
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (ERROR) {
            if (null == msg) {
                msg = "";
            }
            Log.e(tag, msg);
        }
    }

    public static void e(String msg, Throwable e) {
        e(TAG, msg, e);
    }

    public static void e(String tag, String msg, Throwable e) {
        if (ERROR) {
            if (null == msg) {
                msg = "";
            }
            Log.e(tag, msg, e);
        }
    }
}
