/*
 * Runs the app's launch sequence as a chain of presenter callbacks: the user agreement (first run
 * only), authentication, the menu configuration, an optional start ad with a countdown, and an
 * optional two-step interest picker, before handing off to MainActivity. Each step's result
 * arrives in one of the InterestView methods, which either starts the next request or ends in
 * enterHome. A failed request shows a one-button dialog whose confirm quits the app.
 * needInterestCheck decides whether enterHome must still fetch interest labels or can leave;
 * showLabel clears it, so the following call goes home.
 */
package com.drabetro.client.ui.start;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.config.AppConfigManager;
import app.manager.ActivityManager2;
import app.interest.InterestPresenter;
import app.interest.InterestView;
import app.dialog.AgreementDialog;
import app.dialog.CommonDialog;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.AgreementEntity;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.InterestEntity;
import com.drabetro.client.data.model.LabelEntity;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.data.model.StartAdEntity;
import com.drabetro.client.data.viewmodel.StartViewModel;
import com.drabetro.client.databinding.ActivitySplashBinding;
import com.drabetro.client.post.view.StartAdView;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FileUtils;
import com.drabetro.common.FontUtils;
import com.drabetro.common.SharedPreferencesHelper;
import com.mob.MobSDK;
import com.pdmi.studio.newmedia.people.video.R;

import java.io.Serializable;
import java.util.List;

/**
 * 启动引导页
 */
