/*
 * Pager adapter for the task screen. The constructor builds one TaskDetailFragment per menu entry,
 * ahead of time, and getItem returns those same instances by position. Each fragment gets the task
 * id and a list type in its arguments.
 */
package com.drabetro.client.ui.topic.topicdetail;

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

public class TaskDetailAdapter extends LazyFragmentPagerAdapter {
    public List<MenuEntity> menus;
    public List<BaseFragment> fragments = new ArrayList<>();
    public String taskId;

    public TaskDetailAdapter(FragmentManager fm, List<MenuEntity> tabs, String taskId) {
        super(fm);
        this.menus = tabs;
        this.taskId = taskId;
        initFragments();
    }

    public final BaseFragment createFragment(int pos) {
        TaskDetailFragment fragment;
        Bundle bundle = new Bundle();
        // Position 0 gets cType 0 and position 1 gets cType 1. Any later position gets no cType,
        // and the fragment's getInt then reads 0, giving the same list as position 0.
        switch (pos) {
            case 0:
                fragment = new TaskDetailFragment();
                bundle.putString("taskId", taskId);
                bundle.putInt("cType", 0);
                break;
            case 1:
                fragment = new TaskDetailFragment();
                bundle.putString("taskId", taskId);
                bundle.putInt("cType", 1);
                break;
            default:
                fragment = new TaskDetailFragment();
                bundle.putString("taskId", taskId);
                break;
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs from the constructor, so menus must be non-null here even though getCount allows null.
     */
    public final void initFragments() {
        for (int i = 0; i < menus.size(); i++) {
            fragments.add(createFragment(i));
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null menu list gives zero pages.
        return menus != null ? menus.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // A page matches a view only when that view is the fragment's own root view.
        return ((Fragment) o).getView() == view;
    }

}
