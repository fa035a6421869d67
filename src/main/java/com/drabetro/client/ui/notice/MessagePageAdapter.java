/*
 * Supplies the notice tab pages: one fragment per menu entry, all created eagerly in the
 * constructor. createFragment picks the fragment by position, getCount follows the menu list, and
 * getItem returns the prebuilt fragment for a position.
 */
package com.drabetro.client.ui.notice;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.client.core.contract.notice.NoticePresenter;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.LazyFragmentPagerAdapter;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.FragmentSystemNoticeBinding;
import com.drabetro.client.ui.activity.ActivityFragment;

import java.util.ArrayList;
import java.util.List;

public class MessagePageAdapter extends LazyFragmentPagerAdapter {
    /**
     * Filled once by initFragments, with one entry per menu, so its size equals menus.size() at
     * construction time.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public List<MenuEntity> menus;

    public MessagePageAdapter(FragmentManager fragmentManager, List<MenuEntity> menus2) {
        super(fragmentManager);
        this.menus = menus2;
        initFragments();
    }

    public final void initFragments() {
        for (int i = 0; i < this.menus.size(); i++) {
            this.fragments.add(createFragment(i));
        }
    }

    public final BaseFragment createFragment(int position) {
        Bundle args = new Bundle();
        BaseMvpFragment<FragmentSystemNoticeBinding, NoticePresenter> fragment = null;
        // Position 0 gives SystemNoticeFragment and position 1 gives MessageNoticeFragment. Any
        // higher position matches no case and falls back to SystemNoticeFragment through the null
        // check below.
        switch (position) {
            case 0:
                fragment = new SystemNoticeFragment();
                break;
            case 1:
                fragment = new MessageNoticeFragment();
                break;
        }
        if (fragment == null) {
            fragment = new SystemNoticeFragment();
        }
        // Every fragment receives an empty Bundle as its arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        if (this.menus == null) {
            return 0;
        }
        return this.menus.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (this.fragments == null) {
            return new ActivityFragment();
        }
        // Positions come from the pager and range over getCount. That matches the prebuilt list
        // only while menus is the same size it was at construction.
        return this.fragments.get(position);
    }
}
