// Stand-in for the JPush SDK's JPushInterface (not served): no push service here, so init and
// reports do nothing and the device never gets a registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /**
     * Empty: the device has not registered with a push service.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /**
     * No alias is set, so no alias result follows.
     */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
    }
}
