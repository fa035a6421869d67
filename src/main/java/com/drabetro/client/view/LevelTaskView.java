/*
 * Builds a vertical card with a title and one inflated row per task, each showing a Glide-loaded
 * thumbnail, the task name and its growth reward. initView styles the container and creates the
 * title TextView once, and bindData rebuilds all children from the list on every call.
 */
package com.drabetro.client.view;

import android.content.Context;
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

import com.drabetro.client.data.model.TaskInfoDetail;
import com.drabetro.client.databinding.LevelTaskItemBinding;
import com.drabetro.client.utils.ViewUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

public class LevelTaskView extends LinearLayout {

    private TextView titleView;

    public LevelTaskView(Context context) {
        this(context, null);
    }

    public LevelTaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        ViewUtils.setBackground(getContext(), this, 0, R.color.fiveLevelsBackground,
                R.color.fiveLevelsBackground, 4);
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        setPadding(0, getResources().getDimensionPixelSize(R.dimen.qb_px_18), 0, 0);
        titleView = new TextView(getContext());
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setGravity(Gravity.CENTER);
        titleView.getPaint().setTypeface(ResourcesCompat.getFont(getContext(),
                R.font.source_han_sans_cn_medium));
    }

    public void bindData(String title, List<TaskInfoDetail> list) {
        // Clearing first lets bindData run repeatedly without duplicating rows; the reused
        // titleView is added back as the first child.
        removeAllViews();
        titleView.setText(title);
        addView(titleView);
        // With a null or empty list the whole card is hidden, title included.
        if (list == null || list.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (int i = 0; i < list.size(); i++) {
            TaskInfoDetail taskInfoDetail = list.get(i);
            LevelTaskItemBinding binding = LevelTaskItemBinding.inflate(LayoutInflater.from(getContext()));
            // The divider under the last row is hidden so the card does not end with a line.
            if (i == list.size() - 1) {
                binding.gapLine.setVisibility(GONE);
            }
            // The same default image is shown while loading and when loading fails.
            Glide.with(getContext())
                    .load(taskInfoDetail.pic)
                    .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_1_1))
                    .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_1_1))
                    .into(binding.ivTaskThumb);
            binding.tvTaskName.setText(taskInfoDetail.name);
            // The reward is shown with a plus sign, so 20 becomes "+20".
            binding.tvGrowthValue.setText("+" + taskInfoDetail.rewardGrowth);
            addView(binding.getRoot());
        }
    }
}
