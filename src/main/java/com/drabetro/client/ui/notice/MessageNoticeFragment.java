/*
 * Lists message notices page by page in a refreshable RecyclerView. loadData wires the refresh and
 * load-more listener, the adapter, item clicks and the retry action, and then requests the first
 * page. Every request goes through requestNotices using the shared page field. showNotices
 * replaces the list on page 1 or appends to it otherwise, and advances page after each non-empty
 * result. A tapped row opens MessageNoticeDetailActivity with that notice as a serializable extra.
 */
package com.drabetro.client.ui.notice;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.client.core.contract.notice.NoticePresenter;
import app.client.core.contract.notice.NoticeView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.SystemNoticeEntity;
import com.drabetro.client.data.model.SystemNoticeInfo;
import com.drabetro.client.databinding.FragmentSystemNoticeBinding;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;

public class MessageNoticeFragment extends BaseMvpFragment<FragmentSystemNoticeBinding, NoticePresenter> implements NoticeView, OnRefreshLoadMoreListener {
    public MessageNoticeAdapter adapter;
    /**
     * The page index is 1-based. It is reset to 1 by refresh and retry, and incremented only by
     * showNotices after a non-empty result.
     */
    public int page = 1;
    public int pageSize = 20;

    private void openNoticeDetail(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the fragment's own adapter field rather than the adapter parameter
        // passed in by the listener.
        SystemNoticeInfo item = this.adapter.getItem(position);
        Intent intent = new Intent(activity, MessageNoticeDetailActivity.class);
        // The extra key "SystemNoticeInfo" must match the key that
        // MessageNoticeDetailActivity.initPresenter reads, or the detail screen receives null.
        intent.putExtra("SystemNoticeInfo", item);
        AnimationUtil.setActivityAnimation(activity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    /**
     * Retry from the loading view shows the loading layout again and restarts from page 1, so the
     * result replaces the list rather than being appended.
     */
    private void reloadFirstPage() {
        binding.loadingView.setLoadingLayout();
        this.page = 1;
        requestNotices();
    }

    @Override
    public NoticePresenter createPresenter() {
        return new SystemNoticePresenter(activity);
    }

    @Override
    public void loadData() {
        super.loadData();
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Lets the footer follow the last row once setNoMoreData(true) has been called, instead of
        // staying pinned.
        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        adapter = new MessageNoticeAdapter(R.layout.message_notice_item_view);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> openNoticeDetail(quickAdapter, view, position));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        binding.loadingView.setLoadClickListener(() -> reloadFirstPage());
        requestNotices();
    }

    public final void requestNotices() {
        // The first argument is a fixed 4 for every request. The page and pageSize fields supply
        // the rest, so the value of page at call time decides which page is fetched.
        presenter.getNotices(4, page, pageSize);
    }

    /**
     * This callback fetches the current page, which showNotices already advanced after the
     * last non-empty load.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestNotices();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page makes the next showNotices call use setList, replacing any rows already
        // shown.
        page = 1;
        requestNotices();
    }

    @Override
    public void showNotices(SystemNoticeEntity entity) {
        // Both finish calls run on every result, because the fragment does not record whether
        // refresh or load-more triggered the request.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        binding.loadingView.setLoadSuccessLayout();
        // An empty or missing list leaves page unchanged. setNoMoreData(true) is called only when the server's
        // count equals the rows already shown.
        if (entity == null || entity.noticeInfoList == null || entity.noticeInfoList.size() == 0) {
            if (entity != null && entity.count == adapter.getItemCount()) {
                binding.smartRefreshLayout.setNoMoreData(true);
            }
            // Only an empty first page switches to the no-content style. Rows that were already in
            // the adapter are not cleared here.
            if (page == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
                return;
            }
            return;
        }
        // For example, the first load runs with page 1, calls setList, and leaves page at 2. The
        // next load-more then fetches page 2, calls addData, and leaves page at 3.
        if (page == 1) {
            adapter.setList(entity.noticeInfoList);
        } else {
            adapter.addData(entity.noticeInfoList);
        }
        page++;
    }
}
