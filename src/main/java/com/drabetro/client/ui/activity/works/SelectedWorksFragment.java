/*
 * Lists an activity's works in a two-column grid with pull-to-refresh and load-more paging.
 * loadData wires up the refresh layout, loading view and adapter, then requests the first page.
 * onRefresh resets pageNo to 1, onLoadMore requests the current pageNo, and setWorksEntity either
 * replaces (page 1) or appends the results and then advances pageNo. Tapping an item opens its
 * detail screen; tapping its more button opens the share dialog.
 */
package com.drabetro.client.ui.activity.works;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.shared.core.ui.activity.works.WorksPresenter;
import app.shared.core.ui.activity.works.WorksView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.ActivityWorksEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.FragmentActivityWorksBinding;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ShareHelper;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

public class SelectedWorksFragment extends BaseMvpFragment<FragmentActivityWorksBinding, WorksPresenter> implements WorksView, OnRefreshLoadMoreListener {

    /**
     * Read from the argument key activityId; empty when the key is absent.
     */
    public String activityId;
    /**
     * The next page to request. It advances only after a page with content arrives, so a failed or
     * empty load asks for the same page again.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    public ActivityWorksAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        Bundle args = getArguments();
        if (args != null) {
            activityId = args.getString("activityId", "");
        }
    }

    @Override
    public void setWorksEntity(ActivityWorksEntity entity) {
        // Both the refresh and load-more indicators are stopped whatever the outcome.
        finishRefreshing();
        if (entity == null || entity.contents == null || entity.contents.size() == 0) {
            // The no-content view appears only when the first page comes back empty on an empty
            // list; an empty later page leaves the loaded items on screen.
            if (pageNo == 1 && adapter.getItemCount() == 0) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            }
            return;
        }
        binding.loadingView.setLoadSuccessLayout();
        List<NewsItemEntity> entities = new ArrayList<>();
        if (entity.contents != null) {
            entities.addAll(entity.contents);
        }
        // Page 1 replaces the whole list, which is how a refresh discards stale items; later pages
        // append.
        if (pageNo == 1) {
            adapter.setList(entities);
        } else {
            adapter.addData(entities);
        }
        // Paging ends once the list length equals contentCount: with 45 items and pageSize 20,
        // pages 1 and 2 give 40 and page 3 adds 5, reaching 45.
        if (entity.contentCount == adapter.getItemCount()) {
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        pageNo++;
    }

    @Override
    public WorksPresenter createPresenter() {
        return new ActivityWorksPresenter(activity);
    }

    @Override
    public void loadData() {
        super.loadData();
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        binding.loadingView.setLoadSuccessLayout();
        // A tap on the loading view calls retryLoad, which shows the loading state and triggers
        // autoRefresh, and so reaches onRefresh starting from page 1.
        binding.loadingView.setLoadClickListener(this::retryLoad);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        // The adapter must exist before loadWorks, because setWorksEntity reads it when the reply
        // arrives.
        adapter = new ActivityWorksAdapter(R.layout.news_item_copy_right);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClicked);
        adapter.setOnItemChildClickListener(this::onItemChildClicked);
        loadWorks();
    }

    public final void finishRefreshing() {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
    }

    public final void loadWorks() {
        presenter.getWorks(activityId, pageNo, pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadWorks();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        loadWorks();
    }

    private void retryLoad() {
        binding.loadingView.setLoadingLayout();
        binding.smartRefreshLayout.autoRefresh();
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        NewsItemEntity item = this.adapter.getItem(position);
        ActivityUtils.startDetailActivity(activity, new Intent(), item);
    }

    private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        NewsItemEntity item = this.adapter.getItem(position);
        // Only the tvMore child reacts. It builds share parameters from the item's link, title,
        // type, ids and thumbnail, with the report button enabled.
        if (view.getId() == R.id.tvMore) {
            ShareParams shareParams = new ShareParams.Builder()
                .shareUrl(item.shareLink)
                .title(item.title)
                .contentType(item.contentType)
                .id(item.postId)
                .isMp(item.mp)
                .menuId(item.mediaUid)
                .hasReportBtn(true)
                .thumb(item.thumb)
                .build();
            ShareHelper.getInstance(activity).showShareDialog(activity, shareParams);
        }
    }
}
