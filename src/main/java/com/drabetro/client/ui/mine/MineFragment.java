/*
 * Drives the user's "mine" screen: a header with login or profile state, a row of counters, and
 * menu rows that open other screens or web pages. initData builds the progress dialog, registers
 * for EventBus events and caches the stored user. loadData then draws icons, places the top
 * buttons, wires listeners and starts the login-settings and user-data loads. The presenter
 * reports back through the UserInfoView callbacks, and EventBus subscribers handle config,
 * kick-line, refresh and cache-cleared events on the main thread. Visibility and resume both
 * re-run the user refresh, and registration in initData is undone in onDestroy.
 */
package com.drabetro.client.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import app.api.captcha.AccountApi;
import app.config.AppConfigManager;
import app.config.WebUrls;
import app.model.EmptyConfig;
import app.model.ListConfig;
import app.model.SwitchConfig;
import app.manager.LoginHelper;
import app.user.presenter.UserInfoView;
import app.user.presenter.UserPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.DegreeInfo;
import com.drabetro.client.data.model.SettingEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.databinding.FragmentMineBinding;
import com.drabetro.client.event.RefreshUserInfoEvent;
import com.drabetro.client.ui.blog.main.PersonalHomePageActivity;
import com.drabetro.client.ui.creative.CreativeCenterActivity;
import com.drabetro.client.ui.level.MyGradeActivity;
import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.ui.login.PhoneLoginActivity;
import com.drabetro.client.ui.notice.SystemNoticeActivity;
import com.drabetro.client.ui.setting.SettingActivity;
import com.drabetro.client.ui.taskcenter.TaskCenterActivity;
import com.drabetro.client.ui.wallet.WalletActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.utils.FileCacheUtils;
import com.drabetro.client.utils.ThirdLoginManager;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.Common;
import com.drabetro.common.FontUtils;
import com.drabetro.common.NightModeUtil;
import com.drabetro.common.SharedPreferencesHelper;
import com.drabetro.common.StatusBarHelper;
import com.drabetro.ctmediacloud.config.KickLineEvent;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import org.greenrobot.eventbus.ThreadMode;

