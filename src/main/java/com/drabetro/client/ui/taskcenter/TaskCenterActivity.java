/*
 * Renders the task and sign-in screen from a TaskCenterEntity delivered by the presenter, and
 * signs in automatically when today's check-in is still open. onResume asks the presenter to load
 * the task center. showTaskCenter then fills the background, sign-in strip, points total and task
 * lists, and may call presenter.signIn. showSignResult updates the strip, shows a hint dialog and
 * loads again, so sign-in is requested once more only if the reloaded signInInfo.checked is still
 * false.
 */
package com.drabetro.client.ui.taskcenter;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.taskcenter.TaskCenterView2;
import app.dialog.SignHintDialog;
import com.gyf.immersionbar.ImmersionBar;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.SignEntity;
import com.drabetro.client.data.model.TaskCenterEntity;
import com.drabetro.client.data.model.TaskInfo;
import com.drabetro.client.data.model.TaskInfoDetail;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.databinding.ActivityTaskCenterBinding;
import com.drabetro.client.ui.integral.IntegralActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.common.StatusBarHelper;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

public class TaskCenterActivity extends BaseMvpActivity<ActivityTaskCenterBinding, TaskCenterContract$ITaskCenterPresenter> implements TaskCenterView2, View.OnClickListener {


    @Override
    public void showTaskCenter(TaskCenterEntity taskCenterEntity) {
        // The presenter passes null for a non-zero code or an unparseable response; the screen
        // then keeps what it showed before.
        if (null == taskCenterEntity){
            return;
        }

        // Placeholder and error use the same bundled image, so a missing or failing background URL
        // still shows the top artwork.
        Glide.with(mActivity).load(taskCenterEntity.background)
                .placeholder(R.mipmap.task_center_top_bg).error(R.mipmap.task_center_top_bg).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.ivTaskCenterBg);

        if (taskCenterEntity.showSignIn){
            binding.signedInView.setVisibility(View.VISIBLE);
            binding.signedInView.bindData(taskCenterEntity.signInInfo);
        }else {
            binding.signedInView.setVisibility(View.GONE);
        }

        // Concatenation turns the value into a String; passing a plain int to setText would
        // instead be taken as a resource id.
        binding.tvIntegral.setText(""+taskCenterEntity.integral);

        TaskInfo taskInfo = taskCenterEntity.taskInfo;
        // With no taskInfo, both task sections keep whatever visibility they already had.
        if (taskInfo != null){
            List<TaskInfoDetail> newbieTask = null;

            // The assignment inside the condition runs only when showNewUser is true, because &&
            // short-circuits. The section is shown only when the flag is set and the list is
            // non-null and non-empty.
            if (taskCenterEntity.showNewUser && (newbieTask = taskCenterEntity.taskInfo.newUserTasks) != null && newbieTask.size() != 0){
                binding.newUserTask.setVisibility(View.VISIBLE);
                binding.newUserTask.bindData(TaskCenterActivity.this.getString(R.string.newbie_task),taskCenterEntity.taskInfo.newUserTasks,true);
            }else {
                binding.newUserTask.setVisibility(View.GONE);
            }

            // The daily section is hidden when the flag is off and also when the flag is on but
            // the list is null or empty.
            if (taskCenterEntity.showDaily){
                List<TaskInfoDetail> dailyTask = null;
                if ((dailyTask= taskCenterEntity.taskInfo.dailyTasks) != null && dailyTask.size() != 0){
                    binding.dailyTask.bindData(TaskCenterActivity.this.getString(R.string.daily_tasks),taskCenterEntity.taskInfo.dailyTasks,false);
                    binding.dailyTask.setVisibility(View.VISIBLE);
                }else {
                    binding.dailyTask.setVisibility(View.GONE);
                }
            }else {
                binding.dailyTask.setVisibility(View.GONE);
            }
        }

        // Auto sign-in happens only while the sign-in strip is shown and not yet checked; the
        // outcome returns through showSignResult.
        if (taskCenterEntity.signInInfo != null && taskCenterEntity.showSignIn) {
            if (!taskCenterEntity.signInInfo.checked) {
                presenter.signIn();
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.titleView.setThemeColor(com.drabetro.common.R.color.white);
        binding.titleView.setTitle(R.string.task_sign_in);
        binding.ivIntegral.setOnClickListener(this);
        binding.tvIntegral.setOnClickListener(this);

        // The avatar is loaded once here and is not refreshed on later resumes.
        UserInfo userInfo = AccountUtils.getUserInfo(mActivity);
        Glide.with(mActivity).load(userInfo.avatar)
                .placeholder(R.mipmap.default_user_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivUserAvatar);


        // Top padding is the status bar height plus the qb_px_44 dimension; for example, a 63 px
        // status bar and a 132 px dimension give 195 px.
        binding.scrollView.setPadding(0, StatusBarHelper.getStatusBarHeight(mActivity) +
                this.getResources().getDimensionPixelSize(R.dimen.qb_px_44),0,0);
    }

    @Override
    public void setStatusBar() {
        // statusBarDarkFont(false) keeps the status bar icons light.
        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(true).navigationBarDarkIcon(false).init();
    }



    @Override
    public TaskCenterContract$ITaskCenterPresenter createPresenter() {
        return new TaskCenterPresenter(mActivity);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the points icon and the points number open the points screen.
        if (id == R.id.ivIntegral || id == R.id.tvIntegral) {
            Intent intent = new Intent(mActivity, IntegralActivity.class);
            AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        }
    }

    @Override
    public void onResume() {
        // Reloading on every resume means returning from the points screen shows current totals.
        super.onResume();
        //刷新
        presenter.loadTaskCenter();
    }

    @Override
    public void showSignResult(SignEntity signEntity) {

        if (signEntity == null){
            return;
        }
        // The strip is updated straight from the sign result, before the reload below arrives.
        binding.signedInView.setLastDaysStyle(signEntity);
        SignHintDialog signHintDialog = new SignHintDialog(mActivity);
        signHintDialog.setContinuousSignDays(signEntity.lastDays)
                .setIntegralSum(signEntity.integral);
        signHintDialog.show();
        //刷新
        presenter.loadTaskCenter();
    }

}
