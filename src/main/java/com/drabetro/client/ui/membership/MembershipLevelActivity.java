/*
 * Shows the membership levels as a swipeable card banner, with a privilege grid and a task list
 * for the selected level. initPresenter derives the card size from the screen width. initViews
 * sizes the banner and top background, then asks the presenter to load. When the presenter calls
 * back, showMembershipLevels stores the list and finds the current level, builds the banner, shows
 * that level's privileges and tasks, and jumps to its card. Each page change records
 * currentPosition and redraws privileges and tasks. levels, currentIndex and currentPosition are
 * shared by the banner binding, the page listener and showTasks.
 */
package com.drabetro.client.ui.membership;

import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.dialog.RewardDialog;
import app.membership.presenter.MembershipLevelView;
import app.membership.presenter.MembershipPresenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.MembershipLevelEntity;
import com.drabetro.client.data.model.PrivilegeEntity;
import com.drabetro.client.data.model.Rewards;
import com.drabetro.client.data.model.TaskInfoDetail;
import com.drabetro.client.databinding.ActivityMembershipLevelBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.LogUtil;
import com.drabetro.common.StatusBarHelper;
import com.pdmi.studio.newmedia.people.video.R;
import com.stx.xhb.androidx.XBanner;

import java.util.List;

/**
 * 等级徽章页面
 */
public class MembershipLevelActivity extends BaseMvpActivity<ActivityMembershipLevelBinding, MembershipPresenter> implements MembershipLevelView {
    public static final String logTag = MembershipLevelActivity.class.getSimpleName();

    /**
     * The 330 by 140 defaults fix the card's aspect ratio, and initPresenter replaces both with
     * pixel sizes.
     */
    public int cardWidth = 330;
    public int cardHeight = 140;
    /**
     * Stays null until showMembershipLevels receives a non-empty list.
     */
    public List<MembershipLevelEntity> levels;
    /**
     * Index of the level flagged isCurrent, which bindBannerItem compares against each card's
     * position. currentPosition is instead the banner page last selected.
     */
    public int currentIndex;
    public int currentPosition;

    @Override
    public void initViews() {
        super.initViews();
        binding.titleView.setThemeColor(com.drabetro.common.R.color.white);
        binding.titleView.setTitle(R.string.blog_level);
        // Offsets the scroll content by the status bar height plus qb_px_44.
        binding.scrollView.setPadding(0, StatusBarHelper.getStatusBarHeight(mActivity) + getResources().getDimensionPixelSize(R.dimen.qb_px_44), 0, 0);

        // Both adjustments read cardHeight, so they get the screen-based value only if
        // initPresenter ran earlier, and otherwise the 140 default.
        adjustBannerHeight();
        adjustTopBgHeight();

        // The result arrives later through showMembershipLevels.
        presenter.loadMembershipLevels();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        cardWidth = DeviceUtils.getScreenWidth(mActivity) - getResources().getDimensionPixelSize(R.dimen.qb_px_44);
        // Keeps the 330:140 ratio with integer division; for example, a width of 1036 gives 1036 *
        // 140 / 330 = 439.
        cardHeight = cardWidth * 140 / 330;
    }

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
    public MembershipPresenter createPresenter() {
        return new MembershipPresent(mActivity);
    }

