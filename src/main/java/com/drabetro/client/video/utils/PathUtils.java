package com.drabetro.client.video.utils;

import android.os.Environment;
import android.util.Log;

import com.drabetro.common.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 视频模块用到的文件路径：录制、合成、封面、下载的素材都放在应用的工作目录 (FileUtils.LOCAL_FILE_PATH)
 * 下，保存到相册的图片放在系统的图片目录下。每个方法在目录建不出来时返回 null.
 */
public class PathUtils {

    private static final String TAG = "PathUtils";

    /**
     * The sub folder of the asset download folder for each asset type: 1 is a theme/filter
     * package, 16 is music.
     */
    public static String getAssetDownloadPath(int assetType) {
        return getFolderDirPath("Asset" + File.separator + (assetType == 16 ? "Music" : "Package"));
    }

    /**
     * 拍摄的视频: Record/yyyyMMdd_HHmmss_SSS.mp4.
     */
    public static String getRecordVideoPath() {
        String dirPath = getFolderDirPath("Record");
        return dirPath == null ? null : dirPath + File.separator + timeName() + ".mp4";
    }

    /**
     * 合成的视频: Compile/yyyyMMdd_HHmmss_SSS.mp4, a new name on each call.
     */
    public static String getCompileVideoPath() {
        String dirPath = getFolderDirPath("Compile");
        return dirPath == null ? null : dirPath + File.separator + timeName() + ".mp4";
    }

    /**
     * 裁剪的封面: Cover/yyyyMMdd_HHmmss_SSS.jpg.
     */
    public static String getCoverImagePath() {
        String dirPath = getFolderDirPath("Cover");
        return dirPath == null ? null : dirPath + File.separator + timeName() + ".jpg";
    }

    /**
     * 保存到相册的图片目录 (Pictures/drabetro in the shared storage), which the media scanner
     * lists.
     */
    public static String getImageDirectory() {
        return makeDir(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "drabetro"));
    }

    private static String getFolderDirPath(String dirName) {
        return makeDir(new File(FileUtils.LOCAL_FILE_PATH, dirName));
    }

    private static String makeDir(File dir) {
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "failed to make directory " + dir);
            return null;
        }
        return dir.getAbsolutePath();
    }

    private static String timeName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
    }
}
