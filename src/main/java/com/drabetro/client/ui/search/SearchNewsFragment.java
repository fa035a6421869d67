/*
 * Lists news search results for one category with pull-to-refresh and load-more, and opens the
 * video detail screen on a tap. Every request goes through requestSearch with the current pageNo.
 * The presenter answers with hideLoading and showSearchResult, which replaces the list on page 1,
 * appends on later pages and advances pageNo only when rows arrive. Unlike the blog search lists
 * it has no follow handling and no EventBus subscriptions.
 */
package com.drabetro.client.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.client.core.ui.search.SearchView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.SearchEntity;
import com.drabetro.client.databinding.FragmentSearchBinding;
import com.drabetro.client.ui.search.adapter.NewsSearchAdapter;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SearchNewsFragment extends BaseMvpFragment<FragmentSearchBinding, SearchContract$ISearchPresenter> implements OnRefreshLoadMoreListener, SearchView {
    public MenuEntity searchCategory;
    public String categoryKey;
    public String keyword;
    public NewsSearchAdapter adapter;
    // 页码
    public int pageNo = 1;
    // 每页大小
    public int pageSize = 20;

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchCategory = (MenuEntity) bundle.getSerializable("searchCategory");
            keyword = bundle.getString("keyword");
            categoryKey = searchCategory != null ? searchCategory.key : "";
        }
    }

    @Override
    public SearchContract$ISearchPresenter createPresenter() {
        return new SearchPresenter(activity);
    }

    @Override
    public void loadData() {
        super.loadData();
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.smartRefreshLayout.setEnableLoadMore(true);
        adapter = new NewsSearchAdapter(R.layout.hot_recommend_item);
        adapter.setOnItemClickListener(this::onItemClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        binding.loadingView.setLoadingLayout();
        binding.loadingView.setLoadClickListener(this::retryLoad);
        requestSearch();
    }

    /**
     * Reads the row from the fragment's adapter field, not from adapter1, and opens the detail
     * screen with that item's mp, postId and contentType.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter1, View view, int position) {
        NewsItemEntity item = adapter.getItem(position);
        ActivityUtils.startVideoDetailActivity(activity, new Intent(), item.mp, item.postId, item.contentType);
    }

    /**
     * Reads entity.result. An empty answer shows the no-content view only on page 1 and otherwise
     * leaves both the list and pageNo alone. Load-more stops once the item count equals
     * entity.count, for example after 20, 20 and then 3 rows for a count of 43.
     */
    @Override
    public void showSearchResult(SearchEntity entity) {
        if (entity == null || entity.result == null || entity.result.size() == 0) {
            if (pageNo == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT, R.string.search_hint, 0);
            }
            return;
        }
        //更新 UI 信息
        binding.loadingView.setLoadSuccessLayout();
        //展示
        if (pageNo == 1) {
            adapter.setList(entity.result);
        } else {
            adapter.addData(entity.result);
        }
        if (entity.count == adapter.getItemCount()) {
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        pageNo++;

    }

    @Override
    public void showHotWords(List<String> words) {

    }

    @Override
    public void updateFollowState(int action, boolean success) {

    }

    /**
     * Repeats the request at the current pageNo, which a failed or empty page has not advanced.
     */
    private void retryLoad() {
        binding.loadingView.setLoadingLayout();
        requestSearch();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestSearch();
    }

    /**
     * Serves first load, retry, load-more and refresh alike; of these, only onRefresh changes
     * pageNo first, setting it back to 1.
     */
    public final void requestSearch() {
        presenter.search(searchCategory.isMp, pageNo, pageSize, categoryKey, keyword);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes showSearchResult replace the list instead of appending to it.
        pageNo = 1;
        requestSearch();
    }

}
