/*
 * Shows the user's grade page. The account's name and avatar are filled first, then level, growth,
 * privileges and tasks once the presenter answers loadGradeDetail through showGradeDetail. A
 * scroll listener fades the title bar in over the first scrollThreshold pixels, and a newly
 * reached level can pop an upgrade dialog.
 */
package com.drabetro.client.ui.level;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.dialog.LevelUpgradeDialog;
import app.grade.view.GradeDetailView;

import com.bumptech.glide.Glide;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.DegreeInfo;
import com.drabetro.client.data.model.GradeDetailEntity;
import com.drabetro.client.data.model.Rewards;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.databinding.ActivityMyGradeBinding;
import com.drabetro.client.ui.taskcenter.TaskCenterActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.StatusBarHelper;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

public class MyGradeActivity extends BaseMvpActivity<ActivityMyGradeBinding, GradeContract$IGradePresenter> implements GradeDetailView {

    /**
     * Scroll distance in pixels at which the title bar becomes fully opaque; set in initPresenter
     * and used as the divisor in updateTitleAlpha.
     */
    public int scrollThreshold;

    private void openTaskCenter(View v) {
        Intent intent = new Intent(mActivity, TaskCenterActivity.class);
        // The intent is handed to AnimationUtil with a slide-right-in, left-out transition, and
        // this screen then finishes itself.
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        finish();
    }

