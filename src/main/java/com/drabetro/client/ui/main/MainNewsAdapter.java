/*
 * Builds one pager page per menu entry and serves the pages to a lazy fragment pager. The
 * constructor stores the menu list and immediately calls refreshFragments, which creates every
 * fragment up front through createFragment. getItem then only returns those prebuilt fragments,
 * while getCount reads the menu list. The menu list and the fragment list must therefore stay the
 * same size, which means refreshFragments has to run again whenever the menus change.
 */
package com.drabetro.client.ui.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.base.LazyFragmentPagerAdapter;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.ui.blog.select.BlogSelectMainFragment;
import com.drabetro.client.ui.link.LinkFragment;
import com.drabetro.client.ui.news.CopyRightFragment;
import com.drabetro.client.ui.news.NewsFragment;
import com.drabetro.client.ui.rank.RankHomeFragment;

import java.util.ArrayList;
import java.util.List;

public class MainNewsAdapter extends LazyFragmentPagerAdapter {

    public List<MenuEntity> menus;
    public List<BaseFragment> fragments = new ArrayList<>();
    public List<BaseFragment> pendingFragments = new ArrayList<>();

    public MainNewsAdapter(FragmentManager fm, List<MenuEntity> menus) {
        super(fm);
        this.menus = menus;
        refreshFragments();
    }

    @Override
    public String getItemId(int position) {
        // The id is built by string concatenation, so a menu with id "12" at position 3 gives
        // "123". When there are no menus, it falls back to the parent's id.
        return menus != null ? menus.get(position).id + position : super.getItemId(position);
    }

    /**
     * Requires non-null menus and a position within range. The branches are checked in order, so
     * an "app" entry whose appType is neither "mp" nor "ranking_list" ends up as a NewsFragment.
     * Only a link page also gets linkUrl and hasTop.
     */
    public final BaseFragment createFragment(int position) {
        BaseFragment fragment;
        MenuEntity menuEntity = menus.get(position);
        Bundle bundle = new Bundle();
        if ("copyright".equals(menuEntity.type)) {
            fragment = new CopyRightFragment();
        } else if ("app".equals(menuEntity.type) && "mp".equals(menuEntity.appType)) {
            fragment = new BlogSelectMainFragment();
        } else if ("link".equals(menuEntity.type)) {
            fragment = new LinkFragment();
            bundle.putString("linkUrl", menuEntity.link);
            bundle.putBoolean("hasTop", true);
        }
        else if ("app".equals(menuEntity.type) && "ranking_list".equals(menuEntity.appType)) {
            fragment = new RankHomeFragment();
        }
        else {
            fragment = new NewsFragment();
        }
        // Every page, whatever its fragment type, receives the entry itself, its id as postId, and
        // its position.
        bundle.putSerializable("menuEntity", menuEntity);
        bundle.putString("postId", menuEntity.id);
        bundle.putInt("index", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseFragment getItem(int position) {
        // Returns the prebuilt instance and never creates a new one, so the position must be below
        // fragments.size().
        return fragments.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    public final void refreshFragments() {
        // Clearing first means a null menu list leaves no pages, which matches getCount returning
        // 0.
        fragments.clear();
        if (menus == null) return;
        for (int i = 0; i < menus.size(); i++) {
            fragments.add(createFragment(i));
        }
    }

    @Override
    public int getCount() {
        return menus == null ? 0 : menus.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page's view belongs to a fragment only when it is that fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its position, so all pages are
        // rebuilt after a data change.
        return POSITION_NONE;

    }
}
