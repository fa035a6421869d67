package com.drabetro.client.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.model.EmptyConfig;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's caches (Glide's image cache and the cache folders).
 */
public final class FileCacheUtils {

    private FileCacheUtils() {
    }

    /**
     * Size of Glide's disk cache, as "12.34MB" ("0.00KB" when empty).
     */
    public static String getGlideCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        return formatSize(dir == null ? 0 : getFolderSize(dir));
    }

    /**
     * Clears Glide's memory cache now and its disk cache on a worker thread; when done, posts
     * EmptyConfig so the Mine page hides its progress and shows the empty size.
     */
    public static void clearGlideCache(Context context) {
        final Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(appContext).clearMemory();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Glide.get(appContext).clearMemory());
        }
        new Thread(() -> {
            Glide.get(appContext).clearDiskCache();
            EventBus.getDefault().post(new EmptyConfig());
        }).start();
    }

    /**
     * Empties the app's cache folders (internal and external), Glide's included. Call off the main
     * thread.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long size) {
        double kb = size / 1024d;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024d);
    }
}
