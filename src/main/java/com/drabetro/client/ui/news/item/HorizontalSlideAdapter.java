/*
 * Binds a NewsItemEntity into a horizontal-slide row. It loads the thumbnail, fills the view
 * count, title and duration, and shows the video icon only for video_list items.
 */
package com.drabetro.client.ui.news.item;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.pdmi.studio.newmedia.people.video.R;

public class HorizontalSlideAdapter extends BaseQuickAdapter<NewsItemEntity, BaseViewHolder> {
    protected HorizontalSlideAdapter() {
        super(0);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemEntity entity) {
        // The same 16:9 default drawable is used as both the placeholder and the error image, so a
        // failed load looks the same as one still in progress.
        ImageView ivThumb = (ImageView) holder.getView(R.id.ivThumb);
        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(entity.thumb)
                .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9)))
                .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9))).into(ivThumb);
        // The view count is joined directly to the localized suffix, so 120 becomes "120" followed
        // by the number_of_visit text.
        holder.setText(R.id.tvWatch, entity.viewCount + getContext().getString(R.string.number_of_visit));
        holder.setText(R.id.tvTitle, entity.title);
        holder.setText(R.id.tvVideoDuration, entity.durationStr);
        // Both branches are needed because holders are recycled. Without setGone, a holder reused
        // from a video_list row would keep its visible icon.
        if ("video_list".equals(entity.contentType)) {
            holder.setVisible(R.id.ivVideo, true);
        } else {
            holder.setGone(R.id.ivVideo, true);
        }
    }
}
