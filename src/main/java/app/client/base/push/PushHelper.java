package app.client.base.push;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * Ties the signed-in user to JPush: the alias is the user's push id, so a push addressed to the
 * user reaches this device.
 */
public class PushHelper {

    public static Context appContext;
    /**
     * JPush reports each alias result with the sequence it was sent with.
     */
    public static int sequence;

    public static void init(Application application) {
        appContext = application;
    }

    /**
     * Without a push id (no user signed in) no alias is set.
     */
    public static void setAlias(Context context, String alias) {
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        Context ctx = appContext != null ? appContext : context.getApplicationContext();
        JPushInterface.setAlias(ctx, ++sequence, alias);
    }
}
