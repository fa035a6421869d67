/*
 * Shows the user's points total, a points-expiry notice and a paged log of point changes.
 * initViews sets up the list and asks the presenter for both the summary and page 1 of the log.
 * The presenter answers through showIntegral and showIntegralDetail. Pull-to-refresh is turned
 * off, so paging only moves forward through onLoadMore, which requests the current value of page.
 */
package com.drabetro.client.ui.integral;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.integral.IntegralView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.IntegralDetail;
import com.drabetro.client.data.model.IntegralEntity;
import com.drabetro.client.databinding.ActivityIntegralBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.R;
import com.drabetro.common.StatusBarHelper;

public class IntegralActivity extends BaseMvpActivity<ActivityIntegralBinding, IntegralContract$IIntegralPresenter>
        implements IntegralView, OnLoadMoreListener {

    /**
     * Holds every log row received so far; page 1 replaces its list and later pages append to it.
     */
    public IntegralAdapter adapter;
    public int pageSize = 20;
    /**
     * Next page to request, starting at 1; it is advanced only by a non-null result in
     * showIntegralDetail.
     */
    public int page = 1;

    @Override
    public void initViews() {
        super.initViews();
        binding.titleView.setThemeColor(R.color.white);
        binding.titleView.setTitle(com.pdmi.studio.newmedia.people.video.R.string.my_integral);
        // Only load-more is enabled, so page is never reset to 1 after the first load.
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setOnLoadMoreListener(this);
        adapter = new IntegralAdapter(com.pdmi.studio.newmedia.people.video.R.layout.integral_log_item);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);


        ViewUtils.setBackground(mActivity, binding.recyclerView, 0,
                com.pdmi.studio.newmedia.people.video.R.color.fiveLevelsBackground,
                com.pdmi.studio.newmedia.people.video.R.color.fiveLevelsBackground, 8);
        // Top padding is the status-bar height plus the qb_px_54 dimension, so the scroll content
        // starts below that area.
        binding.scrollView.setPadding(0,
                StatusBarHelper.getStatusBarHeight(mActivity)
                        + getResources().getDimensionPixelSize(com.pdmi.studio.newmedia.people.video.R.dimen.qb_px_54), 0, 0);

        // Both requests go out together; their answers may arrive in either order because each one
        // updates separate views.
        presenter.loadIntegral();
        presenter.loadIntegralDetail(page, pageSize);
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .navigationBarDarkIcon(false)
                .init();
    }


    @Override
    public IntegralContract$IIntegralPresenter createPresenter() {
        return new IntegralPresenter(mActivity);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests page as it stands, which the last non-null result has already advanced; after a
        // failed load the same page is asked for again.
        presenter.loadIntegralDetail(page, pageSize);
    }

    @Override
    public void showIntegral(IntegralEntity integralEntity) {
        // A null entity means the request or its parsing failed, and the previous display is kept.
        if (integralEntity == null) {
            return;
        }
        binding.tvTotalIntegral.setText(integralEntity.integral + "");
        Glide.with(mActivity).load(integralEntity.background).placeholder(com.pdmi.studio.newmedia.people.video.R.mipmap.task_center_top_bg)
                .error(com.pdmi.studio.newmedia.people.video.R.mipmap.task_center_top_bg).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivTopBg);

        // INVISIBLE rather than GONE keeps the notice's space in the layout when nothing is due to
        // expire.
        if (integralEntity.expireIntegral == 0) {
            binding.tvExpiredIntegral.setVisibility(View.INVISIBLE);
        } else {
            binding.tvExpiredIntegral.setVisibility(View.VISIBLE);

            // Fills the integral_expired format with the expiring amount first and then the date.
            String expiredIntegral = String.format(getString(com.pdmi.studio.newmedia.people.video.R.string.integral_expired), integralEntity.expireIntegral, integralEntity.date);
            binding.tvExpiredIntegral.setText(expiredIntegral);
        }
    }

    @Override
    public void showIntegralDetail(IntegralDetail integralDetail) {
        // Both spinners stop before the null check, so a failed load also ends the footer's
        // loading state.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        if (integralDetail == null) {
            return;
        }
        if (page == 1) {
            adapter.setList(integralDetail.logs);
        } else {
            adapter.addData(integralDetail.logs);
        }
        // Paging ends when the rows shown equal the server's total count; e.g. count 45 with
        // pageSize 20 stops after the third page (20 + 20 + 5).
        if (adapter.getItemCount() == integralDetail.count) {
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        // A null result returned earlier, so page stays unchanged after a failure.
        page++;
    }
}
