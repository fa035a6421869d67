/*
 * Hosts a two-tab pager of tasks under a title bar with a share icon and an award-list icon.
 * initPresenter reads the title extra and builds the tab list, and initViews needs both when it
 * sets up the title, the indicator and the page adapter. onShareLinkReady, the
 * ActivityFragment.ShareLinkListener callback, stores the link that share() sends when the share
 * icon is tapped.
 */
package com.drabetro.client.ui.activity;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.ActivitySolicitationActivitiesBinding;
import com.drabetro.client.ui.award.list.AwardListActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.ShareHelper;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

public class SolicitationActivitiesActivity extends BaseActivity<ActivitySolicitationActivitiesBinding> implements ActivityFragment.ShareLinkListener {
    public String title;
    public List<MenuEntity> tabs;
    public String shareUrl;

    private void openAwardList(View view) {
        // Open the award list
        Intent intent = new Intent(mActivity, AwardListActivity.class);
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    private void onShareClicked(View view) {
        share();
    }

    @Override
    public void initViews() {
        binding.titleView.setTitle(this.title);
        TextView rightTextView = binding.titleView.getRightTextView();
        TextView rightSecondTV = binding.titleView.getSecondRightTextView();
        this.binding.tabIndicator.setAdjustMode(true);
        // The indicator is bound to the same tabs and pager that the page adapter uses, so tab
        // positions match pages.
        this.binding.tabIndicator.init(mActivity, tabs, binding.viewPager, true);

        this.binding.tabIndicator.setStyle(false);

        // One page for each MenuEntity in tabs, in the same order as the indicator.
        ActivityPageAdapter adapter = new ActivityPageAdapter(getSupportFragmentManager(), tabs);
        this.binding.viewPager.setAdapter(adapter);

        // Second title button opens the award list
        rightSecondTV.setVisibility(View.VISIBLE);
        // Both title icons get the same 20dp size so they match.
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        rightSecondTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

        FontUtils.setDefaultTextIcon(mActivity, rightTextView, R.color.primaryText, R.string.txt_icon_more);
        FontUtils.setDefaultTextIcon(mActivity, rightSecondTV, R.color.primaryText, R.string.txt_icon_gift);
        // The rightmost icon shares, and the second-from-right icon opens the award list.
        rightSecondTV.setOnClickListener(this::openAwardList);
        rightTextView.setOnClickListener(this::onShareClicked);
    }

    @Override
    public void initPresenter() {
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
        }
        // Tab ids are the strings 0 and 1, in display order: all tasks first, then the tasks the
        // user takes part in.
        tabs = new ArrayList<>();
        tabs.add(new MenuEntity("0", getString(R.string.all_task)));
        tabs.add(new MenuEntity("1", getString(R.string.tasks_participate_in)));
    }

    @Override
    public void onShareLinkReady(String shareLink) {
        // The latest link replaces any earlier one. Until a link arrives, shareUrl stays null and
        // share() passes null on.
        shareUrl = shareLink;
    }

    public final void share() {
        ShareParams.Builder params = new ShareParams.Builder();
        // The builder is built with its defaults, and the fields are then set directly on the
        // result. The poster button is hidden, so only the link is shared.
        ShareParams shareParams = params.build();
        shareParams.title = getString(R.string.exciting_tasks);
        shareParams.desc = getString(R.string.exciting_task_is_on_people_video);
        shareParams.shareUrl = shareUrl;
        shareParams.hidePosterBtn = true;
        ShareHelper.getInstance(mActivity).showShareDialog(mActivity, shareParams);
    }
}
