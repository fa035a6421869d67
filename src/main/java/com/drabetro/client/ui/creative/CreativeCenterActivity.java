/*
 * Shows a creator's home screen: a profile header with totals and yesterday's changes, a degree
 * badge, a medal entry, rolling notices, a grid of feature modules and a list of posts. initViews
 * styles and wires the views, then calls loadData, which asks the presenter for the home data. The
 * presenter's result comes back into showCreative, which fills each section from it. Scrolling
 * fades the title bar in and flips its colors. EventBus registration in initPresenter, undone in
 * onDestroy, lets medal and award events reload the page.
 */
package com.drabetro.client.ui.creative;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.config.WebUrls;
import app.ui.creative.CreativeView;
import com.gyf.immersionbar.ImmersionBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.CreativeMainEntity;
import com.drabetro.client.data.model.CreativeModuleEntity;
import com.drabetro.client.data.model.DegreeInfo;
import com.drabetro.client.data.model.MedalEntity;
import com.drabetro.client.databinding.ActivityCreativeCenterBinding;
import com.drabetro.client.event.AwardEvent;
import com.drabetro.client.event.MedalEvent;
import com.drabetro.client.ui.activity.SolicitationActivitiesActivity;
import com.drabetro.client.ui.award.list.AwardListActivity;
import com.drabetro.client.ui.blog.notice.BlogNoticeActivity;
import com.drabetro.client.ui.copyright.CopyrightManageActivity;
import com.drabetro.client.ui.hottopic.HotTopicActivity;
import com.drabetro.client.ui.interactive.InteractiveActivity;
import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.ui.medal.MedalActivity;
import com.drabetro.client.ui.membership.MembershipLevelActivity;
import com.drabetro.client.ui.news.NewsMultiAdapter;
import com.drabetro.client.ui.wallet.WalletActivity;
import com.drabetro.client.ui.works.WorksManagerActivity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.Common;
import com.drabetro.common.FontUtils;
import com.drabetro.common.InputFormatUtils;
import com.drabetro.common.NightModeUtil;
import com.drabetro.common.StatusBarHelper;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class CreativeCenterActivity extends BaseMvpActivity<ActivityCreativeCenterBinding, CreativeCenterPresenter> implements CreativeView {
    /**
     * Scroll distance in pixels over which the title bar background goes from transparent to
     * opaque; read from a dimension resource in initPresenter and divided into scrollY by
     * onScrollChanged.
     */
    public float scrollRange;

    /**
     * Backs the vertical post list; showCreative replaces its items only when the response carries
     * at least one post.
     */
    public NewsMultiAdapter newsAdapter;
    /**
     * Backs the four-column module grid; taps on its items are routed through openModule.
     */
    public CreativeModulesAdapter modulesAdapter;
    /**
     * Kept so setTitleBarDark can recolor its icon each time the title bar switches style.
     */
    public TextView titleRightText;

    @Override
    public void initViews() {
        super.initViews();
        ViewUtils.setBackground(mActivity, binding.tvDegreeName, 0, R.color.white_80, R.color.white_80, 100, 0);
        ViewUtils.setBackground(mActivity, binding.tvMedalName, 0, R.color.white_80, R.color.white_80, 100, 0);
        ViewUtils.setBackground(mActivity, binding.llStatistics, 0, R.color.white_85, R.color.white_85, 4, 0);
        ViewUtils.setBackground(mActivity, binding.flModules, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 4, 0);
        ViewUtils.setBackground(mActivity, binding.flAnnouncement, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 4, 0);
        ViewUtils.setBackground(mActivity,
                binding.tvRelease,
                getResources().getDimensionPixelSize(R.dimen.qb_px_05),
                com.drabetro.common.R.color.white,
                R.color.transparent,
                100);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvMoreAnnouncementIcon, R.color.quaternaryText, R.string.txt_icon_right);
        binding.tvMoreAnnouncementIcon.setOnClickListener(this::openNoticeList);

        // Pushes the user header down by a fixed title-bar dimension plus the status bar height,
        // so it starts below the title bar that overlays the top of the page.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rlUserInfo.getLayoutParams();
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_44) + StatusBarHelper.getStatusBarHeight(mActivity);

        // The right title text stays invisible, and its click only shows a not-yet-open notice.
        titleRightText = binding.titleView.getRightTextView();
        titleRightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        titleRightText.setVisibility(View.INVISIBLE);
        titleRightText.setOnClickListener(this::showNotOpenToast);

        // The title bar starts fully transparent with white content over the header;
        // onScrollChanged raises the alpha as the page scrolls.
        binding.titleView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.fiveLevelsBackground));
        binding.titleView.getBackground().setAlpha(0);
        setTitleBarDark(true);

        binding.tvRelease.setOnClickListener(this::startCapture);
        // The cast selects NestedScrollView's listener type, whose callback passes a
        // NestedScrollView as onScrollChanged expects.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);

        binding.rvComponent.setLayoutManager(new LinearLayoutManager(mActivity));
        newsAdapter = new NewsMultiAdapter(null, null, 1);
        binding.rvComponent.setAdapter(newsAdapter);

        // Four module cells per row.
        binding.rvModules.setLayoutManager(new GridLayoutManager(mActivity, 4));
        modulesAdapter = new CreativeModulesAdapter(R.layout.creative_module_item);
        binding.rvModules.setAdapter(modulesAdapter);

        binding.rlDegreeInfo.setOnClickListener(this::openMembership);
        binding.rlMedal.setOnClickListener(this::openMedal);

        // The fetch starts only after every view and adapter above exists, because the response
        // handler writes into them.
        loadData();
    }

    /**
     * The intent is handed to AnimationUtil.setActivityAnimation, the only call here that can
     * start it; the same pattern is used for every screen this activity opens.
     */
    private void openNoticeList(View view) {
        Intent intent = new Intent(mActivity, BlogNoticeActivity.class);
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }


    /**
     * Shows a fixed notice that the feature behind the title bar icon is not open yet.
     */
    private void showNotOpenToast(View view) {
        CustomToastUtils.show(mActivity, "拍客公约暂未开通");
    }


    /**
     * Looks up the module at the tapped adapter position and routes it through openModule.
     */
    private void onModuleItemClick(BaseQuickAdapter adapter, View v, int position) {
        openModule(modulesAdapter.getItem(position));
    }

    /**
     * Registers for EventBus so medal and award events reload the page, and reads the title fade
     * range.
     */
    @Override
    public void initPresenter() {
        super.initPresenter();
        EventBus.getDefault().register(this);
        scrollRange = getResources().getDimensionPixelSize(R.dimen.qb_px_270);
    }

    @Override
    public CreativeCenterPresenter createPresenter() {
        return new CreativeCenterPresenter(mActivity);
    }

    /**
     * Called at startup and on each medal or award event; the result reaches showCreative through
     * the presenter's callback.
     */
    public final void loadData() {
        presenter.loadCreativeCenter();
    }

    /**
     * Routes a module by its name to a screen, passing the alias as the title. For example,
     * "income_center" opens WalletActivity, while "data_center" and "bank_card_mag" open
     * LinkActivity with a URL and hideTitle set to true. An unmatched name sets the intent to
     * null, so the tap does nothing. The name must be non-null, since a switch on a null String
     * throws NullPointerException.
     */
    public final void openModule(CreativeModuleEntity entity) {
        Intent intent = new Intent();
        intent.putExtra("title", entity.alias);
        switch (entity.name) {
            case "data_center":
                intent.putExtra("linkUrl", WebUrls.getStatsUrl(mActivity));
                intent.putExtra("hideTitle", true);
                intent.setClass(mActivity, LinkActivity.class);
                break;
            case "copyright_mag":
                intent.setClass(mActivity, CopyrightManageActivity.class);
                break;
            case "hot_topic":
                intent.setClass(mActivity, HotTopicActivity.class);
                break;
            case "content_mag":
                intent.setClass(mActivity, WorksManagerActivity.class);
                break;
            case "income_center":
                intent.setClass(mActivity, WalletActivity.class);
                break;
            case "mp_task":
                intent.setClass(mActivity, SolicitationActivitiesActivity.class);
                break;
            case "interact_mag":
                intent.setClass(mActivity, InteractiveActivity.class);
                break;
            case "bank_card_mag":
                intent.setClass(mActivity, LinkActivity.class);
                intent.putExtra("linkUrl", WebUrls.getBankUrl(mActivity));
                intent.putExtra("hideTitle", true);
                break;
            case "task_reward":
                intent.setClass(mActivity, AwardListActivity.class);
                break;
            default:
                intent = null;
                break;
        }
        if (intent != null) {
            AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        }
    }

    /**
     * Left empty, so the presenter's call before each result has no visible effect on this screen.
     */
    @Override
    public void hideLoading() {
    }

    /**
     * A null entity or missing mpInfo returns before any view changes, which also covers the
     * presenter's failure path; the page keeps whatever it showed before.
     */
    @Override
    public void showCreative(CreativeMainEntity entity) {
        if (entity == null) return;
        if (entity.mpInfo == null) return;
        // Server-supplied captions replace the default labels only when they are non-empty.
        if (!TextUtils.isEmpty(entity.mpInfo.contentCountAlias)) {
            binding.tvWorksLabel.setText(entity.mpInfo.contentCountAlias);
        }
        if (!TextUtils.isEmpty(entity.mpInfo.selectCountAlias)) {
            binding.tvSelectLabel.setText(entity.mpInfo.selectCountAlias);
        }
        if (!TextUtils.isEmpty(entity.mpInfo.activityIncomeAlias)) {
            binding.tvIncomeLabel.setText(entity.mpInfo.activityIncomeAlias);
        }

        // The medal row is revealed only once profile data has arrived.
        binding.rlMedal.setVisibility(View.VISIBLE);
        Glide.with(mActivity).load(entity.mpInfo.avatar).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.default_user_icon)
                .error(R.mipmap.default_user_icon)
                .into(binding.ivUserAvatar);

        binding.tvUserName.setText(entity.mpInfo.name);

        // By the code, the visits, play and fans views show content count, selected count and
        // activity income. Counts are formatted with friendlyPv and the two income values with
        // doubleToTwo.
        binding.tvVisits.setText(Common.friendlyPv(entity.mpInfo.contentCount));
        binding.tvVisitsIncrease.setText(Common.friendlyPv(entity.mpInfo.yesterdayContentCount));

        binding.tvPlayTimes.setText(Common.friendlyPv(entity.mpInfo.selectCount));
        binding.tvPlayIncrease.setText(Common.friendlyPv(entity.mpInfo.yesterdaySelectCount));

        binding.tvFans.setText(InputFormatUtils.doubleToTwo(entity.mpInfo.activityIncome));
        binding.tvFansIncrease.setText(InputFormatUtils.doubleToTwo(entity.mpInfo.yesterdayActivityIncome));

        // Each arrow follows the sign of yesterday's value for its column.
        showChangeIcon(entity.mpInfo.yesterdayContentCount, binding.tvVisitsIncreaseIcon);
        showChangeIcon(entity.mpInfo.yesterdaySelectCount, binding.tvPlayTimesIcon);
        showChangeIcon(entity.mpInfo.yesterdayActivityIncome, binding.tvFansIncreaseIcon);
        showDegreeInfo(entity.mpDegree);
        showMedalInfo(entity.medal);
        // With no notices, the whole announcement block is removed from the layout; otherwise the
        // rolling view receives the list.
        if (entity.notices == null || entity.notices.size() == 0) {
            binding.llAnnouncement.setVisibility(View.GONE);
        } else {
            binding.llAnnouncement.setVisibility(View.VISIBLE);
            binding.autoRollView.bindData(entity.notices);
        }
        // The grid is hidden when the response has no modules, and the click listener is attached
        // on each load that has some.
        if (entity.modules != null && entity.modules.size() > 0) {
            binding.flModules.setVisibility(View.VISIBLE);
            modulesAdapter.setList(entity.modules);
            modulesAdapter.setOnItemClickListener(this::onModuleItemClick);
        } else {
            binding.flModules.setVisibility(View.GONE);
        }
        if (entity.posts != null && entity.posts.size() > 0) {
            newsAdapter.setList(entity.posts);
        }
    }

    /**
     * The degree badge needs a non-empty alias. Without one it becomes INVISIBLE rather than GONE,
     * so it keeps its space in the header.
     */
    public final void showDegreeInfo(DegreeInfo info) {
        if (info == null || TextUtils.isEmpty(info.alias)) {
            binding.rlDegreeInfo.setVisibility(View.INVISIBLE);
        } else {
            binding.rlDegreeInfo.setVisibility(View.VISIBLE);
            binding.tvDegreeName.setText(info.alias);
            Glide.with(mActivity).load(info.logo).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.icon_vip_medal)
                    .error(R.mipmap.icon_vip_medal)
                    .into(binding.ivDegreeIcon);
        }
    }

    /**
     * Pairs with the registration in initPresenter so the bus stops delivering events to this
     * activity after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any medal event reloads the whole page; MAIN thread mode delivers it on the main thread,
     * where loadData starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MedalEvent medalEvent) {
        if (medalEvent == null) {
            return;
        }
        loadData();
    }

    /**
     * Award events trigger the same full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AwardEvent awardEvent) {
        if (awardEvent == null) {
            return;
        }
        loadData();
    }

    /**
     * Unlike the degree badge, the medal entry is never hidden here. Without a named medal it
     * falls back to the generic icon and the medal hall caption.
     */
    public final void showMedalInfo(MedalEntity info) {
        if (info == null || TextUtils.isEmpty(info.alias)) {
            binding.ivMedalIcon.setImageResource(R.mipmap.icon_medal);
            binding.tvMedalName.setText(R.string.medal_hall);
        } else {
            Glide.with(mActivity).load(info.logo)
                    .placeholder(ContextCompat.getDrawable(mActivity, R.mipmap.icon_medal))
                    .error(ContextCompat.getDrawable(mActivity, R.mipmap.icon_medal))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivMedalIcon);
            binding.tvMedalName.setText(info.alias);
        }
    }

    /**
     * Example: with scrollRange 540, scrollY 108 gives 108 × 255 / 540 = 51, so the bar switches
     * to dark text. A scrollY of 540 or more reaches 255 and an opaque bar. setTitleBarDark runs
     * on every scroll event, not only when the value crosses the threshold.
     */
    private void onScrollChanged(NestedScrollView v,
                                 int scrollX,
                                 int scrollY,
                                 int oldScrollX,
                                 int oldScrollY) {
        // 按纵向滚动距离计算标题栏背景透明度 (0-255)
        int alpha = (int) (scrollY * 255.0F / scrollRange);
        // Clamped because scrolling can go past scrollRange, and a drawable alpha runs from 0 to
        // 255.
        if (alpha > 255) {
            alpha = 255;
        }
        // From 50 upward the bar is treated as light, so it switches to dark title text and dark
        // status bar icons.
        if (alpha >= 50) {
            setTitleBarDark(false);
        }
        if (alpha < 50) {
            setTitleBarDark(true);
        }
        binding.titleView.getBackground().setAlpha(alpha);
    }

    /**
     * The true case suits the transparent bar over the header, using a white title and a light
     * icon; the false case uses primary text colors for the opaque bar. In night mode only the
     * title colors change, and the status bar styling is skipped.
     */
    public final void setTitleBarDark(boolean dark) {
        if (dark) {
            binding.titleView.setThemeColor(com.drabetro.common.R.color.white);
            FontUtils.setDefaultTextIcon(mActivity, titleRightText, R.color.primaryTextLight, R.string.txt_icon_activity);
        } else {
            binding.titleView.setThemeColor(R.color.primaryText);
            FontUtils.setDefaultTextIcon(mActivity, titleRightText, R.color.primaryText, R.string.txt_icon_activity);
        }
        if (NightModeUtil.isDark(mActivity)) return;
        // statusBarDarkFont(!dark) gives dark status bar icons only while the title bar is in its
        // light style.
        ImmersionBar.with(this).statusBarDarkFont(!dark).fitsSystemWindows(true).navigationBarAlpha(1.0F).navigationBarDarkIcon(false).init();
    }

    /**
     * An exact comparison with zero hides the icon, and any nonzero value shows an arrow. For
     * example, -0.5 shows the down arrow and 0.01 shows the up arrow.
     */
    public final void showChangeIcon(double change, TextView icon) {
        if (change == 0d) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            if (change > 0) {
                FontUtils.setDefaultTextIcon(mActivity, icon, com.drabetro.common.R.color.white, R.string.txt_icon_arrow_up);
            } else {
                FontUtils.setDefaultTextIcon(mActivity, icon, com.drabetro.common.R.color.white, R.string.txt_icon_arrow_down);
            }
        }
    }

    private void startCapture(View v) {
        ActivityUtils.startCaptureActivity(mActivity);
    }

    private void openMembership(View v) {
        Intent intent = new Intent(mActivity, MembershipLevelActivity.class);
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    private void openMedal(View v) {
        Intent intent = new Intent(mActivity, MedalActivity.class);
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }
}
