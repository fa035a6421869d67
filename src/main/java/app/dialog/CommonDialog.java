/*
 * Builds a centered two-button confirm dialog that is configured through chained setters before it
 * is shown. The setters only store fields. onCreate resolves the default colors and sizes the
 * window, then bindViews copies each field onto the views, so nothing here applies values set
 * after creation. The right button calls onConfirm and closes; the left button only closes. Zero
 * and empty values mean the layout's own default is kept.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.base.BaseDialog;

import com.drabetro.client.databinding.CommonDialogBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class CommonDialog extends BaseDialog {

    public Context context;
    public CommonDialogBinding binding;
    public CommonDialogListener listener;
    public boolean boldTitle;
    public boolean boldRight;
    public boolean boldLeft;
    /**
     * Colors are resolved color ints, not resource ids. A value of 0 means keep the layout color,
     * so fully transparent black cannot be chosen.
     */
    public int titleColor;
    public int hintColor;
    public int rightColor;
    public int leftColor;
    /**
     * Sizes are in sp and are applied only when above 0.
     */
    public int rightSize;
    public int leftSize;
    public int titleSize;
    public String title;
    public String hint;
    public String leftText;
    public String rightText;
    /**
     * When true, the left button and its gap line are set to GONE, so they take no space.
     */
    public boolean hideLeft;

    public CommonDialog(@NonNull Context context) {
        this(context, R.style.CommonDialogStyle);
    }

    public CommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Picks the bold font for the title; otherwise bindViews sets the medium font, so the layout's
     * typeface is always replaced.
     */
    public CommonDialog setBoldTitle(boolean b) {
        boldTitle = b;
        return this;
    }

    public CommonDialog setListener(CommonDialogListener l) {
        listener = l;
        return this;
    }

    /**
     * A non-empty hint also makes the hint view visible.
     */
    public CommonDialog setHint(String s) {
        hint = s;
        return this;
    }

    public CommonDialog setHintColor(int c) {
        hintColor = c;
        return this;
    }

    public CommonDialog setLeftText(String s) {
        leftText = s;
        return this;
    }

    public CommonDialog setRightText(String s) {
        rightText = s;
        return this;
    }

    public CommonDialog setRightColor(int c) {
        rightColor = c;
        return this;
    }

    public CommonDialog setHideLeft(boolean b) {
        hideLeft = b;
        return this;
    }

    public CommonDialog setTitleText(String s) {
        title = s;
        return this;
    }

    public CommonDialog setTitleColor(int c) {
        titleColor = c;
        return this;
    }

    /**
     * Size in sp; 0 or a negative value keeps the layout size.
     */
    public CommonDialog setTitleSize(int size) {
        titleSize = size;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CommonDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // The right color defaults to the theme color only when the caller has set none.
        if (rightColor == 0) {
            rightColor = ContextCompat.getColor(context, R.color.themeColor);
        }
        // leftColor is always reset to the primary text color here.
        leftColor = ContextCompat.getColor(context, R.color.primaryText);
        int round = context.getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        ViewUtils.setBackground(context, binding.llCommonDialog, 0, R.color.primaryBackground,
                R.color.primaryBackground, round, 0);
        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is the screen width less qb_px_27 on each side; for example, 1080 - 2 * 27 =
        // 1026 px.
        attributes.width = DeviceUtils.getScreenWidth(context) - 2 * context.getResources().getDimensionPixelSize(R.dimen.qb_px_27);
        window.setAttributes(attributes);
        // bindViews needs leftColor and rightColor resolved above, because it applies both without
        // a zero check.
        bindViews();
    }

    /**
     * Calls onConfirm first and then closes, so the listener runs while the dialog is still
     * showing.
     */
    private void onRightClicked(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
        this.cancel();
    }

    /**
     * The left button closes the dialog without notifying the listener.
     */
    private void onLeftClicked(View v) {
        this.cancel();
    }

    public final void bindViews() {
        // A null or empty title keeps the text from the layout.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }

        if (titleColor != 0) {
            binding.tvTitle.setTextColor(titleColor);
        }

        if (!TextUtils.isEmpty(hint)) {
            binding.tvHint.setVisibility(View.VISIBLE);
            binding.tvHint.setText(hint);
        }

        if (boldTitle) {
            binding.tvTitle.setTypeface(ResourcesCompat.getFont(getContext(), R.font.source_hansans_cn_bold));
        } else {
            binding.tvTitle.setTypeface(ResourcesCompat.getFont(getContext(), R.font.source_han_sans_cn_medium));
        }

        if (boldLeft) {
            binding.tvLeftBtn.setTextAppearance(R.style.TextAppearanceBoldFontPath);
        }
        if (boldRight) {
            binding.tvRightBtn.setTextAppearance(R.style.TextAppearanceBoldFontPath);
        }

        if (hintColor != 0) {
            binding.tvHint.setTextColor(hintColor);
        }

        binding.tvLeftBtn.setTextColor(leftColor);
        binding.tvRightBtn.setTextColor(rightColor);

        // A null or empty value leaves the layout's button text.
        if (!TextUtils.isEmpty(leftText)) {
            binding.tvLeftBtn.setText(leftText);
        }

        if (hideLeft) {
            binding.tvLeftBtn.setVisibility(View.GONE);
            binding.gapLine.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rightText)) {
            binding.tvRightBtn.setText(rightText);
        }

        if (rightSize > 0) {
            binding.tvRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightSize);
        }

        if (leftSize > 0) {
            binding.tvLeftBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, leftSize);
        }

        if (titleSize > 0) {
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        }

        binding.tvLeftBtn.setOnClickListener(this::onLeftClicked);
        binding.tvRightBtn.setOnClickListener(this::onRightClicked);
    }

    /**
     * Makes the right button use the bold text appearance.
     */
    public CommonDialog setBoldRight(boolean b) {
        boldRight = b;
        return this;
    }

    public interface CommonDialogListener {
        void onConfirm();
    }
}
