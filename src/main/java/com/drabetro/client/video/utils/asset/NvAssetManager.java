package com.drabetro.client.video.utils.asset;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import com.drabetro.client.video.data.MusicInfo;
import com.drabetro.client.video.utils.NvThreadPoolUtils;
import com.drabetro.client.video.utils.PathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 素材管理：音乐列表和素材下载. Asset type 16 is music, 1 a theme/filter package. The music list
 * gathers the music downloaded before (searchLocalAssets), the music the app ships in its assets
 * (searchReservedAssets) and the music on the device (downloadRemoteMusicList reads the media
 * store, the list offered for download). "Downloading" a music copies its file into the music
 * download folder. There is no source of theme/filter packages, so downloadAsset reports a
 * failure. Results and callbacks come on the main thread.
 */
public class NvAssetManager {

    private static final String TAG = "NvAssetManager";
    private static final int ASSET_MUSIC = 16;

    private static NvAssetManager instance;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<MusicInfo> musicList = new ArrayList<>();
    public NvAssetManagerListener listener;

    public interface NvAssetManagerListener {

        void onRemoteAssetsChanged(boolean hasNext);

        void onGetRemoteAssetsFailed();

        void onDownloadAssetProgress(String uuid, int progress);

        void onDonwloadAssetFailed(String uuid);

        void onDonwloadAssetSuccess(String uuid);

        void onFinishAssetPackageInstallation(String uuid);

        void onFinishAssetPackageUpgrading(String uuid);
    }

    private NvAssetManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized NvAssetManager init(Context context) {
        if (instance == null) {
            instance = new NvAssetManager(context);
        }
        return instance;
    }

    /**
     * Null until init.
     */
    public static synchronized NvAssetManager sharedInstance() {
        return instance;
    }

    /**
     * One listener at a time: the screen shown last.
     */
    public void setManagerlistener(NvAssetManagerListener listener) {
        this.listener = listener;
    }

    /**
     * A copy of the music found so far.
     */
    public synchronized List<MusicInfo> getMusicList() {
        return new ArrayList<>(musicList);
    }

