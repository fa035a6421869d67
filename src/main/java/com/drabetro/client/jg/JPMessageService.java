/*
 * Receives JPush callbacks and, when the user opens a notification, turns that notification's
 * extras JSON into a DetailParams and opens the detail screen. onNotifyMessageOpened pulls the
 * "data" string out of the extras and hands it to openDetailFromPush. That method chooses between
 * launching the detail activity directly and restarting the app through SplashActivity, based on
 * the shared ActivityUtils.isMainActivityRunning flag. The other overrides only defer to the JPush
 * base class.
 */
package com.drabetro.client.jg;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.ui.start.SplashActivity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.common.LogUtil;

public class JPMessageService extends JPushMessageService {

    public static final String TAG = JPMessageService.class.getSimpleName();

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        String notifyJson = message.notificationExtras;
        LogUtil.e(TAG, notifyJson);
        try {
            // A malformed payload, or a null parse result, makes this block throw into the catch
            // below, which only logs, so a bad notification opens nothing.
            JSONObject jsonObject = JSON.parseObject(notifyJson);
            // The "data" entry is passed on as raw JSON text, and DetailParams does the field
            // parsing.
            String newsJson = jsonObject.getString("data");
            openDetailFromPush(context, newsJson);
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    /**
     * Both branches add FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity
     * from a context that is not an Activity, as a service context is.
     */
    public final void openDetailFromPush(Context context, String newsJson) {
        DetailParams params = DetailParams.createDetailParamsFromJson(newsJson);
        // With the main screen alive, the detail opens straight away with isNewsTask set.
        // Otherwise the app starts through the splash screen with the params as the "detailParams"
        // extra, and CLEAR_TASK drops any leftover task first.
        if (ActivityUtils.isMainActivityRunning) {
            params.isNewsTask = true;
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startDetailActivity(context, intent, params);
        } else {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtra("detailParams", params);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * The remaining overrides add nothing beyond the base JPush behaviour.
     */
    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

}
