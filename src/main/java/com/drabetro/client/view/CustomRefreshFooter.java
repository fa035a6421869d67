/*
 * Load-more footer for the smart refresh layout. It shows either a progress bar with a loading
 * message or, once no more data is reported, a finished message with the bar hidden. mNoMoreData
 * switches between the two: setNoMoreData flips it along with the text, and onStateChanged puts
 * back the loading look only while it is false. setMode picks light or dark artwork and text
 * color. The other callbacks are empty, so dragging, release and finish don't change the view.
 */
package com.drabetro.client.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

@SuppressLint("RestrictedApi")
public class CustomRefreshFooter extends LinearLayout implements RefreshFooter {
    private TextView tvLoading;

    private ProgressBar ivLoading;

    /**
     * Public, but assigning it directly skips the text and progress-bar update that setNoMoreData
     * makes.
     */
    public boolean mNoMoreData = false;

    public CustomRefreshFooter(Context context) {
        this(context, null);
    }

    public CustomRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With this as root, the layout's children are attached to the footer, and the returned
        // view is the footer itself, which the lookups below search.
        View view = View.inflate(context, R.layout.widget_custom_refresh_footer, this);
        tvLoading = view.findViewById(R.id.tvLoading);
        ivLoading = view.findViewById(R.id.ivLoading);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The footer is moved along with the content as it is dragged.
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
        // Returning 0 asks the layout for no extra delay after finishing.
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
        // Every state change restores the loading text and progress bar unless no-more-data is on,
        // so the finished message survives later state changes.
        if (!mNoMoreData) {
            tvLoading.setText(R.string.loading);
            ivLoading.setVisibility(VISIBLE);
        }
    }

    /**
     * Dark mode uses the white loader drawable and white text; light mode uses the normal loader
     * and the primaryText color. The message text is not changed.
     */
    public void setMode(boolean dark) {
        if (dark) {
            ivLoading.setIndeterminateDrawable(ContextCompat.getDrawable(getContext(), R.drawable.footer_loading_white));
            tvLoading.setTextColor(Color.WHITE);
        } else {
            ivLoading.setIndeterminateDrawable(ContextCompat.getDrawable(getContext(), R.drawable.footer_loading));
            tvLoading.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a real change touches the views, so repeated calls with the same value do nothing.
        // Returning true tells the layout the footer handles this state itself.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                tvLoading.setText(R.string.showed_all_content);
                ivLoading.setVisibility(GONE);
            } else {
                tvLoading.setText(R.string.loading);
                ivLoading.setVisibility(VISIBLE);
            }
        }
        return true;
    }

}
