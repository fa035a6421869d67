// Stand-in for MagicIndicator's buildins.UIUtil (not served): dip to pixel conversion.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    /**
     * Rounded to the nearest pixel: 11.8 dip at density 3 gives 35 px.
     */
    public static int dip2px(Context context, double dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
