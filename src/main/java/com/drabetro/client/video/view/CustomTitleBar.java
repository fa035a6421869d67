/*
 * Inflates the title bar layout into itself and sends its three click targets to one
 * OnTitleBarClickListener. Each click reads the listener field at the moment it happens, so the
 * listener may be set or replaced at any time.
 */
package com.drabetro.client.video.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.video.edit.utils.listener.OnTitleBarClickListener;

import com.drabetro.client.databinding.ViewTitlebarBinding;
import com.drabetro.client.video.utils.AppManager;

/**
 * 页面标题栏：左边返回，中间标题，右边文字按钮. Back closes the screen after the listener has run;
 * the right button only calls the listener.
 */
public class CustomTitleBar extends RelativeLayout {

    public ViewTitlebarBinding binding;
    public OnTitleBarClickListener listener;

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewTitlebarBinding.inflate(LayoutInflater.from(context), this, true);
        // The listener runs first, so it can still act before AppManager closes the screen.
        binding.backLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBackClick();
            }
            // Only a host that is itself an Activity is closed; with any other context, back only
            // calls the listener.
            if (getContext() instanceof Activity) {
                AppManager.getInstance().finishActivity((Activity) getContext());
            }
        });
        binding.textCenter.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCenterClick();
            }
        });
        binding.rightButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick();
            }
        });
    }

    public void setOnTitleBarClickListener(OnTitleBarClickListener listener) {
        this.listener = listener;
    }
}
