/*
 * Supplies the view pager with one PersonalHomePageFragment per menu entry, all built in the
 * constructor with the entry id stored under "status" in their arguments. getItem returns these
 * same instances, so the activity can reach each tab's fragment by position.
 */
package com.drabetro.client.ui.blog.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.base.LazyFragmentPagerAdapter;
import com.drabetro.client.data.model.MenuEntity;

import java.util.ArrayList;
import java.util.List;

public class PersonalHomePageAdapter extends LazyFragmentPagerAdapter {
    public List<MenuEntity> menuList;
    public List<BaseFragment> fragments = new ArrayList<>();

    public PersonalHomePageAdapter(FragmentManager fm, List<MenuEntity> menuList) {
        super(fm);
        this.menuList = menuList;
        initFragments();
    }

    public final void initFragments() {
        for (int i = 0; i < menuList.size(); i++) {
            PersonalHomePageFragment fragment = new PersonalHomePageFragment();
            Bundle args = new Bundle();
            args.putString("status", menuList.get(i).id);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page view belongs to a pager item when it is that fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows menuList, the same list the fragments were built from.
        return null != menuList ? menuList.size() : 0;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }
}
