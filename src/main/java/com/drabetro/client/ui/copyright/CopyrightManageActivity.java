package com.drabetro.client.ui.copyright;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivityCopyrightManageBinding;

/**
 * 版权管理, opened from the creation center with the module's alias as "title": the works the
 * user registered for copyright, all states in one list.
 */
public class CopyrightManageActivity extends BaseActivity<ActivityCopyrightManageBinding> {

    public String title;

    @Override
    public void initPresenter() {
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
        }
    }

    @Override
    public void initViews() {
        binding.titleView.setTitle(title);
        // One page only, so there is nothing to pick between.
        binding.tabIndicator.setVisibility(View.GONE);
        binding.loadingView.setLoadSuccessLayout();
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                CopyrightManageFragment fragment = new CopyrightManageFragment();
                Bundle args = new Bundle();
                args.putInt("status", 0);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }
}
