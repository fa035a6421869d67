/*
 * Binds topic rows. Each row shows the name with a "# " prefix and a play count, and a tag whose
 * text and colours depend on the activity alias and the reward type. The first occurrence of a
 * search keyword in the name can be highlighted. The selected task and the keyword are set through
 * setters that do not refresh the list, so the caller must notify the adapter before existing rows
 * reflect a change.
 */
package com.drabetro.client.ui.blog.task;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.utils.ViewUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class BlogAddTaskAdapter extends BaseQuickAdapter<TaskEntity, BaseViewHolder> {
    public String highlightKeyword;
    public TaskEntity selectedTask;

    public BlogAddTaskAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TaskEntity item) {
        String taskName = "# " + item.taskName;

        TextView tvTaskName = helper.getView(R.id.tvTaskName);
        helper.setText(R.id.tvPlayTimes, item.readCount + getContext().getString(R.string.play));
        // Selection is matched by taskName equality, not by object identity, so any row with the
        // same name as the selected task gets the tertiary colour.
        if (selectedTask != null && selectedTask.taskName.equals(item.taskName)) {
            tvTaskName.setTextColor(ContextCompat.getColor(getContext(), R.color.tertiaryText));
        } else {
            tvTaskName.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
        }

        TextView tvActivityName = helper.getView(R.id.tvActivityName);
        TextView tvCashAward = helper.getView(R.id.tvCashAward);
        int bgColor = 0, textColor = 0;
        // With no activity alias the activity label is hidden and the tag reads as a common topic,
        // using the color_ED7B2F pair.
        if (TextUtils.isEmpty(item.activityAlias)) {
            tvActivityName.setVisibility(View.GONE);
            tvCashAward.setText(R.string.common_topics);
            bgColor = ContextCompat.getColor(getContext(), R.color.color_1AED7B2F);
            textColor = ContextCompat.getColor(getContext(), R.color.color_ED7B2F);
        } else {
            // A rewardType of 1 labels the tag as a cash award, and any other value labels it as
            // an award-winning activity. Both branches use the same theme colours.
            if (item.rewardType == 1) {
                bgColor = ContextCompat.getColor(getContext(), R.color.color_1af54343);
                textColor = ContextCompat.getColor(getContext(), R.color.themeColor);
                tvCashAward.setText(R.string.cash_award);
            } else {
                bgColor = ContextCompat.getColor(getContext(), R.color.color_1af54343);
                textColor = ContextCompat.getColor(getContext(), R.color.themeColor);
                tvCashAward.setText(R.string.award_winning_activities);
            }
            tvActivityName.setVisibility(View.VISIBLE);
            tvActivityName.setText(item.activityAlias);
        }
        tvCashAward.setTextColor(textColor);
        // The tag background is a rectangle with a small corner radius from dimension resources,
        // filled with the colour chosen above.
        int radius = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_2);
        tvCashAward.setBackground(ViewUtils.createRectangleGradientDrawable(radius, bgColor));

        //关键字高亮
        if (TextUtils.isEmpty(highlightKeyword)) {
            helper.setText(R.id.tvTaskName, taskName);
        } else {
            // The search runs on the prefixed string, so only the first match is coloured.
            // Example: taskName "travel" and keyword "av" give "# travel"; the match starts at 3,
            // so characters 3 to 5 are coloured.
            int start = taskName.indexOf(highlightKeyword);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(taskName);
            // If the keyword is not found, the spannable is still set, but with no span, so the
            // name shows plainly.
            if (start >= 0) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.themeColor)),
                        start, start + highlightKeyword.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            helper.setText(R.id.tvTaskName, spannableStringBuilder);
        }

    }

    /**
     * Applies only to rows bound after this call; nothing here triggers a rebind.
     */
    public void setHighlightKeyword(String highlightKeyword) {
        this.highlightKeyword = highlightKeyword;
    }

    public void setSelectedTask(TaskEntity selectedTask) {
        this.selectedTask = selectedTask;
    }
}
