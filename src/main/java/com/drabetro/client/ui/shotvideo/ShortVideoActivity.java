/*
 * Full-screen host for ShortVideoFragment. initPresenter reads the serialized VideoParams and the
 * positionToComment flag from the launch Intent into an activity-scoped VideoViewModel. initViews
 * then sets up the back icon and adds the fragment only when those params exist. onPause and
 * onResume pass hidden and visible events on to the fragment.
 */
package com.drabetro.client.ui.shotvideo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.data.viewmodel.VideoViewModel;
import com.drabetro.client.databinding.ActivityShortVideoBinding;
import com.drabetro.common.FontUtils;
import com.drabetro.common.R;
import com.drabetro.common.StatusBarHelper;

public class ShortVideoActivity extends BaseActivity<ActivityShortVideoBinding> {

    public ShortVideoFragment fragment;
    public VideoViewModel viewModel;
    public VideoParams videoParams;

    @Override
    public void initViews() {
        FontUtils.setDefaultTextIcon(mActivity, binding.tvBack, R.color.white,
                com.pdmi.studio.newmedia.people.video.R.string.txt_icon_back);
        ((RelativeLayout.LayoutParams) binding.tvBack.getLayoutParams()).topMargin = StatusBarHelper.getStatusBarHeight(mActivity);
        binding.tvBack.setOnClickListener(this::onBackClick);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment = new ShortVideoFragment();
        // The fragment is created before this check, so when videoParams is null it exists but is
        // never added to the container. videoParams is only assigned in initPresenter.
        if (videoParams == null) return;
        // Runs the transaction at once instead of queuing it, and does not throw if the activity
        // state has already been saved.
        transaction.replace(com.google.android.material.R.id.container, fragment).commitNowAllowingStateLoss();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initPresenter() {
        if (getIntent() != null) {
            videoParams = (VideoParams) getIntent().getSerializableExtra("videoParams");
            // Scoping the ViewModel to this activity keeps it across configuration changes and
            // gives the same instance to anything that requests it from this activity.
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                    .get(VideoViewModel.class);
            viewModel.params = videoParams;
            // Defaults to false when the Intent has no such extra.
            viewModel.positionToComment = getIntent().getBooleanExtra("positionToComment", false);
        }
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(true)
                .navigationBarColor(R.color.black).navigationBarColorTransform(R.color.black).navigationBarEnable(true).navigationBarDarkIcon(false).init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // fragment stays null until initViews assigns it, so an early pause or resume is ignored.
        if (fragment == null) return;
        fragment.onFragmentHidden();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fragment == null) return;
        fragment.onFragmentVisible();
    }
}
