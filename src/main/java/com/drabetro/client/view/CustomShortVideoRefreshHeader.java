/*
 * Provides a pull-to-refresh header for the smart refresh layout that shows a centre image and a
 * spinning loading image below the status bar. The constructor inflates the layout and prepares
 * one endlessly repeating rotation animator for the loading image. The refresh layout drives that
 * animator through onStateChanged: the spin starts when the user releases to refresh and pauses
 * when the pull is cancelled or the refresh finishes. The attach and detach callbacks share the
 * spinOnAttach flag, so a spin interrupted by detaching resumes on the next attach. setMode swaps
 * both images between the dark and light sets.
 */
package com.drabetro.client.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.animation.LinearInterpolator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.drabetro.common.StatusBarHelper;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Most RefreshHeader callbacks are left empty, so the header shows no drag progress; its only
 * motion is the rotation tied to refresh states.
 */
@SuppressLint("RestrictedApi")
public class CustomShortVideoRefreshHeader extends LinearLayout implements RefreshHeader {

    private ImageView ivCenter;
    private ImageView ivLoading;
    private ObjectAnimator objectAnimator;
    /**
     * Set on detach when the spin was actively running, then read and cleared on the next attach.
     */
    private boolean spinOnAttach;

    public CustomShortVideoRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomShortVideoRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        View view = View.inflate(context, R.layout.widget_custom_refresh_header, this);
        ivCenter = view.findViewById(R.id.ivCenter);
        ivLoading = view.findViewById(R.id.ivLoading);
        // Ends at 359 rather than 360 degrees, so the RESTART repeat does not show the same angle
        // twice in a row; one turn takes 500 ms at constant speed.
        objectAnimator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0f, 359f);
        objectAnimator.setDuration(500);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.setInterpolator(new LinearInterpolator());
        FrameLayout frameLayout = view.findViewById(R.id.flHeader);
        // Top padding equals the status bar height plus qb_px_20 and the bottom padding is
        // qb_px_20, so the header grows with the status bar height.
        frameLayout.setPadding(0, StatusBarHelper.getStatusBarHeight(context) + getResources().getDimensionPixelSize(R.dimen.qb_px_20), 0, getResources().getDimensionPixelSize(R.dimen.qb_px_20));
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Returns 0, so no extra wait is requested before the header closes after a refresh.
        return 0;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case RefreshReleased:
                objectAnimator.start();
                break;
            case PullDownCanceled:
            case RefreshFinish:
                objectAnimator.pause();
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (spinOnAttach) {
            spinOnAttach = false;
            objectAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A paused animator still counts as running, so isPaused is checked too; otherwise a
        // header paused after RefreshFinish would start spinning again on reattach. cancel keeps
        // the animation from running while detached.
        spinOnAttach = objectAnimator.isRunning() && !objectAnimator.isPaused();
        objectAnimator.cancel();
        super.onDetachedFromWindow();
    }

    public void setMode(boolean isDarkMode) {
        if (isDarkMode) {
            ivCenter.setImageResource(R.mipmap.pull_refreshing_center_image_frame_white);
            ivLoading.setImageResource(R.mipmap.pull_refreshing_image_frame_white);
        } else {
            ivCenter.setImageResource(R.mipmap.pull_refreshing_center_image_frame);
            ivLoading.setImageResource(R.mipmap.pull_refreshing_image_frame);
        }
    }
}
