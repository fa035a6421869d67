package com.drabetro.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting helpers shared by the lists and players: counts, play times and dates.
 */
public final class Common {
    /**
     * The format TimeRange keeps its times in.
     */
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    // 两次点击的最小间隔
    private static final long FAST_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    private Common() {
    }

    /**
     * Counts from 10000 up are shown in 万 with one decimal (12345 gives "1.2万"), from 100000000
     * in 亿; smaller counts as they are. A negative count shows as 0.
     */
    public static String friendlyPv(int count) {
        if (count < 0) {
            count = 0;
        }
        if (count >= 100000000) {
            return trimZero(String.format(Locale.CHINA, "%.1f", count / 100000000f)) + "亿";
        }
        if (count >= 10000) {
            return trimZero(String.format(Locale.CHINA, "%.1f", count / 10000f)) + "万";
        }
        return String.valueOf(count);
    }

    private static String trimZero(String number) {
        return number.endsWith(".0") ? number.substring(0, number.length() - 2) : number;
    }

    /**
     * True when called again within 500 ms of the last call that returned false.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * A play position in milliseconds as "mm:ss", or "hh:mm:ss" from one hour up.
     */
    public static String timeToStr(long timeMs) {
        if (timeMs < 0) {
            timeMs = 0;
        }
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static String dateTimeToStr(Date date) {
        return dateTimeToStr(date, DATE_TIME_FORMAT);
    }

    public static String dateTimeToStr(Date date, String format) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * null for null or text not in DATE_TIME_FORMAT.
     */
    public static Date dateTimeFromStr(String str) {
        if (str == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }
}
