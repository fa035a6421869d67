/*
 * Shows the detail page of a topic activity: a collapsing header with cover image, status,
 * participants, dates and deadline, above a two-tab pager holding the introduction and the
 * selected works. initPresenter reads DetailParams from the intent and builds the tab list.
 * initViews then sizes the header, wires the listeners and requests the detail for postId. The
 * presenter's answer arrives through setDetailEntity, which fills the header, creates the pager
 * adapter the first time and afterwards only refreshes the introduction fragment. An enabled
 * SwitchConfig event reloads the detail, and scrolling the app bar fades in the toolbar and
 * switches its icon style.
 */
package com.drabetro.client.ui.activity.detail;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.model.SwitchConfig;
import app.manager.LoginHelper;
import app.shared.core.ui.activity.detail.ActivityDetailView;
import app.news.adapter.NewsItemViews;
import com.gyf.immersionbar.ImmersionBar;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.ActivityDetailEntity;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.databinding.ActivityDetailBinding;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.ShareHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.Common;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.NightModeUtil;
import com.drabetro.common.StatusBarHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 专题活动
 */
public class ActivityDetailActivity extends BaseMvpActivity<ActivityDetailBinding, ActivityDetailPresenter> implements ActivityDetailView {

    /**
     * Created on the first non-null detail; its existence decides whether setDetailEntity builds
     * the pager or only refreshes the introduction tab.
     */
    public ActivityDetailPageAdapter pageAdapter;
    public List<MenuEntity> menuEntities;
    /**
     * Stays null until the first non-null detail arrives, so sharing and the ad entry do nothing
     * before then; a later null response leaves the previous value in place.
     */
    public ActivityDetailEntity detailEntity;
    /**
     * Key of the detail request, and copied into detailEntity.id so contributions use the
     * requested id.
     */
    public String postId;
    public DetailParams detailParams;

    @Override
    public void initViews() {
        super.initViews();
        // 设置状态栏占位高度
        ((Toolbar.LayoutParams) binding.rlTitleLayout.getLayoutParams()).topMargin = StatusBarHelper.getStatusBarHeight(mActivity);
        // The indicator is built from menuEntities, so initPresenter must have filled that list
        // before initViews runs.
        binding.tabIndicator.init(mActivity, menuEntities, binding.viewPager, true);
        binding.tabIndicator.setStyle(false);
        binding.tabIndicator.setSelectColor(getColor(R.color.primaryText));
        binding.tabIndicator.setNormalColor(getColor(R.color.tertiaryText));
        // The loading view's retry action reuses the same request path as the first load.
        binding.loadingView.setLoadClickListener(this::reload);
        binding.ivBack.setOnClickListener(this::onBackClicked);
        binding.ivMore.setOnClickListener(this::onMoreClicked);
        // Both header sizes come from the screen width, so they are set before any data arrives.
        updateHeaderSize();
        adjustTopMargin();
        // 活动信息背景
        binding.llActivityInfo.setBackground(ViewUtils.createRectangleGradientDrawable(getResources().getDimensionPixelSize(R.dimen.qb_px_10),
                ContextCompat.getColor(mActivity, R.color.fiveLevelsBackground)));
        // 滑动差量监听
        binding.appbarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
        // Contributing needs detailEntity, so it only works once a detail has been loaded.
        binding.llContribute.setOnClickListener(this::onContributeClicked);
        // Starts the request after all views and listeners are wired; the result comes back
        // through setDetailEntity.
        loadActivityDetail();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Registered here and unregistered in onDestroy, so SwitchConfig events reach the page
        // only while it is alive.
        EventBus.getDefault().register(this);
        if (null != getIntent()) {
            detailParams = (DetailParams) getIntent().getSerializableExtra("DetailParams");
            postId = detailParams.postId;
        }
        // The list order fixes the tab positions: 0 is the introduction and 1 is the selected
        // works. setDetailEntity relies on position 0 being the introduction.
        menuEntities = new ArrayList<>();
        menuEntities.add(new MenuEntity("0", getString(R.string.activity_introduction)));
        menuEntities.add(new MenuEntity("1", getString(R.string.selected_works)));
    }