public class MineFragment
        extends BaseMvpFragment<FragmentMineBinding, UserPresenter>
        implements View.OnClickListener, UserInfoView {

    /**
     * Copied from the login settings in setLoginSettingViews; until they arrive it stays false, so
     * a tap on the login row opens the phone login screen instead of calling presenter.login.
     */
    public boolean isLogin;
    /**
     * Built once in initData and reused by showLoading and hideLoading, which both skip the call
     * while it is still null.
     */
    public Dialog progressDialog;
    /**
     * Cached user, re-read from AccountUtils in initData and on every refreshUserView;
     * bindDegreeInfo reads its own local copy instead of this field.
     */
    public UserInfo userInfo;


    @Override
    public UserPresenter createPresenter() {
        // The presenter is bound to the host activity and answers through this fragment's
        // UserInfoView methods, such as showResult and showUserInfo.
        return new MinePresent<>(activity);
    }

    @Override
    public void initData() {
        super.initData();
        progressDialog = DialogUtils.getInstance(activity).createProgressDialog(null);
        // Paired with the unregister in onDestroy; every @Subscribe handler below is delivered on
        // the main thread.
        EventBus.getDefault().register(this);
        userInfo = AccountUtils.getUserInfo(activity);
    }

    @Override
    public void showLoading3(boolean status) {
        // The status flag is ignored; this callback only redraws the top night-mode icon for the
        // current theme.
        updateNightModeIcon();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Starts the async user reload first, then at once redraws from stored data; showUserInfo
        // redraws again once the presenter delivers fresh data.
        loadUserDataIfLogin();
        refreshUserView();
    }


    // Reads the login settings off the main thread and applies them on the main thread.
    public final void loadLoginSetting() {
        Observable
                .create((Subscriber<? super SettingEntity> e) -> {
                    SettingEntity loginSetting = AppConfigManager.getInstance().getLoginSetting(getContext());
                    // Emits a single value and never completes; a null entity is passed through
                    // and ignored by setLoginSettingViews.
                    e.onNext(loginSetting);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setLoginSettingViews);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The header background is picked once per loadData from the current theme;
        // updateNightModeIcon does not touch it.
        if (NightModeUtil.isDark(activity)) {
            binding.imTopBg.setImageResource(R.mipmap.top_bg_dark);
        } else {
            binding.imTopBg.setImageResource(R.mipmap.top_bg);
        }
        FontUtils.setDefaultTextIcon(activity, binding.tvMyBlogIcon, R.color.primaryText,
                R.string.txt_icon_camera);
        FontUtils.setDefaultTextIcon(activity, binding.tvMyInviteIcon, R.color.primaryText,
                R.string.txt_icon_invite);
        updateNightModeIcon();
        FontUtils.setDefaultTextIcon(activity, binding.tvNotice, R.color.primaryText,
                R.string.txt_icon_notice);

        FontUtils.setDefaultTextIcon(activity, binding.tvPhoneIcon, R.color.primaryTextLight, R.string.txt_icon_phone_);
        FontUtils.setDefaultTextIcon(activity, binding.tvAttentionIcon, R.color.primaryText, R.string.txt_icon_attention);
        FontUtils.setDefaultTextIcon(activity, binding.tvCollectIcon, R.color.primaryText, R.string.txt_icon_collect);
        FontUtils.setDefaultTextIcon(activity, binding.tvCommentIcon, R.color.primaryText, R.string.txt_icon_comment);
        FontUtils.setDefaultTextIcon(activity, binding.tvFeedbackIcon, R.color.primaryText, R.string.txt_icon_feedback);
        FontUtils.setDefaultTextIcon(activity, binding.tvSettingIcon, R.color.primaryText, R.string.txt_icon_setting);
        FontUtils.setDefaultTextIcon(activity, binding.tvNightModeIcon, R.color.primaryText, R.string.txt_icon_night_mode);
        FontUtils.setDefaultTextIcon(activity, binding.tvCleanCacheIcon, R.color.primaryText, R.string.txt_icon_clean_cache);
        FontUtils.setDefaultTextIcon(activity, binding.tvAboutIcon, R.color.primaryText, R.string.txt_icon_about);
        FontUtils.setDefaultTextIcon(activity, binding.tvMyWalletIcon, R.color.primaryText, R.string.txt_icon_wallet);
        FontUtils.setDefaultTextIcon(activity, binding.tvDataCenterIcon, R.color.primaryText, R.string.txt_icon_data_center);

        // All chevrons on the right of the menu rows share the tertiary colour and the same
        // right-arrow glyph.
        FontUtils.setDefaultTextIcon(activity, binding.tvMyBlogRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvSettingRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvMyInviteRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvCleanCacheRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvAboutRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvFontSettingRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvMyWalletRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvDataCenterRight, R.color.tertiaryText, R.string.txt_icon_right);

        FontUtils.setDefaultTextIcon(activity, binding.tvFontSettingIcon, R.color.primaryText, R.string.txt_icon_font_size_setting);
        FontUtils.setDefaultTextIcon(activity, binding.tvPersonalHomepageNext, R.color.tertiaryText, R.string.txt_icon_right);

        // Pushes the night-mode and notice buttons below the status bar, for example a 72 px
        // status bar plus a 20 px dimension gives a 92 px top margin. The cast needs the view's
        // parent to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.tvNightModeSwitch.getLayoutParams();
        lp.topMargin = StatusBarHelper.getStatusBarHeight(activity) + getResources().getDimensionPixelOffset(R.dimen.qb_px_13);
        binding.tvNightModeSwitch.setLayoutParams(lp);

        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) binding.tvNotice.getLayoutParams();
        lp1.topMargin = StatusBarHelper.getStatusBarHeight(activity) + getResources().getDimensionPixelOffset(R.dimen.qb_px_13);
        binding.tvNotice.setLayoutParams(lp1);

        // Each of these views goes through onClick, which dispatches on the view id.
        binding.llOneClickLogin.setOnClickListener(this);
        binding.tvNightModeSwitch.setOnClickListener(this);
        binding.tvNotice.setOnClickListener(this);
        binding.rlSetting.setOnClickListener(this);
        binding.ivUserAvatar.setOnClickListener(this);
        binding.tvUserName.setOnClickListener(this);
        binding.rlAbout.setOnClickListener(this);
        binding.rlFeedback.setOnClickListener(this);
        binding.rlFontSetting.setOnClickListener(this);
        binding.rlCollect.setOnClickListener(this);
        binding.rlComment.setOnClickListener(this);
        binding.rlAttention.setOnClickListener(this);
        binding.rlMyBlog.setOnClickListener(this);
        binding.rlMyInvite.setOnClickListener(this);
        binding.llTaskSignIn.setOnClickListener(this);
        binding.rlDegreeInfo.setOnClickListener(this);
        binding.rlMyWallet.setOnClickListener(this);
        binding.rlDataCenter.setOnClickListener(this);
        binding.llPersonalHomepage.setOnClickListener(this);
        boolean isSystemMode = NightModeUtil.getSystemMode(activity);
        // The initial state is set before the listener is attached, so this setChecked does not
        // reach onSwitchChanged and the presenter.
        binding.switchView.setChecked(isSystemMode);
        binding.switchView.setOnCheckedChangeListener(this::onSwitchChanged);
        binding.tvCacheSize.setText(FileCacheUtils.getGlideCacheSize(activity));
        // Cache cleaning uses its own handler instead of onClick, so it can show the progress
        // dialog first.
        binding.rlCleanCache.setOnClickListener(this::onCleanCacheClick);
        // Runs async, so the login button label and the WeChat icon update after loadData has
        // returned.
        loadLoginSetting();
        loadUserDataIfLogin();
    }

    public final void updateNightModeIcon() {
        // The icon shows the mode a tap would switch to: in dark mode the day icon, otherwise the
        // night icon.
        if (NightModeUtil.isDark(activity)) {
            FontUtils.setDefaultTextIcon(activity, binding.tvNightModeSwitch, R.color.primaryText, R.string.txt_icon_day_mode);
        } else {
            FontUtils.setDefaultTextIcon(activity, binding.tvNightModeSwitch, R.color.primaryText, R.string.txt_icon_night_mode);
        }
    }

    public final void setLoginSettingViews(SettingEntity loginSetting) {
        // A missing entity keeps the layout defaults and leaves isLogin false.
        if (loginSetting == null) {
            return;
        }
        // The WeChat icon is only made visible here when enabled; its click listener is attached
        // in either case.
        if (loginSetting.isWechat) {
            binding.ivWeChat.setVisibility(View.VISIBLE);
        }

        // This flag picks both the button label below and the path taken in
        // onOneClickLoginClickCheck.
        isLogin = loginSetting.isLogin;

        if (isLogin) {
            binding.tvLogin.setText(R.string.one_click_login);
        } else {
            binding.tvLogin.setText(R.string.code_login);
        }
        binding.ivWeChat.setOnClickListener(this::onWechatClick);
    }


    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void showResult(boolean loginSuccess, String message) {
        // The message argument is not shown; success re-renders from stored account data, while
        // failure shows a fixed toast.
        if (loginSuccess) {
            refreshUserView();
            CustomToastUtils.show(activity, R.string.login_success);
        } else {
            CustomToastUtils.show(activity, R.string.login_fail);
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // The passed object is not drawn directly; refreshUserView re-reads the stored account,
        // and a null result leaves the view as it is.
        if (userInfo != null) {
            refreshUserView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the third-party login manager used by the WeChat authorize call in
        // onWechatClick.
        ThirdLoginManager.getInstance(activity).destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the same refresh as onFragmentVisible, so coming back from login, settings or
        // profile screens shows current data.
        onFragmentVisible();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SwitchConfig switchConfig) {
        if (switchConfig == null) {
            return;
        }
        // Only an enabled config triggers a reload from the presenter, but the view is redrawn
        // from stored data in both cases.
        if (switchConfig.enabled) {
            loadUserDataIfLogin();
        }
        refreshUserView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KickLineEvent event) {
        if (event == null) {
            return;
        }
        // Clears the stored account before calling authenticate with null; the view itself is not
        // redrawn here.
        AccountUtils.clearUserInfo(activity);
        AccountApi.getInstance(activity).authenticate(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshUserInfoEvent event) {
        if (event == null) {
            return;
        }
        refreshUserView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmptyConfig switchConfig) {
        // Closes the dialog opened by onCleanCacheClick and writes a fixed zero size instead of
        // measuring the cache again.
        hideLoading();
        binding.tvCacheSize.setText("0.00KB");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Ids not listed below fall through the switch and do nothing.
            case R.id.llOneClickLogin:
                onOneClickLoginClickCheck();
                break;
            case R.id.ivUserAvatar:
            case R.id.tvUserName:
                Intent intent = new Intent(activity, UserInfoActivity.class);
                // Each screen change passes its intent to AnimationUtil with the same
                // slide-right-in, left-out transition.
                AnimationUtil.setActivityAnimation(activity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
                break;
            case R.id.rlAbout:
                Intent aboutIntent = new Intent(activity, PrivacyActivity.class);
                aboutIntent.putExtra("linkUrl", WebUrls.getAboutUsUrl(activity));
                aboutIntent.putExtra("title", getString(R.string.about_us));
                AnimationUtil.setActivityAnimation(activity, aboutIntent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
                break;
            case R.id.rlFeedback:
            case R.id.rlCollect:
            case R.id.rlComment:
            case R.id.rlMyInvite:
            case R.id.rlDataCenter:
                // These five rows share one web page screen; openLinkPage maps the id to a title
                // and URL.
                openLinkPage(id);
                break;
            case R.id.rlAttention:
                // No screen opens here; a ListConfig event is posted for another subscriber to act
                // on.
                EventBus.getDefault().post(new ListConfig(1, true));
                break;
            case R.id.rlFontSetting:
                Intent fontIntent = new Intent(activity, FontSettingActivity.class);
                AnimationUtil.setActivityAnimation(activity, fontIntent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
                break;
            case R.id.rlSetting:
                Intent intent1 = new Intent(activity, SettingActivity.class);
                AnimationUtil.setActivityAnimation(activity, intent1, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
                break;
            case R.id.tvNightModeSwitch:
                // The top icon does not switch modes here; the presenter asks first.
                presenter.confirmNightModeSwitch(activity);
                break;
            case R.id.tvNotice:
                Intent intent2 = new Intent(activity, SystemNoticeActivity.class);
                AnimationUtil.setActivityAnimation(activity, intent2, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
                break;
            case R.id.rlDegreeInfo:
                Intent degreeIntent = new Intent(activity, MyGradeActivity.class);
                AnimationUtil.setActivityAnimation(activity, degreeIntent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
                break;
            case R.id.rlMyBlog:
                // Both the blog row and the personal homepage row go through the same login and
                // state checks first.
                openHomePageOrCreative(false);
                break;
            case R.id.rlMyWallet:
                Intent intentMyWallet = new Intent(activity, WalletActivity.class);
                AnimationUtil.setActivityAnimation(activity, intentMyWallet, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
                break;
            case R.id.llTaskSignIn:
                Intent intentTask = new Intent(activity, TaskCenterActivity.class);
                AnimationUtil.setActivityAnimation(activity, intentTask, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
                break;
            case R.id.llPersonalHomepage:
                openHomePageOrCreative(true);
                break;
        }
    }


    public final void onOneClickLoginClickCheck() {
        if (isLogin) {
            // One-click login runs in the presenter, and its outcome returns through showResult.
            presenter.login();
        } else {
            Intent intent = new Intent(activity, PhoneLoginActivity.class);
            AnimationUtil.setActivityAnimation(activity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        }
    }

    private void onCleanCacheClick(View v) {
        // The dialog stays up until hideLoading is called, as the EmptyConfig handler does.
        showLoading();
        FileCacheUtils.clearGlideCache(activity);
    }

    private void onWechatClick(View v) {
        ThirdLoginManager.getInstance(activity).authorize(ShareSDK.getPlatform(Wechat.NAME));
    }

    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // The switch state goes straight to the presenter together with the activity.
        presenter.openProfile(activity, isChecked);
    }

    // Opens a web page for the clicked entry; any other id falls back to the feedback page.
    public final void openLinkPage(int id) {
        Intent intent = new Intent(activity, LinkActivity.class);
        String title;
        String linkUrl;
        // The id picks the title and URL, for example rlDataCenter gives the data center title,
        // the stats URL and a hideTitle flag of true. Every other branch leaves hideTitle unset,
        // and unmatched ids get the feedback page.
        if (id == R.id.rlCollect) {
            title = getString(R.string.collect);
            linkUrl = WebUrls.getCollectionUrl(activity);
        } else if (id == R.id.rlComment) {
            title = getString(R.string.comment);
            linkUrl = WebUrls.getCommentUrl(activity);
        } else if (id == R.id.rlAttention) {
            title = getString(R.string.attention);
            linkUrl = null;
        } else if (id == R.id.rlMyInvite) {
            title = getString(R.string.invitation_code);
            linkUrl = WebUrls.getInviteUrl(activity);
        } else if (id == R.id.rlDataCenter) {
            title = getString(R.string.data_center);
            linkUrl = WebUrls.getStatsUrl(activity);
            intent.putExtra("hideTitle", true);
        } else {
            title = getString(R.string.feedback_title);
            linkUrl = WebUrls.getFeedbackUrl(activity);
        }
        intent.putExtra("linkUrl", linkUrl);
        intent.putExtra("title", title);
        AnimationUtil.setActivityAnimation(activity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    public final void loadUserDataIfLogin() {
        // The presenter check covers calls made before createPresenter has run; logged-out users
        // trigger no request.
        if (AccountUtils.isLogin(activity)) {
            if (presenter != null) {
                presenter.loadUserData();
            }
        }
    }

    public final void bindDegreeInfo() {
        UserInfo userInfo = AccountUtils.getUserInfo(activity);
        // The degree row is shown only when the stored user exists and has showDegree set.
        if (userInfo != null && userInfo.showDegree) {
            binding.rlDegreeInfo.setVisibility(View.VISIBLE);
        } else {
            binding.rlDegreeInfo.setVisibility(View.GONE);
        }

        DegreeInfo degreeInfo = userInfo.degreeInfo;
        // Name and icon are bound whenever degree data exists, even when the row was just hidden.
        if (degreeInfo != null) {
            binding.tvDegreeName.setText(degreeInfo.alias);
            // RESOURCE disk caching stores the decoded, transformed image rather than the source
            // data.
            Glide.with(activity)
                    .load(userInfo.degreeInfo.pic)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivDegreeIcon);
        }
    }

    public final void openHomePageOrCreative(boolean isHomePage) {
        // Logged-out users are sent to the login flow and nothing else opens.
        if (!AccountUtils.isLogin(activity)) {
            LoginHelper.startLogin(activity);
            return;
        }
        // When the user state check fails, the method stops and no screen opens.
        if (!ActivityUtils.checkUserMpState(activity)) {
            return;
        }
        Intent intent = new Intent();
        if (isHomePage) {
            intent.setClass(activity, PersonalHomePageActivity.class);
        } else {
            intent.setClass(activity, CreativeCenterActivity.class);
        }
        AnimationUtil.setActivityAnimation(activity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    public final void refreshUserView() {
        // Until the base class marks data as loaded, every refresh from resume, visibility or
        // events is dropped.
        if (!dataLoaded) {
            return;
        }
        // Re-read on every call, so edits saved by other screens show up on return.
        userInfo = AccountUtils.getUserInfo(activity);
        if (AccountUtils.isLogin(activity)) {
            binding.rlNotLogin.setVisibility(View.GONE);
            binding.rlLogin.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(userInfo.avatar)
                    .placeholder(R.mipmap.default_user_icon)
                    .into(binding.ivUserAvatar);
            binding.tvUserName.setText(userInfo.alias);

            // Each counter is formatted through Common.friendlyPv before display.
            binding.tvIntegralSum.setText(Common.friendlyPv(userInfo.integral));
            binding.tvFansSum.setText(Common.friendlyPv(userInfo.fansNum));
            binding.tvFollowsSum.setText(Common.friendlyPv(userInfo.followersNum));
            binding.tvCommentSum.setText(Common.friendlyPv(userInfo.commentCount));

            // The degree label background is reapplied on each refresh with the same colours and
            // arguments.
            ViewUtils.setBackground(activity, binding.tvDegreeName, 0, R.color.secondGapLine, R.color.secondGapLine, 100, 0);
            bindDegreeInfo();
        } else {
            binding.rlNotLogin.setVisibility(View.VISIBLE);
            binding.rlLogin.setVisibility(View.GONE);
        }
        // Runs whether or not the user is logged in; a missing font_size key falls back to 1
        // before the name lookup.
        int fontSize = SharedPreferencesHelper.getInstance(activity).getKeyIntValue("font_size", 1);
        binding.tvFontSize.setText(FontUtils.getFontSizeName(activity, fontSize));
    }

}
