// Stand-in for MobSDK's ResHelper (not served): looks up the app's resources by name.
package com.mob.tools.utils;

import android.content.Context;

public class ResHelper {

    /**
     * The id of the app's string with this name; 0 when there is none (or no context).
     */
    public static int getStringRes(Context context, String name) {
        if (context == null || name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
