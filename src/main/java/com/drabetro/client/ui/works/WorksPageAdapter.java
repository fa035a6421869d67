/*
 * Builds one WorksFragment per menu up front, and getItem hands back those same instances, so the
 * activity can read and replace a page's WorksParam by position. Each fragment starts from a
 * WorksParam that carries its menu's id as status and submit_time as the sort field, stored in its
 * arguments under "worksParam".
 */
package com.drabetro.client.ui.works;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.drabetro.client.base.LazyFragmentPagerAdapter;
import com.drabetro.client.data.model.MenuEntity;

import java.util.ArrayList;
import java.util.List;

public class WorksPageAdapter extends LazyFragmentPagerAdapter {

    public List<MenuEntity> menus;
    public List<WorksFragment> fragments = new ArrayList<>();

    public WorksPageAdapter(FragmentManager fm, List<MenuEntity> menus) {
        super(fm);
        this.menus = menus;
        fillFragments();
    }

    @Override
    public WorksFragment getItem(int position) {
        if (fragments == null) {
            return new WorksFragment();
        }
        return fragments.get(position);
    }

    public final void fillFragments() {
        for (int i = 0; i < menus.size(); i++) {
            fragments.add(createFragment(i));
        }
    }

    @Override
    public int getCount() {
        return menus == null ? 0 : menus.size();
    }

    /**
     * create fragment for the menu at the given position
     */
    public final WorksFragment createFragment(int position) {
        WorksFragment worksFragment = new WorksFragment();
        WorksParam param = new WorksParam();
        if (menus != null) {
            param.status = menus.get(position).id;
        }
        // asc is left false and keyword null, so a new tab lists by submit_time in descending
        // order with no search term.
        param.order = "submit_time";
        Bundle bundle = new Bundle();
        bundle.putSerializable("worksParam", param);
        worksFragment.setArguments(bundle);
        return worksFragment;
    }
}
