/*
 * Hosts the system message screen, a tabbed pager with two fixed tabs. initPresenter reads the
 * starting tab index and builds the two menu entries. initViews then binds the tab indicator and a
 * MessagePageAdapter to the same ViewPager, and selects the starting tab.
 */
package com.drabetro.client.ui.notice;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.ActivitySystemNoticeBinding;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticeActivity extends BaseActivity<ActivitySystemNoticeBinding> {
    /**
     * Taken from the "index" extra, which defaults to 0. Menus 0 and 1 are the only tabs, so index
     * selects between the announcement tab and the message notification tab.
     */
    public int index;
    public List<MenuEntity> menus;

    @Override
    public void initViews() {
        binding.titleView.setTitle(R.string.system_message);
        binding.tabIndicator.setAdjustMode(true);
        // The tab indicator and the adapter share the same menus list, so tab positions line up
        // with MessagePageAdapter's fragment positions.
        binding.tabIndicator.init(mActivity, menus, binding.viewPager, true);
        binding.tabIndicator.setStyle(false);
        binding.viewPager.setAdapter(new MessagePageAdapter(getSupportFragmentManager(), menus));
        // The starting tab is selected after the adapter is set, so the pager already has its
        // pages when the index is applied.
        binding.tabIndicator.setCurrentItem(index);
    }

    @Override
    public void initPresenter() {
        if (getIntent() != null) {
            index = getIntent().getIntExtra("index", 0);
        }
        // initViews reads this list, so initPresenter must run first. The two entries produce the
        // two pager positions that MessagePageAdapter maps to its fragments.
        menus = new ArrayList<>();
        menus.add(new MenuEntity("0", getString(R.string.system_announcement)));
        menus.add(new MenuEntity("1", getString(R.string.message_notification)));
    }
}
