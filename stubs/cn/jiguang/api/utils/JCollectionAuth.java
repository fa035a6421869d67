// Stand-in for JCore's JCollectionAuth (not served): the switches for device data collection and
// auto wake-up. Nothing collects or wakes up here, so they have nothing to switch.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
    }
}
