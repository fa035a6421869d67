package com.drabetro.client.video.utils;

import java.util.Locale;

/**
 * 时间格式化工具.
 */
public class TimeFormatUtil {

    /**
     * Microseconds as "mm:ss", or "hh:mm:ss" from one hour on, rounded to the nearest second:
     * 61,600,000 gives "01:02".
     */
    public static String formatUsToString2(long us) {
        long second = (us + 500000) / 1000000;
        long hh = second / 3600;
        long mm = second % 3600 / 60;
        long ss = second % 60;
        if (hh > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        }
        return String.format(Locale.CHINA, "%02d:%02d", mm, ss);
    }
}
