/*
 * Shows the user's awards as a paged list with pull-to-refresh and load-more, and opens
 * AwardDetailActivity for a tapped row. page holds the next page to request: onRefresh resets it
 * to 1, and showAwardList advances it after each non-empty page. Page 1 replaces the adapter's
 * rows and later pages append to them. An AwardEvent posted by the detail screen triggers an
 * automatic refresh, so a confirmed award shows its new state.
 */
package com.drabetro.client.ui.award.list;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.award.list.AwardListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.AwardListEntity;
import com.drabetro.client.databinding.ActivityAwardListBinding;
import com.drabetro.client.event.AwardEvent;
import com.drabetro.client.ui.award.detail.AwardDetailActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 奖励列表
 */
public class AwardListActivity extends BaseMvpActivity<ActivityAwardListBinding, AwardPresenter> implements AwardListView, OnRefreshLoadMoreListener {
    /**
     * Next page to request, starting at 1. It only advances in showAwardList after data arrives,
     * so a failed or empty load is retried with the same number.
     */
    public int page = 1;
    public int pageSize = 20;
    public AwardListAdapter adapter;

    @Override
    public void initViews() {
        super.initViews();

        binding.titleView.setTitle(R.string.award_list);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.common_divider_item_decoration));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new AwardListAdapter(R.layout.award_list_item);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

        loadData();

    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Paired with the unregister in onDestroy, so the bus does not keep delivering events to a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public AwardPresenter createPresenter() {
        return new AwardPresenter(mActivity);
    }

    /**
     * 结束刷新
     */
    public final void finishRefresh() {
        // Both are ended because showAwardList cannot tell whether a refresh or a load-more
        // started the request.
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    public final void loadData() {
        presenter.loadList(page, pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AwardEvent event) {
        if (event == null) {
            return;
        }
        if (binding.smartRefreshLayout != null) {
            binding.smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * 展示列表
     *
     * @param data 列表数据
     */
    @Override
    public void showAwardList(AwardListEntity data) {
        finishRefresh();
        // An empty reply on page 1 shows the no-content view. On later pages it leaves the
        // existing rows and the page number unchanged.
        if (data == null || data.records == null || data.records.size() == 0) {
            if (page == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            }
            return;
        }
        binding.loadingView.setLoadSuccessLayout();
        if (page == 1) {
            adapter.setList(data.records);
        } else {
            adapter.addData(data.records);
        }
        // data.count is compared with the total number of rows held. With pageSize 20 and a count
        // of 45, pages 1, 2 and 3 leave 20, 40 and 45 rows, and only the third stops load-more.
        if (adapter.getItemCount() >= data.count) {
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        page++;
    }

    /**
     * 查看详情
     *
     * @param adapter  adapter
     * @param view     v
     * @param position 位置
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(mActivity, AwardDetailActivity.class);
        // Reads the row from the field adapter, the same instance as the callback argument. The id
        // becomes the "awardId" extra that AwardDetailActivity reads in initPresenter.
        intent.putExtra("awardId", this.adapter.getItem(position).id);
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }
}
