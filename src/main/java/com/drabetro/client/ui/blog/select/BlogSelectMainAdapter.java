/*
 * Pager adapter that gives each sub-menu its own BlogSelectFragment, with all fragments created up
 * front in the constructor and handed out by position. Each fragment gets its menu through the
 * menuEntity argument, which BlogSelectFragment reads in initData.
 */
package com.drabetro.client.ui.blog.select;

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

public class BlogSelectMainAdapter extends LazyFragmentPagerAdapter {

    public List<MenuEntity> menus;
    public List<BaseFragment> fragments = new ArrayList<>();

    /**
     * The menu list must not be null here, because initFragments calls size on it while building
     * one fragment per entry.
     */
    public BlogSelectMainAdapter(FragmentManager supportFragmentManager, List<MenuEntity> menus) {
        super(supportFragmentManager);
        this.menus = menus;
        initFragments();
    }

    @Override
    public String getItemId(int position) {
        if (menus != null) {
            return menus.get(position).id + menus.get(position).name;
        }
        return super.getItemId(position);
    }

    public final BaseFragment createFragment(int pos) {
        MenuEntity menuEntity = menus.get(pos);
        BaseFragment fragment = new BlogSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("menuEntity", menuEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseFragment getItem(int position) {
        // Returns the fragment built in initFragments rather than a new one, so the same instance
        // is reused for a position.
        return fragments.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    public final void initFragments() {
        for (int i = 0; i < menus.size(); i++) {
            BaseFragment fragment = createFragment(i);
            fragments.add(fragment);
        }
    }

    @Override
    public int getCount() {
        return null == menus ? 0 : menus.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // A page view belongs to an object when it is that fragment's root view.
        return ((Fragment) o).getView() == view;
    }

}
