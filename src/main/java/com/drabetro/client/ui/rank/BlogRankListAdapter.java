/*
 * Renders one creator per row of a ranking list: name, avatar, rank badge and a follow button
 * whose text, color and icon follow isFollow. The first three positions get image badges and the
 * rest show their one-based number. The follow button is registered as a child click target for
 * the fragment and hidden on the signed-in user's own entry.
 */
package com.drabetro.client.ui.rank;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.RankEntity;
import com.drabetro.client.utils.AccountUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class BlogRankListAdapter extends BaseQuickAdapter<RankEntity, BaseViewHolder> {

    public BlogRankListAdapter(int layoutId) {
        super(layoutId);
        // Registering llAttention sends taps on it to the item-child click listener instead of the
        // row click.
        addChildClickViewIds(R.id.llAttention);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, RankEntity rankEntity) {
        viewHolder.setText(R.id.tvAlias, rankEntity.mpName);
        TextView tvRank = viewHolder.getView(R.id.tvRank);
        ImageView ivAvatar = viewHolder.getView(R.id.ivAvatar);
        Glide.with(getContext()).load(rankEntity.mpLogo).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.default_user_icon)
                .into(ivAvatar);

        // The rank comes from the entity's index in the adapter data, not from the holder. Indexes
        // 0 to 2 get the level_one to level_three images; index 5 shows "6" with no background.
        int position = getItemPosition(rankEntity);
        // Text and background are reset in every branch because the holder may have shown a
        // different rank before.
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

        if (AccountUtils.isYourSelf(getContext(), rankEntity.mpUserId)) {
            // setVisible(false) makes the view INVISIBLE, so the row keeps the button's space.
            viewHolder.setVisible(R.id.llAttention, false);
        } else {
            viewHolder.setVisible(R.id.llAttention, true);
        }

        // A followed entry shows the followed label in the muted color without the icon; otherwise
        // the attention label shows in the theme color with the icon.
        if (rankEntity.isFollow) {
            viewHolder.setTextColor(R.id.tvAttention,
                            ContextCompat.getColor(getContext(), R.color.quaternaryText))
                    .setText(R.id.tvAttention, R.string.followed)
                    .setVisible(R.id.ivAttention, false);
        } else {
            viewHolder.setTextColor(R.id.tvAttention,
                            ContextCompat.getColor(getContext(), R.color.themeColor))
                    .setText(R.id.tvAttention, R.string.attention)
                    .setVisible(R.id.ivAttention, true);
        }
    }
}
