/*
 * Fetches posters for a code and can show the first one as a dialog ad, at most once a day for
 * each menu code and post id. The date of the last showing is kept in a nested map, menu code to
 * post id to epoch millis, saved locally under "menu_ad_cache". show checks that cache, records
 * the new time before the dialog opens, and then displays it. The file also builds the win-prize
 * notice dialog.
 */
package com.drabetro.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import app.api.captcha.PosterApi;
import app.dialog.AdDialog;
import app.dialog.CommonDialog;
import app.core.base.poster.PosterItemFactory;

import com.drabetro.client.data.model.NoticeInfoEntity;
import com.drabetro.client.data.model.PosterEntity;
import com.drabetro.client.data.model.StartAdEntity;
import com.drabetro.client.ui.notice.SystemNoticeActivity;
import com.drabetro.common.FileUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.HashMap;

public class AdHelper {

    /**
     * One day in milliseconds: 86,400,000.
     */
    public static final long DAY = 24 * 60 * 60 * 1000;

    public interface AdCallInterface {
        void onAdResult(PosterEntity mData);
    }

    /**
     * Does nothing when the poster data or its menu list is missing or empty; otherwise only the
     * first menu entry becomes the ad.
     */
    private static void addFloatAd(Context context, final String code, PosterEntity mData) {
        boolean flag =  mData == null || mData.menu == null || mData.menu.size() == 0;
        if (flag) return;
        StartAdEntity ad = PosterItemFactory.createStartAd(mData.menu.get(0));
        show(context, code, ad);
    }

    /**
     * The callback always receives the result first, including a null one. The floating ad is then
     * skipped only when skipFloat is true.
     */
    public static void getAd(Context context, boolean skipFloat, String code, final AdCallInterface aci) {
        PosterApi.getInstance(context).getPoster(1, code, null, mData -> {
            if (aci != null) {
                aci.onAdResult(mData);
            }
            if(skipFloat) return;
            addFloatAd(context,code,mData);
        });
    }

    /**
     * A missing cache, menu entry or post entry all count as showable. A missing post id makes the
     * Long unboxing throw, which is caught and leaves showTime at 0. Example: shown at 10:00,
     * checked at 09:00 the next day is 23 hours, less than DAY, so false.
     */
    public static boolean isAdShow(Context context, String menuCode, String postId) {
        HashMap<String, HashMap<String, Long>> map = (HashMap<String, HashMap<String, Long>>) FileUtils.loadDataFromLocate(context, "menu_ad_cache");
        if (map == null) return true;
        HashMap<String, Long> chidMap = map.get(menuCode);
        if (chidMap == null) return true;
        long showTime = 0;
        try {
            showTime = chidMap.get(postId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (showTime == 0) return true;
        long currentTime = System.currentTimeMillis();
        return currentTime - showTime >= DAY;
    }

    /**
     * Records the current time for this menuCode and postId, keeping the other cached entries.
     */
    public static void saveAd(Context context, String menuCode, String postId) {
        // The whole map is loaded and written back, so every read-modify-write replaces the file.
        HashMap<String, HashMap<String, Long>> map = (HashMap<String, HashMap<String, Long>>) FileUtils.loadDataFromLocate(context, "menu_ad_cache");
        if (map == null) map = new HashMap<>();
        HashMap<String, Long> childMap = map.get(menuCode);
        if (childMap == null) childMap = new HashMap<>();
        childMap.put(postId, System.currentTimeMillis());
        map.put(menuCode, childMap);
        saveAd(context, map);
    }

    /**
     * The time is saved before the dialog shows, so the once-a-day limit holds even if the dialog
     * is closed at once.
     */
    public static void show(Context context, String code, StartAdEntity ad) {
        if (ad == null) return;
        if (!isAdShow(context, code, ad.postId)) return;
        saveAd(context, code, ad.postId);
        AdDialog adDialog = new AdDialog(context, ad);
        adDialog.show();
    }

    /**
     * A null notice does nothing. The dialog has one button, which opens the system notice screen
     * at index 1 and then closes the dialog.
     */
    public static void showWinPrizeNotice(Activity activity, NoticeInfoEntity notice) {
        if (notice == null) return;
        CommonDialog dialog = new CommonDialog(activity);
        dialog
                .setHideLeft(true)
                .setRightText(activity.getString(R.string.view_details))
                .setRightColor(ContextCompat.getColor(activity, R.color.themeColor))
                .setTitleText(activity.getString(R.string.win_prize_notice))
                .setTitleColor(ContextCompat.getColor(activity, R.color.primaryText))
                .setHintColor(ContextCompat.getColor(activity, R.color.secondText))
                .setHint(notice.description)
                .setListener(() -> {
                    Intent intent = new Intent(activity, SystemNoticeActivity.class);
                    intent.putExtra("index", 1);
                    AnimationUtil.setActivityAnimation(activity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
                    dialog.cancel();
                })
                .setBoldTitle(true)
                .setBoldRight(true)
                .show();
    }

    /**
     * Replaces the whole stored cache with the given map.
     */
    public static void saveAd(Context context, HashMap<String, HashMap<String, Long>> map) {
        FileUtils.saveDataToLocate(context, "menu_ad_cache", map);
    }
}
