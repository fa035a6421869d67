/*
 * Binds interest labels into a grid. Each label is given a width of one third of the screen width
 * minus a fixed inset, and a filled or outlined background depending on whether the item is
 * selected.
 */
package com.drabetro.client.ui.start;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.InterestEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class InterestAdapter extends BaseQuickAdapter<InterestEntity, BaseViewHolder> {

    public InterestAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, InterestEntity item) {
        TextView textView = holder.getView(R.id.tvInterestName);
        textView.setText(item.label);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
        // Example: a 1080 px screen with a 106 px inset gives (1080 - 106) / 3 = 324 px, and
        // integer division drops any remainder.
        layoutParams.width = (DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_106)) / 3;
        textView.setLayoutParams(layoutParams);
        // Selected items get white text on a theme-colour fill. Unselected items get primary text
        // and a gap-line border one qb_px_1 wide on the primary background.
        if (item.select) {
            textView.setTextColor(ContextCompat.getColor(getContext(), com.drabetro.common.R.color.white));
            ViewUtils.setBackground(getContext(), textView, 0, R.color.themeColor, R.color.themeColor, 4);
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
            ViewUtils.setBackground(getContext(), textView, getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_1), R.color.primaryGapLine, R.color.primaryBackground, 2, 0);
        }

    }
}
