package com.drabetro.client.ui.copyright;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.CommonDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.CopyrightManagerEntity;
import com.drabetro.client.databinding.FragmentCopyrightManageBinding;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * The paged list of registered works of one status (argument "status", 0 for all). Retract and
 * delete ask the server and then update the row; resubmit opens ImproveCopyrightInfoActivity on
 * the work and reloads the list when it was sent.
 */
public class CopyrightManageFragment extends BaseMvpFragment<FragmentCopyrightManageBinding,
        CopyrightManageContract.ICopyrightManagePresenter> implements CopyrightManageContract.ICopyrightManageView,
        OnRefreshLoadMoreListener {
    public CopyrightManageAdapter adapter;
    /**
     * Read from the arguments in initData; stays 0 when there are none.
     */
    public int status;
    /**
     * Next page to request, starting at 1.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    public ActivityResultLauncher<Intent> resubmitLauncher;

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            status = getArguments().getInt("status", 0);
        }
        // Registered in initData, before the fragment starts, as the activity-result API requires;
        // only RESULT_OK reloads.
        resubmitLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                loadPage(true);
            }
        });
    }

    @Override
    public void loadData() {
        adapter = new CopyrightManageAdapter(R.layout.copyright_manage_item_view);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The loading view's retry shows the spinner again and reloads the first page.
        binding.loadingView.setLoadClickListener(() -> {
            binding.loadingView.setLoadingLayout();
            loadPage(true);
        });
        binding.loadingView.setLoadingLayout();
        loadPage(true);
    }

    @Override
    public CopyrightManageContract.ICopyrightManagePresenter createPresenter() {
        return new CopyrightManagePresenter(activity);
    }

    /**
     * Without refresh, the current pageNo is requested, which showCopyrights has already moved
     * past the last loaded page.
     */
    public final void loadPage(boolean refresh) {
        if (refresh) {
            pageNo = 1;
        }
        presenter.loadCopyrights(status, pageNo, pageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadPage(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadPage(false);
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        BlogWorksEntity item = adapter.getItem(position);
        int id = view.getId();
        if (id == R.id.tvOffShelf) {
            // Retract is sent without asking; delete below waits for the dialog's confirmation.
            presenter.retract(position, item.postId);
        } else if (id == R.id.tvRemove) {
            new CommonDialog(activity)
                    .setTitleText(getString(R.string.delete_confirm))
                    .setHint(getString(R.string.delete_confirm_hint))
                    .setListener(() -> presenter.delete(position, item.postId))
                    .show();
        } else if (id == R.id.tvResubmit) {
            // The editor takes a list of works; here it holds just this one, with isEdit set.
            ArrayList<BlogWorksEntity> works = new ArrayList<>();
            works.add(item);
            Intent intent = new Intent(activity, ImproveCopyrightInfoActivity.class);
            intent.putExtra("blogWorks", works);
            intent.putExtra("isEdit", true);
            resubmitLauncher.launch(intent);
        }
    }

    /**
     * pageNo moves on only after a page with rows; an empty first page shows the no-content view.
     */
    @Override
    public void showCopyrights(CopyrightManagerEntity entity) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        if (entity != null && entity.records != null && entity.records.size() != 0) {
            binding.loadingView.setLoadSuccessLayout();
            if (pageNo == 1) {
                adapter.setList(entity.records);
            } else {
                adapter.addData(entity.records);
            }
            // Load-more stops once the loaded rows reach the server's count. With count 45 and
            // pageSize 20, the third page brings the total to 45, sets no-more-data, and pageNo
            // becomes 4.
            binding.smartRefreshLayout.setNoMoreData(adapter.getData().size() >= entity.count);
            pageNo++;
        } else if (pageNo == 1) {
            // Clearing the rows keeps old items from staying behind the no-content view.
            adapter.setList(null);
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
        } else {
            // An empty later page ends load-more and leaves pageNo unchanged.
            binding.smartRefreshLayout.setNoMoreData(true);
        }
    }

    /**
     * A deleted row leaves the list; a retracted one is shown as retracted.
     */
    @Override
    public void showOperateResult(int position, boolean deleted, boolean success, String message) {
        CustomToastUtils.show(activity, message);
        // A failed operation only shows the message; the size check skips the row update when that
        // position no longer exists in the list.
        if (!success || position >= adapter.getData().size()) {
            return;
        }
        if (deleted) {
            adapter.removeAt(position);
            if (adapter.getData().isEmpty()) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            }
            // After the row is removed, the first page is reloaded so that later rows and the
            // count come from the server.
            loadPage(true);
        } else {
            // The row is changed locally instead of reloading, and the adapter then swaps
            // take-back for resubmit.
            adapter.getItem(position).status = CopyrightManageAdapter.STATUS_RETRACTED;
            adapter.notifyItemChanged(position);
        }
    }
}
