/*
 * Shows one medal's name, description, task progress, icon, and obtained state, and lets the owner
 * wear it. initPresenter reads the medalId extra and builds the progress dialog. initViews then
 * requests the detail through the presenter, which calls showMedalDetail with the result. A wear
 * click shows the dialog and asks the presenter to wear the medal. showMedalLoading closes the
 * dialog and, on success, posts a MedalEvent that the medal list screen listens for.
 */
package com.drabetro.client.ui.medaldetail;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.medal.detail.MedalDetailView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.MedalDetailEntity;
import com.drabetro.client.databinding.ActivityMedalDetailBinding;
import com.drabetro.client.event.MedalEvent;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.utils.ViewUtils;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;

public class MedalDetailActivity extends BaseMvpActivity<ActivityMedalDetailBinding, MedalDetailPresenter> implements MedalDetailView {
    public Dialog progressDialog;
    public String medalId;
    public MedalDetailEntity medalDetail;

    @Override
    public void showMedalDetail(MedalDetailEntity medalDetail) {
        // A failed load arrives as null and leaves the screen untouched, with no animation.
        if (medalDetail == null) return;
        playIconAnimation();
        // Kept so that wear clicks and showMedalLoading can read and update isWear later.
        this.medalDetail = medalDetail;
        // 显示勋章名称
        binding.tvMedalName.setText(medalDetail.alias);
        // 显示勋章描述
        binding.tvMedalDesc.setText(medalDetail.description);
        //显示任务需要完成的描述
        binding.tvMedalProgressDesc.setText(medalDetail.taskDescription);
        // 显示任务进度值
        binding.tvMedalProgress.setText(medalDetail.currentValue + "/" + medalDetail.taskTargetValue);
        // 显示任务当前进度
        int progress = 0;
        if (medalDetail.taskTargetValue != 0) {
            // Integer percentage that rounds down: 3 of 8 gives 300 / 8 = 37. A target of 0 leaves
            // the progress at 0 to avoid dividing by zero.
            progress = medalDetail.currentValue * 100 / medalDetail.taskTargetValue;
        }
        binding.pbMedal.setProgress(progress);
        String icon;
        // Owned medals use the bright logo and the obtained time, while medals not yet owned use
        // the dark logo.
        if (medalDetail.isOwner) {
            icon = this.medalDetail.brightLogo;
            binding.tvWearMedal.setVisibility(View.VISIBLE);
            // 显示勋章获取时间
            binding.tvMedalObtainDate.setText(medalDetail.ownerTimeStr + getString(R.string.obtain));
        } else {
            icon = this.medalDetail.darkLogo;
            binding.tvWearMedal.setVisibility(View.GONE);
            // 显示勋章获取时间
            binding.tvMedalObtainDate.setText(getString(R.string.not_obtained));
        }
        Glide.with(mActivity)
                .load(icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivMedalIcon);
        updateWearButton(medalDetail.isWear);
        // This check decides the final visibility of the wear button, because updateWearButton has
        // just forced it to VISIBLE. INVISIBLE keeps the button's space in the layout.
        if (medalDetail.isOwner) {
            binding.tvWearMedal.setVisibility(View.VISIBLE);
        } else {
            binding.tvWearMedal.setVisibility(View.INVISIBLE);
        }
        // For owned medals, or a "gain_degree" task, the bar and numeric progress are hidden and
        // the description is centred on its own.
        if ("gain_degree".equals(this.medalDetail.taskAction) || medalDetail.isOwner) {
            binding.pbMedal.setVisibility(View.GONE);
            binding.tvMedalProgress.setVisibility(View.GONE);
            binding.tvMedalProgressDesc.setGravity(Gravity.CENTER);
        } else {
            binding.pbMedal.setVisibility(View.VISIBLE);
            binding.tvMedalProgress.setVisibility(View.VISIBLE);
            binding.tvMedalProgressDesc.setGravity(Gravity.START);
        }
    }

    @Override
    public void showMedalLoading(boolean isWearMedal) {
        // The dialog is closed on both the success and failure results.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        if (isWearMedal) {
            // Updates the cached detail so a later click shows "already worn" instead of sending
            // another request.
            medalDetail.isWear = true;
            updateWearButton(true);
            // Tells other screens, such as the medal list, to reload.
            EventBus.getDefault().post(new MedalEvent(medalDetail));
            CustomToastUtils.show(mActivity, R.string.medal_was_successfully_worn);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.titleView.setThemeColor(com.drabetro.common.R.color.white);
        binding.tvWearMedal.setOnClickListener(this::onWearClick);
        // Relies on medalId having already been read in initPresenter.
        presenter.loadMedalDetail(medalId);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        if (getIntent() != null) {
            medalId = getIntent().getStringExtra("medalId");
        }
        // Created once and reused for every wear request.
        progressDialog = DialogUtils.getInstance(mActivity).createProgressDialog(null);
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(true).navigationBarAlpha(1.0F).navigationBarDarkIcon(false).init();
    }

    @Override
    public MedalDetailPresenter createPresenter() {
        return new MedalDetailPresenter(mActivity);
    }

    private void onWearClick(View view) {
        // Returns early when the loaded detail is already worn. If the detail has not loaded yet,
        // the request is still sent.
        if (medalDetail != null && medalDetail.isWear) {
            CustomToastUtils.show(mActivity, R.string.medal_has_been_worn);
            return;
        }
        progressDialog.show();
        presenter.wearMedal(medalId);
    }

    public final void playIconAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Each axis goes 0.8 to 1.1 to 1 over 800 ms. The two animations are played together so
        // the icon scales evenly.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.ivMedalIcon, "scaleX", 0.8f, 1.1f, 1f).setDuration(800);
        scaleX.setRepeatMode(ValueAnimator.REVERSE);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.ivMedalIcon, "scaleY", 0.8f, 1.1f, 1f).setDuration(800);
        scaleY.setRepeatMode(ValueAnimator.REVERSE);
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    public final void updateWearButton(boolean wear) {
        // The corner radius comes from a dimension resource, so it scales with the screen.
        int radius = getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        binding.tvWearMedal.setVisibility(View.VISIBLE);
        GradientDrawable buttonBackground;
        // A worn medal gets the "wearing" text on a 50%-alpha theme colour. An unworn medal gets
        // the "wear this" text on the full theme colour.
        if (wear) {
            binding.tvWearMedal.setText(R.string.wearing_medals);
            buttonBackground = ViewUtils.createRectangleGradientDrawable(radius, ContextCompat.getColor(mActivity, R.color.themeColorAlpha50));
        } else {
            binding.tvWearMedal.setText(R.string.wear_this_medal);
            buttonBackground = ViewUtils.createRectangleGradientDrawable(radius, ContextCompat.getColor(mActivity, R.color.themeColor));
        }
        binding.tvWearMedal.setBackground(buttonBackground);
    }
}
