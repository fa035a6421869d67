/*
 * Shows one creator ranking, chosen by the "type" argument, with pull-to-refresh and no paging.
 * Row taps open the creator's home page. Follow-button taps go through toggleFollow, which records
 * the row in selectedPosition and calls presenter.follow; onFollowResult later flips that row's
 * isFollow. The loading flag, set by showLoading and cleared by hideLoading, blocks new follow
 * taps while a request runs. An EventBus subscription, active from initData to onDetach, keeps
 * follow state in step with AttentionEvents posted elsewhere.
 */
package com.drabetro.client.ui.rank;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.client.core.contract.rank.RankView;
import app.manager.LoginHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.RankEntity;
import com.drabetro.client.data.model.RankListEntity;
import com.drabetro.client.databinding.FragmentBlogListBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 创作榜单
 */
public class BlogRankListFragment extends BaseMvpFragment<FragmentBlogListBinding, RankContract$IRankPresenter> implements RankView, OnRefreshListener {
    public BlogRankListAdapter blogRankAdapter;
    public String rankType;
    /**
     * Row whose follow request is pending. onFollowResult reads it, so it must not change between
     * the request and its result.
     */
    public int selectedPosition;
    /**
     * True between showLoading and hideLoading.
     */
    public boolean loading;

    @Override
    public RankContract$IRankPresenter createPresenter() {
        return new RankPresenter(activity);
    }

    @Override
    public void loadData() {
        super.loadData();
        blogRankAdapter = new BlogRankListAdapter(R.layout.blog_rank_list_item);
        blogRankAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onChildClick(adapter, view, position);
        });
        // The ranking is a single list, so only pull-to-refresh is enabled.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshListener(this);
        blogRankAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(blogRankAdapter);

        ViewUtils.setBackground(activity, binding.rlContent, 0,
                R.color.fiveLevelsBackground, R.color.fiveLevelsBackground,
                6, 0);

        binding.loadingView.setLoadClickListener(() -> {
            reloadData();
        });

        // rankType is read from the arguments in initData, which must run first; without arguments
        // it is null.
        presenter.getRankList(rankType);
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.llAttention) {
            toggleFollow(position);
        }
    }

    public final void toggleFollow(int position) {
        // Taps are ignored while a request runs, so selectedPosition is not overwritten before the
        // pending result arrives.
        if (loading) return;
        // A signed-out user is sent to login and nothing is requested.
        if (!AccountUtils.isLogin(activity)) {
            LoginHelper.startLogin(activity);
            return;
        }
        this.selectedPosition = position;
        RankEntity rankEntity = blogRankAdapter.getItem(position);
        // Type 1 is sent for an entry already followed and 0 otherwise; onFollowResult treats type
        // 0 as now followed.
        if (rankEntity.isFollow) {
            presenter.follow(1, rankEntity.mpUserId);
        } else {
            presenter.follow(0, rankEntity.mpUserId);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        RankEntity rankEntity = blogRankAdapter.getItem(position);
        ActivityUtils.startBlogHomePageActivity(activity, intent, rankEntity.mpUserId);
    }

    private void reloadData() {
        binding.loadingView.setLoadingLayout();
        // autoRefresh triggers onRefresh, which issues the request.
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getRankList(rankType);
    }

    @Override
    public void showRankList(RankListEntity rankListEntity) {
        binding.smartRefreshLayout.finishRefresh();
        // A null entity, null records or an empty list all show the no-content view; otherwise the
        // whole list is replaced.
        if (rankListEntity != null && rankListEntity.records != null && rankListEntity.records.size() != 0) {
            binding.loadingView.setLoadSuccessLayout();
            blogRankAdapter.setList(rankListEntity.records);
        } else {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
        }
    }


    @Override
    public void onFollowResult(int type, boolean isSuccess, String message) {
        if (isSuccess) {
            RankEntity rankEntity = blogRankAdapter.getItem(selectedPosition);
            // Example: a followed row sends type 1; on success isFollow becomes (1 == 0), which is
            // false, and setData redraws that row. A failed result changes nothing here.
            rankEntity.isFollow = (type == 0);
            blogRankAdapter.setData(selectedPosition, rankEntity);
            CustomToastUtils.show(activity, message);
        }
    }


    @Override
    public void showLoading() {
        loading = true;
    }

    @Override
    public void hideLoading() {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // postRefreshEvent comes from the base class; loading is cleared last.
        postRefreshEvent();
        loading = false;
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDetach, so events arrive as long as the fragment
        // is attached.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            rankType = getArguments().getString("type");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        // Events can arrive before loadData creates the adapter.
        if (event == null) return;
        if (blogRankAdapter == null) return;

        List<RankEntity> datas = blogRankAdapter.getData();
        if (datas == null || datas.size() == 0) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            RankEntity bloggerEntity = datas.get(i);
            // Every row whose mpUserId equals the event id is updated and redrawn, so repeated
            // entries for the same user stay consistent.
            if (bloggerEntity.mpUserId.equals(event.id)) {
                bloggerEntity.isFollow = event.isFollow;
                blogRankAdapter.setData(i, bloggerEntity);
            }
        }
    }

    @Override
    public void onInvisible() {
        // RankHomeFragment forwards its onInvisible to the current page; here it starts an
        // animated auto-refresh.
        binding.smartRefreshLayout.autoRefresh();
    }
}
