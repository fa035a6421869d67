/*
 * Builds a card that lists tasks under a heading. bindData clears the layout, re-adds one reused
 * title TextView, then inflates one TaskCenterItemBinding row per TaskInfoDetail with its
 * progress, completion state, period count, rewards and thumbnail. The period map filled at
 * construction turns a task's period key into a localized prefix for its count line. setReward
 * colours the "+value" part of each reward line with the theme colour. An unfinished task's button
 * passes the task's action to ActionRouter, while a finished one gets a gray outlined label with
 * no click listener.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.config.ActionRouter;

import com.drabetro.client.data.model.TaskInfoDetail;
import com.drabetro.client.databinding.TaskCenterItemBinding;
import com.drabetro.client.utils.ViewUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TaskCenterView extends LinearLayout {

    private TextView titleView;
    /**
     * Maps the keys day, week and month to localized prefixes; it is filled once in initData,
     * before any bind.
     */
    private HashMap<String, String> hashMap = new HashMap<>();

    public TaskCenterView(Context context) {
        this(context, null);
    }

    public TaskCenterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData();
        initView();
    }

    private void initData() {
        hashMap.put("day", getContext().getString(R.string.today));
        hashMap.put("week", getContext().getString(R.string.this_week));
        hashMap.put("month", getContext().getString(R.string.this_month));
    }

    private void initView() {
        ViewUtils.setBackground(getContext(), this, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 4);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, getResources().getDimensionPixelSize(R.dimen.qb_px_18), 0, 0);
        // Created once and re-added by every bindData call after removeAllViews, so it is never
        // attached twice.
        titleView = new TextView(getContext());
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
        titleView.setGravity(Gravity.START);
        titleView.setPadding(getResources().getDimensionPixelSize(R.dimen.qb_px_15), 0, 0, 0);
        titleView.getPaint().setTypeface(ResourcesCompat.getFont(getContext(), R.font.source_han_sans_cn_medium));
    }

    /**
     * For each of the three rewards, formats the line with Locale.ROOT so its digits match the "+"
     * + value string searched for next, then colours that substring. Each format string must
     * contain "+" directly before the number; otherwise indexOf returns -1 and setSpan fails.
     * Example: if a formatted line reads "Growth +5", the span covers offsets 7 to 9.
     */
    private void setReward(TaskInfoDetail taskInfoDetail, boolean isMine, TaskCenterItemBinding itemBinding) {
        String growthText = getContext().getString(R.string.task_growth);
        String integralText = getContext().getString(R.string.task_integral);
        String blogText = getContext().getString(R.string.blog_integral);
        String growthValue = String.format(Locale.ROOT, growthText, taskInfoDetail.rewardGrowth);
        String integralValue = String.format(Locale.ROOT, integralText, taskInfoDetail.rewardIntegral);
        String blogValue = String.format(Locale.ROOT, blogText, taskInfoDetail.rewardMpIntegral);
        SpannableStringBuilder spanGrowth = new SpannableStringBuilder(growthValue);
        SpannableStringBuilder spanIntegral = new SpannableStringBuilder(integralValue);
        SpannableStringBuilder spanBlog = new SpannableStringBuilder(blogValue);
        // One span object is set on all three builders; each Spannable keeps its own range for it.
        ForegroundColorSpan themeSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.themeColor));

        int startGrowth = growthValue.indexOf("+" + taskInfoDetail.rewardGrowth);
        spanGrowth.setSpan(themeSpan, startGrowth, startGrowth + ("+" + taskInfoDetail.rewardGrowth).length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        itemBinding.tvGrowthValue.setText(spanGrowth);

        int startIntegral = integralValue.indexOf("+" + taskInfoDetail.rewardIntegral);
        spanIntegral.setSpan(themeSpan, startIntegral, startIntegral + ("+" + taskInfoDetail.rewardIntegral).length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        itemBinding.tvIntegralValue.setText(spanIntegral);


        int startBlog = blogValue.indexOf("+" + taskInfoDetail.rewardMpIntegral);
        spanBlog.setSpan(themeSpan, startBlog, startBlog + ("+" + taskInfoDetail.rewardMpIntegral).length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        itemBinding.tvBlogValue.setText(spanBlog);

        // A zero reward hides its line. Each bind inflates fresh rows, so nothing needs to make a
        // line visible again.
        if (taskInfoDetail.rewardGrowth == 0)
            itemBinding.tvGrowthValue.setVisibility(GONE);
        if (taskInfoDetail.rewardIntegral == 0)
            itemBinding.tvIntegralValue.setVisibility(GONE);
        if (taskInfoDetail.rewardMpIntegral == 0)
            itemBinding.tvBlogValue.setVisibility(GONE);

    }

    /**
     * Rebuilds the whole card on every call. With null or empty tasks the title is still re-added,
     * but the card is hidden. isMine hides both the progress bar and the period count line.
     */
    public void bindData(String title, List<TaskInfoDetail> taskInfoDetails, boolean isMine) {
        removeAllViews();
        titleView.setText(title);
        addView(titleView);
        if (taskInfoDetails == null || taskInfoDetails.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (int i = 0; i < taskInfoDetails.size(); i++) {
            TaskInfoDetail taskInfoDetail = taskInfoDetails.get(i);
            // Inflated without a parent, so layout attributes on the row's root are not applied
            // and addView gives the row this layout's default params.
            TaskCenterItemBinding itemBinding = TaskCenterItemBinding.inflate(LayoutInflater.from(getContext()));
            if (i == taskInfoDetails.size() - 1) {
                itemBinding.gapLine.setVisibility(GONE);
            }
            // The bar appears only when isMine is false and targetValue is above 1. Example:
            // target 5 with current 2 shows 2 of 5, while a target of 1 shows no bar.
            if (isMine || taskInfoDetail.targetValue <= 1) {
                itemBinding.llPerTaskProgress.setVisibility(GONE);
            } else {
                itemBinding.llPerTaskProgress.setVisibility(VISIBLE);
                itemBinding.pbTask.setMax(taskInfoDetail.targetValue);
                itemBinding.pbTask.setProgress(taskInfoDetail.currentValue);
            }

            // A finished row gets a gray outline and no click listener; an unfinished row gets a
            // filled theme-colour pill that dispatches the task's action.
            if (taskInfoDetail.finished) {
                itemBinding.tvTaskTimes.setVisibility(VISIBLE);
                ViewUtils.setBackground(getContext(), itemBinding.tvTaskState, getResources().getDimensionPixelSize(R.dimen.qb_px_1),
                        R.color.color_9E9E9E, R.color.transparent, 100);
                itemBinding.tvTaskState.setText(R.string.finished);
                itemBinding.tvTaskState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9E9E9E));
            } else {
                itemBinding.tvTaskState.setText(R.string.to_complete);
                itemBinding.tvTaskState.setOnClickListener(view -> {
                    ActionRouter.init(getContext()).dispatchViewAction(taskInfoDetail.action);
                });
                itemBinding.tvTaskState.setTextColor(ContextCompat.getColor(getContext(), com.drabetro.common.R.color.white));
                ViewUtils.setBackground(getContext(), itemBinding.tvTaskState, 0, R.color.themeColor, R.color.themeColor, 100);
            }
            itemBinding.tvTaskTimes.setVisibility(VISIBLE);
            // Shows completeTimes against rewardTimes, prefixed by the period text.
            String taskTimes = String.format(getContext().getString(R.string.per_task_times), taskInfoDetail.completeTimes, taskInfoDetail.rewardTimes);
            // A period other than day, week or month has no entry, so the line gets no prefix.
            String periodText = hashMap.get(taskInfoDetail.period);
            itemBinding.tvTaskTimes.setText((periodText == null ? "" : periodText) + taskTimes);
            if (isMine) itemBinding.tvTaskTimes.setVisibility(GONE);
            // targetType 1 shows current against target as a count; any other type uses the
            // duration format with the same two numbers.
            if (taskInfoDetail.targetType == 1) {
                itemBinding.tvPerTaskTimes.setText(String.format(getContext().getString(R.string.per_task_times),
                        taskInfoDetail.currentValue, taskInfoDetail.targetValue));
            } else {
                itemBinding.tvPerTaskTimes.setText(String.format(getContext().getString(R.string.per_task_duration),
                        taskInfoDetail.currentValue, taskInfoDetail.targetValue));
            }

            // The thumbnail uses the same default drawable while it loads and if the load fails.
            setReward(taskInfoDetail, isMine, itemBinding);
            ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(taskInfoDetail.pic)
                    .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_1_1)))
                    .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_1_1)))
                    .into(itemBinding.ivTaskThumb);
            itemBinding.tvTaskName.setText(taskInfoDetail.name);
            // Rows are appended in list order after the title.
            addView(itemBinding.getRoot());
        }
    }
}
