/*
 * Top-level page that hosts one tab per sub-menu of its menuEntity in a view pager with a tab
 * indicator, and passes visibility changes to whichever tab is current. Only onPageSelect sets
 * currentFragment, so until a tab is selected the visibility calls stop here.
 */
package com.drabetro.client.ui.blog.select;

import android.widget.LinearLayout;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.FragmentBlogSelectMainBinding;
import com.drabetro.client.view.TabMagicIndicator;
import com.drabetro.common.StatusBarHelper;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

public class BlogSelectMainFragment extends BaseFragment<FragmentBlogSelectMainBinding>
implements TabMagicIndicator.OnPageSelectListener {

    public BaseFragment currentFragment;
    public BlogSelectMainAdapter pagerAdapter;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        adjustHeaderHeight();
    }

    @Override
    public void onInvisible() {
        if (currentFragment != null) {
            currentFragment.onInvisible();
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if (currentFragment != null) {
            currentFragment.onFragmentVisible();
        }
    }

    public final void adjustHeaderHeight() {
        // The header height is the status bar height plus twice the qb_px_44 dimension; for
        // example, 24 and 88 pixels give 200.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.headerBgView.getLayoutParams();
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(activity);
        int height = 2 * getResources().getDimensionPixelSize(R.dimen.qb_px_44);
        layoutParams.height = statusBarHeight + height;
    }

    @Override
    public void loadData() {
        List<MenuEntity> list = menuEntity.subMenus;
        pagerAdapter = new BlogSelectMainAdapter(getChildFragmentManager(), list);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.magicIndicator.init(activity, list, binding.viewPager);
        binding.magicIndicator.setListener(this);
        // With more than one tab, the second tab is selected first.
        if (list.size() > 1) {
            binding.magicIndicator.setCurrentItem(1);
        }
        loadAd(false, null);
    }

    @Override
    public void onPageSelect(int position) {
        // Records the selected tab so that onInvisible and onFragmentVisible reach it, marks it
        // visible, then posts a refresh event.
        currentFragment = pagerAdapter.getItem(position);
        currentFragment.onFragmentVisible();
        postRefreshEvent();
    }
}
