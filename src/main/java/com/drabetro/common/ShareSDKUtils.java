/*
 * Copies a bundled raw resource into the app's external files directory as a timestamped icon PNG
 * and returns its path, or an empty string on any failure. copyImage2Data first deletes earlier
 * icon*.png files in that directory before writing the new copy. isValid reads an installed
 * package's version name and tests it against a minimum major.minor version.
 */
package com.drabetro.common;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ShareSDKUtils {
    /**
     * 复制logo图片资源到外部存储的cmstop目录，返回图片路径，失败返回空字符串
     */
    public static String copyImage2Data(Integer drawable, Context context) {
        try {
            // getExternalFilesDir returns null when shared storage is unavailable; the exception
            // that follows is caught below and yields an empty string.
            String logo_path = context.getExternalFilesDir("drabetro").getPath() + "/";
            File path = new File(logo_path);
            if (!path.exists()) {
                path.mkdirs();
            }
            // The millisecond timestamp gives each copy a new file name, so a path returned
            // earlier never names the new file.
            logo_path = path + "/icon" + System.currentTimeMillis() + ".png";
            //data根目录
            File path2 = new File(context.getFilesDir().getAbsolutePath());
            if (!path2.exists()) {
                path2.mkdirs();
            }
            // This clears earlier icon copies from the external drabetro directory that receives
            // the copy.
            File[] fs = path.listFiles();
            for (File ff : fs) {
                if (ff.getName().startsWith("icon") && ff.getName().endsWith(".png")) {
                    ff.delete();
                }
            }

            File ficonPath = new File(logo_path);
            if (ficonPath.exists()) {
                ficonPath.delete();
            }
            // drawable is used as a resource id and opened as a raw stream, so its bytes are
            // copied unchanged rather than decoded.
            InputStream ins = context.getResources().openRawResource(drawable);
            try {
                FileOutputStream fos = new FileOutputStream(logo_path);
                try {
                    byte[] buffer = new byte[8192];
                    int count = 0;
                    // Copies in 8 KB chunks until read signals the end of the stream.
                    while ((count = ins.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                } finally {
                    // The nested finally blocks close the output before the input, even when the
                    // copy fails midway.
                    fos.close();
                }
            } finally {
                ins.close();
            }

            File fchange = new File(logo_path);
            if (fchange.exists()) {
                return logo_path;
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 通过QQ客户端版本号判断QQ是否有效（主版本号不低于5，或版本号不低于4.6）
     */
    public static boolean isValid(Context context) {
        PackageInfo ai;
        try {
            // A missing package throws NameNotFoundException, which is caught here and gives
            // false.
            ai = context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            if (ai == null) {
                return false;
            }
        } catch (Throwable e) {
            return false;
        }
        String verName = ai.versionName;
        // Each dot-separated part is parsed on its own; a non-numeric part such as "beta" counts
        // as 0.
        String[] temp = verName.split("\\.");
        int[] vers = new int[temp.length];
        for (int i = 0; i < temp.length; i++) {
            try {
                vers[i] = Integer.parseInt(temp[i]);
            } catch (Throwable e) {
                vers[i] = 0;
            }
        }

        // && binds before ||, so "5.0" passes on the major version, "4.7.1" passes on 4 and 7, and
        // "4.5" fails.
        return temp.length > 0 && vers[0] >= 5 || temp.length > 1 && vers[0] >= 4 && vers[1] >= 6;
    }
}
