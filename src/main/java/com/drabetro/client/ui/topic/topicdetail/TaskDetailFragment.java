/*
 * One paged list of works for a task, with a type chosen by cType. It loads pages of 20 through
 * TaskDetailPresenter and supports pull-to-refresh and load-more. After every successful response
 * it posts a TaskDetailHolder so the hosting activity can fill its header, and on a first-page
 * error it posts the error code. The EventBus handlers for follow, like and collect events patch
 * matching rows in place, so the list stays in step with changes made on other screens.
 */
package com.drabetro.client.ui.topic.topicdetail;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.TaskDetailHolder;
import app.taskdetail.TaskDetailView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.TaskDetailEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.databinding.FragmentTaskDetailBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.event.CollectEvent;
import com.drabetro.client.event.LikeEvent;
import com.drabetro.client.ui.shotvideo.DataType;
import com.drabetro.client.ui.works.WorksAdapter;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class TaskDetailFragment extends BaseMvpFragment<FragmentTaskDetailBinding, TaskDetailPresenter> implements TaskDetailView, OnRefreshLoadMoreListener {
    public String taskId;
    /**
     * The next page to request. It is reset to 1 on refresh and raised only after a non-empty page
     * has been shown.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    public int cType;
    public WorksAdapter worksAdapter;

    @Override
    public void initData() {
        super.initData();
        // Registered before the first load, and unregistered in onDestroy.
        EventBus.getDefault()
                .register(this);
        if (getArguments() != null) {
            taskId = getArguments().getString("taskId");
            cType = getArguments().getInt("cType");
        }
    }

    @Override
    public TaskDetailPresenter createPresenter() {
        return new TaskDetailPresenter(activity);
    }

    @Override
    public void loadData() {
        super.loadData();
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        worksAdapter = new WorksAdapter(R.layout.works_item);
        worksAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(worksAdapter);
        // The 2 sent here is the same value that buildVideoParams passes as type to the detail
        // screen.
        presenter.loadTaskDetail(pageNo, pageSize, 2, taskId, cType);
        binding.loadingView.setLoadClickListener(this::retryLoad);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityUtils.openBlogVideoDetail(activity, new Intent(), buildVideoParams(position));
    }

    /**
     * Passes the whole loaded list and the current pageNo, so the detail screen can go on paging
     * from the page after the last one shown.
     */
    public final VideoParams buildVideoParams(int pos) {
        VideoParams videoParams = new VideoParams();
        videoParams.taskId = taskId;
        videoParams.pageNo = pageNo;
        videoParams.type = 2;
        videoParams.cType = cType;
        videoParams.list = worksAdapter.getData();
        videoParams.pos = pos;
        videoParams.dataType = DataType.TASK_ALL;
        return videoParams;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        presenter.loadTaskDetail(pageNo, pageSize, 2, taskId, cType);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for pageNo unchanged, because showTaskDetail already raised it after the previous
        // page.
        presenter.loadTaskDetail(pageNo, pageSize, 2, taskId, cType);
    }

    @Override
    public void showTaskDetail(int total, TaskDetailEntity taskDetailEntity) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // Posted before any check, so the activity hears about every response, whether it is empty
        // or null.
        EventBus.getDefault()
                .post(new TaskDetailHolder(taskDetailEntity));
        // The empty state is shown only on the first page; an empty later page just ends the load.
        if (pageNo == 1) {
            if (taskDetailEntity == null) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
                return;
            }
            if (taskDetailEntity.data == null || taskDetailEntity.data.size() == 0) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
                return;
            }
        }
        // Reached on later pages, where empty data leaves the list and pageNo as they are.
        if (taskDetailEntity == null || taskDetailEntity.data == null || taskDetailEntity.data.size() == 0) {
            return;
        }
        List<BlogWorksEntity> list = taskDetailEntity.data;
        if (pageNo == 1) {
            worksAdapter.setList(list);
        } else {
            worksAdapter.addData(list);
        }
        // For example, with count 45: pages of 20, 20 and 5 give 45 items after the third load,
        // and load-more then stops. A count that the loaded items never exactly match would leave
        // it enabled.
        if (worksAdapter.getItemCount() == taskDetailEntity.count) {
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        pageNo++;
    }

    @Override
    public void showTaskDetailError(int errorCode, String message) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // Errors on later pages only close the footer, so the loaded rows stay visible.
        if (pageNo == 1) {
            EventBus.getDefault()
                    .post(new TaskDetailHolder(errorCode, null));
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_NETWORK);
        }
    }

    private void retryLoad() {
        binding.loadingView.setLoadingLayout();
        // The retry goes through autoRefresh, so it reaches onRefresh and resets pageNo to 1.
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault()
                .unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent attentionEvent) {
        if (attentionEvent != null && worksAdapter != null) {
            List<BlogWorksEntity> list = worksAdapter.getData();
            if (list == null || list.size() == 0) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                BlogWorksEntity blogWorksEntity = list.get(i);
                // Every row by that user is updated, because one user can have several works in
                // the list.
                if (blogWorksEntity.userId.equals(attentionEvent.id)) {
                    blogWorksEntity.isFollowed = attentionEvent.isFollow;
                    worksAdapter.setData(i, blogWorksEntity);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LikeEvent likeEvent) {
        if (likeEvent != null && worksAdapter != null) {
            List<BlogWorksEntity> list = worksAdapter.getData();
            if (list == null || list.size() == 0) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                BlogWorksEntity blogWorksEntity = list.get(i);
                // Every row with a matching postId is updated, and the like count moves by one in
                // the event's direction.
                if (blogWorksEntity.postId.equals(likeEvent.id)) {
                    blogWorksEntity.isLiked = likeEvent.isLiked;
                    if (blogWorksEntity.isLiked) {
                        blogWorksEntity.likeCount++;
                    } else {
                        blogWorksEntity.likeCount--;
                    }
                    worksAdapter.setData(i, blogWorksEntity);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectEvent collectEvent) {
        if (collectEvent != null && worksAdapter != null) {
            List<BlogWorksEntity> list = worksAdapter.getData();
            if (list == null || list.size() == 0) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                BlogWorksEntity blogWorksEntity = list.get(i);
                // Unlike the like handler, this one stops at the first matching post.
                if (blogWorksEntity.postId.equals(collectEvent.id)) {
                    blogWorksEntity.isCollect = collectEvent.isCollect;
                    if (blogWorksEntity.isCollect) {
                        blogWorksEntity.collectCount++;
                    } else {
                        blogWorksEntity.collectCount--;
                    }
                    worksAdapter.setData(i, blogWorksEntity);
                    return;
                }
            }
        }
    }

}
