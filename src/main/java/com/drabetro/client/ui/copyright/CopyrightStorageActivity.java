package com.drabetro.client.ui.copyright;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.profile.MyHomePageView;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.databinding.ActivityCopyrightStorageBinding;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.view.LoadingView;
import com.drabetro.client.ui.works.WorksPresenter;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 版权入库, opened from the copyright manage title's copyright button: the user's published works
 * (status 14), paged; the selected ones go to ImproveCopyrightInfoActivity for a first submit, and
 * a sent submit closes this screen with RESULT_OK.
 */
public class CopyrightStorageActivity extends BaseMvpActivity<ActivityCopyrightStorageBinding, WorksPresenter>
        implements MyHomePageView, OnRefreshLoadMoreListener {

    public CopyrightStorageAdapter adapter;
    public int pageNo = 1;
    public int pageSize = 20;
    /**
     * Registered in initPresenter, ahead of initViews where the button that launches it is wired.
     */
    public ActivityResultLauncher<Intent> submitLauncher;

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Only RESULT_OK closes this screen; a cancelled submit leaves the user here with the
        // ticks kept.
        submitLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public WorksPresenter createPresenter() {
        return new WorksPresenter(mActivity);
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.titleView.setTitle(R.string.copyright_storage);
        adapter = new CopyrightStorageAdapter(R.layout.copyright_storage_item);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The flag is kept on the entity itself, so ticks survive load-more appends. A refresh
            // puts in the newly loaded entities, so earlier ticks are dropped.
            adapter.getItem(position).select = !adapter.getItem(position).select;
            adapter.notifyItemChanged(position);
            showSelectSum();
        });
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        binding.recyclerView.setAdapter(adapter);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.llImproveCopyrightInfo.setOnClickListener(view -> improve());
        showSelectSum();
        binding.loadingView.setLoadingLayout();
        loadPage(true);
    }

    public final void loadPage(boolean refresh) {
        // Load-more reuses pageNo as it stands, because showHomePage has already moved it past the
        // last page that came back with works. For example, after pages 1 and 2 loaded, pageNo is
        // 3 and the next load asks for page 3.
        if (refresh) {
            pageNo = 1;
        }
        presenter.fetchWorks("14", pageNo, pageSize, null, null, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadPage(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadPage(false);
    }

    /**
     * pageNo moves on only after a page with works; an empty first page shows the no-content view.
     */
    @Override
    public void showHomePage(MyHomePageEntity entity) {
        // Both indicators are stopped first, so neither keeps spinning whatever the outcome.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        if (entity != null && entity.contents != null && entity.contents.size() != 0) {
            binding.loadingView.setLoadSuccessLayout();
            if (pageNo == 1) {
                adapter.setList(entity.contents);
            } else {
                adapter.addData(entity.contents);
            }
            pageNo++;
        } else if (pageNo == 1) {
            adapter.setList(null);
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
        } else {
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        // Recounted because setList may have replaced ticked rows.
        showSelectSum();
    }

    public final ArrayList<BlogWorksEntity> selectedWorks() {
        ArrayList<BlogWorksEntity> works = new ArrayList<>();
        for (BlogWorksEntity work : adapter.getData()) {
            if (work.select) {
                works.add(work);
            }
        }
        return works;
    }

    public final void showSelectSum() {
        binding.tvSelectSum.setText(getString(R.string.copyright_select_sum, selectedWorks().size()));
    }

    public final void improve() {
        ArrayList<BlogWorksEntity> works = selectedWorks();
        // An empty selection never opens the next screen, so it always gets at least one work.
        if (works.isEmpty()) {
            CustomToastUtils.show(mActivity, R.string.copyright_select_works);
            return;
        }
        Intent intent = new Intent(mActivity, ImproveCopyrightInfoActivity.class);
        intent.putExtra("blogWorks", works);
        intent.putExtra("isEdit", false);
        submitLauncher.launch(intent);
    }
}
