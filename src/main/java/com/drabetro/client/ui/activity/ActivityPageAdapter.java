/*
 * Pager adapter that builds one ActivityFragment per menu entry in its constructor and returns
 * them by position. Positions 0 and 1 get type "0" and "1"; any later position gets an empty
 * argument bundle, which ActivityFragment reads as type "0".
 */
package com.drabetro.client.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.base.LazyFragmentPagerAdapter;
import com.drabetro.client.data.model.MenuEntity;

import java.util.ArrayList;
import java.util.List;

public class ActivityPageAdapter extends LazyFragmentPagerAdapter {
    public List<MenuEntity> menus;
    public List<BaseFragment> fragments = new ArrayList<>();

    /**
     * menus must be non-null here, since initFragments reads its size at once.
     */
    public ActivityPageAdapter(FragmentManager fm, List<MenuEntity> menus) {
        super(fm);
        this.menus = menus;
        initFragments();
    }

    public final BaseFragment createFragment(int position) {

        Bundle bundle = new Bundle();
        BaseFragment fragment = null;

        switch (position) {
            case 0:
                fragment = new ActivityFragment();
                bundle.putString("type", "0");
                break;
            case 1:
                fragment = new ActivityFragment();
                bundle.putString("type", "1");
                break;
        }

        if (fragment == null) {
            fragment = new ActivityFragment();
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    public final void initFragments() {
        for (int i = 0; i < menus.size(); i++) {
            fragments.add(createFragment(i));
        }
    }

    @Override
    public int getCount() {
        // The page count follows menus, so it matches the fragments built in the constructor only
        // while that list keeps the same size.
        if (menus == null) {
            return 0;
        }
        return menus.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments == null) {
            return new ActivityFragment();
        }
        return fragments.get(position);
    }
}
