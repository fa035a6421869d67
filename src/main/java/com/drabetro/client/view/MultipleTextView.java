/*
 * Lays out a list of strings as rounded text items that wrap onto new rows, working as a simple
 * flow layout made of horizontal LinearLayouts stacked inside this vertical one. Styling comes
 * from styled attributes read once in init, with dimension and colour resources as defaults.
 * bindData measures each item and adds its width to the current row. It opens a new row when the
 * total reaches the screen width minus a margin. One optional index is drawn with the selected
 * colours, and item taps are reported through OnItemClickListener with the item's position and
 * text.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.res.attrs.StyleableAttributes;

import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

/**
 * 自动换行的TextView
 */
public class MultipleTextView extends LinearLayout {
    /**
     * Item paddings in pixels, applied to every text item.
     */
    private int itemPaddingLeft;
    private int itemPaddingRight;
    private int itemPaddingTop;
    private int itemPaddingBottom;
    /**
     * Normal and selected colours. Both selected colours default to the same resources as the
     * normal ones, so a selected item only looks different when the attributes set them apart.
     */
    private int itemBackgroundColor;
    private int itemSelectedBackgroundColor;
    private int itemTextColor;
    private int itemSelectedTextColor;
    private int itemTextSize;
    /**
     * horizonSpace is both the right margin of each item and the amount added to its measured
     * width. verticalSpace is the top margin of every row, including the first.
     */
    private int horizonSpace;
    private int verticalSpace;
    private int itemRadius;
    /**
     * Subtracted from the screen width to get the row width limit used by isNextLayout.
     */
    private int itemMargin;
    private OnItemClickListener onItemClickListener;

    public MultipleTextView(Context context) {
        this(context, null);
    }

    public MultipleTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        int defaultViewSpace = getResources().getDimensionPixelSize(R.dimen.qb_px_10);
        int defaultTextSize = getResources().getDimensionPixelSize(R.dimen.qb_px_14);
        int defaultPadingText = getResources().getDimensionPixelSize(R.dimen.qb_px_15);
        // The reads below use indexes into StyleableAttributes.MULTIPLE_TEXT_VIEW_ATTRS, so the
        // order of that array must match them. The TypedArray is recycled once all values are
        // read.
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttributes.MULTIPLE_TEXT_VIEW_ATTRS);
        itemRadius = attributes.getDimensionPixelSize(8, getResources().getDimensionPixelSize(R.dimen.qb_px_32));
        horizonSpace = attributes.getDimensionPixelSize(0, defaultViewSpace);
        verticalSpace = attributes.getDimensionPixelSize(13, defaultViewSpace);
        itemTextSize = attributes.getDimensionPixelSize(12, defaultTextSize);
        itemTextColor = attributes.getColor(11, getResources().getColor(R.color.primaryText));
        itemSelectedTextColor = attributes.getColor(10, getResources().getColor(R.color.primaryText));
        itemBackgroundColor = attributes.getColor(2, getResources().getColor(R.color.tertiaryBackground));
        itemSelectedBackgroundColor = attributes.getColor(9, getResources().getColor(R.color.tertiaryBackground));
        itemPaddingLeft = attributes.getDimensionPixelSize(5, defaultPadingText);
        itemPaddingRight = attributes.getDimensionPixelSize(6, defaultPadingText);
        itemPaddingTop = attributes.getDimensionPixelSize(7, 0);
        itemPaddingBottom = attributes.getDimensionPixelSize(4, 0);
        itemMargin = attributes.getDimensionPixelSize(3, getResources().getDimensionPixelSize(R.dimen.qb_px_35));
        attributes.recycle();
        setOrientation(VERTICAL);
    }

    /**
     * Compares against the device screen width rather than this view's own measured width, so rows
     * are sized as if the view spans the screen.
     */
    private boolean isNextLayout(int layoutWidth) {
        return layoutWidth >= DeviceUtils.getScreenWidth(getContext()) - itemMargin;
    }

    public void bindData(List<String> contents) {
        // An index of -1 selects no item.
        bindData(contents, -1);
    }

    public void bindData(List<String> contents, int pos) {
        // Null or empty input returns before removeAllViews, so rows from an earlier bind stay on
        // screen.
        if (contents == null || contents.size() == 0) return;
        removeAllViews();
        int currentLineWidth = 0;
        LinearLayout currentView = null;
        for (int i = 0; i < contents.size(); i++) {
            TextView itemView;
            if (pos >= 0 && pos == i) {
                itemView = createItemView(i, contents.get(i), true);
            } else {
                itemView = createItemView(i, contents.get(i), false);
            }
            // A generated id: fixed small ids (position plus one) clashed with the generated id of
            // a pager on the same screen, whose fragments then went into this text view.
            itemView.setId(View.generateViewId());
            // The width includes horizonSpace. With a 1080 px screen and an itemMargin of 35 px,
            // the limit is 1045. Items of 300 px each run 300, 600 and 900; the fourth reaches
            // 1200, starts a new row, and the row width restarts at 300.
            int itemViewWidth = getItemViewWidth(itemView);
            currentLineWidth += itemViewWidth;
            // The i == 0 check makes sure a row exists before the first addView, so currentView is
            // never null there.
            boolean needNextLayout = isNextLayout(currentLineWidth) || i == 0;
            if (needNextLayout) {
                currentView = new LinearLayout(getContext());
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(0, verticalSpace, 0, 0);
                currentView.setLayoutParams(params);
                currentView.setOrientation(HORIZONTAL);
                addView(currentView);
                currentLineWidth = itemViewWidth;
            }
            currentView.addView(itemView);
        }
    }

    /**
     * The height is fixed by a resource while the width wraps the text. maxLines 1 keeps each item
     * on a single line.
     */
    private TextView createItemView(int pos, String content, boolean isSelected) {
        TextView itemView = new TextView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.qb_px_30));
        params.setMargins(0, 0, horizonSpace, 0);
        itemView.setLayoutParams(params);
        itemView.setPadding(itemPaddingLeft, itemPaddingTop, itemPaddingRight, itemPaddingBottom);
        itemView.setGravity(Gravity.CENTER_VERTICAL);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
        if (isSelected) {
            itemView.setTextColor(itemSelectedTextColor);
            itemView.setBackground(ViewUtils.createRectangleGradientDrawable(itemRadius, itemSelectedBackgroundColor));
        } else {
            itemView.setTextColor(itemTextColor);
            itemView.setBackground(ViewUtils.createRectangleGradientDrawable(itemRadius, itemBackgroundColor));
        }
        itemView.setText(content);
        itemView.setMaxLines(1);
        // pos and content are captured per item, and the listener field is read at click time, so
        // setOnItemClickListener may be called before or after bindData.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(pos, content);
            }
        });
        return itemView;
    }

    private int getItemViewWidth(TextView textView) {
        // An UNSPECIFIED spec lets the text report its natural unconstrained width. The same spec
        // is passed for the height, which does not affect the width read here.
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        textView.measure(widthSpec, widthSpec);
        return textView.getMeasuredWidth() + horizonSpace;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, String content);
    }
}
