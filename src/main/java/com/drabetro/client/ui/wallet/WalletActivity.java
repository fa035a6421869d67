/*
 * Shows the wallet screen: a formatted balance and a paged list of revenue records that grows only
 * by load-more, since pull-to-refresh is switched off. initViews wires the list and calls
 * loadWallet, and each load-more calls it again; loadWallet asks the presenter for both the
 * balance and the page at pageNo. The presenter answers through showBalance and showWalletInfo,
 * and the latter advances pageNo after each non-null page. Tapping a record opens
 * WalletDealDetailActivity with that record as the "revenueRecord" extra.
 */
package com.drabetro.client.ui.wallet;

import android.content.Intent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.wallet.WalletView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.WalletEntity;
import com.drabetro.client.data.model.WalletMetaEntity;
import com.drabetro.client.databinding.ActivityWalletBinding;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.InputFormatUtils;
import com.drabetro.common.R;
import com.drabetro.common.StatusBarHelper;

public class WalletActivity extends BaseMvpActivity<ActivityWalletBinding, WalletPresenter> implements OnLoadMoreListener, WalletView {
    public WalletAdapter adapter;
    /**
     * Next page to request, starting at 1 and only ever increased, so the reply for page 1
     * replaces the list and every later reply appends to it.
     */
    public int pageNo = 1;
    public int pageSize = 20;

    @Override
    public void initViews() {
        super.initViews();
        binding.titleView.setThemeColor(R.color.white);
        binding.titleView.setTitle(com.pdmi.studio.newmedia.people.video.R.string.revenue_center);
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setEnableLoadMore(true);
        binding.smartRefreshLayout.setOnLoadMoreListener(this);
        adapter = new WalletAdapter(com.pdmi.studio.newmedia.people.video.R.layout.wallet_log_item);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity, WalletDealDetailActivity.class);
            // WalletDealDetailActivity reads this record back with getSerializableExtra under the
            // same "revenueRecord" key, so the two key strings must stay equal.
            intent.putExtra("revenueRecord", WalletActivity.this.adapter.getItem(position));
            AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
        ViewUtils.setBackground(mActivity, binding.llRevenuRecord, 0,
                com.pdmi.studio.newmedia.people.video.R.color.fiveLevelsBackground,
                com.pdmi.studio.newmedia.people.video.R.color.fiveLevelsBackground, 8);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llContent.getLayoutParams();
        // Moves the content down by the status bar height plus the qb_px_44 dimension; the params
        // object is changed in place rather than set again.
        layoutParams.topMargin = StatusBarHelper.getStatusBarHeight(mActivity)
                + getResources().getDimensionPixelSize(com.pdmi.studio.newmedia.people.video.R.dimen.qb_px_44);
        loadWallet();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .navigationBarAlpha(1f)
                .navigationBarDarkIcon(false)
                .init();
    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter(mActivity);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadWallet();
    }

    public final void loadWallet() {
        // Both requests go out on every call, so each load-more also reloads the balance; the log
        // request passes no type or dates and a changeType of -1.
        presenter.requestBalance();
        presenter.requestWalletLog(null, null, null, -1, pageNo, pageSize);
    }

    @Override
    public void showWalletInfo(WalletEntity walletEntity) {
        // The load-more spinner is ended first, even for a failed reply (null), so the next scroll
        // can try again; pageNo is not advanced then, so the same page is requested once more.
        binding.smartRefreshLayout.finishLoadMore();
        if (walletEntity == null) return;
        if (pageNo == 1) adapter.setList(walletEntity.list);
        else adapter.addData(walletEntity.list);
        // Example: with meta.total 45 and pageSize 20, loading stops after the third page, when
        // the adapter holds 20 + 20 + 5 = 45 items.
        WalletMetaEntity meta = walletEntity.meta;
        // all records loaded: stop offering load-more
        if (meta != null && meta.total == adapter.getItemCount())
            binding.smartRefreshLayout.setNoMoreData(true);

        pageNo++;
    }

    @Override
    public void showBalance(double balance) {
        // The presenter sends 0 here when the balance request fails, so an error shows as a zero
        // balance.
        binding.tvWalletBalance.setText(InputFormatUtils.doubleToTwo(balance));
    }

}
