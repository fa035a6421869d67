/*
 * Binds a NewsItemEntity into a short-video row by loading its thumbnail and filling the
 * view-count and title text.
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

public class NewsShortVideoAdapter extends BaseQuickAdapter<NewsItemEntity, BaseViewHolder> {
    protected NewsShortVideoAdapter() {
        super(0);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemEntity newsItemEntity) {
        // Glide shows the 16:9 default drawable while the thumbnail loads and again if the load
        // fails.
        ImageView ivThumb = (ImageView) holder.getView(R.id.ivThumb);
        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(newsItemEntity.thumb)
                .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9)))
                .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9))).into(ivThumb);
        // The count is concatenated with the number_of_visit string, so a viewCount of 5 shows "5"
        // followed by that suffix.
        holder.setText(R.id.tvWatch, newsItemEntity.viewCount + getContext().getString(R.string.number_of_visit));
        holder.setText(R.id.tvTitle, newsItemEntity.title);
    }
}
