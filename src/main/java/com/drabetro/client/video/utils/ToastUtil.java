package com.drabetro.client.video.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 居中显示的提示.
 */
public class ToastUtil {

    /**
     * A short toast in the middle of the screen, its text in textColor (an ARGB colour).
     */
    public static void showToastCenter(Context context, String message, int textColor) {
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(textColor);
        int padding = NvDensityUtil.dip2px(context, 12);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(textView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
