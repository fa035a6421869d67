/*
 * Pager adapter that keeps every created fragment alive, showing and hiding fragments instead of
 * detaching them. Each update batch starts with startUpdate's container-id check. All
 * instantiateItem and destroyItem calls share one lazily begun transaction. finishUpdate commits
 * that transaction with state loss allowed and clears it. Fragments are found again by the tag
 * "android:switcher:<containerId>:<itemId>". setPrimaryItem moves the menu and user-visible flags
 * to the current page, which drives BaseFragment's lazy loading. No adapter state is saved or
 * restored.
 */
package com.drabetro.client.base;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Description : {@link PagerAdapter} that shows and hides fragments instead of removing them
 */

public abstract class LazyFragmentPagerAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;
    public FragmentTransaction curTransaction = null;
    public Fragment currentPrimaryItem = null;

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    // 销毁item
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        // Hiding keeps the fragment and its view in the manager, so returning to the page shows it
        // again instead of rebuilding it.
        curTransaction.hide((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (curTransaction != null) {
            // Clearing the field makes the next batch begin a fresh transaction.
            curTransaction.commitAllowingStateLoss();
            curTransaction = null;
        }
    }


    // 在container中添加item
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        // Defaults to the position as text; subclasses can override it so tags stay stable when
        // pages move.
        final String itemId = getItemId(position);

        // Do we already have this fragment?
        String name = makeFragmentName(container.getId(), itemId);
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            curTransaction.show(fragment);
        } else {
            fragment = getItem(position);
            curTransaction.add(container.getId(), fragment,
                    makeFragmentName(container.getId(), itemId));
        }
        // Non-primary pages start with the user-visible hint off, so BaseFragment defers loadData
        // until setPrimaryItem turns it on.
        if (fragment != currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Relies on getView; for BaseFragment this is the FrameLayout wrapper.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Only a change of page flips the flags, so repeated calls for the same page do nothing.
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }

            currentPrimaryItem = fragment;
        }

    }

    @Override
    public void startUpdate(ViewGroup container) {
        // Fragment tags embed the container id, so the pager must have an id.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }

    }


    public abstract Fragment getItem(int position);

    public String getItemId(int position) {
        return "" + position;
    }

    public static String makeFragmentName(int viewId, String id) {
        return "android:switcher:" + viewId + ":" + id;
    }


    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

}
