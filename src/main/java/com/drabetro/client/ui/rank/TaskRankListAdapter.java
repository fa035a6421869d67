/*
 * Binds a rank entry to a list row. The title is the alias prefixed with "# ". An optional label
 * is shown with a background colour chosen by labelType. The rank cell shows a medal image for the
 * first three positions and the 1-based number for every later one.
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

public class TaskRankListAdapter extends BaseQuickAdapter<RankEntity, BaseViewHolder> {

    public TaskRankListAdapter(int resId) {
        super(resId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RankEntity entity) {
        helper.setText(R.id.tvTitle, "# " + entity.alias);
        TextView tvLabel = helper.getView(R.id.tvLabel);
        TextView tvRank = helper.getView(R.id.tvRank);
        if (TextUtils.isEmpty(entity.label)) {
            helper.setGone(R.id.tvLabel, true);
        } else {
            helper.setVisible(R.id.tvLabel, true);
            tvLabel.setText(entity.label);
            setLabelBackground(tvLabel, entity.labelType);
        }
        // The position is looked up from the adapter's data rather than passed in, so it is the
        // entity's index in the current list.
        int position = getItemPosition(entity);
        // Cleared first because rows are recycled, so a row that last showed a number does not
        // keep it under a medal image.
        tvRank.setText("");
        if (position == 0) {
            tvRank.setBackgroundResource(R.mipmap.level_one);
        } else if (position == 1) {
            tvRank.setBackgroundResource(R.mipmap.level_two);
        } else if (position == 2) {
            tvRank.setBackgroundResource(R.mipmap.level_three);
        } else {
            // Index 3 shows "4". The background is reset to 0 so that a recycled medal row loses
            // its image.
            tvRank.setText(position + 1 + "");
            tvRank.setBackgroundResource(0);
        }

    }

    public final void setLabelBackground(TextView tvLabel, int labelType) {
        // Unknown labelType values, including 0, keep this green default, which is the same colour
        // as type 1.
        int color = R.color.color_45CD73;
        switch (labelType) {
            case 1:
                color = R.color.color_45CD73;
                break;
            case 2:
                color = R.color.color_F97219;
                break;
            case 3:
                color = R.color.color_F54343;
                break;
        }
        ViewUtils.setBackground(getContext(), tvLabel, 0,color
                , color, 2, 0);
    }
}
