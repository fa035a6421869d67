package com.drabetro.client.ui.copyright;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivityCopyrightManageBinding;

/**
 * 版权管理, opened from the creation center with the module's alias as "title": the works the
 * user registered for copyright, all states in one list. The title's copyright button opens
 * CopyrightStorageActivity to register more, and the list reloads after they were sent.
 */
public class CopyrightManageActivity extends BaseActivity<ActivityCopyrightManageBinding> {

    public String title;
    public ActivityResultLauncher<Intent> storageLauncher;

    @Override
    public void initPresenter() {
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
        }
        storageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CopyrightManageFragment) {
                    ((CopyrightManageFragment) fragment).loadPage(true);
                }
            }
        });
    }

    @Override
    public void initViews() {
        binding.titleView.setTitle(title);
        binding.titleView.getCopyrightBtn().setOnClickListener(view ->
                storageLauncher.launch(new Intent(mActivity, CopyrightStorageActivity.class)));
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
