/*
 * A ViewPager that ignores every touch, so swipes never change the page and touches go on to its
 * child views. Pages can still be changed in code through setCurrentItem.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoScrollSlideViewPager extends ViewPager {
    public NoScrollSlideViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollSlideViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reporting no horizontal scroll lets parent views treat this pager as unscrollable.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
