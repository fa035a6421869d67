/*
 * Shows a paged list with pull-to-refresh for one post id from the launching intent, and each row
 * opens a detail screen. loadPage asks the presenter for page pageNum. The answer comes back
 * through showMenuNews, which fills or extends the adapter and then advances pageNum. Refresh
 * resets pageNum to 1, so the next answer replaces the list instead of appending to it. Retry,
 * refresh and load-more all go through loadPage.
 */
package com.drabetro.client.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.menu.view.MenuNewsView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.ActivityMoreBinding;
import com.drabetro.client.ui.more.MoreContract$IMorePresenter;
import com.drabetro.client.ui.more.MorePresenter;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;

public class MoreActivity extends BaseMvpActivity<ActivityMoreBinding, MoreContract$IMorePresenter> implements MenuNewsView, OnRefreshLoadMoreListener {

    public ActivityListAdapter adapter;

    public String postId;

    public String title;

    /**
     * Next page to request, starting at 1. It advances only after a non-null page arrives, so a
     * failed load asks for the same page again.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    /**
     * Runs on the loading view's retry click: it puts the view back into its loading state and
     * requests the current pageNum again.
     */
    private void retry() {
        binding.loadingView.setLoadingLayout();
        loadPage();
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Casts the tapped row to NewsItemEntity and opens its postId in the detail screen with
        // the mp_activity type.
        NewsItemEntity itemEntity = (NewsItemEntity) this.adapter.getItem(position);
        String contentId = itemEntity.postId;
        DetailParams builder = new DetailParams(true, contentId,
                "mp_activity");
        ActivityUtils.startDetailActivity(mActivity, new Intent(), builder);
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.titleView.setTitle(this.title);
        binding.loadingView.setLoadClickListener(() -> retry());
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new ActivityListAdapter(R.layout.solicitation_activity_item);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            onItemClick(quickAdapter, view, position);
        });
        binding.recyclerView.setAdapter(adapter);
        loadPage();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        if (getIntent() != null) {
            postId = getIntent().getStringExtra("postId");
            title = getIntent().getStringExtra("title");
        }
    }

    @Override
    public void showMenuNews(MenuNewsEntity menuNewsEntity) {
        finishRefresh();
        // A null result leaves the list unchanged. The empty state is shown only when page 1
        // fails, so a failed load-more keeps the rows already shown.
        if (menuNewsEntity == null) {
            if (pageNum == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            }
            return;
        }
        binding.loadingView.setLoadSuccessLayout();
        // Page 1, from the first load or a refresh, replaces the list; later pages append.
        if (pageNum == 1) {
            adapter.setList(menuNewsEntity.posts);
        } else {
            adapter.addData(menuNewsEntity.posts);
        }
        // All items are shown once the adapter holds the reported total
        if (adapter.getItemCount() == menuNewsEntity.count) {
            // For example, with count 45 and pageSize 20, the third page brings the adapter to 20
            // + 20 + 5 = 45 items, and load-more is switched off.
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        pageNum++;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public MoreContract$IMorePresenter createPresenter() {
        return new MorePresenter(mActivity);
    }

    /**
     * Stops both the load-more and refresh spinners, whichever one started this load.
     */
    public final void finishRefresh() {
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadPage();
    }

    /**
     * Which page is fetched depends only on pageNum at the time of the call.
     */
    public final void loadPage() {
        presenter.loadMenuNews(false, postId, pageNum, pageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before loading so that showMenuNews treats the reply as page 1 and replaces the
        // list.
        pageNum = 1;
        loadPage();
    }

}
