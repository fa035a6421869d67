/*
 * Wraps ViewPager so that touch interception swallows the IllegalArgumentException or
 * ArrayIndexOutOfBoundsException the pager can throw while deciding whether to take over a
 * gesture.
 */
package com.drabetro.client.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ImageViewPaper extends ViewPager {

    public ImageViewPaper(Context context) {
        super(context);
    }

    public ImageViewPaper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the event with the child views rather than letting the pager
        // start a drag.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

}
