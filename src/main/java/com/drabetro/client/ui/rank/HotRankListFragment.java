/*
 * Shows the hot ranking for the "type" argument as a refreshable list without paging. Tapping a
 * row opens the content detail screen built from the entry's mp, postId and contentType. The
 * presenter answers getRankList through showRankList, and hideLoading stops the refresh spinners.
 * initData reads the type before loadData issues the first request.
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
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.RankEntity;
import com.drabetro.client.data.model.RankListEntity;
import com.drabetro.client.databinding.FragmentHotListBinding;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * 热榜
 */
public class HotRankListFragment extends BaseMvpFragment<FragmentHotListBinding, RankContract$IRankPresenter> implements RankView, OnRefreshListener {
    public HotRankListAdapter hotRankAdapter;
    public String rankType;
    /**
     * Set by showLoading and cleared by hideLoading; nothing in this class reads it.
     */
    public boolean loading;

    @Override
    public RankContract$IRankPresenter createPresenter() {
        return new RankPresenter(activity);
    }

    @Override
    public void loadData() {
        hotRankAdapter = new HotRankListAdapter(R.layout.hot_rank_list_item);
        hotRankAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        // Only pull-to-refresh is enabled; each result replaces the whole list.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(hotRankAdapter);

        ViewUtils.setBackground(activity, binding.rlContent, 0,
                R.color.fiveLevelsBackground, R.color.fiveLevelsBackground,
                6, 0);

        binding.loadingView.setLoadClickListener(() -> {
            reloadData();
        });

        // rankType comes from initData and stays null if no arguments were set.
        presenter.getRankList(rankType);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RankEntity rankEntity = hotRankAdapter.getItem(position);
        DetailParams params = new DetailParams(rankEntity.mp, rankEntity.postId, rankEntity.contentType);
        ActivityUtils.startDetailActivity(activity, new Intent(), params);
    }

    private void reloadData() {
        // Requests directly and also starts autoRefresh, whose onRefresh callback requests again.
        presenter.getRankList(rankType);
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getRankList(rankType);
    }

    @Override
    public void showRankList(RankListEntity rankListEntity) {
        // The spinner is not finished here; hideLoading does that.
        if (rankListEntity != null && rankListEntity.records != null && rankListEntity.records.size() != 0) {
            binding.loadingView.setLoadSuccessLayout();
            hotRankAdapter.setList(rankListEntity.records);
        } else {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
        }
    }

    @Override
    public void onFollowResult(int type, boolean isSuccess, String message) {

    }


    @Override
    public void showLoading() {
        loading = true;
    }

    @Override
    public void hideLoading() {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        postRefreshEvent();
        loading = false;
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            rankType = getArguments().getString("type");
        }
    }

    @Override
    public void onInvisible() {
        // RankHomeFragment forwards its onInvisible to the current page; here it starts an
        // animated refresh.
        binding.smartRefreshLayout.autoRefresh();
    }
}