    /**
     * Starts with a light status bar font over the header image; updateToolbarStyle re-initialises
     * it with a dark font once the bar is fully collapsed.
     */
    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .navigationBarAlpha(1f)
                .navigationBarDarkIcon(false)
                .init();
    }

    @Override
    public ActivityDetailPresenter createPresenter() {
        // Built with mActivity, the context the rest of the page also uses for resources and image
        // loading.
        return new ActivityDetailPresenter(mActivity);
    }

    @Override
    public void setDetailEntity(ActivityDetailEntity data) {
        // A null response shows the no-content state and keeps whatever detail was shown before.
        if (null == data) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            return;
        }
        this.detailEntity = data;
        // Overwrites the server id with the requested postId, which startContribute later passes
        // on as the activity id.
        detailEntity.id = postId;
        binding.llContribute.setVisibility(View.VISIBLE);
        binding.llActivityStatus.setVisibility(View.VISIBLE);
        // 发起任务背景色
        ViewUtils.setBackground(mActivity, binding.llContribute, 0,
                R.color.themeColor, R.color.themeColor, 6);
        Glide.with(mActivity).load(data.thumb).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivHeader);
        // The numeric state is passed on as a string, matching the string comparisons used
        // elsewhere on this page.
        NewsItemViews.bindActivityStatus(mActivity, data.state + "", binding.llActivityStatus, binding.ivActivityStatus, binding.tvActivityStatus);
        binding.tvActivityTitle.setText(data.alias);
        updateParticipants();
        // Only rewardType 1 shows the cash award badge; any other value hides it.
        if (data.rewardType == 1) {
            binding.tvCashAward.setVisibility(View.VISIBLE);
            binding.tvCashAward.setBackground(ViewUtils.createRectangleGradientDrawable(getResources().getDimensionPixelSize(R.dimen.qb_px_2), ContextCompat.getColor(mActivity, R.color.themeColorAlpha10)));
        } else {
            binding.tvCashAward.setVisibility(View.GONE);
        }
        binding.tabIndicator.setVisibility(View.VISIBLE);
        int worksNum = data.contentCount;
        String string = getResources().getString(R.string.works_sum);
        binding.tvWorksNum.setText(String.format(string, worksNum));
        // 活动时间
        String str = getString(R.string.activity_time);
        long startTime = data.startTime;
        long endTime = data.endTime;
        // Only when both times are 0 is the activity shown as long-term; if just one is 0, that
        // end is still formatted as a date.
        if (startTime == 0 && endTime == 0) {
            binding.tvActivityTime.setText(getString(R.string.activity_time_label) + getString(R.string.long_term_activities));
        } else {
            binding.tvActivityTime.setText(String.format(str, formatDate(startTime), formatDate(endTime)));
        }
        // detailEntity was assigned above, so the ad entry and the deadline both read the new
        // data.
        updateAdThumb();
        updateDeadline();
        // On the first detail the adapter is built and tab 1, selected works, is chosen; later
        // reloads only push the new data into the introduction page at position 0.
        if (null == pageAdapter) {
            pageAdapter = new ActivityDetailPageAdapter(getSupportFragmentManager(), menuEntities, data);
            binding.viewPager.setAdapter(pageAdapter);
            binding.tabIndicator.setCurrentItem(1);
        } else {
            Fragment fragment = pageAdapter.getItem(0);
            if (fragment instanceof ActivityDetailFragment) {
                ((ActivityDetailFragment) fragment).setDetailEntity(data);
            }
        }
    }

    /**
     * 加载活动详情
     */
    public final void loadActivityDetail() {
        // setDetailEntity is the view callback that receives the response, both for the first load
        // and for reloads.
        presenter.requestDetail(postId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SwitchConfig publishEvent) {
        // A null event is ignored; only an event whose enabled flag is true triggers a reload.
        if (null == publishEvent) {
            return;
        }
        if (publishEvent.enabled) {
            loadActivityDetail();
        }
    }

    /**
     * 更新参与人数
     */
    public final void updateParticipants() {
        int participantsIconSize = mActivity.getResources().getDimensionPixelSize(R.dimen.qb_px_20);
        int margin = mActivity.getResources().getDimensionPixelSize(R.dimen.qb_px_10);
        String stateNum = detailEntity.state + "";
        // Cleared first so a reload does not stack a second row of avatars.
        binding.llParticipants.removeAllViews();
        if (null != detailEntity.userAvatars && detailEntity.userAvatars.size() > 0) {
            binding.llParticipants.setVisibility(View.VISIBLE);
            // One round avatar is added for each entry in userAvatars.
            for (int i = 0; i < detailEntity.userAvatars.size(); i++) {
                RoundedImageView ivUser = new RoundedImageView(mActivity);
                ivUser.setBorderColor(ContextCompat.getColor(mActivity, R.color.fiveLevelsBackground));
                ivUser.setBorderWidth(R.dimen.qb_px_1);
                ivUser.setBorderColor(ContextCompat.getColor(mActivity, R.color.fiveLevelsBackground));
                ivUser.setScaleType(ImageView.ScaleType.FIT_XY);
                ivUser.setOval(true);
                RelativeLayout.LayoutParams paramsUser = new RelativeLayout.LayoutParams(participantsIconSize, participantsIconSize);
                // Each avatar is offset by margin times its index while its size stays larger, so
                // they overlap: indexes 0, 1 and 2 start at 0, 1 and 2 margins.
                paramsUser.leftMargin = margin * i;
                Glide.with(mActivity).load(detailEntity.userAvatars.get(i)).placeholder(R.mipmap.default_user_icon).error(R.mipmap.default_user_icon).into(ivUser);
                binding.llParticipants.addView(ivUser, paramsUser);
            }
            String participantsFormat = mActivity.getString(R.string.participants);
            // The label shows userCount through Common.friendlyPv, not the number of avatars
            // drawn.
            binding.tvParticipants.setText(String.format(participantsFormat, Common.friendlyPv(detailEntity.userCount)));
        } else {
            // Without avatars the text describes the state instead: 0 means not started, 1 in
            // progress and 2 over; any other state leaves the text unchanged.
            binding.llParticipants.setVisibility(View.GONE);
            if ("0".equals(stateNum)) {
                binding.tvParticipants.setText(R.string.activity_begin_in_a_minute);
            } else if ("2".equals(stateNum)) {
                binding.tvParticipants.setText(R.string.activity_is_over);
            } else if ("1".equals(stateNum)) {
                binding.tvParticipants.setText(R.string.activity_in_progress_and_contribute);
            }
        }
    }

    /**
     * 调整顶部"活动进行中"向上偏移量
     */
    public final void adjustTopMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llActivityStatus.getLayoutParams();
        // Puts the status badge qb_px_41 above the header's bottom edge; the header height comes
        // from the same 375:210 rule, e.g. a 1080 px wide screen gives 1080 * 210 / 375 = 604 px.
        layoutParams.topMargin = DeviceUtils.getScreenWidth(mActivity) * 210 / 375
                - getResources().getDimensionPixelSize(R.dimen.qb_px_41);
    }

    /**
     * 显示或者隐藏广告入口
     */
    public final void updateAdThumb() {
        if (null != detailEntity && detailEntity.adEnable) {
            binding.ivAdThumb.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivAdThumb.getLayoutParams();
            // The ad image spans the screen width minus qb_px_30, with height at 86:345 of that
            // width, e.g. 1050 px wide gives 1050 * 86 / 345 = 261 px after integer division.
            layoutParams.width = DeviceUtils.getScreenWidth(mActivity) - getResources().getDimensionPixelSize(R.dimen.qb_px_30);
            layoutParams.height = layoutParams.width * 86 / 345;
            // 居中显示
            layoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.qb_px_15));
            Glide.with(mActivity).load(detailEntity.adImg).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.icon_default_4_1).into(binding.ivAdThumb);
            // The click listener is only attached while the ad entry is visible.
            binding.ivAdThumb.setOnClickListener(this::onAdThumbClicked);
        } else {
            binding.ivAdThumb.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the deadline text by state: 0 shows the days until start, 2 shows that the deadline
     * has passed, and 1 shows cutoffDay or long-term when it is negative; other states leave the
     * text as it was.
     */
    public final void updateDeadline() {
        if (null == detailEntity) {
            return;
        }
        int residueDay = detailEntity.cutoffDay;
        int startDay = detailEntity.startDay;
        String stateNum = detailEntity.state + "";
        if ("0".equals(stateNum)) {
            String str = getString(R.string.still_time_to_start_the_mission);
            binding.tvDeadline.setText(String.format(str, startDay));
        } else if ("2".equals(stateNum)) {
            binding.tvDeadline.setText(getString(R.string.the_deadline_has_passed));
        } else if ("1".equals(stateNum)) {
            String str = getResources().getString(R.string.deadline);
            if (residueDay < 0) {
                binding.tvDeadline.setText(R.string.long_term_activities);
            } else {
                binding.tvDeadline.setText(String.format(str, residueDay));
            }
        }
    }

    /**
     * Treats the value as seconds since the epoch, multiplies it by 1000 for Date, and formats it
     * with the device's default time zone; any exception yields an empty string.
     */
    public final String formatDate(long timestamps) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
            Date d = new Date(timestamps * 1000L);
            return df.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public final void updateHeaderSize() {
        // 头部的宽高比为 375:210
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivHeader.getLayoutParams();
        layoutParams.width = DeviceUtils.getScreenWidth(mActivity);
        // Integer division truncates, so the height may be a pixel below the exact ratio.
        layoutParams.height = layoutParams.width * 210 / 375;
    }

    /**
     * Does nothing until a detail has loaded; the dialog shares the cover, the title and the share
     * link, with the poster button hidden.
     */
    public final void share() {
        if (null == detailEntity) {
            return;
        }
        ShareParams shareParams = new ShareParams.Builder().thumb(detailEntity.thumb).hidePosterBtn(true)
                .title(detailEntity.alias).shareUrl(detailEntity.shareLink).build();
        ShareHelper.getInstance(mActivity).showShareDialog(mActivity, shareParams);
    }

    /**
     * 刷新点击
     */
    private void reload() {
        // Switches the loading view back to its loading state before requesting again.
        binding.loadingView.setLoadingLayout();
        loadActivityDetail();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onMoreClicked(View view) {
        share();
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset runs from 0 when expanded to minus the total scroll range when collapsed,
        // so the ratio runs from 0 to 1, e.g. -150 of 300 gives 0.5.
        float offset = (float) Math.abs(verticalOffset) * 1.0F / (float) binding.appbarLayout.getTotalScrollRange();
        binding.toolbar.setBackgroundColor(blendColor(ContextCompat.getColor(mActivity, R.color.fiveLevelsBackground), offset));
        // Runs on every offset change, so icons, button sizes and the status bar are reapplied on
        // each scroll step.
        updateToolbarStyle(offset);
    }

    private void onContributeClicked(View view) {
        startContribute();
    }

    private void onAdThumbClicked(View view) {
        openAdLink();
    }

    /**
     * 根据透明度来变化颜色值
     *
     * @param color 颜色值
     * @param ratio 透明度变化
     * @return 变化后的颜色
     */
    public int blendColor(int color, float ratio) {
        // Keeps the RGB of the colour and scales only its alpha by the ratio, e.g. alpha 255 at
        // ratio 0.5 gives 127 after the int cast.
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = (int) ((float) Color.alpha(color) * ratio);
        return Color.argb(a, r, g, b);
    }

    public final void updateToolbarStyle(float ratio) {
        // In night mode the icons, button sizes and status bar are left as they are.
        if (NightModeUtil.isDark(mActivity)) {
            return;
        }
        boolean isBlackStyle = false;
        // Only a fully collapsed bar, ratio 1 or more, switches to the dark icons without
        // background and to the dark status bar font.
        if (ratio >= 1.0f) {
            binding.ivBack.setImageResource(R.mipmap.icon_back_no_bg);
            binding.ivMore.setImageResource(R.mipmap.icon_more_no_bg);
            isBlackStyle = true;
        } else {
            binding.ivBack.setImageResource(R.mipmap.icon_back);
            binding.ivMore.setImageResource(R.mipmap.icon_more);
        }
        updateButtonSize(isBlackStyle);
        ImmersionBar.with(this)
                .statusBarDarkFont(isBlackStyle)
                .fitsSystemWindows(true)
                .navigationBarAlpha(1f)
                .navigationBarDarkIcon(false)
                .init();
    }

    public final void updateButtonSize(boolean isBlackStyle) {
        int size;
        // Dark-style icons become qb_px_18 square; the default icons are qb_px_30.
        if (isBlackStyle) {
            size = getResources().getDimensionPixelSize(R.dimen.qb_px_18);
        } else {
            size = getResources().getDimensionPixelSize(R.dimen.qb_px_30);
        }
        RelativeLayout.LayoutParams layoutParamsMore = (RelativeLayout.LayoutParams) binding.ivMore.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsBack = (RelativeLayout.LayoutParams) binding.ivBack.getLayoutParams();
        // Both buttons get the same square size by changing their existing layout params.
        layoutParamsMore.width = layoutParamsMore.height = size;
        layoutParamsBack.width = layoutParamsBack.height = size;
    }

    /**
     * 去投稿
     */
    public final void startContribute() {
        // Without a login the login page opens and nothing else is checked.
        if (!AccountUtils.isLogin(mActivity)) {
            LoginHelper.startLogin(mActivity);
            return;
        }
        String stateNum = detailEntity.state + "";
        // A state of 0 or 2 only shows a hint; a detail with publishEnable 0 is also refused
        // before any task is built.
        if ("0".equals(stateNum)) {
            CustomToastUtils.show(mActivity, R.string.not_start_activity_hint);
            return;
        }
        if ("2".equals(stateNum)) {
            CustomToastUtils.show(mActivity, R.string.end_activity_hint);
            return;
        }
        if (null == detailEntity || detailEntity.publishEnable == 0) {
            CustomToastUtils.show(mActivity, R.string.contribute_hint);
            return;
        }
        // The task carries the activity id, which setDetailEntity set to postId, and the activity
        // title.
        TaskEntity taskModel = new TaskEntity();
        taskModel.activityId = detailEntity.id;
        taskModel.taskName = detailEntity.alias;
        ActivityUtils.publishBlog(mActivity, taskModel);
    }

    /**
     * 打开广告链接
     */
    public final void openAdLink() {
        // An empty ad link does nothing; otherwise the link opens in a new page titled with the
        // activity title.
        if (!TextUtils.isEmpty(detailEntity.adLink)) {
            // 新页面打开h5
            DetailParams openLinkDetailParams = new DetailParams(detailEntity.alias, detailEntity.adLink);
            ActivityUtils.openLinkActivity(mActivity, new Intent(), openLinkDetailParams);
        }
    }
}
