/*
 * Handles a tap on a push notification. It reads the notification JSON from the launching intent,
 * logs its fields, reports the open to JPush, routes the extras' "data" JSON to the detail screen,
 * and then finishes itself. openDetailFromJson uses the same routing as
 * JPMessageService.openDetailFromPush. If the main activity is running, the detail is launched in
 * a new task. Otherwise the app restarts through SplashActivity carrying the DetailParams. Both
 * outcomes of handleNotificationClick end in finish(), so the activity does not stay on screen.
 */
package com.drabetro.client.jg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.ui.start.SplashActivity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.common.LogUtil;

import org.json.JSONObject;

public class PushOpenClickActivity extends AppCompatActivity {

    public static final String TAG = PushOpenClickActivity.class.getSimpleName();
    /**
     * Holds this activity so it can serve as the launching context for the routing call.
     */
    public Context activityContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityContext = this;
        handleNotificationClick();
    }

    public final void handleNotificationClick() {
        LogUtil.d(TAG, "用户点击打开了通知");
        // The payload comes from the intent's data URI first, and falls back to the
        // "JMessageExtra" extra when the URI is absent or empty.
        String msg = null;
        if (getIntent().getData() != null)
            msg = getIntent().getData().toString();
        if (TextUtils.isEmpty(msg) && getIntent().getExtras() != null)
            msg = getIntent().getExtras().getString("JMessageExtra");
        LogUtil.e(TAG, "msg content is " + msg);
        // With no payload there is nothing to open, so the activity just closes.
        if (TextUtils.isEmpty(msg)) {
            finish();
        } else {
            try {
                JSONObject notificationJson = new JSONObject(msg);
                // optString and optInt return defaults for missing keys, so these reads do not
                // throw. Only the JSONObject constructor above and the getJSONObject/getString
                // calls below can fail.
                String msgId = notificationJson.optString("msg_id");
                String title = notificationJson.optString("n_title");
                String content = notificationJson.optString("n_content");
                String extras = notificationJson.optString("n_extras");
                // Narrowed to the byte type that reportNotificationOpened takes. A missing key
                // gives 0, which getPlatformName reports as "jpush".
                byte romType = (byte) notificationJson.optInt("rom_type");
                String platform = getPlatformName(romType);
                LogUtil.e(TAG, "msgId:" + msgId + "\ntitle:" + title + "\ncontent:"
                        + content + "\nextras:" + extras + "\nplatform:" + platform);
                JPushInterface.reportNotificationOpened(this, msgId, romType);
                // Unlike the logged optString value, this requires n_extras to be an object
                // holding a "data" string. If either is missing, the exception is only logged and
                // no screen opens.
                String dataJson = notificationJson.getJSONObject("n_extras").getString("data");
                openDetailFromJson(activityContext, dataJson);
            } catch (Exception e) {
                LogUtil.e(TAG, "parse notification error");
            }
            // Reached whether or not parsing succeeded, so a failed payload still closes the
            // activity.
            finish();
        }
    }

    /**
     * Without a running main activity, CLEAR_TASK resets the task so SplashActivity starts fresh
     * with the params as the "detailParams" extra.
     */
    public final void openDetailFromJson(Context context, String newsJson) {
        DetailParams params = DetailParams.createDetailParamsFromJson(newsJson);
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

    // Maps the JPush rom_type to a push channel name
    public final String getPlatformName(byte romType) {
        String platform;
        // Example: rom_type 2 gives "huawei". Any code outside 1 to 4 and 8, including the 0 from
        // a missing key, gives "jpush".
        switch (romType) {
            case 1:
                platform = "xiaomi";
                break;
            case 2:
                platform = "huawei";
                break;
            case 3:
                platform = "meizu";
                break;
            case 4:
                platform = "oppo";
                break;
            case 8:
                platform = "fcm";
                break;
            default:
                platform = "jpush";
        }
        return platform;
    }
}
