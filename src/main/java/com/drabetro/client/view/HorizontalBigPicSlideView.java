/*
 * Shows news items as a horizontally scrolling row of large-picture cards, all held in one
 * horizontal LinearLayout. Both constructors run initView, which creates that container with a
 * left padding and hides the scrollbar. bindData clears the container and builds one card per
 * entity: thumbnail, content-type label, source, date, title, live tag, task badge and a corner
 * marker. A click on a card opens the detail for that card's position in the same list. A null or
 * empty list returns early and leaves the existing cards in place.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.news.adapter.NewsItemViews;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.PayLoad;
import com.drabetro.client.databinding.HorizontalBigPicSlideItemBinding;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ViewUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

public class HorizontalBigPicSlideView extends HorizontalScrollView {

    private Context context;
    /**
     * Sole direct child of this scroll view, because HorizontalScrollView takes only one child.
     * Every card is added here.
     */
    private LinearLayout mLinearLayout;

    public HorizontalBigPicSlideView(Context context) {
        this(context, null);
    }

    public HorizontalBigPicSlideView(Context context, AttributeSet attrs) {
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
        // The early return comes before removeAllViews, so an empty or null list keeps the cards
        // from the previous bind.
        if (datas == null || datas.size() == 0) {
            return;
        }
        mLinearLayout.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            NewsItemEntity entity = datas.get(i);
            // Inflated with no parent, so the item root's XML layout size is dropped and addView
            // later gives it the LinearLayout defaults of wrap_content in both directions.
            HorizontalBigPicSlideItemBinding binding = HorizontalBigPicSlideItemBinding.inflate(LayoutInflater.from(context));
            View view = binding.getRoot();
            // The index is copied into a final local so each lambda captures its own card's
            // position. The whole list is passed with it.
            final int position = i;
            view.setOnClickListener(v -> ActivityUtils.openDetail(context, position, datas));
            // The first request is used only for its callback. When it succeeds, ivThumb switches
            // to FIT_CENTER and a second request loads the same thumb into it, with the 16:9
            // default as placeholder and error. No onLoadFailed is overridden, so if the first
            // load fails, ivThumb is never loaded.
            Glide.with(getContext()).load(entity.thumb).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    binding.ivThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    Glide.with(getContext()).load(entity.thumb).placeholder(R.mipmap.icon_default_16_9).error(R.mipmap.icon_default_16_9).into(binding.ivThumb);
                }

                // The outer target never shows its drawable, so there is nothing to release here.
                @Override
                public void onLoadCleared(@Nullable Drawable drawable) {
                }
            });
            NewsItemViews.bindContentTypeLabel(getContext(), binding.tvTag, entity);
            // A null or empty sourceAlias hides the source view instead of showing a blank text.
            if (TextUtils.isEmpty(entity.sourceAlias)) {
                binding.tvSource.setVisibility(View.GONE);
            } else {
                binding.tvSource.setText(entity.sourceAlias);
                binding.tvSource.setVisibility(View.VISIBLE);
            }
            // The publish time is the default. The live branch below may replace it.
            binding.tvDate.setText(entity.publishAtStr);
            binding.tvTitle.setText(entity.title);
            if ("live".equals(entity.contentType)) {
                binding.liveTagView.bindData(entity.status);
                binding.liveTagView.setVisibility(View.VISIBLE);
                // Only a live item with status "unStart" shows a start time. It is taken from
                // payload.startTimeStr when a payload exists, otherwise publishAtStr is used. For
                // example, "live" plus "unStart" with a payload shows startTimeStr, while "live"
                // plus any other status shows publishAtStr.
                if ("unStart".equals(entity.status)) {
                    PayLoad payLoad = entity.payload;
                    if (payLoad != null) {
                        binding.tvDate.setText(payLoad.startTimeStr);
                    } else {
                        binding.tvDate.setText(entity.publishAtStr);
                    }
                } else {
                    binding.tvDate.setText(entity.publishAtStr);
                }
            } else {
                binding.liveTagView.setVisibility(View.GONE);
            }
            // The badge background is set on every card, whether the badge ends up visible or not.
            ViewUtils.setBackground(context, binding.tvTaskType, 0, R.color.themeColor, R.color.themeColor, 2);
            if ("mp_activity".equals(entity.contentType)) {
                binding.tvTaskType.setVisibility(VISIBLE);
            } else {
                // INVISIBLE rather than GONE, so non-activity cards still reserve the badge's
                // space.
                binding.tvTaskType.setVisibility(View.INVISIBLE);
            }
            // The badge text is set even when it is hidden: rewardType 1 gives cash_task, and any
            // other value gives mp_task.
            if (entity.rewardType == 1) {
                binding.tvTaskType.setText(R.string.cash_task);
            } else {
                binding.tvTaskType.setText(R.string.mp_task);
            }

            //视频标记
            RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A fresh params object is built for each card with qb_px_10 top and start margins. It
            // replaces ivVideo's params only in the video and topic branches, which size the
            // marker as qb_px_24 square or qb_px_30 by qb_px_18.
            layoutParam.topMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_10);
            layoutParam.setMarginStart(getResources().getDimensionPixelSize(R.dimen.qb_px_10));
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
                // Other content types hide the marker and leave its params untouched.
                binding.ivVideo.setVisibility(View.GONE);
            }
            // Cards are appended in list order, so index i in the row matches position i used by
            // the click handler.
            mLinearLayout.addView(view);
        }
    }

}
