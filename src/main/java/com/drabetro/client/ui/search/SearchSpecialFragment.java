/*
 * Shows a paged list of special-topic search results for the keyword and category passed in the
 * fragment arguments. initData reads the arguments. loadData wires up the refresh layout, adapter
 * and loading view, then asks the presenter for the first page. The presenter answers through
 * showSearchResult and hideLoading. The pageIndex field is shared state: onRefresh resets it to 1,
 * each non-empty result moves it forward, and showSearchResult uses it to decide whether to
 * replace or append rows.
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
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.SearchEntity;
import com.drabetro.client.databinding.FragmentSearchBinding;
import com.drabetro.client.ui.search.adapter.SpecialSearchAdapter;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

public class SearchSpecialFragment extends BaseMvpFragment<FragmentSearchBinding, SearchContract$ISearchPresenter>
        implements OnRefreshLoadMoreListener, SearchView {


    public MenuEntity searchCategory;
    public String searchKey;
    public String keyword;
    public SpecialSearchAdapter adapter;
    /**
     * Next page to request. It starts at 1 and moves only after a non-empty result, so a load-more
     * asks for the page after the last one shown.
     */
    public int pageIndex = 1;
    public int pageSize = 20;

    @Override
    public void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            searchCategory = (MenuEntity) arguments.getSerializable("searchCategory");
            keyword = arguments.getString("keyword");
            // A missing category leaves searchKey as an empty string rather than null, so the
            // presenter gets a string either way.
            searchKey = searchCategory != null ? searchCategory.key : "";
        }
    }

    @Override
    public SearchContract$ISearchPresenter createPresenter() {
        return new SearchPresenter(activity);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Routes pull-down to onRefresh and pull-up to onLoadMore on this fragment.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new SpecialSearchAdapter(R.layout.special_search_item);
        // The keyword is set before any rows bind, so each row can highlight it.
        adapter.setKeyword(keyword);
        adapter.setOnItemClickListener((adapter, view, position) -> handleItemClick(adapter, view, position));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);

        binding.loadingView.setLoadingLayout();
        binding.loadingView.setLoadClickListener(this::retryLoad);
        // The first request goes out with pageIndex 1, so its reply takes the setList branch in
        // showSearchResult.
        presenter.search(searchCategory.isMp, pageIndex, pageSize, searchKey, keyword);
    }

    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read through the field adapter, not the lambda argument; both point to the
        // same SpecialSearchAdapter here.
        ActivityUtils.startDetailActivity(activity, new Intent(), this.adapter.getItem(position));
    }

    private void retryLoad() {
        binding.loadingView.setLoadingLayout();
        // Reuses the current pageIndex. Because pageIndex moves only on a non-empty reply, this
        // asks again for the page that did not arrive.
        presenter.search(searchCategory.isMp, pageIndex, pageSize, searchKey, keyword);
    }

    @Override
    public void updateFollowState(int position, boolean isLike) {

    }

    // Load more: fetches the next page
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.search(searchCategory.isMp, pageIndex, pageSize, searchKey, keyword);
    }

    @Override
    public void showHotWords(List<String> listInfo) {

    }

    @Override
    public void showSearchResult(SearchEntity entity) {
        if (entity != null && entity.result != null && entity.result.size() != 0) {
            binding.loadingView.setLoadSuccessLayout();
            if (pageIndex == 1) {
                adapter.setList(entity.result);
            } else {
                adapter.addData(entity.result);
            }
            // Compares the server total with the rows shown, e.g. count 45 matches after pages of
            // 20, 20 and 5. Only exact equality triggers setNoMoreData(true).
            if (entity.count == adapter.getItemCount()) {
                binding.smartRefreshLayout.setNoMoreData(true);
            }
            pageIndex++;
        } else {
            // An empty reply after page 1 leaves the rows and pageIndex unchanged, so the next
            // load-more asks for the same page again.
            if (pageIndex == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT, R.string.search_hint, 0);
            }
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Both finish calls run because this callback cannot tell whether a refresh or a load-more
        // started the request.
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
    }

    // Refresh: reloads from the first page
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before the request so showSearchResult replaces the list instead of appending.
        pageIndex = 1;
        presenter.search(searchCategory.isMp, 1, pageSize, searchKey, keyword);
    }
}
