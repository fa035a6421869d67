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

import b.a.a.p.i.c_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.HighLightEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ViewUtils;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * News result rows. The highlight text comes from each item's highlight field, not from a keyword.
 */
public class NewsSearchAdapter extends BaseQuickAdapter<NewsItemEntity, BaseViewHolder> {
    public NewsSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemEntity entity) {
        ImageView ivThumb = helper.getView(R.id.ivThumb);
        Glide.v(getContext()).j(entity.thumb).g(DiskCacheStrategy.d).v0(new c_2<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Landscape thumbnails fill the view, others are fitted
                if (resource.getIntrinsicWidth() > resource.getIntrinsicHeight()) {
                    ivThumb.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    // Square images, with equal sides, also take this branch.
                    ivThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                // The image is requested again into ivThumb after the scale type is chosen from
                // the first drawable's size.
                Glide.
                        v(getContext()).
                        j(entity.thumb).
                        Y(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_4_3)).
                        j(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_4_3)).
                        y0(ivThumb);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(entity.title);

        TextView tvName = helper.getView(R.id.tvName);
        HighLightEntity highLightEntity = entity.highlight;
        // Set before highlighting so the highlight applies to this text.
        helper.setText(R.id.tvName, entity.sourceAlias);
        // Without a highlight field, title and name stay plain text.
        if (highLightEntity != null) {
            ViewUtils.setTitleHighLight(tvTitle, highLightEntity.title);
            // The name is highlighted with the title's highlight text too.
            ViewUtils.setTitleHighLight(tvName, highLightEntity.title);
        }
        helper.setText(R.id.tvDate, entity.publishAtStr);

        ImageView mIvAvatar = helper.getView(R.id.ivAvatar);
        // A null or empty avatar hides the view and makes no image request.
        if (TextUtils.isEmpty(entity.sourceAvatar)) {
            mIvAvatar.setVisibility(View.GONE);
        } else {
            mIvAvatar.setVisibility(View.VISIBLE);
            Glide.
                    v(getContext()).
                    j(entity.sourceAvatar).
                    Y(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon)).j(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon))
                    .g(DiskCacheStrategy.d).y0(mIvAvatar);
        }

        // A null or empty alias hides tvName, even though its text was set above.
        if (TextUtils.isEmpty(entity.sourceAlias)) {
            helper.setGone(R.id.tvName, true);
        } else {
            helper.setVisible(R.id.tvName, true);
        }
        // The live tag is always hidden in search results.
        helper.setGone(R.id.liveTagView, true);
    }
}
