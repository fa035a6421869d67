/*
 * Binds NewsItemEntity rows for a hot-recommendation list. Each row has a thumbnail, title, author
 * with optional avatar, date, a video marker, a live-status tag and a duration tag. Because rows
 * are recycled, the thumbnail's pending Glide request is kept in the view's tag under the
 * R.id.ivThumb key. Each bind clears that request before starting a new one, so an earlier item's
 * image cannot land in a reused view. The thumbnail is loaded in two steps: a CustomTarget load
 * first, then, if it succeeds, a direct load into the ImageView.
 */
package com.drabetro.client.ui.videodetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.news.adapter.NewsItemViews;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.view.LiveTagView;
import com.pdmi.studio.newmedia.people.video.R;

public class HotRecommendAdapter extends BaseQuickAdapter<NewsItemEntity, BaseViewHolder> {

    public HotRecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemEntity item) {
        ImageView thumb = helper.getView(R.id.ivThumb);
        // The tag holds the CustomTarget started by the previous bind of this view, if any.
        Object previousLoad = thumb.getTag(R.id.ivThumb);
        if (previousLoad instanceof CustomTarget) {
            Glide.with(getContext()).clear((CustomTarget<?>) previousLoad);
        }
        // Clears any request attached directly to the view, such as the second-step load from an
        // earlier bind.
        Glide.with(getContext()).clear(thumb);
        // Resets to the 4:3 default so a recycled view never briefly shows the previous item's
        // picture.
        thumb.setImageResource(R.mipmap.icon_default_4_3);
        CustomTarget<Drawable> firstLoad = Glide.with(getContext())
                .load(item.thumb)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    // Runs only when the first load succeeds. Otherwise the view keeps the
                    // default 4:3 image set above.
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thumb.setImageDrawable(resource);
                        // After the first image is shown, the same URL is loaded again directly
                        // into the view, with the 4:3 default as placeholder and error image. The
                        // three static helpers are used here only to reach the adapter's context
                        // from inside the anonymous target.
                        Glide.with(contextFromAdapterThird(HotRecommendAdapter.this))
                                .load(item.thumb)
                                .placeholder(ContextCompat.getDrawable(contextFromAdapterSecond(HotRecommendAdapter.this), R.mipmap.icon_default_4_3))
                                .error(ContextCompat.getDrawable(contextFromAdapter(HotRecommendAdapter.this), R.mipmap.icon_default_4_3))
                                .into(thumb);
                    }
                });
        // Saved so the next bind of this view can cancel this load before it completes.
        thumb.setTag(R.id.ivThumb, firstLoad);
        helper.setText(R.id.tvTitle, item.title);
        TextView tvDate = helper.getView(R.id.tvDate);
        helper.setText(R.id.tvName, item.author);
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        // Rows without an avatar URL hide the avatar instead of showing the default user icon.
        if (TextUtils.isEmpty(item.sourceAvatar)) {
            ivAvatar.setVisibility(View.GONE);
        } else {
            ivAvatar.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(item.sourceAvatar)
                    .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon))
                    .error(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(ivAvatar);
        }
        // Both "video" and "svideo" content types show the play marker; every other type hides it.
        if ("video".equals(item.contentType) || "svideo".equals(item.contentType)) {
            helper.setVisible(R.id.ivVideo, true);
        } else {
            helper.setGone(R.id.ivVideo, true);
        }
        if (TextUtils.isEmpty(item.author)) {
            helper.setGone(R.id.tvName, true);
        } else {
            helper.setVisible(R.id.tvName, true);
        }
        // Set before the live check below, which may replace it with the start time.
        tvDate.setText(item.publishAtStr);

        LiveTagView liveTagView = helper.getView(R.id.liveTagView);
        if ("live".equals(item.contentType)){
            liveTagView.setVisibility(View.VISIBLE);
            liveTagView.bindData(item.status);
            // For a live item that has not started and has a payload, the date line shows the
            // scheduled start time instead of the publish date.
            if ("unStart".equals(item.status)&&item.payload!=null){
                tvDate.setText(item.payload.startTimeStr);
            }
        }else {
            liveTagView.setVisibility(View.GONE);
        }

        TextView tvTagIcon = helper.getView(R.id.tvTagIcon);
        TextView tvTagText = helper.getView(R.id.tvTagText);
        NewsItemViews.bindDurationIcon(getContext(), tvTagIcon, tvTagText, item);
    }

    /**
     * Returns the adapter's context, as do the next two helpers.
     */
    public static Context contextFromAdapterThird(HotRecommendAdapter hotRecommendAdapter) {
        return hotRecommendAdapter.getContext();
    }

    public static Context contextFromAdapterSecond(HotRecommendAdapter hotRecommendAdapter) {
        return hotRecommendAdapter.getContext();
    }

    public static Context contextFromAdapter(HotRecommendAdapter hotRecommendAdapter) {
        return hotRecommendAdapter.getContext();
    }
}
