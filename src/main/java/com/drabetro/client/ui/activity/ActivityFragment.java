/*
 * Paged list whose category comes from the type argument; each request asks the presenter for the
 * current page, 20 items at a time. Results arrive in showActivityList, which replaces the list on
 * page 1 and appends on later pages, then advances page and passes the share link to the host when
 * it is a listener. Pull-to-refresh resets page to 1, load-more requests the current page, and
 * hideLoading ends both refresh indicators.
 */
package com.drabetro.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.client.ui.activity.ActivityView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.ActivityListEntity;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.FragmentActivityBinding;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;

public class ActivityFragment extends BaseMvpFragment<FragmentActivityBinding, ActivityPresenter> implements ActivityView, OnRefreshLoadMoreListener {
    /**
     * Category sent with every request; stays "0" when no argument is given.
     */
    public String type = "0";
    /**
     * Next page to request, starting at 1; it advances only after a non-null response, so a load
     * that yields nothing requests the same page again next time.
     */
    public int page = 1;
    public int pageSize = 20;
    public ActivityListAdapter listAdapter;
    public ShareLinkListener shareListener;

    @Override
    public void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type", "0");
        }
    }

    @Override
    public ActivityPresenter createPresenter() {
        return new ActivityPresenter(activity);
    }

    @Override
    public void loadData() {
        super.loadData();
        binding.loadingView.setLoadClickListener(() -> retryLoad());
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        listAdapter = new ActivityListAdapter(R.layout.solicitation_activity_item);
        listAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        binding.recyclerView.setAdapter(listAdapter);
        requestData();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen for the tapped item's postId, with the "mp_activity" tag.
        NewsItemEntity entity = (NewsItemEntity) listAdapter.getItem(position);
        String postId = entity.postId;
        DetailParams params = new DetailParams(true, postId, "mp_activity");
        ActivityUtils.startDetailActivity(getContext(), new Intent(), params);
    }

    private void retryLoad() {
        binding.loadingView.setLoadingLayout();
        requestData();
    }

    public final void requestData() {
        presenter.loadActivities(type, page, pageSize);
    }

    @Override
    public void showActivityList(ActivityListEntity data) {
        // A null response on the first page shows the no-content state; on a later page it is
        // dropped and page does not advance.
        if (data == null) {
            if (page == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            }
            return;
        }
        if (shareListener != null) {
            shareListener.onShareLinkReady(data.shareLink);
        }
        binding.loadingView.setLoadSuccessLayout();
        if (page == 1) {
            listAdapter.setList(data.tasks);
        } else {
            listAdapter.addData(data.tasks);
        }
        // Load-more ends once the adapter holds exactly the server's total, e.g. 20 items after
        // one page when count is 20.
        if (listAdapter.getItemCount() == data.count) {
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        page++;
    }

    @Override
    public void hideLoading() {
        finishRefresh();
    }

    /**
     * Both indicators are finished because the fragment does not track whether a refresh or a
     * load-more started the request.
     */
    public final void finishRefresh() {
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Share links go to the host only when it is a SolicitationActivitiesActivity, which this
        // cast requires to implement ShareLinkListener.
        if (context instanceof SolicitationActivitiesActivity) {
            shareListener = (SolicitationActivitiesActivity) context;
        }
    }

    public interface ShareLinkListener {
        void onShareLinkReady(String link);
    }
}
