package com.drabetro.common;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.pdmi.studio.newmedia.people.video.R;

/**
 * Icon-font glyphs on TextViews, and the reading font size chosen in FontSettingActivity
 * (index 0 to 4, saved under SharedPreferenceKeys.KEY_FONT_SIZE, 1 = standard).
 */
public final class FontUtils {
    private static final String[] FONT_SIZE_NAMES = {"小", "标准", "大", "超大", "特大"};
    private static Typeface iconTypeface;

    private FontUtils() {
    }

    /**
     * Draws the glyph string textRes in the icon font, coloured colorRes.
     */
    public static void setDefaultTextIcon(Context context, TextView textView, int colorRes, int textRes) {
        if (context == null || textView == null) {
            return;
        }
        if (iconTypeface == null) {
            try {
                iconTypeface = ResourcesCompat.getFont(context, R.font.source_han_sans_cn_regular);
            } catch (Exception e) {
                iconTypeface = Typeface.DEFAULT;
            }
        }
        textView.setTypeface(iconTypeface);
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
        textView.setText(textRes);
    }

    public static int getFontSize(Context context) {
        return SharedPreferencesHelper.getInstance(context).getKeyIntValue(SharedPreferenceKeys.KEY_FONT_SIZE, 1);
    }

    public static void setFontSize(Context context, int fontSize) {
        SharedPreferencesHelper.getInstance(context).saveKey(SharedPreferenceKeys.KEY_FONT_SIZE, fontSize);
    }

    /**
     * The name shown in Mine for a size index; out-of-range indexes show as standard.
     */
    public static String getFontSizeName(Context context, int fontSize) {
        if (fontSize < 0 || fontSize >= FONT_SIZE_NAMES.length) {
            fontSize = 1;
        }
        return FONT_SIZE_NAMES[fontSize];
    }
}
