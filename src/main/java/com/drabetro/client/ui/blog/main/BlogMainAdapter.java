/*
 * Supplies the blog home pager with one fragment per menu entry, built once in the constructor and
 * then served from a list by position. Positions 0, 1 and 2 give the attention, short-video and
 * task fragments. The page count follows the menu list size, so the menu list must keep its size
 * after construction, because getItem indexes the list built here.
 */
package com.drabetro.client.ui.blog.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.base.LazyFragmentPagerAdapter;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.ui.blog.attention.AttentionFragment;
import com.drabetro.client.ui.shotvideo.ShortVideoFragment;
import com.drabetro.client.ui.topic.topiclist.TaskFragment;

import java.util.ArrayList;
import java.util.List;

public class BlogMainAdapter extends LazyFragmentPagerAdapter {

    public List<MenuEntity> menus;
    public List<BaseFragment> fragments = new ArrayList<>();

    public BlogMainAdapter(FragmentManager fm, List<MenuEntity> menus) {
        super(fm);
        this.menus = menus;
        initFragments();
    }

    /**
     * The default of a new attention fragment covers positions past 2, so a menu longer than three
     * entries gets extra attention pages rather than null.
     */
    public final BaseFragment createFragment(int position) {
        BaseFragment fragment = new AttentionFragment();
        switch (position) {
            case 0:
                fragment = new AttentionFragment();
                break;
            case 1:
                fragment = new ShortVideoFragment();
                break;
            case 2:
                fragment = new TaskFragment();
                break;
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are matched by the fragment's own root view, which is how the pager ties a page
        // object back to its child view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public int getCount() {
        // A null menu list yields zero pages.
        return menus != null ? menus.size() : 0;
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
        // Called from the constructor after menus is set. It has to run before any getItem call,
        // since getItem only reads this list and never creates a fragment.
        for (int i = 0; i < menus.size(); i++) {
            fragments.add(createFragment(i));
        }
    }
}
