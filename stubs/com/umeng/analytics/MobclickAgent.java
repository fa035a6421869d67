// Stand-in for the UMeng analytics SDK's MobclickAgent (served, but it fails class verification
// under Robolectric): no analytics here, so page and process events are not recorded.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onKillProcess(Context context) {
    }
}
