package com.drabetro.client.video.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 短视频预加载：the feed adds a task per video with its position; a task downloads the video into
 * the app's cache folder, and getPlayUrl then gives the cached file instead of the url. While the
 * pager moves, pausePreload stops the tasks on the side being left and resumePreload starts those
 * ahead of the current position again.
 */
public class VideoCache {

    private static final String TAG = "VideoCache";
    private static VideoCache instance;

    public final File cacheDir;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Map<String, PreloadTask> preloadTasks = new LinkedHashMap<>();
    /**
     * False while the pager is moving: new tasks wait for resumePreload.
     */
    public boolean preloading = true;

    private VideoCache(Context context) {
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "video-cache");
    }

    public static synchronized VideoCache getInstance(Context context) {
        if (instance == null) {
            instance = new VideoCache(context);
        }
        return instance;
    }

    public synchronized void addPreloadTask(String rawUrl, int position) {
        if (TextUtils.isEmpty(rawUrl) || preloadTasks.containsKey(rawUrl)) {
            return;
        }
        PreloadTask task = new PreloadTask(rawUrl, position);
        preloadTasks.put(rawUrl, task);
        if (preloading) {
            task.executeOn(executor);
        }
    }

    public synchronized void removePreloadTask(String rawUrl) {
        PreloadTask task = preloadTasks.remove(rawUrl);
        if (task != null) {
            task.cancel();
        }
    }

    public synchronized void removeAllPreloadTask() {
        Iterator<Map.Entry<String, PreloadTask>> iterator = preloadTasks.entrySet().iterator();
        while (iterator.hasNext()) {
            iterator.next().getValue().cancel();
            iterator.remove();
        }
    }

    /**
     * Stops the tasks at and behind position in the direction of travel (above it when scrolling
     * back, below it otherwise).
     */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        preloading = false;
        for (PreloadTask task : preloadTasks.values()) {
            if (isReverseScroll ? task.position >= position : task.position <= position) {
                task.cancel();
            }
        }
    }

    /**
     * Starts again the tasks ahead of position in the direction of travel that have not finished.
     */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        preloading = true;
        for (PreloadTask task : preloadTasks.values()) {
            if ((isReverseScroll ? task.position < position : task.position > position) && !isCached(task.rawUrl)) {
                task.executeOn(executor);
            }
        }
    }

    /**
     * The cached file's path when the video is fully downloaded, else rawUrl.
     */
    public String getPlayUrl(String rawUrl) {
        if (TextUtils.isEmpty(rawUrl)) {
            return rawUrl;
        }
        File file = cacheFile(rawUrl);
        return file.exists() ? file.getAbsolutePath() : rawUrl;
    }

    public boolean isCached(String rawUrl) {
        return cacheFile(rawUrl).exists();
    }

    public File cacheFile(String rawUrl) {
        return new File(cacheDir, md5(rawUrl) + ".mp4");
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(text.hashCode());
        }
    }

    /**
     * Downloads one video to a part file and renames it to the cache file when complete.
     */
    public class PreloadTask implements Runnable {

        public final String rawUrl;
        public final int position;
        public volatile boolean canceled;
        public boolean executed;

        PreloadTask(String rawUrl, int position) {
            this.rawUrl = rawUrl;
            this.position = position;
        }

        /**
         * Queues the task unless it is queued or running already (a running one goes on).
         */
        public synchronized void executeOn(ExecutorService executorService) {
            canceled = false;
            if (executed) {
                return;
            }
            executed = true;
            executorService.execute(this);
        }

        public synchronized void cancel() {
            canceled = true;
        }

        @Override
        public void run() {
            if (!canceled && !isCached(rawUrl)) {
                download();
            }
            synchronized (this) {
                executed = false;
            }
        }

        public void download() {
            File target = cacheFile(rawUrl);
            File part = new File(cacheDir, target.getName() + ".part");
            HttpURLConnection connection = null;
            try {
                if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                    return;
                }
                connection = (HttpURLConnection) new URL(rawUrl).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return;
                }
                boolean complete = true;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[64 * 1024];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (canceled) {
                            complete = false;
                            break;
                        }
                        out.write(buffer, 0, read);
                    }
                }
                if (complete && !part.renameTo(target)) {
                    Log.e(TAG, "failed to keep " + target);
                }
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "failed to preload " + rawUrl, e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                if (part.exists()) {
                    part.delete();
                }
            }
        }
    }
}
