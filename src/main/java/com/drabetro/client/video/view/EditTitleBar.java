package com.drabetro.client.video.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.video.edit.utils.listener.OnTitleBarClickListener;

import com.drabetro.client.databinding.EditTitlebarBinding;
import com.drabetro.client.video.utils.AppManager;
import com.drabetro.common.StatusBarHelper;

/**
 * 编辑页的标题栏：左边取消，中间标题，右边完成. Both the back and the forward button close the
 * screen after the listener has run, so a listener sets its result there and does not finish.
 */
public class EditTitleBar extends RelativeLayout {

    public EditTitlebarBinding binding;
    public OnTitleBarClickListener listener;

    public EditTitleBar(Context context) {
        this(context, null);
    }

    public EditTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = EditTitlebarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.backLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBackClick();
            }
            finishScreen();
        });
        binding.textCenter.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCenterClick();
            }
        });
        binding.forwardLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick();
            }
            finishScreen();
        });
    }

    public void setOnTitleBarClickListener(OnTitleBarClickListener listener) {
        this.listener = listener;
    }

    public void setTextCenter(int resId) {
        binding.textCenter.setText(resId);
    }

    /**
     * Shows or hides the forward (done) button: View.VISIBLE, INVISIBLE or GONE.
     */
    public void setRightButtonVisible(int visibility) {
        binding.forwardLayout.setVisibility(visibility);
    }

    /**
     * Moves the bar below the status bar of a full-screen page.
     */
    public void updateLayout() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).topMargin = StatusBarHelper.getStatusBarHeight(getContext());
            setLayoutParams(params);
        }
    }

    public void finishScreen() {
        if (getContext() instanceof Activity) {
            AppManager.getInstance().finishActivity((Activity) getContext());
        } else {
            AppManager.getInstance().finishActivity();
        }
    }
}
