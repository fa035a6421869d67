/*
 * Shows a paged list of announcements with pull-to-refresh and load-more. initViews wires the
 * adapter, the loading view and the refresh layout, then requests the first page through the
 * presenter. The presenter answers by calling showMessage, which replaces the list for page 1 and
 * appends for later pages. pageNum is shared state: onRefresh resets it to 1, onLoadMore raises it
 * before the request, and showMessage lowers it again when a later page comes back empty. Tapping
 * a row opens that notice's content link in a link activity.
 */
package com.drabetro.client.ui.blog.notice;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.message.MessageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.MessageEntity;
import com.drabetro.client.data.model.NoticeInfoEntity;
import com.drabetro.client.databinding.ActivityBlogNoticeBinding;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;

public class BlogNoticeActivity extends BaseMvpActivity<ActivityBlogNoticeBinding, BlogNoticePresenter>
        implements  OnRefreshLoadMoreListener, MessageView {

    /**
     * 1-based page being requested; showMessage compares it with 1 to choose between replacing and
     * appending.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    public BlogNoticeAdapter noticeAdapter;

    /**
     * 跳转到详情Activity
     * @param baseQuickAdapter
     * @param view
     * @param position
     */
    private void openNoticeDetail(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // position comes from the adapter's own click callback, so it indexes the adapter's
        // current list.
        NoticeInfoEntity noticeInfoEntity = noticeAdapter.getItem(position);
        // The detail screen gets a fixed announcement title and the item's content link.
        DetailParams detailParams = new DetailParams(getString(R.string.announcement_notice), noticeInfoEntity.contentLink);
        ActivityUtils.openLinkActivity(mActivity, new Intent(), detailParams);
    }

    /**
     * 重新加载数据
     */
    private void reloadNotices() {
        // Puts the loading view back into its loading state before retrying, and the retry reuses
        // the current pageNum.
        binding.loadingView.setLoadingLayout();
        loadNotices();
    }

    // 会被自动调用
    @Override
    public void initViews() {
        super.initViews();
        binding.titleView.setTitle(R.string.announcement);
        noticeAdapter = new BlogNoticeAdapter(R.layout.blog_notice_item_view);
        // 点击每一个视图
        noticeAdapter.setOnItemClickListener((baseQuickAdapter, view, position) ->
                openNoticeDetail(baseQuickAdapter, view, position));

        // 设置加载状态
        binding.loadingView.setLoadingLayout();
        // Tapping the loading view, for example after a "no content" result, retries through
        // reloadNotices.
        binding.loadingView.setLoadClickListener(this::reloadNotices);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(noticeAdapter);

        // First request goes out with pageNum 1 and pageSize 20.
        loadNotices();
    }

    // 创建Presenter
    @Override
    public BlogNoticePresenter createPresenter() {
        return new BlogNoticePresenter(mActivity);
    }

    public final void finishRefresh() {
        // Both indicators are stopped because showMessage cannot tell whether a refresh or a
        // load-more started the request.
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; showMessage undoes this if the page comes back empty.
        pageNum++;
        loadNotices();
    }

    // 请求数据
    public final void loadNotices() {
        presenter.fetchNotices(pageNum, pageSize);
    }

    @Override
    public void showMessage(MessageEntity data) {
        finishRefresh();
        // Null data, a null list and an empty list are all handled as an empty page.
        if (data == null || data.notices == null || data.notices.size() == 0) {
            if (pageNum == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            } else {
                // Steps back so the next load-more asks for the same page again, for example 3
                // becomes 2 and the next onLoadMore requests 3 again.
                pageNum--;
            }
            return;
        }

        binding.loadingView.setLoadSuccessLayout();
        if (pageNum == 1) {
            noticeAdapter.setList(data.notices);
        } else {
            noticeAdapter.addData(data.notices);
        }

        // No-more-data is set only when the adapter holds exactly the server's count, for example
        // 40 rows after two pages of 20 with count 40.
        if (noticeAdapter.getItemCount() == data.count) {
            binding.smartRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes showMessage replace the list instead of appending to it.
        pageNum = 1;
        loadNotices();
    }
}
