/*
 * Shows a paged two-column staggered grid of items for one postId, loaded through MorePresenter.
 * pageNum is the shared paging state: refresh and retry reset it to 1, and each non-empty page
 * increments it after display, so load-more asks for the next page. showMenuNews replaces the list
 * on page 1 and appends otherwise. postId and title come from intent extras read in initPresenter,
 * which must run before initViews for the title and first request to use them.
 */
package com.drabetro.client.ui.topic.more;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.menu.view.MenuNewsView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.ActivityMoreTopicBinding;
import com.drabetro.client.ui.more.MorePresenter;
import com.drabetro.client.ui.topic.topicdetail.TaskDetailActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;

public class TopicMoreActivity extends BaseMvpActivity<ActivityMoreTopicBinding, MorePresenter> implements MenuNewsView, OnRefreshLoadMoreListener {
    public TopicMoreAdapter adapter;
    public String postId;
    public String title;
    /**
     * One-based number of the next page to request.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(mActivity, TaskDetailActivity.class);
        // Uses the field adapter, not the lambda parameter; both refer to the same adapter.
        NewsItemEntity itemEntity = this.adapter.getItem(position);
        intent.putExtra("taskId",itemEntity.postId);
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.titleView.setTitle(title);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // This gap strategy lets the layout move items between columns to close gaps.
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new TopicMoreAdapter(R.layout.task_list_item);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view,position));
        binding.recyclerView.setAdapter(adapter);
        loadData();
        binding.loadingView.setLoadingLayout();
        binding.loadingView.setLoadClickListener(this::retryLoad);
    }

    private void retryLoad() {
        binding.loadingView.setLoadingLayout();
        // Restarting at page 1 makes the response replace the list instead of appending.
        pageNum = 1;
        loadData();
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
    public MorePresenter createPresenter() {
        return new MorePresenter(mActivity);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    public final void loadData() {
        presenter.loadMenuNews(false,postId,pageNum,pageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        loadData();
    }

    @Override
    public void showMenuNews(MenuNewsEntity entity) {
        binding.loadingView.setLoadSuccessLayout();
        // Both finish calls are made whichever gesture started the load.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        if (entity != null && entity.posts != null && entity.posts.size() != 0) {
            if (pageNum == 1) {
                adapter.setList(entity.posts);
            } else {
                adapter.addData(entity.posts);
            }

            // Example: with count 45 and pageSize 20, the list holds 20, 40, then 45 items, and
            // the third page sets no-more-data. If the total never matches count exactly, the flag
            // is not set here.
            if (adapter.getItemCount() == entity.count) {
                binding.smartRefreshLayout.setNoMoreData(true);
            }

            // Incremented only after a non-empty page, so an empty or failed load-more asks for
            // the same page again.
            pageNum++;
            return;
        }


        // An empty first page shows the no-content state; an empty later page leaves the list as
        // it was.
        if (pageNum == 1) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
        }
    }

    /**
     * Intentionally empty: the loading view is cleared in showMenuNews instead.
     */
    @Override
    public void hideLoading() {

    }

}
