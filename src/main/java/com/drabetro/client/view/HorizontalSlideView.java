/*
 * Shows news items as a horizontally scrolling row of compact cards in one horizontal
 * LinearLayout, built once by initView with a left padding and a hidden scrollbar. bindData clears
 * that container and inflates one card per entity. Each card gets a thumbnail, a title, a duration
 * or tag icon, a task badge, a live tag and a corner marker. A card click opens the detail for its
 * position in the same list. A null or empty list keeps the cards already shown.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.news.adapter.NewsItemViews;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.HorizontalSlideItemBinding;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ViewUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

public class HorizontalSlideView extends HorizontalScrollView {

    private Context context;
    /**
     * Only child of the scroll view; bindData rebuilds its children on each non-empty call.
     */
    private LinearLayout mLinearLayout;

    public HorizontalSlideView(Context context) {
        this(context, null);
    }

    public HorizontalSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        //设置左边距
        mLinearLayout.setPadding(getResources().getDimensionPixelSize(R.dimen.qb_px_12), 0, 0, 0);
        addView(mLinearLayout);
        //屏蔽横向滚动条
        setHorizontalScrollBarEnabled(false);
    }

    public void bindData(List<NewsItemEntity> datas) {
        // The check runs before removeAllViews, so a null or empty list leaves the old cards
        // showing.
        if (datas == null || datas.size() == 0) {
            return;
        }
        mLinearLayout.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            NewsItemEntity entity = datas.get(i);
            // Inflated with no parent, so the card gets LinearLayout's default wrap_content params
            // when added.
            HorizontalSlideItemBinding binding = HorizontalSlideItemBinding.inflate(LayoutInflater.from(context));
            View view = binding.getRoot();
            // A final copy of the index gives each click lambda its own position. The list and the
            // position go to ActivityUtils.openDetail together.
            final int position = i;
            view.setOnClickListener(v -> ActivityUtils.openDetail(context, position, datas));
            // This first request exists only for its callback. On ready, ivThumb switches to
            // FIT_CENTER and the thumb is requested again into it, with the 16:9 default drawable
            // passed to placeholder and error.
            Glide.with(getContext()).load(entity.thumb).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    binding.ivThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    Glide.with(getContext()).load(entity.thumb).placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9)).error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9)).into(binding.ivThumb);
                }

                // The outer target never displays its drawable, so clearing needs no action.
                @Override
                public void onLoadCleared(@Nullable Drawable drawable) {
                }
            });
            binding.tvTitle.setText(entity.title);

            // The tag icon and tag text are both filled from the entity by
            // NewsItemViews.bindDurationIcon.
            NewsItemViews.bindDurationIcon(getContext(), binding.tvTagIcon, binding.tvTagText, entity);
            // The background is applied to every card, even when the badge stays hidden.
            ViewUtils.setBackground(context, binding.tvTaskType, 0, R.color.themeColor, R.color.themeColor, 2);
            if ("mp_activity".equals(entity.contentType)) {
                binding.tvTaskType.setVisibility(VISIBLE);
            } else {
                // INVISIBLE keeps the badge's space, so cards without it line up with those that
                // show it.
                binding.tvTaskType.setVisibility(View.INVISIBLE);
            }
            // rewardType 1 selects cash_task. Any other value, including 0, selects mp_task.
            if (entity.rewardType == 1) {
                binding.tvTaskType.setText(R.string.cash_task);
            } else {
                binding.tvTaskType.setText(R.string.mp_task);
            }

            // Only the live tag reacts to live items here. The card has no date text to swap.
            if ("live".equals(entity.contentType)) {
                binding.liveTagView.bindData(entity.status);
                binding.liveTagView.setVisibility(View.VISIBLE);
            } else {
                binding.liveTagView.setVisibility(View.GONE);
            }

            //视频标记
            RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A new params object per card with qb_px_5 top and start margins. It is applied only
            // when the marker is shown: qb_px_24 square for video and svideo, qb_px_30 by qb_px_18
            // for topic.
            layoutParam.topMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_5);
            layoutParam.setMarginStart(getResources().getDimensionPixelSize(R.dimen.qb_px_5));
            if ("video".equals(entity.contentType) || "svideo".equals(entity.contentType)) {
                binding.ivVideo.setVisibility(View.VISIBLE);
                binding.ivVideo.setImageResource(R.mipmap.icon_video);
                layoutParam.width = getResources().getDimensionPixelSize(R.dimen.qb_px_24);
                layoutParam.height = getResources().getDimensionPixelSize(R.dimen.qb_px_24);
                binding.ivVideo.setLayoutParams(layoutParam);
            } else if ("topic".equals(entity.contentType)) {
                binding.ivVideo.setVisibility(View.VISIBLE);
                binding.ivVideo.setImageResource(R.mipmap.icon_special_tag);
                layoutParam.width = getResources().getDimensionPixelSize(R.dimen.qb_px_30);
                layoutParam.height = getResources().getDimensionPixelSize(R.dimen.qb_px_18);
                binding.ivVideo.setLayoutParams(layoutParam);
            } else {
                // Hidden for other types, without touching its params.
                binding.ivVideo.setVisibility(View.GONE);
            }
            // Cards are added in list order, matching the captured positions.
            mLinearLayout.addView(view);
        }

    }

}