    // Fades the title bar background in as the content scrolls
    private void updateTitleAlpha(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Float division gives a proportional alpha; for example with a threshold of 88 px,
        // scrollY 44 gives 127 and scrollY 200 gives 579, which the clamp below cuts to 255.
        int bgAlpha = (int) (255 * (float) scrollY / scrollThreshold);
        if (bgAlpha > 255) {
            bgAlpha = 255;
        }
        binding.titleView.getBackground().setAlpha(bgAlpha);
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.titleView.setTitle(R.string.my_grade);
        binding.titleView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.primaryBackground));
        binding.titleView.getBackground().setAlpha(0);
        ViewUtils.setBackground(mActivity, binding.noTaskContent, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 4);
        // The do-task link appears only when the account reports the task center as available.
        if (AccountUtils.isTaskCenterAvailable(mActivity)) {
            binding.tvDoTask.setVisibility(View.VISIBLE);
        } else {
            binding.tvDoTask.setVisibility(View.GONE);
        }
        binding.tvDoTask.setOnClickListener(v -> openTaskCenter(v));
        binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> updateTitleAlpha(v, scrollX, scrollY, oldScrollX, oldScrollY));

        // Top padding is the status bar height plus a header dimension, so the content starts
        // below the status bar and title area.
        binding.llContent.setPadding(0, StatusBarHelper.getStatusBarHeight(mActivity) + getResources().getDimensionPixelSize(R.dimen.qb_px_54), 0, getResources().getDimensionPixelSize(R.dimen.qb_px_80));
        UserInfo userInfo = AccountUtils.getUserInfo(mActivity);
        binding.tvUserName.setText(userInfo.alias);
        Glide.with(mActivity).load(userInfo.avatar).placeholder(R.mipmap.default_user_icon).into(binding.ivUserAvatar);
        // The answer comes back through showGradeDetail via the presenter's callback.
        presenter.loadGradeDetail();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        scrollThreshold = getResources().getDimensionPixelSize(R.dimen.qb_px_44);
    }

    @Override
    public GradeContract$IGradePresenter createPresenter() {
        return new MyGradePresenter(mActivity);
    }

    /**
     * Flattens every degree's rewards, in degree order, into one list; degrees carrying 2 and 3
     * rewards give 5 entries. Returns null for missing data or no degrees, and that null goes
     * straight to the privilege view.
     */
    public final List<Rewards> buildRewardList(GradeDetailEntity data) {
        if (data == null || data.degrees == null || data.degrees.size() == 0) {
            return null;
        }
        List<Rewards> rewards = new ArrayList<>();
        for (int i = 0; i < data.degrees.size(); i++) {
            rewards.addAll(data.degrees.get(i).rewards);
        }
        return rewards;
    }

    public final void showDegreeDialog(DegreeInfo newLevel) {
        LevelUpgradeDialog dialog = new LevelUpgradeDialog(mActivity);
        dialog.setLevel(newLevel.degree);
        dialog.setLevelText(newLevel.alias);
        dialog.show();
    }

    @Override
    public void showGradeDetail(GradeDetailEntity data) {
        DegreeInfo degree;
        // A null entity, which the presenter sends when the request fails, leaves every view as it
        // was.
        if (data == null) {
            return;
        }
        // Each task section is shown and bound only when its list is non-empty; otherwise it is
        // hidden.
        if (data.taskInfo != null && data.taskInfo.newUserTasks != null && data.taskInfo.newUserTasks.size() != 0) {
            binding.newUserTask.setVisibility(View.VISIBLE);
            binding.newUserTask.bindData(getString(R.string.newbie_task), data.taskInfo.newUserTasks);
        } else {
            binding.newUserTask.setVisibility(View.GONE);
        }
        if (data.taskInfo != null && data.taskInfo.dailyTasks != null && data.taskInfo.dailyTasks.size() != 0) {
            binding.dailyTask.setVisibility(View.VISIBLE);
            binding.dailyTask.bindData(getString(R.string.daily_tasks), data.taskInfo.dailyTasks);
        } else {
            binding.dailyTask.setVisibility(View.GONE);
        }
        // Defaults to level 1 when currentIndex points past the end of degrees, in which case the
        // level header is not updated.
        int userDegree = 1;
        if (data.currentIndex < data.degrees.size()) {
            degree = data.degrees.get(data.currentIndex);
            userDegree = degree.degree;
            binding.tvLevel.setText("Lv " + degree.degree);
            binding.tvDegreeName.setText(degree.alias);
            Glide.with(mActivity).load(degree.pic).into(binding.ivDegreeIcon);
            if (data.popupUpgrade) {
                showDegreeDialog(degree);
            }
        }
        List<Rewards> rewardList = buildRewardList(data);
        binding.userPrivilegeView.bindData(rewardList, userDegree);
        // Max is the growth needed for the next level and progress is current growth, so growth
        // 120 of 200 fills the bar to 60%.
        binding.pbLevel.setMax(data.nextGrowth);
        binding.pbLevel.setProgress(data.growth);
        if (data.isTop) {
            binding.tvLevelProgress.setText(R.string.you_have_reached_the_highest_level);
            binding.tvUpgradeToNextLevel.setVisibility(View.GONE);
        } else {
            // With growth 120 and nextGrowth 200, this shows 120/200 and the next-level line is
            // formatted with 80 remaining growth and level userDegree + 1.
            binding.tvLevelProgress.setText(data.growth + "/" + data.nextGrowth);
            binding.tvUpgradeToNextLevel.setVisibility(View.VISIBLE);
            binding.tvUpgradeToNextLevel.setText(String.format(getString(R.string.upgrade_to_the_next_level), data.nextGrowth - data.growth, userDegree + 1));
        }
        ViewUtils.setBackground(mActivity, binding.tvDegreeName, 0, R.color.secondGapLine, R.color.secondGapLine, 100, 0);
        // The placeholder shows exactly when both task sections above were hidden: no task info,
        // or both lists null or empty.
        if (data.taskInfo == null || ((data.taskInfo.dailyTasks == null || data.taskInfo.dailyTasks.size() == 0) && (data.taskInfo.newUserTasks == null || data.taskInfo.newUserTasks.size() == 0))) {
            binding.noTaskContent.setVisibility(View.VISIBLE);
        } else {
            binding.noTaskContent.setVisibility(View.GONE);
        }
    }
}
