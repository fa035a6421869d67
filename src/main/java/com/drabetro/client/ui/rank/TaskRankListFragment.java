/*
 * Shows one ranking as a pull-to-refresh list. loadData wires up the adapter and refresh layout,
 * then asks the presenter for the list whose type comes from the fragment arguments. Replies
 * arrive through showRankList, which fills the list or shows an empty state, and through
 * hideLoading, which ends the refresh animation. Pull-to-refresh, the retry button on the loading
 * view and becoming invisible all send the same request again. Load-more is turned off, so there
 * is no paging.
 */
package com.drabetro.client.ui.rank;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.client.core.contract.rank.RankView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.RankEntity;
import com.drabetro.client.data.model.RankListEntity;
import com.drabetro.client.databinding.FragmentTaskListBinding;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;

public class TaskRankListFragment extends BaseMvpFragment<FragmentTaskListBinding, RankContract$IRankPresenter> implements RankView, OnRefreshListener {
    public String type;
    public TaskRankListAdapter adapter;

    @Override
    public RankContract$IRankPresenter createPresenter() {
        return new RankPresenter(activity);
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            // Set from the menu id that RankMainAdapter stored. It stays null when the fragment
            // has no arguments.
            type = getArguments().getString("type");
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // The adapter is created here rather than in initData, so showRankList relies on loadData
        // having run first.
        adapter = new TaskRankListAdapter(R.layout.task_rank_list_item);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        ViewUtils.setBackground(activity, binding.rlContent, 0, R.color.fiveLevelsBackground
                , R.color.fiveLevelsBackground, 6, 0);
        // Retry shows the loading layout, and autoRefresh then fires onRefresh, which requests the
        // list again.
        binding.loadingView.setLoadClickListener(() -> showLoadingState());
        presenter.getRankList(type);
    }

    private void showLoadingState() {
        binding.loadingView.setLoadingLayout();
        binding.smartRefreshLayout.autoRefresh();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the field rather than the lambda parameter; both refer to the same adapter.
        RankEntity item = (RankEntity) this.adapter.getItem(position);
        ActivityUtils.startTaskDetailActivity(activity, new Intent(), item.topicId);
    }

    @Override
    public void onFollowResult(int id, boolean status, String message) {

    }

    @Override
    public void showRankList(RankListEntity result) {
        // Stops the pull-to-refresh spinner whether the reply holds a list or reports a failure.
        binding.smartRefreshLayout.finishRefresh();
        // A null result comes from the presenter's failure path. A null result and an empty record
        // list both show the no-content state, and in both cases the adapter keeps its previous
        // rows because setList is skipped.
        if (result != null && result.records != null && result.records.size() != 0) {
            binding.loadingView.setLoadSuccessLayout();
            adapter.setList(result.records);
        } else {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
        }
    }


    @Override
    public void hideLoading() {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        postRefreshEvent();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getRankList(type);
    }

    @Override
    public void onInvisible() {
        // Each time the fragment reports that it is invisible, the list is refreshed again through
        // onRefresh.
        binding.smartRefreshLayout.autoRefresh();
    }
}
