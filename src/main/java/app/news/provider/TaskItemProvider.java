/*
 * Binds a task item as a card with these parts: a 16:9 cover sized to the screen width, a title, a
 * works count, participant avatars or a status message, a cash-award badge, a deadline line and a
 * contribute button. The status strings "0", "1" and "2" choose most of the texts. publishTask
 * checks the same statuses and shows a toast instead of publishing for "0", for "2", or when
 * publishing is disabled. Otherwise it opens blog publishing linked to the item. The card shows a
 * bottom divider only when the next data item is of a special type.
 */
package app.news.provider;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.chad.library.adapter.base.provider.BaseItemProvider;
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

import app.news.adapter.NewsItemViews;

import java.util.List;

public class TaskItemProvider extends BaseItemProvider<NewsItemEntity> {
    @Override
    public int getItemViewType() {
        return 19;
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_item_provider;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemEntity item) {
        ImageView imageView = helper.getView(R.id.ivThumb);
        ImageView ivActivityStatus = helper.getView(R.id.ivActivityStatus);
        TextView tvWorksNum = helper.getView(R.id.tvWorksNum);
        TextView tvCashAward = helper.getView(R.id.tvCashAward);
        TextView tvContribute = helper.getView(R.id.tvContribute);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvParticipants = helper.getView(R.id.tvParticipants);
        TextView tvActivityStatus = helper.getView(R.id.tvActivityStatus);
        TextView tvDeadline = helper.getView(R.id.tvDeadline);
        RelativeLayout rlAvatars = helper.getView(R.id.rlParticipants);
        LinearLayout llActivityStatus = helper.getView(R.id.llActivityStatus);

        // The cover is as wide as the screen and its height follows a 16:9 ratio. For example, a
        // width of 1080 gives 1080 * 9 / 16 = 607, because integer division drops the .5.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        int width = DeviceUtils.getScreenWidth(getContext());
        int height = width * 9 / 16;
        layoutParams.width = width;
        layoutParams.height = height;

        int contentCount = item.contentCount;

        if (item.showContributeBtn) {
            tvContribute.setVisibility(View.VISIBLE);
        } else {
            tvContribute.setVisibility(View.GONE);
        }

        // The image loads in two stages. This first request, into a CustomTarget, only waits for
        // the image to be available. The second request, with placeholder and error drawables,
        // loads into the ImageView only after the first one succeeds.
        Glide.with(getContext())
                .load(item.thumb)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The scale type is switched only when the image is ready, just before the
                        // second request runs.
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        Glide.with(getContext())
                                .load(item.thumb)
                                .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9))
                                .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9))
                                .into(imageView);
                    }

                    // Left empty because this target never displays anything; the ImageView gets
                    // its image from the second request.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

        // The works_sum format string takes contentCount as its single argument.
        tvWorksNum.setText(String.format(getContext().getResources().getString(R.string.works_sum), contentCount));

        int cutoffDay = item.cutoffDay;
        int startDay = item.startDay;
        String status = item.status;

        tvCashAward.setBackground(ViewUtils.createRectangleGradientDrawable(getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_2), ContextCompat.getColor(getContext(), R.color.color_1af54343)));
        tvContribute.setBackground(ViewUtils.createRectangleGradientDrawable(getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_2), ContextCompat.getColor(getContext(), R.color.themeColor)));

        tvTitle.setText(item.title);
        int dimen = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_20);
        int marginLeft = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_10);
        List<String> participant = item.userAvatars;
        // Emptied on every bind so that a recycled holder does not pile up avatars from earlier
        // items.
        rlAvatars.removeAllViews();
        if (participant != null && participant.size() > 0) {
            rlAvatars.setVisibility(View.VISIBLE);
            // Each avatar is a new oval image view, qb_px_20 square. Its avatar URL is loaded with
            // the default user icon as placeholder and error image.
            for (int i = 0; i < item.userAvatars.size(); i++) {
                RoundedImageView roundedImageView = new RoundedImageView(getContext());
                roundedImageView.setBorderColor(ContextCompat.getColor(getContext(), R.color.fiveLevelsBackground));
                roundedImageView.setBorderWidth(R.dimen.qb_px_1);
                roundedImageView.setBorderColor(ContextCompat.getColor(getContext(), R.color.fiveLevelsBackground));
                roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                roundedImageView.setOval(true);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dimen, dimen);
                // Each avatar is shifted by its index times qb_px_10, so the third avatar (i = 2)
                // starts at 2 * qb_px_10. Avatars added later are drawn over earlier ones in the
                // RelativeLayout.
                params.leftMargin = marginLeft * i;
                Glide.with(getContext())
                        .load(item.userAvatars.get(i))
                        .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon))
                        .error(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon))
                        .into(roundedImageView);
                rlAvatars.addView(roundedImageView, params);
            }
            // The count shown comes from userNumber, formatted by Common.friendlyPv. It does not
            // come from the size of the avatar list.
            tvParticipants.setText(String.format(getContext().getString(R.string.participants), Common.friendlyPv(item.userNumber)));
        } else {
            // With no avatars, the participants line shows a status message instead. A status
            // other than "0", "1" or "2" leaves the text as it was.
            rlAvatars.setVisibility(View.GONE);
            if ("0".equals(status)) {
                tvParticipants.setText(R.string.activity_begin_in_a_minute);
            } else if ("2".equals(status)) {
                tvParticipants.setText(R.string.activity_is_over);
            } else if ("1".equals(status)) {
                tvParticipants.setText(R.string.activity_in_progress_and_contribute);
            }
        }

        // Only rewardType 1 shows the cash-award badge.
        if (item.rewardType == 1) {
            tvCashAward.setVisibility(View.VISIBLE);
        } else {
            tvCashAward.setVisibility(View.GONE);
        }

        // The listener is set again on every bind so that it captures the current item and not the
        // item a recycled holder showed before.
        tvContribute.setOnClickListener(v -> onContributeClick(item, v));
        // 活动状态为还未开始
        if ("0".equals(status)) {
            // For status "0", startDay fills the still_time_to_start_the_mission format.
            tvDeadline.setText(String.format(getContext().getString(R.string.still_time_to_start_the_mission), startDay));
        } else if ("2".equals(status)) {
            tvDeadline.setText(getContext().getString(R.string.the_deadline_has_passed));
        } else if ("1".equals(status)) {
            String customCutOff = getContext().getResources().getString(R.string.deadline);
            // A negative cutoffDay shows the long-term text. Zero or more fills the deadline
            // format; for example, cutoffDay 3 is formatted as 3.
            if (cutoffDay < 0) {
                tvDeadline.setText(R.string.long_term_activities);
            } else {
                tvDeadline.setText(String.format(customCutOff, cutoffDay));
            }
        }
        // The status badge's icon, text and container are set by NewsItemViews.bindActivityStatus
        // from the same status string.
        NewsItemViews.bindActivityStatus(getContext(), status, llActivityStatus, ivActivityStatus, tvActivityStatus);

        // 下一个item的位置
        int itemPosition = getAdapter().getItemPosition(item) + 1;
        // 下一个item为特殊类型时显示底部分割线
        if ((getAdapter().getItemCount() - getAdapter().getFooterLayoutCount() - getAdapter().getHeaderLayoutCount()) > itemPosition
                && NewsItemViews.isSpecialType(getAdapter().getItem(itemPosition))
        ) {
            helper.setVisible(R.id.bottomGapLine, true);
        } else {
            helper.setGone(R.id.bottomGapLine, true);
        }
    }

    /**
     * 点击投稿按钮
     */
    private void onContributeClick(NewsItemEntity entity, View v) {
        // Delegates to publishTask; the tapped view is not used.
        publishTask(entity);
    }

    /**
     * The checks run in this order: status "0", then status "2", then publishEnable. A task that
     * has not started or has ended therefore shows its status toast even when publishing is also
     * disabled.
     */
    public final void publishTask(NewsItemEntity entity) {
        String status = entity.status;
        // 任务未开始
        if ("0".equals(status)) {
            CustomToastUtils.show(getContext(), R.string.not_start_activity_hint);
            return;
        }

        // 任务已结束
        if ("2".equals(status)) {
            CustomToastUtils.show(getContext(), R.string.end_activity_hint);
            return;
        }

        // A publishEnable of 0 blocks publishing for a task whose status passed the checks above.
        if (entity.publishEnable == 0) {
            CustomToastUtils.show(getContext(), R.string.contribute_hint);
            return;
        }

        // The item's postId becomes the task's activityId, and its title becomes the task name.
        TaskEntity taskEntity = new TaskEntity();
        taskEntity.activityId = entity.postId;
        taskEntity.taskName = entity.title;
        ActivityUtils.publishBlog(getContext(), taskEntity);
    }
}
