/*
 * Hosts the rank tabs. initData builds three menu entries, and loadData hands them to the pager
 * adapter and the tab indicator. Tab selection records currentPage, and onInvisible forwards to
 * the fragment at that page so it can refresh.
 */
package com.drabetro.client.ui.rank;

import android.widget.LinearLayout;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.FragmentRankMainBinding;
import com.drabetro.client.view.TabMagicIndicator;
import com.drabetro.common.StatusBarHelper;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 榜单主页
 */
public class RankHomeFragment extends BaseFragment<FragmentRankMainBinding> implements TabMagicIndicator.OnPageSelectListener {
    public RankMainAdapter pagerAdapter;
    public int currentPage;
    public BaseFragment currentFragment;
    public List<MenuEntity> menus;

    @Override
    public void initData() {
        // Must run before loadData, which passes this list to the pager adapter and the indicator.
        menus = new ArrayList<>();
        menus.add(new MenuEntity("0", getString(R.string.hot_list)));
        menus.add(new MenuEntity("1", getString(R.string.blog_list)));
        menus.add(new MenuEntity("2", getString(R.string.task_list)));
    }

    @Override
    public void initView() {
        updateHeaderHeight();
    }

    @Override
    public void onInvisible() {
        // Guards against a page index beyond the adapter's page count.
        if (currentPage >= pagerAdapter.getCount()) return;
        currentFragment = pagerAdapter.getItem(currentPage);
        // Calls onFragmentVisible before onInvisible on the selected page.
        currentFragment.onFragmentVisible();
        currentFragment.onInvisible();
    }

    public final void updateHeaderHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.headerBgView.getLayoutParams();
        // Height is the status-bar height plus twice qb_px_44: for example, 72 px + 2 × 132 px =
        // 336 px.
        layoutParams.height = StatusBarHelper.getStatusBarHeight(activity) + getResources().getDimensionPixelSize(R.dimen.qb_px_44) * 2;
    }

    @Override
    public void loadData() {
        pagerAdapter = new RankMainAdapter(getChildFragmentManager(), menus);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.magicIndicator.init(activity, menus, binding.viewPager);
        binding.magicIndicator.setListener(this);
        loadAd(false, null);
    }

    @Override
    public void onPageSelect(int position) {
        // Stored so onInvisible can find the selected page.
        currentPage = position;
        postRefreshEvent();
    }
}
