/*
 * Shows live-channel search results for the keyword taken from the fragment arguments, as a paged
 * two-column grid with pull-to-refresh and load-more. loadData wires the grid, adapter, listeners
 * and retry click, then requests the first page. The page counter is shared state: refresh resets
 * it to 1, each non-empty result advances it, and showLiveList reads it to replace or append the
 * list. Tapping a card opens its watch URL as a live detail page.
 */
package com.drabetro.client.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.live.view.LiveListView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.LiveEntity;
import com.drabetro.client.databinding.FragmentLiveSearchBinding;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

public class SearchLiveFragment
        extends BaseMvpFragment<FragmentLiveSearchBinding, LiveSearchContract$ILiveSearchPresenter>
        implements OnRefreshLoadMoreListener,
        LiveListView {

    public String keyword;
    public LiveSearchAdapter liveAdapter;
    /**
     * page is the next page to request, starting at 1.
     */
    public int page = 1, pageSize = 20;

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keyword");
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        liveAdapter = new LiveSearchAdapter(R.layout.live_search_item);
        binding.recyclerView.setAdapter(liveAdapter);
        liveAdapter.setOnItemClickListener(this::onItemClick);
        liveAdapter.setKeyword(this.keyword);
        binding.loadingView.setLoadClickListener(this::retryLoad);
        // The adapter and keyword are in place before the first request, so the response has a
        // list to fill.
        requestLiveList();
    }

    @Override
    public LiveSearchContract$ILiveSearchPresenter createPresenter() {
        return new LiveSearchPresenter(activity);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestLiveList();
    }

    /**
     * 请求直播列表
     */
    public final void requestLiveList() {
        presenter.search(page, keyword);
    }


    @Override
    public void showLiveList(List<LiveEntity> list) {
        // On null or empty results the page is not advanced, so a retry or load-more asks for the
        // same page again. On page 1 the no-content state with the search hint is shown instead of
        // the list.
        if (list == null || list.size() == 0) {
            if (page == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT, R.string.search_hint, 0);
            }
            if (list != null) {
                // Only a real empty result stops load-more; a null list (parse failure) leaves
                // load-more available.
                binding.smartRefreshLayout.setNoMoreData(true);
            }
            return;
        }
        binding.loadingView.setLoadSuccessLayout();
        if (page == 1) {
            liveAdapter.setList(list);
        } else {
            liveAdapter.addData(list);
        }
        // The page advances only after a non-empty page is shown; for example, after page 1 loads,
        // the next load-more requests page 2.
        page++;
    }

    /**
     * 重试
     */
    private void retryLoad() {
        // Switches back to the loading state before requesting again, so the retry shows progress.
        binding.loadingView.setLoadingLayout();
        requestLiveList();
    }

    @Override
    public void hideLoading() {
        // Both indicators are finished because a response may answer either a refresh or a
        // load-more.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
    }

    /**
     * item点击事件
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LiveEntity item = liveAdapter.getItem(position);
        DetailParams params = new DetailParams();
        params.url = item.watchUrl;
        params.isLive = true;
        ActivityUtils.openLinkActivity(activity, new Intent(), params);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes showLiveList replace the list instead of appending to it.
        page = 1;
        requestLiveList();
    }
}
