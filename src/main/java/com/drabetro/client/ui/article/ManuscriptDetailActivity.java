/*
 * Shows a manuscript's detail by fetching it through a ManuscriptDetailPresenter and embedding its
 * content link in a LinkFragment. initPresenter reads the DetailParams extra and finishes the
 * activity when it is missing. initViews issues the first fetch, and the loading view's retry
 * click calls loadDetail to fetch again. The presenter answers through showNewsDetail, which
 * either puts the loading view in its no-content state or shows the success layout and swaps in
 * the fragment.
 */
package com.drabetro.client.ui.article;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.news.detail.NewsDetailView;
import com.gyf.immersionbar.ImmersionBar;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.NewsDetailEntity;
import com.drabetro.client.databinding.ActivityArticleDetailBinding;
import com.drabetro.client.ui.atlas.ManuscriptDetailContract$IManuscriptDetailPresenter;
import com.drabetro.client.ui.atlas.ManuscriptDetailPresenter;
import com.drabetro.client.ui.link.LinkFragment;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.NightModeUtil;
import com.google.android.material.R;

public class ManuscriptDetailActivity extends BaseMvpActivity<ActivityArticleDetailBinding, ManuscriptDetailContract$IManuscriptDetailPresenter> implements NewsDetailView {
    /**
     * Set from the Intent extra keyed "DetailParams"; it stays null when the extra is absent,
     * which both initViews and initPresenter check.
     */
    public DetailParams detailParams;

    @Override
    public void initViews() {
        super.initViews();
        binding.loadingView.setLoadClickListener(this::loadDetail);
        if (detailParams == null) {
            return;
        }
        presenter.fetchDetail(detailParams.isMp, detailParams.postId, detailParams.contentType);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        Intent intent = getIntent();
        if (intent != null) {
            detailParams = (DetailParams) intent.getSerializableExtra("DetailParams");
        }
        if (detailParams == null) {
            finish();
        }
    }

    private void loadDetail() {
        // Switches back to the loading layout first, so a retry after a no-content result shows
        // progress until showNewsDetail answers.
        binding.loadingView.setLoadingLayout();
        presenter.fetchDetail(detailParams.isMp, detailParams.postId, detailParams.contentType);
    }

    @Override
    public void setStatusBar() {
        // Dark status-bar text is used only in light mode; in night mode, light text keeps the bar
        // readable.
        if (NightModeUtil.isDark(mActivity)) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(true)
                    .keyboardEnable(true)
                    .navigationBarDarkIcon(false)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .keyboardEnable(true)
                    .navigationBarDarkIcon(false)
                    .init();
        }

    }

    @Override
    public ManuscriptDetailContract$IManuscriptDetailPresenter createPresenter() {
        return new ManuscriptDetailPresenter(mActivity);
    }

    @Override
    public void showNewsDetail(int code, NewsDetailEntity detail) {
        if (detail == null) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            return;
        }
        binding.loadingView.setLoadSuccessLayout();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment linkFragment = new LinkFragment();
        Bundle args = new Bundle();
        args.putString("linkUrl", detail.contentLink);
        linkFragment.setArguments(args);
        transaction.replace(R.id.container, linkFragment);
        // Runs the replace immediately and does not throw if the activity state has already been
        // saved, so a late network answer can still show the page.
        transaction.commitNowAllowingStateLoss();
    }

}
