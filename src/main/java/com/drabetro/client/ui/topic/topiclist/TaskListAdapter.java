/*
 * Binds each TaskEntity to a square card in the two-column task grid. Each card has an image
 * thumbnail, a title prefixed with an inline topic icon, and a formatted count.
 */
package com.drabetro.client.ui.topic.topiclist;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.VerticalImageSpan;
import com.drabetro.common.Common;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class TaskListAdapter extends BaseQuickAdapter<TaskEntity, BaseViewHolder> {

    public TaskListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TaskEntity item) {
        RelativeLayout rlTaskThumb = helper.getView(R.id.rlTaskThumb);
        LinearLayout llTaskItem = helper.getView(R.id.llTaskItem);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTaskThumb.getLayoutParams();
        // Two columns share the screen with three qb_px_4 gaps (left, middle, right). For a 1080
        // px screen and a 12 px gap, the width is (1080 - 36) / 2 = 522 px.
        int width = (DeviceUtils.getScreenWidth(getContext()) - 3 * getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_4)) / 2;
        // Setting height equal to width keeps every thumbnail square regardless of image size.
        layoutParams.height = layoutParams.width = width;
        rlTaskThumb.setLayoutParams(layoutParams);
        ViewUtils.setBackground(getContext(), llTaskItem, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 4, 0);

        String taskTitle = item.taskName;
        SpannableStringBuilder builder = new SpannableStringBuilder(taskTitle);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_topic);
        drawable.setBounds(0, 0, (int) DeviceUtils.dp2px(getContext().getResources(), 13), (int) DeviceUtils.dp2px(getContext().getResources(), 13));
        // "# " is prepended so that character 0 can be replaced by the icon span, while the space
        // keeps a gap before the title.
        builder.insert(0, "# ");
        VerticalImageSpan img_span = new VerticalImageSpan(drawable);
        // The span covers only the '#' character and draws the 13 dp topic icon in its place.
        builder.setSpan(img_span, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tvTaskTitle, builder);

        ImageView ivTaskThumb = helper.getView(R.id.ivTaskThumb);
        Glide.with(getContext())
                .load(item.thumb)
                .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_1_1))
                .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_1_1))
                .into(ivTaskThumb);
        // The count is passed through Common.friendlyPv and then followed by the "works" string.
        StringBuilder stringBuilder = new StringBuilder(Common.friendlyPv(item.count) + getContext().getString(R.string.works));
        helper.setText(R.id.tvBlogSum, stringBuilder);
    }
}
