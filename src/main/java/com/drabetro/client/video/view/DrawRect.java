package com.drabetro.client.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 预览画面上的选框层 (FragmentVideoBinding.drawRect). The code draws nothing into it.
 */
public class DrawRect extends View {

    public DrawRect(Context context) {
        super(context);
    }

    public DrawRect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
