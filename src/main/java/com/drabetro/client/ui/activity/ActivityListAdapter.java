/*
 * Binds each list item to a card: a cover image sized to the screen width, a title that prefers
 * alias, a row of participant avatars, reward and deadline texts, and a status badge. The item's
 * numeric status, compared as the strings "0", "1" and "2", picks the participant and deadline
 * texts, and the same codes gate the submit button in publishEntry. Only status "1" with
 * publishEnable not 0 builds a TaskEntity and starts publishing; the other cases show a hint
 * toast.
 */
package com.drabetro.client.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import app.news.adapter.NewsItemViews;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.Common;
import com.drabetro.common.DeviceUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

public class ActivityListAdapter extends BaseQuickAdapter<NewsItemEntity, BaseViewHolder> {
    /**
     * Passed to ViewUtils.setTitleHighLight on every bind; stays null when the one-argument
     * constructor is used.
     */
    public String highlightKeyword;

    public ActivityListAdapter(int layoutResId, String highlightKeyword) {
        super(layoutResId);
        this.highlightKeyword = highlightKeyword;
    }

    public ActivityListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsItemEntity item) {
        RelativeLayout llParticipants = helper.getView(R.id.llParticipants);
        ImageView ivThumb = helper.getView(R.id.ivThumb);
        ImageView ivActivityStatus = helper.getView(R.id.ivActivityStatus);
        TextView tvWorksNum = helper.getView(R.id.tvWorksNum);
        TextView tvCashAward = helper.getView(R.id.tvCashAward);
        TextView tvContribute = helper.getView(R.id.tvContribute);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvParticipants = helper.getView(R.id.tvParticipants);
        TextView tvDeadline = helper.getView(R.id.tvDeadline);
        TextView tvActivityStatus = helper.getView(R.id.tvActivityStatus);
        LinearLayout llActivityStatus = helper.getView(R.id.llActivityStatus);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivThumb.getLayoutParams();
        // Width is the screen width minus a margin resource, and the height keeps a 351:197 ratio,
        // e.g. a width of 702 px gives 197 * 702 / 351 = 394 px; multiplying before dividing keeps
        // integer precision.
        int screenWidth = DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_24);
        int imageWidth = screenWidth;
        int imageHeight = 197 * imageWidth / 351;
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        Glide.with(getContext()).load(item.thumb).placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9)).error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9)).into(ivThumb);
        int contentCount =  item.contentCount;
        tvWorksNum.setText(String.format(getContext().getResources().getString(R.string.works_sum), contentCount));
        tvCashAward.setBackground(ViewUtils.createRectangleGradientDrawable(getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_2), ContextCompat.getColor(getContext(), R.color.color_1af54343)));
        tvContribute.setBackground(ViewUtils.createRectangleGradientDrawable(getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_2), ContextCompat.getColor(getContext(), R.color.themeColor)));
        // Turned into a string so it can be compared with the literal codes below.
        String status = item.status+ "";
        // A non-empty alias wins; otherwise the plain title is shown.
        if (TextUtils.isEmpty(item.alias)){
            tvTitle.setText(item.title);
        }else{
            tvTitle.setText(item.alias);
        }
        ViewUtils.setTitleHighLight(tvTitle, highlightKeyword);

        int avatarWidth = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_20);
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_10);


        List<String> userAvatars = item.userAvatars;
        // The avatars are rebuilt on every bind because the holder may come from another item.
        if (userAvatars != null && userAvatars.size() > 0) {
            llParticipants.setVisibility(View.VISIBLE);
            llParticipants.removeAllViews();
            for (int i = 0; i < item.userAvatars.size(); i++) {
                RoundedImageView roundImageView = new RoundedImageView(getContext());
                roundImageView.setBorderColor(ContextCompat.getColor(getContext(), R.color.fiveLevelsBackground));
                roundImageView.setBorderWidth(R.dimen.qb_px_1);
                roundImageView.setBorderColor(Color.WHITE);
                roundImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                roundImageView.setOval(true);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(avatarWidth, avatarWidth);
                // Avatar i gets a left margin of i times the padding resource, so avatars overlap
                // when the padding is narrower than an avatar; e.g. with a padding of 10, the
                // third starts at 20.
                params.leftMargin = i * padding;
                Glide.with(getContext()).load(item.userAvatars.get(i)).placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon)).error(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon)).into(roundImageView);
                llParticipants.addView(roundImageView, params);
            }
            tvParticipants.setText(String.format(getContext().getString(R.string.participants), Common.friendlyPv(item.userNumber)));
        } else {
            // Without avatars the row is hidden and the text depends on status; a status outside
            // "0" to "2" sets no text here.
            llParticipants.setVisibility(View.GONE);
            if ("0".equals(status)) {
                tvParticipants.setText(R.string.activity_begin_in_a_minute);
            } else if ("2".equals(status)) {
                tvParticipants.setText(R.string.activity_is_over);
            } else if ("1".equals(status)) {
                tvParticipants.setText(R.string.activity_in_progress_and_contribute);
            }

        }

        int cutoffDay =  item.cutoffDay;
        int startDay =  item.startDay;
        if (item.rewardType == 1) {
            tvCashAward.setVisibility(View.VISIBLE);
        } else {
            tvCashAward.setVisibility(View.GONE);
        }
        // The listener is set again on every bind so it refers to the current item.
        tvContribute.setOnClickListener(v -> onSubmitClick(item, v));
        if ("0".equals(status)) {
            tvDeadline.setText(String.format(getContext().getString(R.string.still_time_to_start_the_mission), startDay));
        } else if ("2".equals(status)) {
            tvDeadline.setText(getContext().getString(R.string.the_deadline_has_passed));
        } else if ("1".equals(status)) {
            String deadline = getContext().getResources().getString(R.string.deadline);
            // While in progress, a negative cutoffDay picks the long-term text instead of a day
            // count.
            if (cutoffDay < 0) {
                tvDeadline.setText(R.string.long_term_activities);
            } else {
                tvDeadline.setText(String.format(deadline, cutoffDay));
            }
        }
        NewsItemViews.bindActivityStatus(getContext(), status, llActivityStatus, ivActivityStatus, tvActivityStatus);
    }

    private void onSubmitClick(NewsItemEntity item, View v) {
        publishEntry(item);
    }

    /**
     * Status is checked before publishEnable, so a not-started or finished item shows its own hint
     * even when publishing is enabled.
     */
    public final void publishEntry(NewsItemEntity entity) {
        String status = entity.status + "";
        if ("0".equals(status)) {
            CustomToastUtils.show(getContext(), R.string.not_start_activity_hint);
        }else if ("2".equals(status)) {
            CustomToastUtils.show(getContext(), R.string.end_activity_hint);
        } else if (entity.publishEnable == 0) {
            CustomToastUtils.show(getContext(), R.string.contribute_hint);
        } else {
            TaskEntity taskEntity = new TaskEntity();
            taskEntity.activityId = entity.postId;
            // The task name comes only from alias, not from the title fallback used in convert.
            taskEntity.taskName = entity.alias;
            ActivityUtils.publishBlog(getContext(), taskEntity);
        }
    }
}
