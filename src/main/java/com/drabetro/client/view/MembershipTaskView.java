/*
 * Builds a membership task panel: a fixed header image followed by either an empty-state layout or
 * one inflated row per task. The constructor sets the background, padding and header image once.
 * bindData rebuilds all children on each call, so it can be called again whenever the task list
 * changes. Each row shows the task's text, a value/target counter with a progress bar, a state
 * button styled by the task's state, and a thumbnail loaded with Glide. Tapping an enabled state
 * button hands the task's action to ActionRouter.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.config.ActionRouter;

import com.drabetro.client.data.model.TaskInfoDetail;
import com.drabetro.client.databinding.MembershipTaskItemBinding;
import com.drabetro.client.databinding.MembershipTaskNullBinding;
import com.drabetro.client.utils.ViewUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

public class MembershipTaskView extends LinearLayout {
    private TextView titleView;
    private ImageView imageView;

    public MembershipTaskView(Context context) {
        this(context, null);
    }

    public MembershipTaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.mipmap.icon_membership_privilege);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);
        setPadding(0, getResources().getDimensionPixelSize(R.dimen.qb_px_18), 0, 0);

        titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_DA9870));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        titleView.setPadding(getResources().getDimensionPixelSize(R.dimen.qb_px_15), 0, 0, 0);
        titleView.getPaint().setTypeface(ResourcesCompat.getFont(getContext(), R.font.source_hansans_cn_bold));

        // The header image is created once and re-added on every bind; its bottom margin separates
        // it from the rows below it.
        imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.icon_grade_task);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_20);
        imageView.setLayoutParams(layoutParams);
    }

    public void bindData(List<TaskInfoDetail> taskInfoList, boolean noTask) {
        // Clearing first also detaches the reused header image, because adding a view that still
        // has a parent throws IllegalStateException.
        removeAllViews();
        addView(imageView);
        // When noTask is set, the list is ignored and only the header and the inflated empty-state
        // layout are shown.
        if (noTask) {
            View nullView = MembershipTaskNullBinding.inflate(LayoutInflater.from(getContext())).getRoot();
            addView(nullView);
            return;
        }

        // A null or empty list leaves only the header and does not touch this view's visibility,
        // unlike the non-empty path below, which forces it visible.
        if (taskInfoList == null || taskInfoList.size() == 0) {
            return;
        }
        setVisibility(VISIBLE);
        for (int i = 0; i < taskInfoList.size(); i++) {
            TaskInfoDetail taskInfo = taskInfoList.get(i);
            MembershipTaskItemBinding taskItemBinding = MembershipTaskItemBinding.inflate(LayoutInflater.from(getContext()));
            taskItemBinding.tvTaskName.setText(taskInfo.description);
            taskItemBinding.tvProgress.setText(taskInfo.value + "/" + taskInfo.targetValue);
            // The progress is an integer percentage: value 3 and target 4 give 300 / 4 = 75. A
            // zero target skips the call to avoid division by zero and leaves the bar at its
            // layout default.
            if (taskInfo.targetValue != 0)
                taskItemBinding.pbTask.setProgress(taskInfo.value * 100 / taskInfo.targetValue);
            // State 1 counts as finished. The button is disabled, so the framework delivers no
            // click to it, and it is drawn as a border with a transparent fill. Any other state
            // gets an enabled button filled with the border colour.
            if (taskInfo.state == 1) {
                taskItemBinding.tvTaskState.setEnabled(false);
                taskItemBinding.tvTaskState.setText(R.string.finished);
                taskItemBinding.tvTaskState.setBackground(ViewUtils.createRectangleGradientDrawableWithBorder(getResources().getDimensionPixelSize(R.dimen.qb_px_15), ContextCompat.getColor(getContext(), R.color.color_322924), ContextCompat.getColor(getContext(), R.color.transparent), 1));
            } else {
                taskItemBinding.tvTaskState.setEnabled(true);
                taskItemBinding.tvTaskState.setText(R.string.unfinished);
                taskItemBinding.tvTaskState.setBackground(ViewUtils.createRectangleGradientDrawableWithBorder(getResources().getDimensionPixelSize(R.dimen.qb_px_15), ContextCompat.getColor(getContext(), R.color.color_322924), ContextCompat.getColor(getContext(), R.color.color_322924), 1));
            }
            ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(taskInfo.logo).placeholder(R.mipmap.default_square_dark_icon))
                    .error(R.mipmap.default_square_dark_icon)).into(taskItemBinding.ivTaskThumb);
            // The lambda captures this row's task, so each row's button dispatches its own action.
            taskItemBinding.tvTaskState.setOnClickListener(v -> {
                ActionRouter.init(getContext()).dispatchAction(taskInfo.action);
            });
            addView(taskItemBinding.getRoot());
        }
    }
}
