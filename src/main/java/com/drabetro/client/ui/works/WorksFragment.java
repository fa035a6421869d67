/*
 * Shows a paged list of works filtered by a WorksParam taken from the "worksParam" argument or set
 * through setWorksParam. loadData() builds the adapter and starts the first request;
 * pull-to-refresh calls loadData(true), which restarts at page 1, and load-more calls
 * loadData(false). The presenter answers through showHomePage, which replaces or appends rows and
 * advances pageNo. EventBus events delivered on the main thread patch matching rows in place; the
 * fragment registers in initData and unregisters in onDestroy.
 */
package com.drabetro.client.ui.works;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.profile.MyHomePageView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.databinding.FragmentWorksBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.event.CollectEvent;
import com.drabetro.client.event.LikeEvent;
import com.drabetro.client.ui.shotvideo.DataType;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorksFragment extends BaseMvpFragment<FragmentWorksBinding, WorksPresenter> implements MyHomePageView, OnRefreshLoadMoreListener {
    public WorksAdapter adapter;
    /**
     * Next page to request: 1 after a refresh and one more after each non-empty page, so it is 2
     * once the first page is shown.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    public WorksParam worksParam;

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            worksParam = (WorksParam) getArguments().getSerializable("worksParam");
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Guarded because binding may not exist yet; autoRefresh triggers the refresh listener,
        // which calls loadData(true) and starts again at page 1.
        if (binding != null) {
            binding.loadingView.setLoadSuccessLayout();
            binding.smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public boolean isLazyEnabled() {
        return false;
    }

    @Override
    public void loadData() {
        super.loadData();
        // The adapter is created here rather than at construction, which is why each event handler
        // checks it for null.
        adapter = new WorksAdapter(R.layout.works_manager_item);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            ActivityUtils.openBlogVideoDetail(activity, intent, buildVideoParams(position));
        });
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider_item_decoration));
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setAdapter(adapter);
        loadData(true);
    }

    /**
     * Hands the detail screen the whole current list, the clicked position and pageNo, which by
     * then names the next unloaded page. worksParam is non-null here because the list only has
     * rows after loadData(boolean) has created it.
     */
    public final VideoParams buildVideoParams(int position) {
        VideoParams videoParams = new VideoParams();
        videoParams.dataType = DataType.PERSONAL_BLOG;
        videoParams.pageNo = pageNo;
        videoParams.status = worksParam.status;
        videoParams.blogId = adapter.getItem(position).postId;
        videoParams.list = adapter.getData();
        videoParams.pos = position;
        return videoParams;
    }

    @Override
    public WorksPresenter createPresenter() {
        return new WorksPresenter(activity);
    }

    public WorksParam getWorksParam() {
        if (worksParam == null) worksParam = new WorksParam();
        return worksParam;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(false);
    }

    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;
        }
        if (worksParam == null) worksParam = new WorksParam();
        // "submit_time" is not sent as an order
        if ("submit_time".equals(worksParam.order)) {
            // The field itself is cleared, so the order stays null for every later page and
            // refresh until a new WorksParam is set.
            worksParam.order = null;
        }
        presenter.fetchWorks(worksParam.status, pageNo, pageSize, worksParam.keyword, worksParam.order, worksParam.asc);
    }

    public final void finishRefresh() {
        // Both indicators are stopped whichever one was running, since one reply handler serves
        // both refresh and load-more.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
    }

    public void setWorksParam(WorksParam worksParam) {
        this.worksParam = worksParam;
    }

    @Override
    public void showHomePage(MyHomePageEntity myHomePageEntity) {
        finishRefresh();
        // A null entity, null contents or an empty list all count as no rows. Rows on page 1
        // replace the list and later rows append, and then pageNo advances; with no rows, page 1
        // shows the no-content view and a later page marks no more data. Example: 20 rows on page
        // 1 leave pageNo at 2, and an empty page 2 ends load-more without changing pageNo.
        if (myHomePageEntity != null && myHomePageEntity.contents != null && myHomePageEntity.contents.size() != 0) {
            binding.loadingView.setLoadSuccessLayout();
            if (pageNo == 1) {
                adapter.setList(myHomePageEntity.contents);
            } else {
                adapter.addData(myHomePageEntity.contents);
            }
            pageNo++;
        } else {
            if (pageNo == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            } else {
                binding.smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        if (event != null) {
            if (adapter == null) return;
            List<BlogWorksEntity> data = adapter.getData();
            if (data == null || data.size() == 0) return;

            // Unlike the like and collect handlers, this loop does not stop at the first match:
            // every row by the followed user gets the new follow state.
            for (int i = 0; i < data.size(); i++) {
                BlogWorksEntity blogWorksEntity = data.get(i);
                if (blogWorksEntity.userId.equals(event.id)) {
                    blogWorksEntity.isFollowed = event.isFollow;
                    adapter.setData(i, blogWorksEntity);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LikeEvent event) {
        if (event != null) {
            if (adapter == null) return;
            List<BlogWorksEntity> data = adapter.getData();
            if (data == null || data.size() == 0) return;

            for (int i = 0; i < data.size(); i++) {
                BlogWorksEntity blogWorksEntity = data.get(i);
                // Only the first row with this post id is changed, and the count moves by one in
                // the event's direction: likeCount 5 becomes 6 for a like and 4 for an unlike.
                if (blogWorksEntity.postId.equals(event.id)) {
                    blogWorksEntity.isLiked = event.isLiked;
                    if (event.isLiked) blogWorksEntity.likeCount += 1;
                    else blogWorksEntity.likeCount -= 1;
                    adapter.setData(i, blogWorksEntity);
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectEvent event) {
        if (event != null) {
            if (adapter == null) return;
            List<BlogWorksEntity> data = adapter.getData();
            if (data == null || data.size() == 0) return;

            for (int i = 0; i < data.size(); i++) {
                BlogWorksEntity blogWorksEntity = data.get(i);
                // Same rule as the like handler, applied to the collect flag and collectCount.
                if (blogWorksEntity.postId.equals(event.id)) {
                    blogWorksEntity.isCollect = event.isCollect;
                    if (event.isCollect) blogWorksEntity.collectCount += 1;
                    else blogWorksEntity.collectCount -= 1;
                    adapter.setData(i, blogWorksEntity);
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BlogWorksEntity blogWorksEntity) {
        if (blogWorksEntity != null) {
            if (adapter == null) return;
            List<BlogWorksEntity> data = adapter.getData();
            if (data == null || data.size() == 0) return;

            for (int i = 0; i < data.size(); i++) {
                BlogWorksEntity modifyEntity = data.get(i);
                // A posted BlogWorksEntity with delete set removes the matching row; otherwise
                // only its popupResult is copied, which WorksAdapter reads for the modification
                // badge.
                if (modifyEntity.postId.equals(blogWorksEntity.postId)) {
                    if (blogWorksEntity.delete) {
                        adapter.removeAt(i);
                    } else {
                        modifyEntity.popupResult = blogWorksEntity.popupResult;
                        adapter.setData(i, modifyEntity);
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
