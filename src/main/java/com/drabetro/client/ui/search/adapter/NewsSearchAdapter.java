/*
 * Binds news search results into rows with a thumbnail, title, source name, date and source
 * avatar. Each bind tags the thumbnail view with its entity and starts a Glide load. That load's
 * callback picks the scale type from the image shape, then loads the image into the view itself.
 * When the entity has highlight data, its title text is highlighted in both the title and the
 * source name. Empty avatar or source fields hide their views, and the live tag is hidden on every
 * row.
 */
package com.drabetro.client.ui.search.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.CustomTarget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.HighLightEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ViewUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class NewsSearchAdapter extends BaseQuickAdapter<NewsItemEntity, BaseViewHolder> {
    public NewsSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemEntity entity) {
        ImageView ivThumb = helper.getView(R.id.ivThumb);
        // The ready callback compares against this exact object, so a recycled row now showing
        // another entity ignores the late result.
        ivThumb.setTag(R.id.ivThumb, entity);
        Glide.with(getContext()).load(entity.thumb).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The row has been bound to another item since this request started
                if (ivThumb.getTag(R.id.ivThumb) != entity) {
                    return;
                }
                // Landscape thumbnails fill the view, others are fitted
                if (resource.getIntrinsicWidth() > resource.getIntrinsicHeight()) {
                    ivThumb.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    ivThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                // A fresh request binds the image to the view, with the 4:3 default icon as
                // placeholder and error image. The drawable passed to this callback is used only
                // for its size.
                Glide.
                        with(getContext()).
                        load(entity.thumb).
                        placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_4_3)).
                        error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_4_3)).
                        into(ivThumb);
            }

            // Nothing to release, since the outer target never keeps the drawable.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(entity.title);

        TextView tvName = helper.getView(R.id.tvName);
        HighLightEntity highLightEntity = entity.highlight;
        // The source name is set before highlighting, so the highlight applies to the text
        // actually shown.
        helper.setText(R.id.tvName, entity.sourceAlias);
        if (highLightEntity != null) {
            // The same highlight title is applied to both the title view and the source name view.
            ViewUtils.setTitleHighLight(tvTitle, highLightEntity.title);
            ViewUtils.setTitleHighLight(tvName, highLightEntity.title);
        }
        helper.setText(R.id.tvDate, entity.publishAtStr);

        ImageView mIvAvatar = helper.getView(R.id.ivAvatar);
        // A null or empty avatar URL hides the avatar view instead of showing a placeholder.
        if (TextUtils.isEmpty(entity.sourceAvatar)) {
            mIvAvatar.setVisibility(View.GONE);
        } else {
            mIvAvatar.setVisibility(View.VISIBLE);
            Glide.
                    with(getContext()).
                    load(entity.sourceAvatar).
                    placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon)).error(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mIvAvatar);
        }

        // A null or empty alias hides the name view. Otherwise the view is made visible again,
        // which undoes a hide left from an earlier bind of a recycled row.
        if (TextUtils.isEmpty(entity.sourceAlias)) {
            helper.setGone(R.id.tvName, true);
        } else {
            helper.setVisible(R.id.tvName, true);
        }
        // The live tag is hidden on every search row.
        helper.setGone(R.id.liveTagView, true);
    }
}
