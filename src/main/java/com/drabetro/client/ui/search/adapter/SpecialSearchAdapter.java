/*
 * Binds a NewsItemEntity to a result row. The row gets a Glide-loaded thumbnail, formatted like
 * and view counts, a duration, a title highlighted with the current keyword, a date, and an author
 * with an avatar. The keyword comes from setKeyword and is applied only when rows are next bound.
 * The adapter does not refresh itself when the keyword changes.
 */
package com.drabetro.client.ui.search.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.Common;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * 专题
 */
public class SpecialSearchAdapter extends BaseQuickAdapter<NewsItemEntity, BaseViewHolder> {
    /**
     * Null until setKeyword is called. It is passed to the highlighter on every bind.
     */
    public String keyword;

    public SpecialSearchAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemEntity item) {
        ImageView ivThumb = holder.getView(R.id.ivThumb);
        RequestBuilder<Drawable> drawableRequest = Glide.with(getContext()).load(item.thumb);
        // The same 4:3 default image serves as placeholder and as error image. RESOURCE caches
        // only the decoded result on disk, not the source data.
        drawableRequest.placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_4_3))
                .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_4_3)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivThumb);
        // Raw counts pass through Common.friendlyPv before display.
        holder.setText(R.id.tvLike, Common.friendlyPv(item.likeCount));
        holder.setText(R.id.tvWatch, Common.friendlyPv(item.viewCount));

        holder.setText(R.id.tvVideoDuration, item.durationStr);

        TextView titleView = holder.getView(R.id.tvTitle);
        titleView.setText(item.title);
        // The highlighter receives only the view and the keyword, so the title text is set on the
        // view first.
        ViewUtils.setTitleHighLight(titleView, keyword);
        holder.setText(R.id.tvDate, item.publishAtStr);
        holder.setText(R.id.tvName, item.author);
        ImageView ivAvatar = holder.getView(R.id.ivAvatar);
        // A null or empty avatar URL hides the avatar view. Otherwise the user default image is
        // shown while the avatar loads or if it fails.
        if (TextUtils.isEmpty(item.sourceAvatar)) {
            ivAvatar.setVisibility(View.GONE);
        } else {
            ivAvatar.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item.sourceAvatar)
                    .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon))
                    .error(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivAvatar);
        }
        // Rows are recycled, so both branches set the name's visibility explicitly. Otherwise a
        // reused row could keep a hidden name from an earlier item.
        if (TextUtils.isEmpty(item.author)) {
            holder.setGone(R.id.tvName, true);
        } else {
            holder.setVisible(R.id.tvName, true);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;

    }
}
