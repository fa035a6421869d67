/*
 * Inflates the login screen's background layout into this FrameLayout and sets the top and bottom
 * images' alpha to 0.03 in dark mode or 1.1 otherwise, using NightModeUtil.isDark when the view is
 * created.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.databinding.LoginModuleBgLayoutBinding;
import com.drabetro.common.NightModeUtil;

public class LoginModuleBgView extends FrameLayout {

    public LoginModuleBgView(@NonNull Context context) {
        this(context, null);
    }

    public LoginModuleBgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LoginModuleBgLayoutBinding binding = LoginModuleBgLayoutBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        // The alpha is chosen once at construction, so a later theme change does not update it.
        float alpha = NightModeUtil.isDark(context) ? 0.03f : 1.1f;
        binding.ivTopBg.setAlpha(alpha);
        binding.ivBottomBg.setAlpha(alpha);
    }
}
