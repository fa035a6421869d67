/*
 * Pull-to-refresh header that spins a loading image around a fixed centre image while a refresh
 * runs. A single ObjectAnimator built in the constructor rotates ivLoading every 500 ms without
 * end. onStateChanged starts it when the user releases into refresh and pauses it when the refresh
 * finishes or the pull is cancelled. Detaching cancels the animator but remembers whether it was
 * actively spinning, and the next attach restarts it in that case. setMode picks the light or dark
 * image pair.
 */
package com.drabetro.client.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.animation.LinearInterpolator;
import android.animation.ObjectAnimator;
import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

@SuppressLint("RestrictedApi")
public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {
    private ObjectAnimator objectAnimator;
    /**
     * True while detached if the animator was running and not paused at detach time; the next
     * onAttachedToWindow consumes it.
     */
    private boolean spinOnAttach;
    private ImageView ivLoading;
    private ImageView ivCenter;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        View view = inflate(context, R.layout.widget_custom_refresh_header, this);
        ivCenter = view.findViewById(R.id.ivCenter);
        ivLoading = view.findViewById(R.id.ivLoading);
        // Ends one degree short of a full turn; with RESTART, each repeat jumps back to 0.
        objectAnimator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0f, 359f);
        objectAnimator.setDuration(500);
        // -1 is ValueAnimator.INFINITE, so the rotation stops only through pause or cancel.
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        objectAnimator.setInterpolator(new LinearInterpolator());
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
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
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // start begins a new run from 0 degrees even after a pause. States not listed here, such
        // as pulling, leave the animator as it is.
        switch (newState) {
            case RefreshReleased:
                objectAnimator.start();
                break;
            case RefreshFinish:
            case PullDownCanceled:
                // Pausing leaves the image at its current angle. A paused animator also counts as
                // stopped in onDetachedFromWindow, so a finished spin does not resume after
                // reattach.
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
        // Read before cancel, because cancel makes isRunning false.
        spinOnAttach = objectAnimator.isRunning() && !objectAnimator.isPaused();
        objectAnimator.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * Dark mode swaps both images for their white variants. The animator keeps targeting
     * ivLoading, so the change also applies mid-spin.
     */
    public void setMode(boolean dark) {
        if (dark) {
            ivCenter.setImageResource(R.mipmap.pull_refreshing_center_image_frame_white);
            ivLoading.setImageResource(R.mipmap.pull_refreshing_image_frame_white);
        } else {
            ivCenter.setImageResource(R.mipmap.pull_refreshing_center_image_frame);
            ivLoading.setImageResource(R.mipmap.pull_refreshing_image_frame);
        }
    }

}
