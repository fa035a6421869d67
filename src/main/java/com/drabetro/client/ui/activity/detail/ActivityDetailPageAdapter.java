/*
 * Builds the pager pages for an activity's detail screen, one fragment per menu entry. All
 * fragments are created at construction time and held in the fragments list. Position 0 gets
 * ActivityDetailFragment with the whole entity, position 1 gets SelectedWorksFragment with only
 * the activity id, and any other position gets a plain ActivityFragment with empty arguments.
 */
package com.drabetro.client.ui.activity.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.base.LazyFragmentPagerAdapter;
import com.drabetro.client.data.model.ActivityDetailEntity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.ui.activity.ActivityFragment;
import com.drabetro.client.ui.activity.works.SelectedWorksFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivityDetailPageAdapter extends LazyFragmentPagerAdapter {

    public List<MenuEntity> menus;
    public ActivityDetailEntity detailEntity;
    public List<BaseFragment> fragments = new ArrayList<>();

    public ActivityDetailPageAdapter(FragmentManager fm, List<MenuEntity> menus, ActivityDetailEntity detailEntity) {
        super(fm);
        this.menus = menus;
        this.detailEntity = detailEntity;

        // Runs inside the constructor, so menus must be non-null here even though getCount
        // tolerates null.
        initFragments();
    }

    public final BaseFragment createFragment(int position) {
        BaseFragment fragment = null;
        Bundle args = new Bundle();
        switch (position) {
            case 0:
                fragment = new ActivityDetailFragment();
                args.putSerializable("activityDetailEntity", detailEntity);
                break;
            case 1:
                fragment = new SelectedWorksFragment();
                // A null entity yields an empty id string rather than null.
                args.putString("activityId", detailEntity != null ? detailEntity.id : "");
                break;
            default:
                break;
        }
        if (fragment == null) {
            fragment = new ActivityFragment();
        }
        fragment.setArguments(args);
        return fragment;
    }

    public final void initFragments() {
        for (int i = 0; i < menus.size(); i++) {
            fragments.add(createFragment(i));
        }
    }

    @Override
    public int getCount() {
        return menus == null ? 0 : menus.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt fragment, so every call for a position hands back the same
        // instance.
        return fragments == null ? new ActivityFragment() : fragments.get(position);
    }
}
