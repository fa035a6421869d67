/*
 * Renders one hot-list entry per row: title, an optional colored label and a rank badge. The rank
 * comes from the entity's index in the adapter data: the first three use images and later rows
 * show their one-based number. setLabelStyle maps labelType to a background color.
 */
package com.drabetro.client.ui.rank;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.RankEntity;
import com.drabetro.client.utils.ViewUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class HotRankListAdapter extends BaseQuickAdapter<RankEntity, BaseViewHolder> {

    public HotRankListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, RankEntity rankEntity) {
        viewHolder.setText(R.id.tvTitle, rankEntity.title);
        TextView tvLabel = viewHolder.getView(R.id.tvLabel);
        TextView tvRank = viewHolder.getView(R.id.tvRank);
        // An empty or null label removes the tag with GONE; otherwise it is shown and styled. Both
        // branches run because holders are reused.
        if (TextUtils.isEmpty(rankEntity.label)) {
            viewHolder.setGone(R.id.tvLabel, true);
        } else {
            viewHolder.setVisible(R.id.tvLabel, true);
            tvLabel.setText(rankEntity.label);
            setLabelStyle(tvLabel, rankEntity.labelType);
        }

        // Same rank rule as the creator list: indexes 0 to 2 get badge images, and index 9 shows
        // "10".
        int position = getItemPosition(rankEntity);
        tvRank.setText("");
        if (position == 0) {
            tvRank.setBackgroundResource(R.mipmap.level_one);
        } else if (position == 1) {
            tvRank.setBackgroundResource(R.mipmap.level_two);
        } else if (position == 2) {
            tvRank.setBackgroundResource(R.mipmap.level_three);
        } else {
            tvRank.setText((position + 1) + "");
            tvRank.setBackgroundResource(0);
        }
    }

    /**
     * 设置标签样式
     */
    public final void setLabelStyle(TextView textView, int type) {
        // Type 1 and any value other than 2 or 3 use the default color resource; 2 and 3 each pick
        // their own.
        int color = R.color.color_45CD73;
        if (type == 1) {
            color = R.color.color_45CD73;
        } else if (type == 2) {
            color = R.color.color_F97219;
        } else if (type == 3) {
            color = R.color.color_F54343;
        }
        // The same color resource is passed for both color arguments.
        ViewUtils.setBackground(getContext(), textView, 0,
                color, color, 2, 0);
    }
}
