/*
 * Shows one tab's paged list of posts, filtered by the status string from its arguments. loadData
 * sets up the refresh layout, list and adapter and asks the presenter for page pageNo. The
 * presenter answers through showHomePage, which replaces the list for page 1 or appends to it
 * otherwise, then advances pageNo. Refresh and onInvisible reset pageNo to 1 before loading, and
 * load-more asks for the current pageNo. Event bus messages for follow, like, collect and post
 * changes update matching rows in place.
 */
package com.drabetro.client.ui.blog.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.blog.main.MyHomePageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.databinding.PersonalHomePageFragmentBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.event.CollectEvent;
import com.drabetro.client.event.LikeEvent;
import com.drabetro.client.ui.shotvideo.DataType;
import com.drabetro.client.ui.works.WorksAdapter;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class PersonalHomePageFragment extends BaseMvpFragment<PersonalHomePageFragmentBinding, MyBlogHomePresenter> implements MyHomePageView, OnRefreshLoadMoreListener {
    /**
     * The next page to request; it starts at 1 and is increased only after a non-empty result.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    public WorksAdapter worksAdapter;
    /**
     * Stays null when there are no arguments; defaults to "14" when the arguments lack the key.
     */
    public String status;

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            status = arguments.getString("status", "14");
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // The activity can call this on tabs whose presenter does not exist yet; those tabs are
        // skipped.
        if (presenter == null) return;
        // Resetting to 1 makes showHomePage replace the list instead of appending.
        pageNo = 1;
        presenter.loadFilteredPage(status, pageNo, pageSize);
    }

    @Override
    public void loadData() {
        super.loadData();
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // When no more data remains, the footer moves with the list content instead of staying
        // pinned.
        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        worksAdapter = new WorksAdapter(R.layout.works_item);
        binding.recyclerView.setAdapter(worksAdapter);
        worksAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        binding.loadingView.setLoadClickListener(() -> onRetryLoad());
        presenter.loadFilteredPage(status, pageNo, pageSize);
    }

    @Override
    public MyBlogHomePresenter createPresenter() {
        return new MyBlogHomePresenter(activity);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // No change to pageNo here, because showHomePage already advanced it after the last
        // successful page.
        presenter.loadFilteredPage(status, pageNo, pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        if (event != null && worksAdapter != null) {
            List<BlogWorksEntity> data = worksAdapter.getData();
            if (data == null || data.size() == 0) return;
            for (int i = 0; i < data.size(); i++) {
                BlogWorksEntity blogWorksEntity = data.get(i);
                // There is no break: a user can own several posts, so every row by that user gets
                // the new follow state.
                if (blogWorksEntity.userId.equals(event.id)) {
                    blogWorksEntity.isFollowed = event.isFollow;
                    worksAdapter.setData(i, blogWorksEntity);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LikeEvent event) {
        if (event != null && worksAdapter != null) {
            List<BlogWorksEntity> data = worksAdapter.getData();
            if (data == null || data.size() == 0) return;
            for (int i = 0; i < data.size(); i++) {
                BlogWorksEntity blogWorksEntity = data.get(i);
                // Only the first matching post changes. The count follows the new state, so 5
                // likes with isLiked true becomes 6, and with false becomes 4.
                if (blogWorksEntity.postId.equals(event.id)) {
                    blogWorksEntity.isLiked = event.isLiked;
                    if (blogWorksEntity.isLiked) {
                        blogWorksEntity.likeCount = blogWorksEntity.likeCount + 1;
                    } else
                        blogWorksEntity.likeCount = blogWorksEntity.likeCount - 1;
                    worksAdapter.setData(i, blogWorksEntity);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectEvent event) {
        if (event != null && worksAdapter != null) {
            List<BlogWorksEntity> data = worksAdapter.getData();
            if (data == null || data.size() == 0) return;
            for (int i = 0; i < data.size(); i++) {
                BlogWorksEntity blogWorksEntity = data.get(i);
                // Same update as for likes, applied to the collect flag and the collect count.
                if (blogWorksEntity.postId.equals(event.id)) {
                    blogWorksEntity.isCollect = event.isCollect;
                    if (blogWorksEntity.isCollect) {
                        blogWorksEntity.collectCount = blogWorksEntity.collectCount + 1;
                    } else
                        blogWorksEntity.collectCount = blogWorksEntity.collectCount - 1;
                    worksAdapter.setData(i, blogWorksEntity);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BlogWorksEntity worksEntity) {
        if (worksEntity != null && worksAdapter != null) {
            List<BlogWorksEntity> data = worksAdapter.getData();
            if (data == null || data.size() == 0) return;
            for (int i = 0; i < data.size(); i++) {
                BlogWorksEntity blogWorksEntity = data.get(i);
                if (blogWorksEntity.postId.equals(worksEntity.postId)) {
                    // For a deleted post the row is removed and the method returns; otherwise only
                    // popupResult is copied.
                    if (worksEntity.delete) {
                        worksAdapter.removeAt(i);
                        return;
                    }
                    blogWorksEntity.popupResult = worksEntity.popupResult;
                    worksAdapter.setData(i, blogWorksEntity);
                    break;
                }
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh starts again at page 1, so the result replaces the list.
        pageNo = 1;
        presenter.loadFilteredPage(status, pageNo, pageSize);
    }

    @Override
    public void showHomePage(MyHomePageEntity homePageEntity) {
        // Both are finished because the result may answer either a refresh or a load-more.
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
        if (homePageEntity != null && homePageEntity.contents != null && homePageEntity.contents.size() != 0) {
            binding.loadingView.setLoadSuccessLayout();
            if (pageNo == 1) {
                worksAdapter.setList(homePageEntity.contents);
            } else {
                worksAdapter.addData(homePageEntity.contents);
            }
            // Paging stops once the rows shown equal contentCount. With contentCount 45 and
            // pageSize 20, the rows grow 20, 40, 45, and the third page sets no-more-data.
            if (worksAdapter.getItemCount() == homePageEntity.contentCount) {
                binding.smartRefreshLayout.setNoMoreData(true);
            }
            // Advanced only on success, so an empty or failed load leaves pageNo on the same page
            // for the next try.
            pageNo++;
        } else {
            // An empty later page leaves the current rows as they are; only an empty first page
            // shows the no-content state.
            if (pageNo == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            }
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityUtils.openBlogVideoDetail(activity, new Intent(), buildVideoParams(position));
    }

    private void onRetryLoad() {
        binding.loadingView.setLoadingLayout();
        // Retries the current pageNo, which is still the page that failed to load.
        presenter.loadFilteredPage(status, pageNo, pageSize);
    }

    /**
     * pageNo here is the next page to request, and the whole current list is passed, so the detail
     * screen can keep paging from where this list ends.
     */
    public final VideoParams buildVideoParams(int position) {
        VideoParams params = new VideoParams();
        params.dataType = DataType.PERSONAL_BLOG;
        params.pageNo = pageNo;
        params.status = status;
        params.blogId = worksAdapter.getItem(position).postId;
        params.list = worksAdapter.getData();
        params.pos = position;
        return params;
    }

}
