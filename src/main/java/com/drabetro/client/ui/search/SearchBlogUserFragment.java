/*
 * Shows the blogger-account results of one search category as a paged list and lets the user
 * follow or unfollow each account. The arguments supply the category and keyword. loadData builds
 * the list and asks the presenter for page 1, and the presenter answers through showSearchResult,
 * updateFollowState and hideLoading. First load, retry, load-more and refresh all share pageNo,
 * which advances only when a page with rows arrives. Follow state can also change from other
 * screens through AttentionEvent, so the fragment stays on EventBus from initData until
 * onDestroyView.
 */
package com.drabetro.client.ui.search;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.client.core.ui.search.SearchView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.SearchEntity;
import com.drabetro.client.databinding.FragmentSearchBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.ui.search.adapter.BlogUserSearchAdapter;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SearchBlogUserFragment extends BaseMvpFragment<FragmentSearchBinding, SearchContract$ISearchPresenter> implements OnRefreshLoadMoreListener, SearchView {
    public MenuEntity searchCategory;
    public String categoryKey;
    public String keyword;
    // 页码
    public int pageNo = 1;
    // 每页大小
    public int pageSize = 20;
    public BlogUserSearchAdapter adapter;
    public Dialog progressDialog;
    /**
     * Position of the row whose follow button was tapped last. updateFollowState reads it when the
     * reply arrives, so a second tap before the first reply replaces it.
     */
    public int clickedPosition;

    @Override
    public void initData() {
        super.initData();
        // Lets rows follow AttentionEvent changes made elsewhere; the matching unregister is in
        // onDestroyView.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchCategory = (MenuEntity) bundle.getSerializable("searchCategory");
            keyword = bundle.getString("keyword");
            categoryKey = searchCategory != null ? searchCategory.key : "";
        }
        // One dialog serves every follow request: toggleFollow shows it and updateFollowState
        // cancels it.
        progressDialog = DialogUtils.getInstance(activity).createProgressDialog(null);
    }

    @Override
    public SearchContract$ISearchPresenter createPresenter() {
        return new SearchPresenter(activity);
    }

    @Override
    public void loadData() {
        super.loadData();
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new BlogUserSearchAdapter(R.layout.attention_item_view);
        adapter.setKeyword(keyword);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        binding.loadingView.setLoadingLayout();
        binding.loadingView.setLoadClickListener(this::retryLoad);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(this::onItemClick);
        presenter.search(searchCategory.isMp, pageNo, pageSize, categoryKey, keyword);
    }

    /**
     * Shows the spinner again and repeats the request for the current pageNo, which an empty or
     * failed answer leaves unchanged.
     */
    private void retryLoad() {
        binding.loadingView.setLoadingLayout();
        presenter.search(searchCategory.isMp, pageNo, pageSize, categoryKey, keyword);
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.tvAttention) {
            toggleFollow(position);
        }
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads the tapped row from the fragment's adapter field, not from the callback parameter,
        // and opens that account's home by its id.
        ActivityUtils.startBlogHomeActivity(activity, new Intent(), this.adapter.getItem(position).id);
    }

    /**
     * Called by the presenter right after hideLoading. A null or empty answer shows the no-content
     * view on page 1 and is ignored on later pages, so pageNo stays put. Otherwise page 1 replaces
     * the list and later pages append. Load-more turns off only when the item count equals count
     * exactly: with a count of 45 the lists hold 20, 40 and then 45 rows, and only the third page
     * stops it.
     */
    @Override
    public void showSearchResult(SearchEntity entity) {
        if (entity == null || entity.followMps == null || entity.followMps.size() == 0) {
            if (pageNo == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT, R.string.search_hint, 0);
            }
            return;
        }
        //更新 UI 信息
        binding.loadingView.setLoadSuccessLayout();
        //展示
        if (pageNo == 1) {
            adapter.setList(entity.followMps);
        } else {
            adapter.addData(entity.followMps);
        }
        if (entity.count == adapter.getItemCount()) {
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        // From here on pageNo names the next page to fetch, for example 2 after the first page.
        pageNo++;
    }

    @Override
    public void showHotWords(List<String> words) {

    }

    /**
     * With no login it starts the one-click login and drops the tap. Otherwise it stores the
     * position, shows the dialog and sends 1 for a followed row or 0 for one that is not, so each
     * tap asks for the opposite state.
     */
    public final void toggleFollow(int position) {
        if (!AccountUtils.isLogin(activity)) {
            presenter.login();
            return;
        }
        progressDialog.show();
        clickedPosition = position;
        BlogEntity item = adapter.getItem(position);
        if (item.isFollow) {
            presenter.toggleFollow(1, item.id);
        } else {
            presenter.toggleFollow(0, item.id);
        }
    }

    @Override
    public void updateFollowState(int action, boolean success) {
        // The dialog closes on success and on failure; after a failure the row keeps its old
        // state.
        progressDialog.cancel();
        if (success) {
            BlogEntity item = adapter.getItem(clickedPosition);
            // action 0 was a follow request, 1 an unfollow request
            boolean isFollow = action == 0;
            item.isFollow = isFollow;
            adapter.setData(clickedPosition, item);
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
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
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event is delivered on the main thread, so the adapter can be changed directly. Every row
     * whose id matches is updated, not only the first. Events that arrive before loadData has made
     * the adapter, or that carry an empty id, are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        if (event != null && adapter != null) {
            List<BlogEntity> data = adapter.getData();
            if (data == null || data.size() == 0) {
                return;
            }
            if (TextUtils.isEmpty(event.id)) {
                return;
            }
            for (int i = 0; i < data.size(); i++) {
                BlogEntity info = data.get(i);
                if (event.id.equals(info.id)) {
                    info.isFollow = event.isFollow;
                    adapter.setData(i, info);
                }
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh goes back to page 1 so that showSearchResult replaces the list instead
        // of appending to it.
        pageNo = 1;
        presenter.search(searchCategory.isMp, pageNo, pageSize, categoryKey, keyword);
    }
}
