/*
 * Binds filter option chips, each showing its title with colors that mark whether it is selected.
 */
package com.drabetro.client.ui.works;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.profile.FilterOption;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pdmi.studio.newmedia.people.video.R;

public class WorksFilterAdapter extends BaseQuickAdapter<FilterOption, BaseViewHolder> {
    public WorksFilterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, FilterOption item) {
        TextView tvFilterName = helper.getView(R.id.tvFilterName);
        // Selected options get the theme color on a themeColorAlpha10 background, others
        // secondText on quaternaryGapLine; both branches set both colors because row views are
        // reused.
        if (item.selected) {
            tvFilterName.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.themeColorAlpha10));
            tvFilterName.setTextColor(ContextCompat.getColor(getContext(), R.color.themeColor));
        } else {
            tvFilterName.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.quaternaryGapLine));
            tvFilterName.setTextColor(ContextCompat.getColor(getContext(), R.color.secondText));
        }
        tvFilterName.setText(item.title);
    }
}
