/*
 * Classic refresh header that sets its pull arrow to the classic_header_arrow drawable in both
 * constructors, so headers inflated from XML and headers built in code look the same.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;

import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class CTClassicsHeader extends ClassicsHeader {
    public CTClassicsHeader(Context context) {
        super(context);
        setArrowResource(R.drawable.classic_header_arrow);
    }

    public CTClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setArrowResource(R.drawable.classic_header_arrow);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
