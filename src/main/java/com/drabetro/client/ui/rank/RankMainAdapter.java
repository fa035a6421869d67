/*
 * Builds one rank-list page per menu entry for a lazily loading pager. The constructor stores the
 * menus and creates every fragment at once, so getItem only returns the prebuilt instance at that
 * index. The menu id decides which list fragment a page gets, and the same id is passed to that
 * fragment as its "type" argument. The fragments list is filled once during construction and is
 * not rebuilt if menus is later changed.
 */
package com.drabetro.client.ui.rank;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.LazyFragmentPagerAdapter;
import com.drabetro.client.data.model.MenuEntity;

import java.util.ArrayList;
import java.util.List;

public class RankMainAdapter extends LazyFragmentPagerAdapter {
    public List<MenuEntity> menus;
    /**
     * Filled in menu order by populateFragments, so after construction index i here matches
     * menus.get(i).
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    public RankMainAdapter(FragmentManager fragmentManager, List<MenuEntity> menus) {
        super(fragmentManager);
        this.menus = menus;
        populateFragments();
    }

    @Override
    public String getItemId(int position) {
        // Joins id and name, so id "1" with name "Hot" gives "1Hot"; renaming a menu therefore
        // produces a new page identity.
        return menus != null ? menus.get(position).id+menus.get(position).name : super.getItemId(position);
    }

    public final BaseFragment createFragment(int position) {
        BaseMvpFragment fragment;
        MenuEntity menuEntity = menus.get(position);
        // Id "0" maps to the hot list and "1" to the blog list. Any other id, including null,
        // falls through to the task list.
        if ("0".equals(menuEntity.id))
            fragment = new HotRankListFragment();
        else if ("1".equals(menuEntity.id))
            fragment = new BlogRankListFragment();
        else fragment = new TaskRankListFragment();
        Bundle bundle = new Bundle();
        // TaskRankListFragment reads this back with getString("type"), which works because the id
        // is a String.
        bundle.putSerializable("type", menuEntity.id);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseFragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    public final void populateFragments() {
        // Runs from the constructor and calls size() directly, so menus must be non-null at
        // construction time.
        for (int i = 0; i < menus.size(); i++) {
            BaseFragment fragment = createFragment(i);
            fragments.add(fragment);
        }
    }

    @Override
    public int getCount() {
        return menus != null ? menus.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page belongs to a view when that view is the fragment's own root view.
        return ((Fragment) object).getView() == view;
    }
}
