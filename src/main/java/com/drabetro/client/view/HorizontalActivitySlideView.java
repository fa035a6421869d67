/*
 * Shows activity entries as a horizontally scrolling row of cards, one inflated
 * HorizontalActivitySlideItemBinding per NewsItemEntity, inside a single LinearLayout created when
 * the view is constructed. bindData fills each card's thumbnail, title, works count, participant
 * avatars, reward badge and deadline text, and picks several of those texts by the entity's status
 * string "0", "1" or "2". Tapping a card opens its detail page, while the contribute button runs
 * contribute, which checks status and publishEnable before starting a publish with a TaskEntity.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.news.adapter.NewsItemViews;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.databinding.HorizontalActivitySlideItemBinding;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.Common;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

public class HorizontalActivitySlideView extends HorizontalScrollView {

    /**
     * Sole child of the scroll view; every card is added to it, and bindData clears it before
     * refilling.
     */
    private LinearLayout mLinearLayout;

    private Context context;

    public HorizontalActivitySlideView(Context context) {
        this(context, null);
    }

    public HorizontalActivitySlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Checks run in order: status "0" and status "2" each show their hint and stop, then
     * publishEnable 0 shows another hint and stops. Only an entity passing all three reaches
     * publishBlog, carrying postId as the activity id and title as the task name.
     */
    private void contribute(NewsItemEntity data) {
        String status = data.status;
        if ("0".equals(status)) {
            CustomToastUtils.show(getContext(), R.string.not_start_activity_hint);
            return;
        }
        if ("2".equals(status)) {
            CustomToastUtils.show(getContext(), R.string.end_activity_hint);
            return;
        }
        if (data.publishEnable == 0) {
            CustomToastUtils.show(getContext(), R.string.contribute_hint);
            return;
        }
        TaskEntity taskEntity = new TaskEntity();
        taskEntity.activityId = data.postId;
        taskEntity.taskName = data.title;
        ActivityUtils.publishBlog(getContext(), taskEntity);
    }

    /**
     * Padding is qb_px_12 on the left and qb_px_4 on the right, and the scroll bar is hidden.
     */
    private void initView() {
        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        mLinearLayout.setPadding(getResources().getDimensionPixelSize(R.dimen.qb_px_12), 0, getResources().getDimensionPixelSize(R.dimen.qb_px_4), 0);
        addView(mLinearLayout);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * A null or empty list returns early and leaves the previous cards on screen rather than
     * clearing the row.
     */
    public void bindData(List<NewsItemEntity> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        mLinearLayout.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            NewsItemEntity entity = data.get(i);
            HorizontalActivitySlideItemBinding binding = HorizontalActivitySlideItemBinding.inflate(LayoutInflater.from(context));
            View itemView = binding.getRoot();
            // The loop index is copied into an effectively final local so the lambda can capture
            // it.
            int index = i;
            itemView.setOnClickListener(view -> ActivityUtils.openDetail(context, index, data));

            ((RequestBuilder) Glide.with(getContext())
                    .load(entity.thumb)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // After the thumbnail has loaded once, the same URL is requested again
                            // straight into ivThumb with FIT_CENTER and the icon_default_16_9
                            // image as placeholder and error drawable.
                            binding.ivThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                                    .load(entity.thumb)
                                    .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9)))
                                    .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9)))
                                    .into(binding.ivThumb);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });

            // Opens the detail screen for this entity's postId, passing the type string
            // mp_activity.
            itemView.setOnClickListener(view -> {
                DetailParams params = new DetailParams(true, entity.postId, "mp_activity");
                ActivityUtils.startDetailActivity(getContext(), new Intent(), params);
            });
            if (entity.showContributeBtn) {
                binding.tvContribute.setVisibility(View.VISIBLE);
            } else {
                binding.tvContribute.setVisibility(View.GONE);
            }

            // contentCount fills the works_sum format, so a count of 12 replaces its placeholder
            // with 12.
            int worksNum = entity.contentCount;
            String worksFormat = getResources().getString(R.string.works_sum);
            binding.tvWorksNum.setText(String.format(worksFormat, worksNum));

            binding.tvCashAward.setBackground(ViewUtils.createRectangleGradientDrawable(getResources().getDimensionPixelSize(R.dimen.qb_px_2), ContextCompat.getColor(getContext(), R.color.color_1af54343)));
            binding.tvContribute.setBackground(ViewUtils.createRectangleGradientDrawable(getResources().getDimensionPixelSize(R.dimen.qb_px_2), ContextCompat.getColor(getContext(), R.color.themeColor)));

            String status = entity.status;
            binding.tvTitle.setText(entity.title);

            // Each avatar is qb_px_20 square, and the j-th one gets a left margin of j times
            // qb_px_10, so the third avatar (j = 2) starts two such steps in, stacking the avatars
            // along one line.
            int userIcoSize = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_20);
            int userIcon = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_10);
            List<String> userAvatars = entity.userAvatars;
            if (userAvatars != null && userAvatars.size() > 0) {
                binding.llParticipants.setVisibility(View.VISIBLE);
                for (int j = 0; j < entity.userAvatars.size(); j++) {
                    RoundedImageView roundedImageView = new RoundedImageView(getContext());
                    roundedImageView.setBorderColor(ContextCompat.getColor(getContext(), R.color.fiveLevelsBackground));
                    roundedImageView.setBorderWidth(R.dimen.qb_px_1);
                    roundedImageView.setBorderColor(ContextCompat.getColor(context, R.color.fiveLevelsBackground));
                    roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    roundedImageView.setOval(true);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(userIcoSize, userIcoSize);
                    layoutParams.leftMargin = userIcon * j;
                    ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                            .load(entity.userAvatars.get(j))
                            .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon)))
                            .error(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon)))
                            .into(roundedImageView);
                    binding.llParticipants.addView(roundedImageView, layoutParams);
                }
                // userNumber passes through Common.friendlyPv before it fills the participants
                // format.
                String participants = getContext().getString(R.string.participants);
                binding.tvParticipants.setText(String.format(participants, Common.friendlyPv(entity.userNumber)));
            } else {
                // Without avatars the row is hidden and the text follows status; any status other
                // than "0", "1" or "2" keeps whatever text the inflated layout holds.
                binding.llParticipants.setVisibility(View.GONE);
                if ("0".equals(status)) {
                    binding.tvParticipants.setText(R.string.activity_begin_in_a_minute);
                } else if ("2".equals(status)) {
                    binding.tvParticipants.setText(R.string.activity_is_over);
                } else if ("1".equals(status)) {
                    binding.tvParticipants.setText(R.string.activity_in_progress_and_contribute);
                }
            }
            // cutoffDay and startDay feed the deadline text chosen below.
            int dayDiff = entity.cutoffDay;
            int startDiff = entity.startDay;
            // Only rewardType 1 shows the cash-award badge.
            if (entity.rewardType == 1) {
                binding.tvCashAward.setVisibility(View.VISIBLE);
            } else {
                binding.tvCashAward.setVisibility(View.GONE);
            }
            binding.tvContribute.setOnClickListener(v -> contribute(entity));
            // Status "0" formats startDay into the start text and "2" shows the passed text. For
            // "1", a negative cutoffDay shows the long-term text and any other value is formatted
            // in, so cutoffDay 3 fills the deadline format with 3 while -1 gives the long-term
            // text.
            if ("0".equals(status)) {
                String text = getContext().getString(R.string.still_time_to_start_the_mission);
                binding.tvDeadline.setText(String.format(text, startDiff));
            } else if ("2".equals(status)) {
                binding.tvDeadline.setText(getContext().getString(R.string.the_deadline_has_passed));
            } else if ("1".equals(status)) {
                String text = getResources().getString(R.string.deadline);
                if (dayDiff < 0) {
                    binding.tvDeadline.setText(R.string.long_term_activities);
                } else {
                    binding.tvDeadline.setText(String.format(text, dayDiff));
                }
            }
            // Drawing the status badge is left to NewsItemViews.bindActivityStatus, using this
            // card's status layout, icon and text views.
            NewsItemViews.bindActivityStatus(getContext(), status, binding.llActivityStatus, binding.ivActivityStatus, binding.tvActivityStatus);
            // Cards are appended in list order.
            mLinearLayout.addView(itemView);
        }
    }

}
