/*
 * Binds interest labels for a vertical list. The selected and unselected styles match the grid
 * adapter, but the label keeps the width from its layout.
 */
package com.drabetro.client.ui.start;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.InterestEntity;
import com.drabetro.client.utils.ViewUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class IntroducesAdapter extends BaseQuickAdapter<InterestEntity, BaseViewHolder> {

    public IntroducesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, InterestEntity item) {
        TextView textView = holder.getView(R.id.tvInterestName);
        textView.setText(item.label);
        // Selected labels get white text on a theme-colour fill. Others get primary text with a
        // gap-line border one qb_px_1 wide on the primary background.
        if (item.select) {
            textView.setTextColor(ContextCompat.getColor(getContext(), com.drabetro.common.R.color.white));
            ViewUtils.setBackground(getContext(), textView, 0, R.color.themeColor, R.color.themeColor, 4);
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
            ViewUtils.setBackground(getContext(), textView, getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_1), R.color.primaryGapLine, R.color.primaryBackground, 2, 0);
        }

    }
}
