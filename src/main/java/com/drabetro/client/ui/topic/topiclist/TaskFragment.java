/*
 * Shows a two-column staggered grid of tasks, fetched page by page through TaskListPresenter, and
 * opens a task's detail screen on tap. pageNum is the shared paging state. loadFirstPage and
 * onRefresh reset it to 1, each request sends the current value, and showTasks moves it forward
 * only after a non-empty page is added. Pull-to-refresh, load-more and the loading view's retry
 * all call presenter.loadTasks with order 2. The results come back through showTasks or
 * showTasksError.
 */
package com.drabetro.client.ui.topic.topiclist;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.tasklist.TaskListView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.databinding.FragmentTaskBinding;
import com.drabetro.client.ui.topic.topicdetail.TaskDetailActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.StatusBarHelper;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

public class TaskFragment extends BaseMvpFragment<FragmentTaskBinding, app.tasklist.TaskListPresenter> implements TaskListView, OnRefreshLoadMoreListener {

    /**
     * Page to request next. It is 1-based and is advanced only in showTasks.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    public TaskListAdapter adapter;
    /**
     * Read from the "hideTop" argument in initData. loadData uses it to decide whether the top
     * background strip is shown.
     */
    public boolean hideTopBg;

    @Override
    public void initData() {
        super.initData();
        if (getArguments()!=null){
            hideTopBg = getArguments().getBoolean("hideTop");
        }
    }

    @Override
    public app.tasklist.TaskListPresenter createPresenter() {
        return new TaskListPresenter(activity);
    }

    @Override
    public void loadData() {
        if (hideTopBg){
            binding.ivTopBg.setVisibility(View.GONE);
        }else {
            binding.ivTopBg.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivTopBg.getLayoutParams();
            // Sizes the strip to cover the status bar plus the qb_px_44 dimension, so content
            // starts below the status bar and a 44-unit bar area.
            layoutParams.height = StatusBarHelper.getStatusBarHeight(activity) + getResources().getDimensionPixelSize(R.dimen.qb_px_44);
            binding.ivTopBg.setLayoutParams(layoutParams);
        }
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Lets the staggered grid move items between spans to close gaps left by cells of
        // different heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new TaskListAdapter(R.layout.task_list_item);
        adapter.setOnItemClickListener(this::onItemClick);
        binding.recyclerView.setAdapter(adapter);
        presenter.loadTasks(pageNum, pageSize,2);
        binding.loadingView.setLoadingLayout();
        // The retry button on the loading view reloads from page 1 instead of resuming at pageNum.
        binding.loadingView.setLoadClickListener(() -> loadFirstPage());
    }

    private void loadFirstPage() {
        binding.loadingView.setLoadingLayout();
        pageNum = 1;
        presenter.loadTasks(pageNum, pageSize, 2);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity, TaskDetailActivity.class);
        TaskEntity entity = this.adapter.getItem(position);
        // Only the task id is passed; the detail screen is expected to fetch the rest itself.
        intent.putExtra("taskId", entity.taskId);
        AnimationUtil.setActivityAnimation(activity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum already points past the last loaded page, so load-more just sends it unchanged.
        presenter.loadTasks(pageNum, pageSize, 2);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        presenter.loadTasks(pageNum, pageSize, 2);
    }

    @Override
    public void showTasks(List<TaskEntity> list, int total) {
        binding.loadingView.setLoadSuccessLayout();
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // An empty first page shows the no-content state. An empty later page only stops the
        // spinner and leaves pageNum unchanged.
        if (pageNum == 1 && (list == null || list.size() == 0)) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            return;
        }

        if (list == null || list.size() == 0) return;
        // Page 1 replaces the list so a refresh drops old items; later pages append.
        if (pageNum == 1) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }

        // Stops further load-more once the adapter holds exactly the server total. For example,
        // with total 45 and pageSize 20, pages 1 and 2 give 40 items and page 3 gives 45.
        if (adapter.getItemCount() == total) {
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        pageNum++;
    }

    @Override
    public void showTasksError(int code, String message) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // Errors on later pages keep the items already shown and only end the refresh or load-more
        // spinners.
        if (pageNum == 1) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_NETWORK);
        }
    }

    /**
     * Left empty because loading state is shown by binding.loadingView and the refresh layout
     * instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
