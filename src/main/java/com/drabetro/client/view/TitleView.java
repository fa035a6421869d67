package com.drabetro.client.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.res.attrs.StyleableAttributes;

import com.drabetro.client.databinding.TitleViewBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.FontUtils;
import com.drabetro.common.StatusBarHelper;
import com.pdmi.studio.newmedia.people.video.R;

public class TitleView extends FrameLayout {
    private OnClickListener onClickListener;
    private TitleViewBinding viewBinding;
    private Context context;
    private int textColor;
    private int textSize;
    private boolean isFitSystem;

    public TitleView(@NonNull Context context) {
        this(context, null);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        viewBinding = TitleViewBinding.bind(inflate(context, R.layout.title_view, this));
        // Attributes are read by index into the StyleableAttributes.TitleView array: 0 for the
        // fit-system flag, 1 for text color and 2 for text size, each with a fallback. recycle
        // must come after all the reads.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttributes.TitleView);
        textColor = ta.getColor(1, context.getResources().getColor(R.color.backBtnColor));
        textSize = ta.getDimensionPixelSize(2, context.getResources().getDimensionPixelSize(R.dimen.qb_px_18));
        isFitSystem = ta.getBoolean(0, false);
        ta.recycle();
        FontUtils.setDefaultTextIcon(context, viewBinding.tvBack, R.color.primaryText, R.string.txt_icon_back);
        viewBinding.tvBack.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            } else {
                // When the view was created with a non-Activity context and no listener is set, a
                // back tap does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        viewBinding.flTitleView.setPadding(0, StatusBarHelper.getStatusBarHeight(context), 0, 0);
    }

    public TextView getCopyrightBtn() {
        viewBinding.tvCopyright.setBackground(ViewUtils.createRectangleGradientDrawable(getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_10), ContextCompat.getColor(getContext(), R.color.themeColor)));
        viewBinding.tvCopyright.setVisibility(VISIBLE);
        return viewBinding.tvCopyright;
    }

    public ImageView getMoreView() {
        return viewBinding.ivMore;
    }

    public TextView getRightTextView() {
        return viewBinding.tvRight;
    }

    public TextView getSecondRightTextView() {
        return viewBinding.tvSecondRight;
    }

    public void setOnBackBtnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * color is a color resource id, not a color value: it is resolved through
     * ContextCompat.getColor and also passed to FontUtils as a resource for the back icon.
     */
    public void setThemeColor(int color) {
        viewBinding.tvTitle.setTextColor(ContextCompat.getColor(context, color));
        viewBinding.tvTitle.setTextColor(ContextCompat.getColor(context, color));
        viewBinding.tvRight.setTextColor(ContextCompat.getColor(context, color));
        FontUtils.setDefaultTextIcon(context, viewBinding.tvBack, color, R.string.txt_icon_back);
    }

    public void setTitle(@StringRes int res) {
        viewBinding.tvTitle.setText(res);
    }

    public void setTitle(String title) {
        viewBinding.tvTitle.setText(title);
    }
}
