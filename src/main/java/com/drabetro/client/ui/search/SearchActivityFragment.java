/*
 * Lists activity-type search results for one category, with paging. The arguments supply the
 * category and the keyword; loadData sets up the list and requests the first page, and each reply
 * arrives in showSearchResult. page holds the next page to request: showSearchResult advances it
 * after every non-empty reply, pull-to-refresh resets it to 1, and load-more requests its current
 * value. The searchCategory argument must be present, because every request reads category.isMp.
 */
package com.drabetro.client.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.client.core.ui.search.SearchView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.SearchEntity;
import com.drabetro.client.databinding.FragmentActivityBinding;
import com.drabetro.client.ui.activity.ActivityListAdapter;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

public class SearchActivityFragment extends BaseMvpFragment<FragmentActivityBinding, SearchContract$ISearchPresenter> implements OnRefreshLoadMoreListener, SearchView {

    public ActivityListAdapter adapter;
    public MenuEntity category;
    public String keyword;
    public int page = 1;
    public int pageSize = 20;
    /**
     * Empty string when the category argument is missing.
     */
    public String categoryKey;

    @Override
    public SearchContract$ISearchPresenter createPresenter() {
        return new SearchPresenter(activity);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle data = getArguments();
        if (data != null) {
            category = (MenuEntity) data.getSerializable("searchCategory");
            keyword = data.getString("keyword");
            categoryKey = category != null ? category.key : "";
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        binding.loadingView.setLoadClickListener(() -> showLoadingAndLoad());
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ActivityListAdapter(R.layout.solicitation_activity_item, keyword);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        binding.recyclerView.setAdapter(adapter);
        loadActivities();
    }

    private void showLoadingAndLoad() {
        // Retry requests the current page without resetting it.
        binding.loadingView.setLoadingLayout();
        loadActivities();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are cast to NewsItemEntity, and the detail screen is opened by postId with the
        // fixed type "mp_activity".
        NewsItemEntity item = (NewsItemEntity) this.adapter.getItem(position);
        String postId = item.postId;
        DetailParams params = new DetailParams(true, postId, "mp_activity");
        ActivityUtils.startDetailActivity(getContext(), new Intent(), params);
    }

    public final void loadActivities() {
        // The category's isMp flag and key limit the query to this category, and keyword comes
        // from the arguments.
        presenter.search(category.isMp, page, pageSize, categoryKey, keyword);
    }

    @Override
    public void showHotWords(List<String> hotWordsData) {

    }

    @Override
    public void showSearchResult(SearchEntity data) {
        // An empty reply changes the screen only on page 1. On later pages the existing rows stay
        // and page is not advanced.
        if (data == null || data.activities == null || data.activities.size() == 0) {
            if (page == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT, R.string.search_hint, 0);
            }
            return;
        }
        binding.loadingView.setLoadSuccessLayout();
        // Page 1 replaces the list, so a refresh discards earlier pages; later pages are appended.
        if (page == 1) {
            adapter.setList(data.activities);
        } else {
            adapter.addData(data.activities);
        }
        // Stops load-more once the adapter holds exactly the server's count. For example, a count
        // of 45 with pages of 20 ends after the third page (20+20+5).
        if (adapter.getItemCount() == data.count) {
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        // Advanced only after a non-empty reply, so the next load-more asks for the page after the
        // one just shown.
        page++;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadActivities();
    }

    @Override
    public void hideLoading() {
        // Both spinners are finished because the request may have come from either gesture.
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void updateFollowState(int id, boolean status) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next reply replace the list instead of appending to it.
        page = 1;
        loadActivities();
    }
}