    /**
     * Builds a new layout manager and adapter on each call, so every page change replaces the
     * grid. A null or empty list hides the whole privilege frame.
     */
    public final void showPrivileges(List<PrivilegeEntity> list) {
        if (list == null || list.size() == 0) {
            binding.flPrivilege.setVisibility(View.GONE);
            return;
        }
        binding.flPrivilege.setVisibility(View.VISIBLE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
        binding.rvPrivilege.setLayoutManager(gridLayoutManager);
        MembershipPrivilegeAdapter membershipPrivilegeAdapter = new MembershipPrivilegeAdapter(R.layout.membership_privilege_item_view);
        // The lambda captures this list, so a click resolves against the level the grid was built
        // for.
        membershipPrivilegeAdapter.setOnItemClickListener((adapter, view, position) -> onPrivilegeClick(list, adapter, view, position));
        binding.rvPrivilege.setAdapter(membershipPrivilegeAdapter);
        membershipPrivilegeAdapter.setList(list);
    }

    private void onPrivilegeClick(List<PrivilegeEntity> list, BaseQuickAdapter adapter, View view, int position) {
        // Copies the privilege's alias, description and logo into a Rewards object, so the reward
        // dialog can show it in its dark style.
        PrivilegeEntity entity = list.get(position);
        Rewards rewards = new Rewards();
        rewards.name = entity.alias;
        rewards.remark = entity.description;
        rewards.pic = entity.logo;
        RewardDialog rewardDialog = new RewardDialog(mActivity, rewards);
        rewardDialog.setDark(true);
        rewardDialog.show();
    }

    public final void showTasks(List<TaskInfoDetail> list) {
        // Skipped until levels arrive, because the last-level check below needs the list size.
        if (levels == null) {
            return;
        }
        // The flag is true only when the selected page is the last level; for example, with 5
        // levels it is true only when currentPosition is 4.
        binding.taskView.bindData(list, levels.size() - 1 == currentPosition);
    }

    public final void initBanner() {
        // Each level entity becomes one banner page, and bindBannerItem fills that page.
        binding.xBannerView.setBannerData(R.layout.membership_banner_item_view, levels);
        binding.xBannerView.loadImage((xBanner, model, view, position) -> {
            bindBannerItem(xBanner, model, view, position);
        });

        binding.xBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored before showTasks runs, because showTasks reads it for its last-level
                // check.
                currentPosition = position;
                showPrivileges(levels.get(currentPosition).privileges);
                showTasks(levels.get(currentPosition).tasks);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void bindBannerItem(XBanner xBanner, Object model, View view, int position) {
        // The level is looked up in levels by position, and the model argument is not used.
        MembershipLevelEntity entity = levels.get(position);
        int color = 0;
        // If parsing throws, the error is logged and color stays 0, which as an ARGB int is fully
        // transparent.
        try {
            color = Color.parseColor(entity.themeColor);
        } catch (Exception e) {
            LogUtil.e(logTag, e.getMessage());
        }

        ImageView ivThumb = view.findViewById(R.id.ivThumb);
        ImageView ivMembership = view.findViewById(R.id.ivMembership);
        ivMembership.setScaleType(ImageView.ScaleType.FIT_XY);
        TextView tvMembershipLevelName = view.findViewById(R.id.tvMembershipLevelName);
        TextView tvMembershipLevel = view.findViewById(R.id.tvMembershipLevel);
        TextView tvMembershipLevelDesc = view.findViewById(R.id.tvMembershipLevelDesc);
        ProgressBar pbMembership = view.findViewById(R.id.pbMembership);

        tvMembershipLevelName.setText(levels.get(position).alias);
        tvMembershipLevel.setBackground(ViewUtils.createRectangleGradientDrawable(getResources().getDimensionPixelSize(R.dimen.qb_px_2), ContextCompat.getColor(mActivity, R.color.white_80)));
        // The level badge appears only on the current level's card.
        if (entity.isCurrent) {
            tvMembershipLevel.setVisibility(View.VISIBLE);
        } else {
            tvMembershipLevel.setVisibility(View.GONE);
        }

        //加载图片
        Glide.with(mActivity).load(entity.logo).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivMembership);

        tvMembershipLevelDesc.setTextColor(color);
        tvMembershipLevelName.setTextColor(color);
        tvMembershipLevel.setTextColor(color);

        // The order matters: the last level also matches the later isCurrent branch, so the
        // max-level case must be tested first. Any card before currentIndex counts as passed and
        // gets a full bar. Cards after it show the expected text with an empty bar.
        if (entity.isCurrent && position == levels.size() - 1) {
            tvMembershipLevelDesc.setText(getString(R.string.max_level));
            styleProgressBar(pbMembership, color, 100);
        } else if (currentIndex > position) {
            styleProgressBar(pbMembership, color, 100);
            tvMembershipLevelDesc.setText(getString(R.string.beyond_level));
        } else if (entity.isCurrent) {
            // Shows the number of tasks still to finish; for example, a totalCount of 8 and a
            // finishCount of 3 show 5.
            tvMembershipLevelDesc.setText(String.format(getString(R.string.remaining_tasks), entity.totalCount - entity.finishCount));
            // Integer percentage, so 3 of 8 gives 300 / 8 = 37. A zero total gives 0 instead of
            // dividing by zero.
            int progress = entity.totalCount > 0 ? (entity.finishCount * 100) / entity.totalCount : 0;
            styleProgressBar(pbMembership, color, progress);
        } else {
            tvMembershipLevelDesc.setText(getString(R.string.expected_level));
            styleProgressBar(pbMembership, color, 0);
        }

        // The default card image shows while the background loads and replaces it if loading
        // fails.
        Glide.with(mActivity).load(entity.backgroundImg).placeholder(R.mipmap.icon_membership_card).error(R.mipmap.icon_membership_card).into(ivThumb);
        setCardSize(ivThumb);
    }

    /**
     * Builds new drawables on each call, so each card's bar carries its own colour. Callers pass
     * progress on a 0 to 100 scale, with 100 meaning full.
     */
    public final void styleProgressBar(ProgressBar progressBar, int color, int progress) {
        int radius = getResources().getDimensionPixelSize(R.dimen.qb_px_2);
        //背景
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(radius);
        background.setColor(ContextCompat.getColor(mActivity, R.color.white_60));

        //进度
        GradientDrawable foreground = new GradientDrawable();
        foreground.setCornerRadius(radius);
        foreground.setColor(color);
        // The clip reveals only a share of the coloured shape from the start edge, in proportion
        // to the level the ProgressBar sets from its progress, so the track shows through for the
        // rest.
        ClipDrawable clipDrawable = new ClipDrawable(foreground, Gravity.START, ClipDrawable.HORIZONTAL);

        progressBar.setProgressDrawable(clipDrawable);
        progressBar.setProgress(progress);
        progressBar.setBackground(background);
    }

    public final void adjustBannerHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.xBannerView.getLayoutParams();
        // The banner is one card high plus qb_px_20.
        layoutParams.height = cardHeight + getResources().getDimensionPixelSize(R.dimen.qb_px_20);
    }

    public final void adjustTopBgHeight() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivTopBg.getLayoutParams();
        // The top background covers the card height, qb_px_81 and the status bar.
        layoutParams.height = cardHeight + getResources().getDimensionPixelSize(R.dimen.qb_px_81)
                + StatusBarHelper.getStatusBarHeight(mActivity);
    }

    public final void setCardSize(ImageView view) {
        // The cast requires the card image's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = cardWidth;
        layoutParams.height = cardHeight;
    }

    @Override
    public void showMembershipLevels(List<MembershipLevelEntity> list) {
        // A null or empty result leaves the page as it is, with levels still null.
        if (list == null || list.size() == 0) {
            return;
        }
        this.levels = list;
        //计算当前等级index
        for (int i = 0; i < list.size(); i++) {
            MembershipLevelEntity entity = list.get(i);
            if (entity.isCurrent) {
                currentIndex = i;
            }
        }

        // currentIndex is computed before the banner is built, because bindBannerItem reads it for
        // every card.
        initBanner();
        showPrivileges(list.get(currentIndex).privileges);
        showTasks(list.get(currentIndex).tasks);
        // Jumps straight to the current level's card without animation.
        binding.xBannerView.setBannerCurrentItem(currentIndex, false);
    }
}
