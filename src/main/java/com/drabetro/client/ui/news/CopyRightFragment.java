/*
 * Shows a paged two-column list of news for one post id, fed by a NewsPresenter. initData must run
 * first, because loadData reads the postId and isMp it fills in. loadData wires up the refresh
 * layout, grid, adapter and skeleton, then requests page 1. Pull-to-refresh resets pageIndex to 1,
 * load-more requests the current pageIndex, and showNewsItem replaces or appends rows. Tapping an
 * item opens a detail screen, and tapping its more-icon opens a share dialog.
 */
package com.drabetro.client.ui.news;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.news.adapter.NewsListView;
import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.FragmentCopyRightBinding;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ShareHelper;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.StatusBarHelper;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

public class CopyRightFragment extends BaseMvpFragment<FragmentCopyRightBinding, NewsContract$INewsPresenter> implements OnRefreshLoadMoreListener, NewsListView {
    public String postId;
    public MenuEntity menuEntity2;
    public CopyRightAdapter adapter;
    public boolean isMp;
    /**
     * Next page to request, counting from 1. It is reset to 1 on refresh and advanced only after a
     * non-empty page is shown.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    public SkeletonScreen skeletonScreen;

    /**
     * Also serves as the loading view's retry click. It switches to the loading layout and calls
     * autoRefresh, which reaches onRefresh through the listener set in loadData.
     */
    @Override
    public void showLoading() {
        binding.loadingView.setLoadingLayout();
        binding.smartRefreshLayout.autoRefresh();
    }

    /**
     * The item is looked up in this.adapter by position; the adapter parameter is not used.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewsItemEntity entity = this.adapter.getItem(position);
        ActivityUtils.startDetailActivity(activity, new Intent(), entity);
    }

    /**
     * Builds share parameters from the tapped row, with a report button enabled, and shows them in
     * the share dialog.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NewsItemEntity entity = this.adapter.getItem(position);
        if (view.getId() == R.id.tvMore) {
            ShareParams shareParams = new ShareParams.Builder()
                    .shareUrl(entity.shareLink)
                    .title(entity.title)
                    .contentType(entity.contentType)
                    .id(entity.postId)
                    .isMp(entity.mp)
                    .menuId(entity.mediaUid)
                    .hasReportBtn(true)
                    .thumb(entity.thumb).build();
            ShareHelper.getInstance(activity).showShareDialog(activity, shareParams);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments, postId stays null and isMp keeps its default of false.
        if (getArguments() != null) {
            postId = getArguments().getString("postId");
            menuEntity2 = (MenuEntity) getArguments().getSerializable("menuEntity");
            if (menuEntity2 != null) {
                isMp = menuEntity2.isMp;
            } else {
                isMp = false;
            }
        }
    }

    @Override
    public void showNewsItem(MenuNewsEntity menuNews) {
        // An empty result on page 1 swaps the skeleton for the no-content state. On later pages
        // the list is left as is and pageIndex is not advanced; a real empty page marks no more
        // data, while a failure (null) lets the same page be asked again.
        if (menuNews == null || menuNews.posts == null || menuNews.posts.size() == 0) {
            if (pageIndex == 1) {
                skeletonScreen.hide();
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            } else if (menuNews != null) {
                binding.smartRefreshLayout.setNoMoreData(true);
            }
            return;
        }
        binding.loadingView.setLoadSuccessLayout();
        List<NewsItemEntity> dataList = new ArrayList<>();
        if (menuNews.posts != null) {
            dataList.addAll(menuNews.posts);
        }
        // Page 1 replaces the whole list, so a refresh drops old rows. It also calls loadAd and
        // hides the skeleton. Later pages append.
        if (pageIndex == 1) {
            loadAd(false, null);
            skeletonScreen.hide();
            adapter.setList(dataList);
        } else {
            adapter.addData(dataList);
        }
        // This triggers once the adapter holds at least the reported total.
        if (menuNews.count <= adapter.getItemCount()) {
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        pageIndex++;
    }

    @Override
    public void initView() {
        super.initView();
        adjustHeaderHeight();
    }

    /**
     * Each time the fragment is reported invisible, autoRefresh reloads page 1 through onRefresh.
     */
    @Override
    public void onInvisible() {
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }

    @Override
    public NewsContract$INewsPresenter createPresenter() {
        return new NewsPresenter(activity);
    }

    @Override
    public void loadData() {
        super.loadData();
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        binding.loadingView.setLoadClickListener(this::showLoading);
        // Two columns, matching the adapter's half-screen thumbnail width.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new CopyRightAdapter(R.layout.news_item_copy_right);
        binding.recyclerView.setAdapter(adapter);
        // initSkeleton passes the adapter to the skeleton, so it has to run after the adapter is
        // created.
        initSkeleton();
        presenter.loadNews(isMp, postId, pageIndex, pageSize);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    // skeleton placeholder over the list until the first page arrives
    public final void initSkeleton() {
        skeletonScreen = Skeleton.bind(binding.recyclerView)
                .adapter(adapter)
                .shimmer(true)
                .angle(10)
                .color(R.color.light_transparent)
                .frozen(true)
                .duration(1200)
                .count(5)
                .load(R.layout.skeleton_style_one)
                .show();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadNews(isMp, postId, pageIndex, pageSize);
    }

    /**
     * Header height is the status bar height plus twice qb_px_44. For example, a 24px status bar
     * with a 44px dimension gives 112px. It is called from initView.
     */
    public final void adjustHeaderHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.headerBgView.getLayoutParams();
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(activity);
        layoutParams.height = statusBarHeight + getResources().getDimensionPixelSize(R.dimen.qb_px_44) * 2;
    }

    @Override
    public void hideLoading() {
        // postRefreshEvent runs only while on page 1. Both the load-more and refresh indicators
        // are then finished, whichever one started the request.
        if (pageIndex == 1) {
            postRefreshEvent();
        }
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes showNewsItem replace the list instead of appending to it.
        pageIndex = 1;
        presenter.loadNews(isMp, postId, pageIndex, pageSize);
    }
}
