/*
 * Shows paged task search results for the keyword and category in the fragment arguments, and lets
 * the user join a task by picking media from the gallery. Paging runs as follows: loadData
 * requests page 1, showSearchResult replaces or appends rows based on pageIndex, and onRefresh and
 * retryLoad both reset pageIndex to 1. Tapping the participate button first checks the user state,
 * then the storage permission, then opens the gallery launcher. The picked item's path is
 * forwarded to BlogReleaseActivity. Permission replies pass through onRequestPermissionsResult to
 * EasyPermissions, which calls the granted or denied callbacks.
 */
package com.drabetro.client.ui.search;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.client.core.ui.search.SearchView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.SearchEntity;
import com.drabetro.client.databinding.FragmentSearchBinding;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.ui.search.adapter.TaskSearchAdapter;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.FileUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SearchTaskFragment extends BaseMvpFragment<FragmentSearchBinding, SearchContract$ISearchPresenter>
        implements OnRefreshLoadMoreListener, SearchView, EasyPermissions.PermissionCallbacks{


    public int pageIndex = 1;
    public int pageSize = 20;
    public TaskSearchAdapter adapter;
    public MenuEntity searchCategory;
    public ActivityResultLauncher<Intent> pickImageLauncher;
    /**
     * keyword is the query text; searchKey is the category key, or empty when no category came in.
     */
    public String keyword, searchKey;


    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchCategory = (MenuEntity) bundle.getSerializable("searchCategory");
            keyword = bundle.getString("keyword");
            searchKey = searchCategory != null ? searchCategory.key : "";
        }

        // Registered during setup because the Activity Result API only allows registration before
        // the fragment reaches the started state; openGallery later launches it.
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleGalleryResult);

    }

    @Override
    public SearchContract$ISearchPresenter createPresenter() {
        return new SearchPresenter(activity);
    }

    @Override
    public void loadData() {
        super.loadData();

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new TaskSearchAdapter(R.layout.task_provider_left_item);
        adapter.setKeyword(keyword);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setOnItemClickListener((adapter, view, position) -> handleTaskClick(adapter, view, position));
        // Child clicks reach onItemChildClick only for views the adapter has registered as
        // clickable children.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        binding.recyclerView.setAdapter(adapter);
        binding.loadingView.setLoadingLayout();
        binding.loadingView.setLoadClickListener(this::retryLoad);

        presenter.search(searchCategory.isMp, pageIndex, pageSize, searchKey, keyword);
    }

    private void handleTaskClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tapped row's taskId is passed to the task detail screen.
        ActivityUtils.startTaskDetailActivity(activity, new Intent(), this.adapter.getItem(position).taskId);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the participate button is handled; taps on other child views do nothing.
        if (view.getId() == R.id.tvParticipate) {
            // The gallery flow starts only when checkUserMpState returns true.
            if (ActivityUtils.checkUserMpState(activity)) {
                requestGalleryPermission();
            }
        }
    }

    private void retryLoad() {
        binding.loadingView.setLoadingLayout();
        // Unlike a load-more, a retry restarts at page 1, so the reply replaces the whole list.
        pageIndex = 1;
        presenter.search(searchCategory.isMp, pageIndex, pageSize, searchKey, keyword);
    }

    @Override
    public void updateFollowState(int position, boolean isLike) {

    }

    // Load more: fetches the next page
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex already points past the last page shown, because showSearchResult moved it
        // after that page arrived.
        presenter.search(searchCategory.isMp, pageIndex, pageSize, searchKey, keyword);
    }

    @Override
    public void showHotWords(List<String> topics) {

    }

    @Override
    public void showSearchResult(SearchEntity entity) {
        // Task results come in the entity's topics list, not in result.
        if (entity != null && entity.topics != null && entity.topics.size() != 0) {
            binding.loadingView.setLoadSuccessLayout();

            if (pageIndex == 1) {
                adapter.setList(entity.topics);
            } else {
                adapter.addData(entity.topics);
            }

            // With count 30 and pages of 20, the second reply adds 10 rows, the adapter reaches
            // 30, and load-more stops. A count that never equals the row total leaves load-more
            // open.
            if (entity.count == adapter.getItemCount()) {
                binding.smartRefreshLayout.setNoMoreData(true);
            }

            pageIndex++;
        } else {
            // An empty page after the first keeps the rows already shown; only an empty first page
            // switches to the no-content view.
            if (pageIndex == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT, R.string.search_hint, 0);
            }
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
    }

    // Refresh: reloads from the first page
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        presenter.search(searchCategory.isMp, pageIndex, pageSize, searchKey, keyword);
    }

    public final void requestGalleryPermission() {
        // If the storage permission is already held, the gallery opens at once. Otherwise
        // EasyPermissions asks with request code 100, and the answer arrives in
        // onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityUtils.openGallery(pickImageLauncher);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.file_read_write_permission), 100, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void handleGalleryResult(ActivityResult result) {
        // Any result code other than RESULT_OK, such as a cancelled pick, is ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = new Intent(activity, BlogReleaseActivity.class);
            // Converts the content URI from the result into a file path and passes it under the
            // videoPath extra.
            String path = FileUtils.getPath(activity, result.getData().getData());
            intent.putExtra("videoPath", path);
            // Hands the intent to AnimationUtil together with the slide-right-in, left-out
            // animation constant.
            AnimationUtil.setActivityAnimation(activity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        }
    }

    // Permission granted: open the gallery
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // requestCode and perms are not checked, since 100 is the only permission request this
        // fragment makes.
        ActivityUtils.openGallery(pickImageLauncher);
    }

    // Permission denied: point to the app settings if it was permanently denied
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(SearchTaskFragment.this, perms)) {
            new AppSettingsDialog.Builder(activity).setRationale(R.string.file_read_write_permission).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first; then EasyPermissions maps the raw arrays to the granted and denied
        // callbacks, with this fragment as the receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, SearchTaskFragment.this);
    }
}
