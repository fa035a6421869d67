/*
 * Hosts a two-list blog screen: leftRecyclerView holds categories (two fixed entries followed by
 * server catalogs) and rightRecyclerView pages through blogs for the selected one. Taps and
 * refresh callbacks go to the presenter, which answers through the BlogListView callbacks
 * showBlogs, showSorts and showPage. page, selectedIndex, loading and followPosition are shared
 * across these calls; page grows after each non-empty result and is reset to 1 whenever the list
 * must be replaced. EventBus events switch between logged-in and logged-out states and sync follow
 * flags changed elsewhere.
 */
package com.drabetro.client.ui.blog.attention;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.SwitchConfig;
import app.blog.list.BlogListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.data.model.BlogSortEntity;
import com.drabetro.client.databinding.FragmentAttentionBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.NetworkUtil;
import com.drabetro.common.StatusBarHelper;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionFragment extends BaseFragment<FragmentAttentionBinding> implements BlogListView,
        LoadingView.OnLoadClickListener, OnRefreshLoadMoreListener {

    public BlogSortAdapter sortAdapter;
    public AttentionAdapter attentionAdapter;
    /**
     * Next page to request; starts at 1 and only grows after a non-empty showBlogs, so load-more
     * asks for the following page.
     */
    public int page = 1;
    public int pageSize = 20;
    public Dialog progressDialog;
    public AttentionContract$IAttentionPresenter presenter;
    /**
     * True while a blog list request is pending; category taps are ignored until showBlogs clears
     * it.
     */
    public boolean loading;
    /**
     * Index into sortAdapter: 0 is the -1 entry, 1 is the -2 entry, and 2 onward are server
     * catalogs.
     */
    public int selectedIndex;
    /**
     * Row of the latest follow toggle, read back in showPage when the result arrives.
     */
    public int followPosition;

    @Override
    public void initView() {

    }

    /**
     * The presenter posts this with enabled true after a successful login; it then resets to the
     * first category and page and reloads both lists. A disabled config clears the blogs, restores
     * the two fixed categories and shows the login placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SwitchConfig switchConfig) {
        if(switchConfig == null) return;
        if(switchConfig.enabled){
            if(presenter != null) {
                page = 1;
                setLoadingMargin(false);
                selectedIndex = 0;
                binding.loadingView.setVisibility(View.GONE);
                loadBlogs();
                presenter.loadSortList(page, 100);
            }
        }else{
            attentionAdapter.setList(null);
            sortAdapter.setList(createSortList());
            selectedIndex = 0;
            setLoadingMargin(true);
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingView.setLoadViewStyle(LoadingView.Type.ATTENTION);
            binding.loadingView.setBtnText(R.string.login_now);
        }
    }


    /**
     * Registers for EventBus (undone in onDestroy) and ties the presenter to the lifecycle, so
     * detachView runs on destroy and later network callbacks are dropped.
     */
    @Override
    public void initData() {
        selectedIndex = 0;
        EventBus.getDefault().register(this);
        progressDialog = DialogUtils.getInstance(activity).createProgressDialog("");
        presenter = new AttentionPresenter(activity);
        presenter.attachView(this);
        getLifecycle().addObserver(presenter);
        attentionAdapter = new AttentionAdapter(R.layout.blog_attention_item_view);
        sortAdapter = new BlogSortAdapter(R.layout.blog_sort_item_view);
        sortAdapter.setList(createSortList());
    }

    /**
     * Fixed categories placed ahead of server catalogs; loadBlogs relies on their positions and
     * showPage on the -1 id, and the first starts selected.
     */
    public final ArrayList<BlogSortEntity> createSortList() {
        ArrayList<BlogSortEntity> list = new ArrayList<>();
        list.add(new BlogSortEntity("-1", getString(R.string.my_attention), true));
        list.add(new BlogSortEntity("-2", getString(R.string.recommendation)));
        return list;
    }

    /**
     * Wires listeners and layouts, then stops at a placeholder when there is no network or no
     * login; only with both does it hide the placeholder and request categories plus the first
     * page of type 1 blogs.
     */
    @Override
    public void loadData() {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.loadingView.setLoadClickListener(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.ivTopBg.getLayoutParams();
        // The top background spans the status bar plus the qb_px_44 height.
        params.height = StatusBarHelper.getStatusBarHeight(activity) + getResources().getDimensionPixelSize(R.dimen.qb_px_44);
        binding.ivTopBg.setLayoutParams(params);
        binding.rightRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.rightRecyclerView.setAdapter(attentionAdapter);

        binding.leftRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.leftRecyclerView.setAdapter(sortAdapter);

        attentionAdapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
        attentionAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        sortAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryClick(adapter, view, position));

        if (!checkNetwork()) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_NETWORK);
            return;
        }

        if (!AccountUtils.isLogin(activity)) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.ATTENTION);
            return;
        }

        binding.loadingView.setVisibility(View.GONE);
        presenter.loadSortList(page, 1000);
        loading = true;
        presenter.loadBlogList(1, null, page, pageSize);
        setLoadingMargin(false);
    }

    /**
     * Ignored while a list request is pending, so the category only changes after the current list
     * has been shown.
     */
    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        if(loading) return;
        selectCategory(position);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BlogEntity entity = attentionAdapter.getItem(position);
        ActivityUtils.startBlogHomePageActivity(activity, new Intent(),entity.id);
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(view.getId() == R.id.llAttention) {
            toggleFollow(position);
        }
    }

    /**
     * Sends type 1 to unfollow a followed blog and type 0 to follow; showPage maps the same type
     * back onto isFollow.
     */
    public final void toggleFollow(int position){
        followPosition = position;
        BlogEntity entity = attentionAdapter.getItem(position);
        if(entity.isFollow){
            presenter.toggleFollow(1, entity.id);
        }else {
            presenter.toggleFollow(0, entity.id);
        }
    }

    public boolean checkNetwork() {
        return NetworkUtil.isNetworkAvailable(activity);
    }

    @Override
    public void showBlogs(List<BlogEntity> list, int count) {
        loading = false;
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        if (list == null || list.size() == 0) {
            binding.loadingView.setLoadViewStyle(selectedIndex == 0 ? LoadingView.Type.ATTENTION: LoadingView.Type.NO_CONTENT);
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.rightRecyclerView.setVisibility(View.GONE);
            attentionAdapter.setList(null);
        } else {
            binding.loadingView.setVisibility(View.GONE);
            binding.rightRecyclerView.setVisibility(View.VISIBLE);
            if(page == 1) {
                attentionAdapter.setList(list);
            }else{
                attentionAdapter.addData(list);
            }
            page++;
            // No more data once the shown rows equal the server count; e.g. count 45 with pageSize
            // 20 stops when the third page brings 40 rows up to 45.
            binding.smartRefreshLayout.setNoMoreData(count == attentionAdapter.getItemCount());
        }
    }

    @Override
    public void showPage(int type, boolean follow, String text) {
        if(follow) {
            BlogEntity entity = attentionAdapter.getItem(followPosition);
            entity.isFollow = type == 0;
            //取消关注，并且没有显示的条目
            BlogSortEntity sort = sortAdapter.getItem(selectedIndex);
            if("-1".equals(sort.id)){
                attentionAdapter.removeAt(followPosition);
            }else {
                attentionAdapter.setData(followPosition, entity);
            }
            if(attentionAdapter.getItemCount() == 0) {
                binding.loadingView.setLoadViewStyle(selectedIndex == 0 ? LoadingView.Type.ATTENTION: LoadingView.Type.NO_CONTENT);
            }
        }
        CustomToastUtils.show(activity, text);
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) progressDialog.hide();
    }

    @Override
    public void showSorts(List<BlogSortEntity> list) {
        list.addAll(0, createSortList());
        sortAdapter.setList(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadClick() {
        presenter.login();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        if(event == null || attentionAdapter == null) return;

        List<BlogEntity> entities = attentionAdapter.getData();
        if(entities == null || entities.size() == 0) return;
        for (int i = 0; i < entities.size(); i++) {
            BlogEntity entity = entities.get(i);
            if (entity.id.equals(event.id)) {
               entity.isFollow = event.isFollow;
               attentionAdapter.setData(i, entity);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadBlogs();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadBlogs();
    }

    /**
     * The old entry is read before selectedIndex is overwritten so both flags flip; tapping the
     * current category again does nothing.
     */
    public final void selectCategory(int index){
        if(selectedIndex == index) return;
        page = 1;
        BlogSortEntity currSelected = sortAdapter.getItem(index);
        currSelected.isSelected = true;
        BlogSortEntity lastSelected = sortAdapter.getItem(selectedIndex);
        lastSelected.isSelected = false;
        sortAdapter.notifyDataSetChanged();
        selectedIndex = index;
        loadBlogs();
    }

    /**
     * true removes the start margin; false sets it to the qb_px_91 dimension.
     */
    public final void setLoadingMargin(boolean isClear){
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.loadingView.getLayoutParams();
        if(isClear) {
            params.setMarginStart(0);
        }else {
            params.setMarginStart(getResources().getDimensionPixelSize(R.dimen.qb_px_91));
        }

        binding.loadingView.setLayoutParams(params);
    }

    /**
     * Maps the selected index to the list type: 0 gives type 1, 1 gives type 2, and any later
     * index gives type 3 with that catalog's id.
     */
    public final void loadBlogs(){
        loading = true;
        if(selectedIndex == 0) {
            presenter.loadBlogList(1, null, page, pageSize);
        }else if(selectedIndex == 1){//推荐
            presenter.loadBlogList(2, null, page, pageSize);
        }else {
            String catalogId = sortAdapter.getItem(selectedIndex).id;
            presenter.loadBlogList(3, catalogId, page, pageSize);
        }
    }
}
