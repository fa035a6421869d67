/*
 * Coordinator behavior that scales a circular avatar as a DisInterceptNestedScrollView moves. On
 * the first dependency change, it records the avatar's start Y and the height of a Toolbar tagged
 * "toolbar", which must exist in the parent. Each later change maps the avatar's Y, between the
 * toolbar height and its start Y, to a scale from 0 to 1.
 */
package com.drabetro.client.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.drabetro.client.view.DisInterceptNestedScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/***
 * Description : CircleImageInUserBehavior 滑动头像小头像缩放 (绑定）
 */

public class CircleImageInUserBehavior extends CoordinatorLayout.Behavior<CircleImageView> {
    public final String toolbarTag = "toolbar";
    public int toolbarHeight;
    public float scrollViewStartY;
    public float startY;
    public float startX;
    public int circleHeight;
    public float lastScale = 0;

    public CircleImageInUserBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void initDimensions(CoordinatorLayout parent, CircleImageView child, View dependency) {
        // Zero means the value has not been captured yet, so each value is recorded from the first
        // layout with a nonzero reading.
        if (startY == 0) {
            startY = child.getY();
        }
        if (scrollViewStartY == 0) {
            scrollViewStartY = dependency.getY();
        }
        if (startX == 0) {
            startX = child.getX();
        }
        if (circleHeight == 0) {
            circleHeight = child.getHeight();
        }
        if (toolbarHeight == 0) {
            toolbarHeight = ((Toolbar) parent.findViewWithTag(toolbarTag)).getHeight();
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, CircleImageView child, View dependency) {
        return dependency instanceof DisInterceptNestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, CircleImageView child, View dependency) {
        initDimensions(parent, child, dependency);
        // Once the avatar is at or above the top edge, no scaling is applied.
        if (child.getY() <= 0) {
            return false;
        }
        // For example, startY 300, toolbarHeight 100 and avatar Y 200 give (200-100)/(300-100) =
        // 0.5.
        float percentage = (child.getY() - toolbarHeight) / (startY - toolbarHeight);
        if (percentage < 0) {
            percentage = 0;
        }
        // An unchanged scale skips the view update.
        if (lastScale == percentage) {
            return true;
        }
        // Ratios above 1, when the avatar sits below its start, leave the current scale as is;
        // ratios of 1 or less are applied and remembered.
        if (!(percentage > 1)) {
            lastScale = percentage;
            ViewCompat.setScaleX(child, percentage);
            ViewCompat.setScaleY(child, percentage);
        } else {
            return true;
        }
        return false;
    }
}
