/*
 * Lazily makes one pool shared by all callers; the lock keeps two concurrent first calls from
 * creating two pools.
 */
package com.drabetro.client.video.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 视频模块后台任务共用的线程池 (media queries, music list, copies).
 */
public class NvThreadPoolUtils {

    private static ExecutorService executor;

    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            // Three threads, so a fourth task waits until one finishes.
            executor = Executors.newFixedThreadPool(3);
        }
        return executor;
    }
}
