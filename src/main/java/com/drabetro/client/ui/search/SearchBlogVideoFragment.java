/*
 * Shows the short-video results of one search category as a two-column grid, pages through them,
 * and opens the video detail screen with the loaded list. Requests go to the presenter and come
 * back through showSearchResult and hideLoading, and pageNo advances only after a page that has
 * rows. Like, collect and follow changes made on other screens arrive as EventBus events and patch
 * the matching rows in place. For that reason the fragment registers in initData and unregisters
 * in onDestroy.
 */
package com.drabetro.client.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.client.core.ui.search.SearchView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.SearchEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.databinding.FragmentBlogVideoSearchBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.event.CollectEvent;
import com.drabetro.client.event.LikeEvent;
import com.drabetro.client.ui.search.adapter.BlogVideoSearchAdapter;
import com.drabetro.client.ui.shotvideo.DataType;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SearchBlogVideoFragment extends BaseMvpFragment<FragmentBlogVideoSearchBinding, SearchContract$ISearchPresenter> implements OnRefreshLoadMoreListener, SearchView {
    public MenuEntity searchCategory;
    public String categoryKey;
    public String keyword;
    // 页码
    public int pageNo = 1;
    // 每页大小
    public int pageSize = 20;
    public BlogVideoSearchAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so the three onMessageEvent handlers
        // cover the fragment's whole life.
        EventBus.getDefault().register(this);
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
        adapter = new BlogVideoSearchAdapter(R.layout.news_blog_short_video_item);
        adapter.setKeyword(keyword);
        adapter.setOnItemClickListener(this::onItemClick);
        // Two columns per row, but click positions still index the adapter's flat list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.recyclerView.setAdapter(adapter);
        binding.loadingView.setLoadingLayout();
        binding.loadingView.setLoadClickListener(this::retryLoad);
        presenter.search(searchCategory.isMp, pageNo, pageSize, categoryKey, keyword);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        openVideoDetail(position);
    }

    /**
     * Follows the same paging rules as the other search lists but reads entity.contents. An empty
     * answer shows no-content on page 1 and is ignored on later pages. Page 1 replaces the list
     * and later pages append. Load-more turns off once the item count equals entity.count, for
     * example after 20 and then 35 rows for a count of 35.
     */
    @Override
    public void showSearchResult(SearchEntity entity) {
        if (entity == null || entity.contents == null || entity.contents.size() == 0) {
            if (pageNo == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT, R.string.search_hint, 0);
            }
            return;
        }
        //更新 UI 信息
        binding.loadingView.setLoadSuccessLayout();
        //展示
        if (pageNo == 1) {
            adapter.setList(entity.contents);
        } else {
            adapter.addData(entity.contents);
        }
        if (entity.count == adapter.getItemCount()) {
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        // pageNo now names the next page to fetch, and openVideoDetail passes this value on.
        pageNo++;
    }

    @Override
    public void showHotWords(List<String> words) {

    }

    @Override
    public void updateFollowState(int action, boolean success) {
    }


    /**
     * Retry goes through autoRefresh, which triggers onRefresh and so restarts at page 1, unlike
     * the retry in the user list.
     */
    private void retryLoad() {
        binding.loadingView.setLoadingLayout();
        binding.smartRefreshLayout.autoRefresh();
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

    /**
     * Finds the first row with the event's post id, sets its like flag and moves likeCount one
     * step in the matching direction: 7 becomes 8 on a like and 6 on an unlike. It stops after
     * that row, so a later copy of the same post keeps its old values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LikeEvent event) {
        if (event != null && adapter != null) {
            List<BlogWorksEntity> data = adapter.getData();
            if (data == null || data.size() == 0) {
                return;
            }
            for (int i = 0; i < data.size(); i++) {
                BlogWorksEntity info = data.get(i);
                if (info.postId.equals(event.id)) {
                    boolean isLiked = event.isLiked;
                    info.isLiked = isLiked;
                    if (isLiked) {
                        info.likeCount = info.likeCount + 1;
                    } else {
                        info.likeCount = info.likeCount - 1;
                    }
                    adapter.setData(i, info);
                    return;
                }
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        presenter.search(searchCategory.isMp, pageNo, pageSize, categoryKey, keyword);
    }

    /**
     * Works like the like handler but for the collect flag and collectCount, and only the first
     * row with the post id changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectEvent event) {
        if (event != null && adapter != null) {
            List<BlogWorksEntity> data = adapter.getData();
            if (data == null || data.size() == 0) {
                return;
            }
            for (int i = 0; i < data.size(); i++) {
                BlogWorksEntity info = data.get(i);
                if (info.postId.equals(event.id)) {
                    info.isCollect = event.isCollect;
                    if (info.isCollect) {
                        info.collectCount = info.collectCount + 1;
                    } else {
                        info.collectCount = info.collectCount - 1;
                    }
                    adapter.setData(i, info);
                    return;
                }
            }
        }
    }

    /**
     * Matches on the video's userId instead of its post id. Unlike the like and collect handlers
     * it keeps going, because one author can have several videos in the list, and it leaves all
     * counts alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        if (event != null && adapter != null) {
            List<BlogWorksEntity> data = adapter.getData();
            if (data == null || data.size() == 0) {
                return;
            }
            for (int i = 0; i < data.size(); i++) {
                BlogWorksEntity info = data.get(i);
                if (info.userId.equals(event.id)) {
                    info.isFollowed = event.isFollow;
                    adapter.setData(i, info);
                }
            }
        }
    }

    /**
     * Gives the detail screen the adapter's whole list, the tapped position, that row's post id,
     * categoryKey and keyword, tagged as BLOG_SEARCH. It also passes pageNo, which already points
     * past the loaded pages, so after two pages the receiver gets 3.
     */
    public final void openVideoDetail(int position) {
        List<BlogWorksEntity> datas = adapter.getData();
        BlogWorksEntity info = datas.get(position);
        VideoParams videoParams = new VideoParams();
        videoParams.list = datas;
        videoParams.pos = position;
        videoParams.contentType = categoryKey;
        videoParams.blogId = info.postId;
        videoParams.pageNo = pageNo;
        videoParams.dataType = DataType.BLOG_SEARCH;
        videoParams.keyword = keyword;
        ActivityUtils.openBlogVideoDetail(activity, new Intent(), videoParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
