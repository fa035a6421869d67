/*
 * Binds work items (duration, thumbnail, visit count and title) into list rows and pads each row
 * by its position in the list. The three spacing fields are zero until onAttachedToRecyclerView
 * reads them from dimension resources, so rows bound earlier would get no padding.
 */
package com.drabetro.client.ui.blog.select;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.Common;
import com.pdmi.studio.newmedia.people.video.R;

public class SelectWorksAdapter extends BaseQuickAdapter<BlogWorksEntity, BaseViewHolder> {

    public int bottomSpacing = 0;
    public int edgeSpacing = 0;
    public int innerSpacing = 0;

    public SelectWorksAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BlogWorksEntity item) {
        LinearLayout llSelectVideoItem = ((LinearLayout) helper.getView(R.id.llSelectVideoItem));
        // The position comes from looking the item up in the data. With three items the rows get
        // left/right padding of edge/0, inner/0 and inner/edge, and every row gets bottomSpacing.
        // A list with a single item takes the first branch, so that item gets no right edge
        // padding.
        int position = getItemPosition(item);
        if (position == 0) {
            llSelectVideoItem.setPadding(edgeSpacing, 0, 0, bottomSpacing);
        } else if (position == getItemCount() - 1) {
            llSelectVideoItem.setPadding(innerSpacing, 0, edgeSpacing, bottomSpacing);
        } else {
            llSelectVideoItem.setPadding(innerSpacing, 0, 0, bottomSpacing);
        }

        helper.setText(R.id.tvVideoDuration, item.durationStr);
        ImageView ivThumb = helper.getView(R.id.ivThumb);
        RelativeLayout rlThumb = helper.getView(R.id.rlThumb);

        // Gives the thumbnail container a black background with a corner value of 4, behind the
        // image loaded next.
        ViewUtils.setBackground(getContext(), rlThumb, 0, com.drabetro.common.R.color.black,
                com.drabetro.common.R.color.black, 4, 0);
        // Glide caches the transformed resource on disk, not the original download.
        Glide.with(getContext()).load(item.thumb).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivThumb);
        // The count is formatted by Common.friendlyPv and then followed by the localised visit
        // label.
        helper.setText(R.id.tvWatch, Common.friendlyPv(item.readCount) + getContext().getString(R.string.number_of_visit));
        helper.setText(R.id.tvTitle, item.title);

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // These values are pixel sizes. Both bottom and edge spacing use the same dimension, and
        // inner spacing uses a smaller one.
        bottomSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_12);
        innerSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_8);
        edgeSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_12);
    }
}
