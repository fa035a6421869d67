/*
 * Wraps an inflated live-status badge in a FrameLayout and lets callers update it from a status
 * string; NewsItemViews.bindLiveStatus decides how each status looks.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.news.adapter.NewsItemViews;

import com.drabetro.client.databinding.LiveTagViewBinding;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * 直播状态icon
 */
public class LiveTagView extends FrameLayout {

    public LiveTagView(@NonNull Context context) {
        this(context, null);
    }

    private LiveTagViewBinding binding;

    public LiveTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The badge is added at wrap_content size with this dimension as an equal margin on all
        // four sides.
        int padding = getResources().getDimensionPixelSize(R.dimen.qb_px_6);
        binding = LiveTagViewBinding.inflate(LayoutInflater.from(context));
        RelativeLayout root = binding.getRoot();
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding, padding, padding, padding);
        addView(root, params);
    }

    /**
     * Passes the badge container, icon and label so the shared helper can set all three from
     * status.
     */
    public void bindData(String status) {
        NewsItemViews.bindLiveStatus(getContext(), status,
                binding.rlLiveStatus,
                binding.ivLiveStatus,
                binding.tvLiveStatus);
    }
}
