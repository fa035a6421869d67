/*
 * A RelativeLayout with no behaviour of its own; one constructor serves code, the other layout
 * inflation, which passes the XML attributes.
 */
package com.drabetro.client.video.edit.timelineEditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 时间线编辑条的容器 (ActivityCaptionBinding, ActivityTrimBinding). The code puts nothing into it.
 */
public class NvsTimelineEditor extends RelativeLayout {

    public NvsTimelineEditor(Context context) {
        super(context);
    }

    public NvsTimelineEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
