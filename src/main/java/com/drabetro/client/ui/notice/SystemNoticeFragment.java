/*
 * Shows a paged, pull-to-refresh list of system notices. loadData wires the refresh layout,
 * adapter and retry button, then requests the first page through the presenter. The presenter
 * answers asynchronously through showNotices, which replaces or appends rows depending on
 * pageIndex and then advances it. pageIndex is the shared cursor: refresh and retry reset it to 1,
 * while load-more reuses it as is. Tapping a row opens the notice detail screen with the notice
 * passed as an extra.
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

/**
 * 系统消息
 */
public class SystemNoticeFragment extends BaseMvpFragment<FragmentSystemNoticeBinding, NoticePresenter> implements NoticeView, OnRefreshLoadMoreListener {
    public SystemNoticeAdapter noticeAdapter;
    /**
     * Index of the next page to request, starting at 1. Only showNotices advances it, and only
     * after a non-empty page.
     */
    public int pageIndex = 1;
    public int pageSize = 20;

    @Override
    public NoticePresenter createPresenter() {
        return new SystemNoticePresenter(activity);
    }

    @Override
    public void loadData() {
        super.loadData();

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        noticeAdapter = new SystemNoticeAdapter(R.layout.system_notice_item);
        noticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onNoticeClick(adapter, view, position);
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(noticeAdapter);

        binding.loadingView.setLoadClickListener(() -> {
            reloadNotices();
        });

        loadNotices();
    }

    public final void loadNotices() {
        // The first argument is passed unchanged to the presenter as the message type; page index
        // and size come from the fields.
        presenter.getNotices(5, pageIndex, pageSize);
    }

    private void onNoticeClick(BaseQuickAdapter adapter, View view, int position) {
        SystemNoticeInfo noticeInfo = noticeAdapter.getItem(position);
        Intent intent = new Intent(activity, NoticeDetailActivity.class);
        // putExtra with an object compiles only if SystemNoticeInfo is Serializable or Parcelable.
        intent.putExtra("SystemNoticeInfo", noticeInfo);
        AnimationUtil.setActivityAnimation(activity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }


    private void reloadNotices() {
        // Shows the loading layout over the list before requesting page 1 again.
        binding.loadingView.setLoadingLayout();
        pageIndex = 1;
        loadNotices();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before requesting, so showNotices replaces the list instead of appending.
        pageIndex = 1;
        loadNotices();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the current pageIndex, which already points past the last page shown.
        loadNotices();
    }

    @Override
    public void showNotices(SystemNoticeEntity systemNotices) {
        // Both spinners are finished whichever gesture started the request.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        binding.loadingView.setLoadSuccessLayout();
        if (systemNotices != null
                && systemNotices.noticeInfoList != null && systemNotices.noticeInfoList.size() != 0) {
            // Example: page 1 with 20 rows sets the list and pageIndex becomes 2; a load-more then
            // appends page 2 (40 rows) and pageIndex becomes 3.
            if (pageIndex == 1) {
                noticeAdapter.setList(systemNotices.noticeInfoList);
            } else {
                noticeAdapter.addData(systemNotices.noticeInfoList);
            }
            pageIndex++;
        } else {
            // For an empty or null result, no-more-data is set only when the server total equals
            // the rows already shown; a null entity skips this check. On the first page an empty
            // result switches to the no-content view.
            if (systemNotices != null && systemNotices.count == noticeAdapter.getItemCount()) {
                binding.smartRefreshLayout.setNoMoreData(true);
            }
            if (pageIndex == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            }
        }
    }
}
