/*
 * Lists comments in pages and lets the user open the item a comment belongs to, reply to a
 * comment, or like and unlike it. Loading goes through the presenter's showCommentCount and
 * returns in showCommentDetail, which fills or extends the adapter and advances page.
 * Pull-to-refresh resets page to 1 first. A like toggle asks the presenter for the opposite state.
 * On success, showCommentResult flips the row's flag and count locally instead of reloading the
 * list.
 */
package com.drabetro.client.ui.interactive;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.comment.presenter.CommentDetailPresenter;
import app.comment.presenter.CommentDetailView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.CommentDetailEntity;
import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.databinding.ActivityInteractiveBinding;
import com.drabetro.client.ui.comment.ReplyCommentActivity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * 描述 : 互动
 */
public class InteractiveActivity extends BaseMvpActivity<ActivityInteractiveBinding, CommentDetailPresenter>
        implements CommentDetailView, OnRefreshLoadMoreListener {


    public InteractiveAdapter adapter;
    public String title;
    /**
     * Next page to request; onRefresh resets it to 1, and it advances only when a non-empty page
     * arrives.
     */
    public int page = 1;
    public int pageSize = 20;

    @Override
    public void initViews() {
        super.initViews();
        binding.titleView.setTitle(title);
        // The loading state stays until showCommentDetail replaces it with the content or with the
        // no-content view.
        binding.loadingView.setLoadingLayout();
        binding.loadingView.setLoadClickListener(this::retryLoad);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new InteractiveAdapter(R.layout.interactive_item_view);
        binding.recyclerView.setAdapter(adapter);
        // Row taps open the item, while taps on the reply and like containers, which the adapter
        // registers as child-click views, are routed separately.
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        loadComments();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Builds the detail parameters from the comment's own content type, media id and isMp
        // flag, so the tap opens the item the comment was posted on.
        CommentEntity commentEntity = this.adapter.getItem(position);
        DetailParams params = new DetailParams();
        params.contentType = commentEntity.contentType;
        params.postId = commentEntity.mediaId;
        params.isMp = commentEntity.isMp;
        ActivityUtils.startDetailActivity(mActivity, new Intent(), params);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only these two ids are registered as child-click views in InteractiveAdapter, and any
        // other id does nothing.
        if (view.getId() == R.id.llCommentReply) {//评论
            openReply(position);
        } else if (view.getId() == R.id.llThumbsUp) {//点赞
            toggleThumbsUp(position);
        }
    }


    @Override
    public void initPresenter() {
        super.initPresenter();
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
        }
    }

    @Override
    public CommentDetailPresenter createPresenter() {
        return new InteractivePresenter(mActivity);
    }

    /**
     * Stops both spinners; showCommentDetail calls it first, so every result, including an empty
     * one, ends the refresh or load-more.
     */
    public final void finishRefreshing() {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadComments();
    }

    @Override
    public void showCommentResult(boolean isSuccess, int position) {
        if (isSuccess) {
            // Applies the toggle locally from the row's current state; e.g. star true with
            // starCount 12 becomes false with 11, and false with 12 becomes true with 13. A failed
            // request leaves the row unchanged.
            CommentEntity entity = adapter.getItem(position);
            boolean isStar = entity.star;
            int starCount = entity.starCount;
            if (isStar) {
                starCount--;
            } else {
                starCount++;
            }
            entity.star = !isStar;
            entity.starCount = starCount;
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * 点赞或取消点赞
     */
    public final void toggleThumbsUp(int position) {
        // 记录当前点赞的状态
        // 获取到此评论的实体信息
        CommentEntity entity = adapter.getItem(position);
        // Requests the opposite of the current state; the row changes only after showCommentResult
        // reports success for this position.
        boolean isLike = !entity.star;
        presenter.loadComments(entity.isMp, isLike, entity.gid, entity.mediaId, position);
    }


    public final void loadComments() {
        // Asks for the current page, and showCommentDetail then decides whether to replace or
        // extend the list.
        presenter.showCommentCount(page, pageSize);
    }

    /**
     * Passes ReplyCommentActivity a copy of the list item (CommentEntity.copyForReply), so the
     * item keeps its own commentType.
     */
    public final void openReply(int position) {
        CommentEntity entity = adapter.getItem(position);
        Intent intent = new Intent(mActivity, ReplyCommentActivity.class);
        // 设置评论的类型
        intent.putExtra("CommentEntity", entity.copyForReply());//评论文章发送内容
        // Launches the reply screen through AnimationUtil with the SLIDE_BOTTOM_IN_TOP_OUT
        // transition.
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_BOTTOM_IN_TOP_OUT);
    }

    private void retryLoad() {
        // Shows the loading state again before requesting the same page once more.
        binding.loadingView.setLoadingLayout();
        loadComments();
    }

    @Override
    public void showCommentDetail(CommentDetailEntity commentEntity) {
        finishRefreshing();
        // When the list is empty or missing, the no-content view appears only on the first page.
        // Later pages keep the rows already shown, and page is not advanced; paging ends.
        if (commentEntity == null || commentEntity.comments == null || commentEntity.comments.size() == 0) {
            if (page == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            }
            binding.smartRefreshLayout.setNoMoreData(true);
            return;
        }
        //获取数据成功, 更新布局 去掉rv加载中
        binding.loadingView.setLoadSuccessLayout();
        // Page 1 replaces the list, so a refresh discards the earlier pages; later pages append.
        if (page == 1) {
            adapter.setList(commentEntity.comments);
        } else {
            adapter.addData(commentEntity.comments);
        }
        // e.g. count 30 with pageSize 20: after page 2 adds 10 rows the adapter holds 30, and
        // paging stops.
        if (commentEntity.count == adapter.getItemCount()) {
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        page++;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page before loading makes the next result replace the list instead of
        // appending to it.
        page = 1;
        loadComments();
    }
}
