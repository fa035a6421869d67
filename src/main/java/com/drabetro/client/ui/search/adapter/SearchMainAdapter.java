/*
 * Builds one search-result fragment for each menu entry as soon as the adapter is constructed,
 * then serves those fragments to a lazy pager. The constructor stores the keyword and menu list
 * and then calls initFragments. That method calls createFragment for each index. createFragment
 * picks a fragment class from the entry's key and hands it the entry and the keyword as arguments.
 * getItem and getCount read only the prebuilt list, so later edits to menuList do not change the
 * pages unless fragments is rebuilt.
 */
package com.drabetro.client.ui.search.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.base.LazyFragmentPagerAdapter;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.ui.live.LiveFragment;
import com.drabetro.client.ui.live.SearchLiveFragment;
import com.drabetro.client.ui.search.SearchActivityFragment;
import com.drabetro.client.ui.search.SearchBlogUserFragment;
import com.drabetro.client.ui.search.SearchBlogVideoFragment;
import com.drabetro.client.ui.search.SearchNewsFragment;
import com.drabetro.client.ui.search.SearchSpecialFragment;
import com.drabetro.client.ui.search.SearchTaskFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchMainAdapter extends LazyFragmentPagerAdapter {
    /**
     * One fragment per menuList index, in the same order, so a page position is also a menu index.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    public List<MenuEntity> menuList;

    public String keyword;

    public FragmentManager fragmentManager2;

    public SearchMainAdapter(FragmentManager fm, List<MenuEntity> menuList, String keyword) {
        super(fm);
        // The manager passed to super is also kept here, for code that needs it directly.
        this.fragmentManager2 = fm;
        this.keyword = keyword;
        this.menuList = menuList;
        // Runs last, because createFragment reads both menuList and keyword. menuList must be
        // non-null here.
        initFragments();
    }

    @Override
    public String getItemId(int position) {
        // With no menu entries, the id is the bare position, for example "3".
        if (menuList == null || menuList.isEmpty()) {
            return position + "";
        }
        // Key, name and position are joined. For key "task", name "T" and position 0 the id is
        // "taskT0". The trailing position keeps ids distinct even when two entries share a key and
        // name.
        return menuList.get(position).key + menuList.get(position).name + position;
    }

    public final BaseFragment createFragment(int fragmentPosition) {
        BaseFragment baseFragment = null;
        MenuEntity menu = menuList.get(fragmentPosition);
        // Each known key maps to one search fragment. The string constants are compared on the
        // left, so a null key falls through to the default.
        if ("task".equals(menu.key)) {
            baseFragment = new SearchTaskFragment();
        } else if ("svideo".equals(menu.key)) {
            baseFragment = new SearchBlogVideoFragment();
        } else if ("mp".equals(menu.key)) {
            baseFragment = new SearchBlogUserFragment();
        } else if ("topic".equals(menu.key)) {
            baseFragment = new SearchSpecialFragment();
        } else if ("live".equals(menu.key)) {
            baseFragment = new SearchLiveFragment();
        } else if ("video".equals(menu.key)) {
            baseFragment = new SearchNewsFragment();
        } else if ("activity".equals(menu.key)) {
            baseFragment = new SearchActivityFragment();
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("searchCategory", menu);
        bundle.putString("keyword", keyword);

        // A matched fragment gets the bundle. An unmatched key instead gets a plain LiveFragment,
        // which carries no category and no keyword.
        if (baseFragment != null) {
            baseFragment.setArguments(bundle);
        } else {
            baseFragment = new LiveFragment();
        }
        return baseFragment;
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    public final void initFragments() {
        for (int i = 0; i < menuList.size(); i++) {
            // Fragments are created eagerly, one per entry. The pager only defers attaching them.
            fragments.add(createFragment(i));
        }
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE tells the pager that no page keeps its position, so every page
        // is rebuilt on a data-set change.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is a Fragment, so a view belongs to it only if it is that fragment's
        // root view.
        return ((Fragment) object).getView() == view;
    }

}