    /**
     * Adds the files of the asset type's download folder, as downloaded.
     */
    public void searchLocalAssets(int assetType) {
        if (assetType != ASSET_MUSIC) {
            return;
        }
        String dirPath = PathUtils.getAssetDownloadPath(assetType);
        File[] files = dirPath == null ? null : new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                addMusic(localMusic(file));
            }
        }
    }

    /**
     * Adds the music the app ships under assets/bundlePath, copied once into the download folder
     * so that it plays from a file.
     */
    public void searchReservedAssets(int assetType, String bundlePath) {
        if (assetType != ASSET_MUSIC) {
            return;
        }
        String dirPath = PathUtils.getAssetDownloadPath(assetType);
        String[] names;
        try {
            names = context.getAssets().list(bundlePath);
        } catch (IOException e) {
            return;
        }
        if (dirPath == null || names == null) {
            return;
        }
        for (String name : names) {
            File file = new File(dirPath, name);
            try {
                if (!file.exists()) {
                    copy(context.getAssets().open(bundlePath + "/" + name), file, null, 0);
                }
                addMusic(localMusic(file));
            } catch (IOException e) {
                Log.e(TAG, "failed to copy the bundled music " + name, e);
                file.delete();
            }
        }
    }

    /**
     * Reads the music of the device's media store on a pool thread, adds the files not known yet
     * as not downloaded and then tells the listener; a failed read (no storage permission) is
     * reported as onGetRemoteAssetsFailed.
     */
    public void downloadRemoteMusicList() {
        NvThreadPoolUtils.getExecutor().execute(() -> {
            List<MusicInfo> found = new ArrayList<>();
            String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION};
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)) {
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    long durationMs = cursor.getLong(3);
                    if (path == null || durationMs <= 0 || !new File(path).isFile()) {
                        continue;
                    }
                    MusicInfo info = new MusicInfo();
                    info.setFileName(new File(path).getName());
                    info.setFilePath(path);
                    info.setTitle(cursor.getString(1));
                    String artist = cursor.getString(2);
                    info.setArtist(artist == null || MediaStore.UNKNOWN_STRING.equals(artist) ? "" : artist);
                    info.setDuration(durationMs * 1000);
                    info.setTrimOut(info.getDuration());
                    found.add(info);
                }
            } catch (RuntimeException e) {
                Log.e(TAG, "failed to read the music list", e);
                handler.post(() -> {
                    if (listener != null) {
                        listener.onGetRemoteAssetsFailed();
                    }
                });
                return;
            }
            for (MusicInfo info : found) {
                addMusic(info);
            }
            handler.post(() -> {
                if (listener != null) {
                    listener.onRemoteAssetsChanged(false);
                }
            });
        });
    }

    /**
     * Copies the listed music of that file name into the download folder on a pool thread,
     * reporting progress, then success or failure.
     */
    public void downloadMusic(int assetType, final String fileName) {
        final MusicInfo info = findMusic(fileName);
        final String dirPath = PathUtils.getAssetDownloadPath(assetType);
        NvThreadPoolUtils.getExecutor().execute(() -> {
            boolean done = false;
            if (info != null && info.getFilePath() != null && dirPath != null) {
                File source = new File(info.getFilePath());
                File target = new File(dirPath, fileName);
                try {
                    copy(new FileInputStream(source), target, fileName, source.length());
                    done = true;
                } catch (IOException e) {
                    Log.e(TAG, "failed to download " + fileName, e);
                    target.delete();
                }
            }
            final boolean success = done;
            handler.post(() -> {
                if (listener == null) {
                    return;
                }
                if (success) {
                    listener.onDonwloadAssetSuccess(fileName);
                } else {
                    listener.onDonwloadAssetFailed(fileName);
                }
            });
        });
    }

    /**
     * No theme/filter packages can be had: always reports a failed download.
     */
    public void downloadAsset(int assetType, final String uuid) {
        handler.post(() -> {
            if (listener != null) {
                listener.onDonwloadAssetFailed(uuid);
            }
        });
    }

    public synchronized MusicInfo findMusic(String fileName) {
        for (MusicInfo info : musicList) {
            if (info.getFileName().equals(fileName)) {
                return info;
            }
        }
        return null;
    }

    /**
     * A music already listed under the same file name is kept; a downloaded copy replaces a
     * listed one that is not downloaded.
     */
    public synchronized void addMusic(MusicInfo info) {
        MusicInfo known = findMusic(info.getFileName());
        if (known == null) {
            musicList.add(info);
        } else if (known.downloadStatus != 4 && info.downloadStatus == 4) {
            musicList.set(musicList.indexOf(known), info);
        }
    }

    /**
     * A downloaded music file, titled by its name without the extension.
     */
    public MusicInfo localMusic(File file) {
        MusicInfo info = new MusicInfo();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        info.setFileName(name);
        info.setFilePath(file.getAbsolutePath());
        info.setTitle(dot > 0 ? name.substring(0, dot) : name);
        info.setArtist("");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            info.setDuration(durationMs == null ? 0 : Long.parseLong(durationMs) * 1000);
        } catch (RuntimeException e) {
            Log.e(TAG, "failed to read " + file, e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        info.setTrimOut(info.getDuration());
        info.downloadStatus = 4;
        return info;
    }

    /**
     * Copies in to target, closing both; with a uuid and a known length, reports the percent on
     * the main thread as it goes.
     */
    public void copy(InputStream in, File target, final String uuid, long length) throws IOException {
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            long copied = 0;
            int lastPercent = -1;
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                copied += read;
                if (uuid != null && length > 0) {
                    final int percent = (int) (copied * 100 / length);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        handler.post(() -> {
                            if (listener != null) {
                                listener.onDownloadAssetProgress(uuid, percent);
                            }
                        });
                    }
                }
            }
        }
    }
}
