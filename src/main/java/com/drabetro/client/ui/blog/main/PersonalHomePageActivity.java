/*
 * Shows a personal blog home page: a header with name, avatar, counts, membership badge and an
 * edit-info button, above three tabs listing the account's posts by review state. initViews reads
 * menuList and currentIndex, so initPresenter must set them first. Every onResume calls loadData,
 * and the presenter answers through showHomePage, which stores the entity that bindHomePage, the
 * share button and the edit-info button all read. The toolbar background fades in as the app bar
 * collapses. Release events from the event bus update a progress view and make every tab reload
 * its list.
 */
package com.drabetro.client.ui.blog.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.config.WebUrls;
import app.blog.main.MyHomePageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.databinding.ActivityPersonalHomePageBinding;
import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.ui.membership.MembershipLevelActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.ShareHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.Common;
import com.drabetro.common.LogUtil;
import com.drabetro.common.StatusBarHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class PersonalHomePageActivity extends BaseMvpActivity<ActivityPersonalHomePageBinding, MyBlogHomePresenter> implements MyHomePageView {
    public static final String TAG2 = PersonalHomePageActivity.class.getSimpleName();
    /**
     * Tab entries shared by the tab indicator and the pager adapter, so their order is the tab
     * order; each id becomes the matching fragment's status filter.
     */
    public List<MenuEntity> menuList;
    public PersonalHomePageAdapter pagerAdapter;
    /**
     * Stays null until showHomePage receives a non-null entity; the share click returns early
     * while it is null.
     */
    public MyHomePageEntity homePageEntity;
    /**
     * Tab selected at start, read from the "currentIndex" intent extra, default 0.
     */
    public int currentIndex = 0;

    @Override
    public void initViews() {
        super.initViews();
        // The outer refresh layout takes no gestures; each tab fragment runs refresh and paging in
        // its own layout.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setEnableRefresh(false);
        ((Toolbar.LayoutParams) binding.rlTitleLayout.getLayoutParams()).topMargin = StatusBarHelper.getStatusBarHeight(mActivity);
        ViewUtils.setBackground(mActivity, binding.tvMembershipLevelName,
                0, R.color.secondGapLine, R.color.secondGapLine, getResources().getDimensionPixelSize(R.dimen.qb_px_7));
        ViewUtils.setBackground(mActivity, binding.llBlogInInfo, 0,
                R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, (int) 10, (int) 10, (int) 0, (int) 0, (int) 0);
        // Needs menuList to be non-null already, which initPresenter guarantees.
        binding.tabIndicator.init(mActivity, menuList, binding.viewPager);
        binding.tabIndicator.setStyle(false);
        binding.tabIndicator.setNormalTextSize(14);
        binding.tabIndicator.setSelectTextSize(14);
        binding.tabIndicator.setSelectColor(getColor(R.color.themeColor));
        // The adapter builds one fragment per menu entry at once, so the three tabs exist before
        // any is shown.
        pagerAdapter = new PersonalHomePageAdapter(getSupportFragmentManager(), menuList);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.appbarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> updateToolbarAlpha(appBarLayout, verticalOffset));
        binding.rlMembership.setOnClickListener(v -> openMembership(v));
        binding.ivBack.setOnClickListener(v -> onBackClick(v));
        binding.loadingView.setLoadClickListener(() -> onLoadRetry());
        binding.ivMore.setOnClickListener(v -> onShareClick(v));
        binding.tabIndicator.setCurrentItem(currentIndex);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Registered here and unregistered in onDestroy; onMessageEvent only receives events while
        // registered.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            currentIndex = getIntent().getIntExtra("currentIndex", 0);
        }
        // The tab order is published, under review, rejected; the ids are handed to the fragments
        // unchanged as their status filter.
        menuList = new ArrayList<>();
        menuList.add(new MenuEntity("14", getString(R.string.published)));
        menuList.add(new MenuEntity("10", getString(R.string.under_review)));
        menuList.add(new MenuEntity("13", getString(R.string.rejected)));
    }
    private void updateToolbarAlpha(AppBarLayout appBarLayout, int verticalOffset) {
        // The rate goes from 0 with the bar fully expanded to 1 fully collapsed; for example, an
        // offset of -150 with a scroll range of 300 gives 0.5.
        float rate = 1.0f * Math.abs(verticalOffset) / binding.appbarLayout.getTotalScrollRange();
        LogUtil.e(TAG2, "rate = " + rate);
        int startColor = ContextCompat.getColor(mActivity, R.color.fiveLevelsBackground);
        // Same RGB each time, only the alpha changes, so the toolbar is transparent when expanded
        // and opaque when collapsed.
        binding.toolbar.setBackgroundColor(blendColor(startColor, rate));
    }


    /**
     * Keeps the red, green and blue channels and scales only the alpha; an opaque color with ratio
     * 0.5 gets alpha (int)(255 * 0.5) = 127.
     */
    public int blendColor(int color1, float ratio) {
        int a1 = (int) (Color.alpha(color1) * ratio); // 根据传入的 ratio 计算目标颜色的 alpha 值
        int r1 = Color.red(color1);
        int g1 = Color.green(color1);
        int b1 = Color.blue(color1);
        return Color.argb(a1, r1, g1, b1); // 构建融合后的颜色
    }

    /**
     * No extras are added; the intent goes to AnimationUtil together with the slide-in transition.
     */
    private void openMembership(View v) {
        Intent intent = new Intent(mActivity, MembershipLevelActivity.class);
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Switches the loading view back to its loading state, then requests the page again; the
     * answer comes through showHomePage.
     */
    private void onLoadRetry() {
        binding.loadingView.setLoadingLayout();
        loadData();
    }

    private void onShareClick(View v) {
        // There is nothing to share before the first page data arrives.
        if (homePageEntity == null) return;
        int mpState;
        // isUpgrade is checked first, so it gives 2 even when mpType is 1; otherwise mpType 1
        // gives 1 and any other type gives 0.
        if (homePageEntity.isUpgrade) {
            mpState = 2;
        } else if (homePageEntity.mpType == 1) {
            mpState = 1;
        } else {
            mpState = 0;
        }
        // The id comes from AccountUtils rather than from the entity, and an empty introduction is
        // replaced by a default description string.
        ShareParams params = new ShareParams.Builder()
                .thumb(homePageEntity.mpLogo)
                .title(homePageEntity.mpName)
                .contentType("mp")
                .mpState(mpState)
                .isMp(true)
                .id(AccountUtils.getMpUserId(mActivity))
                .type(7)
                .desc(TextUtils.isEmpty(homePageEntity.mpIntroduce) ?
                        getString(R.string.the_wonderful_content_is_in_the_people_video)
                        : homePageEntity.mpIntroduce)
                .shareUrl(homePageEntity.shareLink)
                .build();
        ShareHelper.getInstance(mActivity).showShareDialog(mActivity, params);
    }

    @Override
    public MyBlogHomePresenter createPresenter() {
        return new MyBlogHomePresenter(mActivity);
    }

    /**
     * Called from onResume and from the retry button.
     */
    public final void loadData() {
        presenter.loadMyHomePage(0);
    }

    /**
     * Reads homePageEntity without a null check, so it is only called from showHomePage after that
     * method has rejected null.
     */
    public final void bindHomePage() {
        bindMembership();
        binding.tvBlogTitle.setText(homePageEntity.mpName);
        // Counts go through Common.friendlyPv before display rather than being shown as raw
        // numbers.
        binding.tvWorksNum.setText(Common.friendlyPv(homePageEntity.contentCount));
        binding.tvFans.setText(Common.friendlyPv(homePageEntity.followerCount));
        binding.tvLike.setText(Common.friendlyPv(homePageEntity.starCount));
        binding.tvIntegral.setText(Common.friendlyPv(homePageEntity.integral));
        Glide.with(mActivity)
                .load(homePageEntity.mpLogo)
                .placeholder(ContextCompat.getDrawable(mActivity, R.mipmap.default_user_icon))
                .error(ContextCompat.getDrawable(mActivity, R.mipmap.default_user_icon))
                .into(binding.ivBlogAvatar);
        binding.tvBlogName.setText(homePageEntity.mpName);
        binding.tvBlogDesc.setText(homePageEntity.mpIntroduce);
        // mpType 2 puts an icon of the qb_px_16 size after the name. The else branch clears it,
        // because this method runs again on every resume and must remove an icon left from an
        // earlier bind.
        if (homePageEntity.mpType == 2) {
            Drawable d = getDrawable(R.mipmap.icon_application_institution);
            d.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.qb_px_16), getResources().getDimensionPixelSize(R.dimen.qb_px_16));
            binding.tvBlogName.setCompoundDrawables(null, null, d, null);
        } else {
            binding.tvBlogName.setCompoundDrawables(null, null, null, null);
        }
        // A null modifyInfo, or any status other than 0, shows the edit-info label.
        if (homePageEntity.modifyInfo != null && homePageEntity.modifyInfo.status == 0) {
            binding.tvApplicationInstitutionAccount.setText(R.string.under_review);
        } else {
            binding.tvApplicationInstitutionAccount.setText(R.string.edit_info);
        }
        binding.tvApplicationInstitutionAccount.setTextColor(ContextCompat.getColor(mActivity, R.color.primaryText));
        ViewUtils.setBackground(mActivity, binding.tvApplicationInstitutionAccount, 1,
                R.color.secondGapLine, R.color.fiveLevelsBackground, 15, 0);
        // The listener is set again on each bind and reads homePageEntity when clicked, so it
        // always sees the latest data.
        binding.tvApplicationInstitutionAccount.setOnClickListener(v -> onInstitutionClick(v));
    }

    private void onInstitutionClick(View v) {
        // With no modifyInfo the click does nothing.
        if (homePageEntity.modifyInfo == null) return;
        // Status 0 shows a toast and does not open the edit page.
        if (homePageEntity.modifyInfo.status == 0) {
            CustomToastUtils.show(mActivity, R.string.userinfo_reviewing);
            return;
        }
        Intent intent = new Intent(mActivity, LinkActivity.class);
        // The edit page is a web page: its address goes to LinkActivity in the "linkUrl" extra.
        String applyModifyUrl = WebUrls.getApplyModifyUrl(mActivity);
        intent.putExtra("linkUrl", applyModifyUrl);
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    /**
     * The membership row is shown only when mpDegree is present and hidden otherwise, so a badge
     * from an earlier bind does not remain.
     */
    public final void bindMembership() {
        if (homePageEntity != null && homePageEntity.mpDegree != null) {
            binding.rlMembership.setVisibility(View.VISIBLE);
            binding.tvMembershipLevelName.setText(homePageEntity.mpDegree.alias);
            Glide.with(mActivity)
                    .load(homePageEntity.mpDegree.logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(ContextCompat.getDrawable(mActivity, R.mipmap.icon_vip_medal))
                    .error(ContextCompat.getDrawable(mActivity, R.mipmap.icon_vip_medal))
                    .into(binding.ivMembership);
        } else {
            binding.rlMembership.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. isUpdate refreshes the progress view. published calls
     * onInvisible on every tab fragment, which resets that tab to page 1 and reloads it;
     * menuList.size matches the number of fragments the adapter built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BlogReleaseEntity event) {
        if (event != null&&binding.blogReleaseProgressView!=null) {
            if (event.isUpdate) {
                binding.blogReleaseProgressView.updateProgressView(event);
            }
            if (event.published) {
                for (int i = 0; i < menuList.size(); i++) {
                    pagerAdapter.getItem(i).onInvisible();
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void showHomePage(MyHomePageEntity homePageEntity) {
        // A null result shows the no-content state and keeps any entity that was stored earlier.
        if (homePageEntity == null) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            return;
        }
        binding.loadingView.setLoadSuccessLayout();
        this.homePageEntity = homePageEntity;
        bindHomePage();
    }

    /**
     * Left empty; loading state is shown through loadingView in showHomePage and onLoadRetry.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

}