public class SplashActivity extends BaseMvpActivity<ActivitySplashBinding, InterestPresenter> implements InterestView,
        View.OnClickListener, CommonDialog.CommonDialogListener {

    /**
     * Ad being shown; null until showStartAd receives one, and openAdDetail does nothing while it
     * is null.
     */
    public StartAdEntity adEntity;

    public StartViewModel viewModel;
    /**
     * Starts from the persisted "user_interest" flag (default true); while true, enterHome
     * requests interest labels instead of leaving.
     */
    public boolean needInterestCheck;
    public FragmentManager fragmentManager;
    public BaseFragment currentFragment;
    public LabelEntity labelEntity;
    /**
     * 0 shows the interest list and 1 the introduces list; also used as the fragment tag ("0" or
     * "1"), so a step's fragment is found again rather than re-created.
     */
    public int interestStep;
    /**
     * Created per ad in showStartAd but started only once the ad is displayed; every exit path
     * cancels it so onFinish cannot call enterHome again.
     */
    public CountDownTimer countDownTimer;
    public DetailParams detailParams;
    /**
     * Only seeds the first countdown text; later ticks compute the value from the timer itself.
     */
    public int countdownSeconds;
    public AgreementDialog agreementDialog;
    public CommonDialog requestFailDialog;

    @Override
    public void initViews() {
        super.initViews();
        FontUtils.setDefaultTextIcon(mActivity, binding.tvAdClickNext, com.drabetro.common.R.color.white, R.string.txt_icon_right);
        ViewUtils.setBackground(mActivity, binding.llSkip, 0, R.color.black_50, R.color.black_50, 2, 0);
        ViewUtils.setBackground(mActivity, binding.llAdClick, 0, R.color.black_50, R.color.black_50, 2, 0);
        binding.llSkip.setOnClickListener(this::onSkipClick);
        binding.llAdClick.setOnClickListener(this::onAdClickArea);
        //用户是否同意用户协议
        boolean agree = SharedPreferencesHelper.getInstance(mActivity).getKeyBooleanValue("user_agreement", false);
        // Accepted on an earlier launch: report the grant and route on; otherwise
        // presenter.loadInterests() fetches the agreement, whose reply comes back through
        // showAgreement.
        if (agree) {
            //用户同意，提交数据
            MobSDK.submitPolicyGrantResult(true);
            routeAfterLogin();
        } else {
            //加载用户协议
            presenter.loadInterests();
        }
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvNextStep.setOnClickListener(this::onNextClick);

        ActivityManager2.getInstance().setMode(1);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();

        Intent intent = getIntent();
        if (intent != null) {
            // Optional target from the launching intent; enterHome opens it as a detail page when
            // leaving.
            detailParams = (DetailParams) intent.getSerializableExtra("detailParams");
        }
        needInterestCheck = SharedPreferencesHelper.getInstance(mActivity).getKeyBooleanValue("user_interest", true);

        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(StartViewModel.class);
        // Both lists drive the same Next button, so whichever LiveData emitted last decides
        // whether it is enabled.
        viewModel.interests.observe(this, this::onInterestsLoaded);
        viewModel.recommendedInterests.observe(this, this::onIntroducesLoaded);
        //登录界面初始化
        if (JVerificationInterface.isInitSuccess()) {
            // Pre-fetch for one-tap login with a 5000 ms timeout and no callback; skipped when the
            // verification SDK failed to initialise.
            JVerificationInterface.preLogin(getApplicationContext(), 5000, null);
        }
    }

    @Override
    public InterestPresenter createPresenter() {
        return new StartPresenter(mActivity);
    }

    @Override
    public void redirectToSplashIfNeeded() {

    }

    /**
     * Back is swallowed on this screen because super is not called.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void setLoadingState(boolean show) {
        if (show) {
            presenter.loadRecommend();
        } else {
            requestFailDialog = new CommonDialog(mActivity);
            requestFailDialog.setTitleText(getResources().getString(R.string.requestfail))
                    .setHideLeft(true).setListener(this).show();
        }
    }

    @Override
    public void showMenus(final boolean done, MenuListEntity menuList) {
        SharedPreferencesHelper.getInstance(mActivity).getKeyStringValue("app_menu_list", null);
        // 402 means the login has expired: drop the stored account and authenticate again, which
        // loops back through setLoadingState.
        if (menuList != null && 402 == menuList.code) {
            AccountUtils.clearUserInfo(mActivity);
            //客户端登录过期
            presenter.commitSelection();
            return;
        }
        // Missing groups or no menu list stored by AppConfigManager leaves nothing to build the
        // home screen from, so the launch stops at the failure dialog.
        if (menuList == null || menuList.groups == null || AppConfigManager.getInstance().getMenuList(mActivity) == null) {
            requestFailDialog = new CommonDialog(mActivity);
            requestFailDialog.setTitleText(getResources().getString(R.string.requestfail))
                    .setHideLeft(true).setListener(this).show();
            return;
        }
        //预加载图片
        preloadAssets();
        // Requests the start ad sized to the screen; the reply arrives in showStartAd.
        presenter.toggleInterest(DeviceUtils.getScreenWidth(mActivity), DeviceUtils.getScreenHeight(mActivity));
    }

    @Override
    public void showStartAd(StartAdEntity adEntity) {
        // No ad or a failed request: hide the ad controls and continue straight on.
        if (adEntity == null) {
            binding.llSkip.setVisibility(View.GONE);
            binding.llAdClick.setVisibility(View.GONE);
            enterHome();
            return;
        }
        this.adEntity = adEntity;
        countdownSeconds = adEntity.timeSize;
        binding.tvTime.setText("" + countdownSeconds);
        // The timer gets 100 ms extra so each tick lands just above a whole second: for timeSize 3
        // it runs 3100 ms, ticking near 3100, 2100 and 1100, which divide to 3, 2, 1.
        countDownTimer = new CountDownTimer(adEntity.timeSize * 1000 + 100, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Anything under one second still shows 1 rather than 0.
                if (millisUntilFinished == 0 || (millisUntilFinished / 1000) == 0) {
                    binding.tvTime.setText("1");
                } else {
                    binding.tvTime.setText("" + (millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                enterHome();
            }
        };
        // Type 0 is an image ad and every other value goes to the video view; neither path starts
        // the timer until the ad is actually displayed.
        if (adEntity.type == 0) {
            //显示图片广告
            showImageAd(adEntity);
        } else {
            showVideoAd(adEntity);
        }
    }

    @Override
    public void showLabel(LabelEntity labelEntity) {
        // Cleared before the null check, so every enterHome from here on leaves for MainActivity
        // instead of requesting labels again.
        needInterestCheck = false;
        if (labelEntity == null) {
            enterHome();
            return;
        }
        binding.rlInterest.setVisibility(View.VISIBLE);
        this.labelEntity = labelEntity;
        fragmentManager = getSupportFragmentManager();
        interestStep = 0;
        showNextFragment();
    }

    /**
     * The request-failed dialogs register this listener with their left button hidden, so their
     * single button quits the app.
     */
    @Override
    public void onConfirm() {
        //退出程序
        exitApp();
    }

    /**
     * 显示用户协议和隐私保护
     */
    @Override
    public void showAgreement(AgreementEntity agreement) {
        if (agreement == null) {
            //请求失败
            requestFailDialog = new CommonDialog(mActivity);
            requestFailDialog.setTitleText(getResources().getString(R.string.requestfail))
                    .setHideLeft(true).setListener(this).show();
            return;
        }
        // The tvAgree and tvNotAgree clicks are handled in onClick.
        agreementDialog = new AgreementDialog(mActivity, agreement, this);
        agreementDialog.show();
    }

    public final void openAdDetail() {
        if (adEntity == null) {
            return;
        }
        // Cancelled first so the countdown's onFinish cannot run enterHome a second time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        enterHome();
        ActivityUtils.openAdDetail(mActivity, adEntity);
    }

    public final void agreeToPolicy() {
        ((CloudBlobApplication) getApplication()).initThirdPartySdks();
        agreementDialog.cancel();
        SharedPreferencesHelper.getInstance(mActivity).saveKey("user_agreement", true);
        MobSDK.submitPolicyGrantResult(true);
        routeAfterLogin();
    }

    public final void routeAfterLogin() {
        // Logged in: load the menus directly; otherwise authenticate first, whose result reaches
        // setLoadingState.
        if (AccountUtils.isLogin(mActivity)) {
            presenter.loadRecommend();
        } else {
            presenter.commitSelection();
        }
    }

    public final void updateNextButton(List<InterestEntity> interests) {
        // A null or empty selection keeps Next disabled with the inactive background; any
        // non-empty list enables it.
        if (interests == null || interests.size() == 0) {
            binding.tvNextStep.setEnabled(false);
            binding.tvNextStep.setBackgroundResource(R.drawable.login_btn_bg);
        } else {
            binding.tvNextStep.setEnabled(true);
            binding.tvNextStep.setBackgroundResource(R.drawable.login_btn_bg_enable);
        }
    }

    public final void showNextFragment() {
        Bundle args = new Bundle();
        BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag("" + interestStep);
        if (fragment == null) {
            if (interestStep == 0) {
                fragment = new InterestFragment();
                // The cast needs the runtime list to be Serializable, otherwise it throws
                // ClassCastException.
                args.putSerializable("interests", (Serializable) labelEntity.interests);
            } else {
                fragment = new IntroducesFragment();
                args.putSerializable("interests", (Serializable) labelEntity.introduces);
            }
            fragment.setArguments(args);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(R.id.flInterest, fragment, "" + interestStep);
        }
        // The first page has nothing to hide; later pages hide the previous fragment so only one
        // is visible in flInterest.
        if (currentFragment == null) {
            transaction.show(fragment);
        } else {
            transaction.hide(currentFragment).show(fragment);

        }
        // Executes immediately, so currentFragment matches what is on screen, and does not throw
        // if state has already been saved.
        transaction.commitNowAllowingStateLoss();
        currentFragment = fragment;
    }

    private void onInterestsLoaded(List<InterestEntity> interests) {
        updateNextButton(interests);
    }

    private void onIntroducesLoaded(List<InterestEntity> introduces) {
        updateNextButton(introduces);
    }

    public final void enterHome() {
        // When set, leaving is deferred: skipSelection fetches labels, showLabel clears the flag,
        // and the next call takes the else branch.
        if (needInterestCheck) {
            //现在是否携带了用户的兴趣参数，如果没有通过兴趣选择框
            presenter.skipSelection();
        } else {
            FileUtils.initFile(mActivity);
            Intent intent = new Intent(mActivity, MainActivity.class);
            // The MainActivity intent is handed to AnimationUtil with the slide-right-in, left-out
            // transition.
            AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
            if (detailParams != null) {
                ActivityUtils.startDetailActivity(mActivity, new Intent(), detailParams);
            }
            finish();
        }
    }

    public final void exitApp() {
        CustomToastUtils.show(mActivity, R.string.about_to_quit_the_app);
        // finish runs 500 ms after the toast is posted.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    public final void preloadAssets() {
        //加载logo
        Glide.with(mActivity).downloadOnly().load(AppConfigManager.getInstance().getNavigationLogo(mActivity))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .submit();
        Glide.with(mActivity).downloadOnly().load(AppConfigManager.getInstance().getNavigationLogoDark(mActivity))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .submit();
        //加载背景图
        Glide.with(mActivity).downloadOnly().load(AppConfigManager.getInstance().getBackgroundImg(mActivity))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .submit();
        Glide.with(mActivity).downloadOnly().load(AppConfigManager.getInstance().getBackgroundImgDark(mActivity))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .submit();
    }

    public final void submitInterests() {
        // Current LiveData values are sent as they stand, so either list is null if it never
        // emitted.
        List<InterestEntity> interests = viewModel.interests.getValue();
        List<InterestEntity> recommendedInterests = viewModel.recommendedInterests.getValue();
        presenter.saveInterests(interests, recommendedInterests);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvNotAgree:
                //退出程序
                agreementDialog.cancel();
                exitApp();
                break;
            case R.id.tvAgree:
                agreeToPolicy();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so onFinish cannot call enterHome after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding.startAdView.release();
    }

    /**
     * 显示图片广告
     */
    public final void showImageAd(StartAdEntity adEntity) {
        Glide.with(mActivity)
                .load(adEntity.showUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed image load skips the ad and continues.
                        enterHome();
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        binding.llSkip.setVisibility(View.VISIBLE);
                        // The tap-through area appears only when the ad has a content type to
                        // open.
                        if (!TextUtils.isEmpty(adEntity.contentType)) {
                            binding.llAdClick.setVisibility(View.VISIBLE);
                        }
                        //开启倒计时
                        countDownTimer.start();
                        binding.ivAd.setImageDrawable(resource);
                        // After setting the drawable, the same URL is loaded again straight into
                        // ivAd.
                        Glide.with(mActivity)
                                .load(adEntity.showUrl)
                                .into(binding.ivAd);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    private void onCloseClick(View view) {
        // Persisting the opt-out means later launches start with needInterestCheck false and never
        // request labels.
        SharedPreferencesHelper.getInstance(mActivity).saveKey("user_interest", false);
        enterHome();
    }

    public final void showVideoAd(StartAdEntity entity) {
        binding.startAdView.setAdShowInterface(new StartAdView.AdShowInterface() {
            @Override
            public void onSkip() {
                // The video view's skip callback opens the ad detail, like tapping the ad area.
                openAdDetail();
            }

            @Override
            public void onAdShown(boolean visible) {
                // The countdown starts only once the video is visible; a video that cannot be
                // shown continues the launch.
                if (visible) {
                    binding.startAdView.setVisibility(View.VISIBLE);
                    binding.llSkip.setVisibility(View.VISIBLE);
                    countDownTimer.start();
                } else {
                    enterHome();
                }
            }
        });
        binding.startAdView.bind(entity);
    }

    private void onNextClick(View view) {
        // Step 0 moves to the introduces page and relabels the button; step 1 persists the
        // opt-out, submits both selections and leaves.
        if (interestStep == 0) {
            interestStep = 1;
            binding.tvNextStep.setText(R.string.enter_the_home_page);
            showNextFragment();
        } else {
            SharedPreferencesHelper.getInstance(mActivity).saveKey("user_interest", false);
            submitInterests();
            enterHome();
        }
    }

    private void onAdClickArea(View view) {
        openAdDetail();
    }

    private void onSkipClick(View view) {
        // Cancelling first stops onFinish from calling enterHome a second time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        enterHome();
    }

}
