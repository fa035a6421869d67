/*
 * Shows one menu's list of self-media accounts with pull-to-refresh, paging, a skeleton
 * placeholder and follow buttons. loadData builds the list and asks the presenter for page 1,
 * unless the menu needs a signed-in user, in which case it shows a login prompt. The presenter
 * answers through showMenuNews, hideLoading and showPage, and pageIndex tracks the next page to
 * request. Follow state stays in step with other screens through AttentionEvent on the EventBus;
 * the fragment registers in initData and unregisters in onDestroy.
 */
package com.drabetro.client.ui.blog.select;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.SwitchConfig;
import app.menu.news.MenuNewsView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.databinding.FragmentBlogSelectBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.view.LoadingView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlogSelectFragment extends BaseMvpFragment<FragmentBlogSelectBinding, BlogSelectContract$IBlogSelectPresenter>
        implements OnRefreshLoadMoreListener, MenuNewsView {
    /**
     * Comes from the menuEntity argument; while it is null, loadData builds nothing.
     */
    public MenuEntity menu;
    /**
     * Next page to fetch, starting at 1. It is reset to 1 on refresh or reload and advanced after
     * each non-empty page.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    public SkeletonScreen skeletonScreen;
    public BlogSelectAdapter blogAdapter;
    public int selectedPosition;//点击关注需要知道所在位置
    /**
     * True while a follow request is pending; it blocks a second toggle until showPage answers.
     */
    public boolean settingFollow;

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            menu = (MenuEntity) bundle.getSerializable("menuEntity");
        }
    }

    @Override
    public void onInvisible() {
        // Hiding the page starts an automatic refresh, which reloads the list from page 1 through
        // onRefresh.
        binding.srlBlogSelect.autoRefresh();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }

    @Override
    public BlogSelectContract$IBlogSelectPresenter createPresenter() {
        return new BlogSelectPresenter(activity);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Without a menu, neither the adapter nor the refresh listener is set up.
        if (menu == null) return;
        blogAdapter = new BlogSelectAdapter(R.layout.blog_select_item);
        blogAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        blogAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        binding.loadingView.setLoadSuccessLayout();
        // Tapping the loading view either starts login or reloads from page 1, as decided in
        // reloadBlogs.
        binding.loadingView.setLoadClickListener(this::reloadBlogs);
        binding.srlBlogSelect.setOnRefreshLoadMoreListener(this);
        binding.srlBlogSelect.setEnableFooterFollowWhenNoMoreData(true);
        ((DefaultItemAnimator) binding.rvBlogSelect.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvBlogSelect.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvBlogSelect.setAdapter(blogAdapter);
        // The skeleton is bound after the adapter is set, and stays until the first page arrives
        // or comes back empty.
        initSkeleton();
        if (isLoginRequired()) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.ATTENTION, R.string.blog_select_login_hint, R.string.login_now);
        } else {
            presenter.loadBlogs(menu.parentId, menu.id, menu.type, pageIndex, pageSize);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BlogEntity item = blogAdapter.getItem(position);
        Intent intent = new Intent();
        ActivityUtils.startBlogHomePageActivity(activity, intent, item.id);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        followItemAt(position);
    }

    private void reloadBlogs() {
        if (isLoginRequired()) {
            presenter.login();
        } else {
            pageIndex = 1;
            presenter.loadBlogs(menu.parentId, menu.id, menu.type, 1, pageSize);
            binding.loadingView.setLoadingLayout();
        }
    }

    /**
     * Login is needed only for a menu with an empty id while nobody is signed in; a null menu
     * never needs it.
     */
    public final boolean isLoginRequired() {
        return !AccountUtils.isLogin(activity) && menu != null && TextUtils.isEmpty(menu.id);
    }

    /**
     * 关注
     */
    public final void followItemAt(int position) {
        // Ignores taps while an earlier toggle is still pending, since selectedPosition holds only
        // one row.
        if (settingFollow) return;
        if (!AccountUtils.isLogin(activity)) {
            presenter.login();
            return;
        }
        settingFollow = true;
        selectedPosition = position;
        BlogEntity entity = blogAdapter.getItem(position);
        // Code 1 asks to unfollow and code 0 to follow; showPage reads the same codes back.
        if (entity.isFollow) {
            //取消关注
            presenter.toggleFollow(1, entity.id);
        } else {
            //关注
            presenter.toggleFollow(0, entity.id);
        }
    }

    public final void initSkeleton() {
        skeletonScreen = Skeleton.bind(binding.rvBlogSelect)
                .adapter(blogAdapter)
                .shimmer(true)
                .angle(10)
                .color(R.color.light_transparent)
                .frozen(true)
                .duration(1200)
                .count(5)
                .load(R.layout.skeleton_style_one).show();
    }

    @Override
    public void showPage(int follow, boolean isSuccess, String msg) {
        // On success, marks the row followed when the code was 0, copies the flag onto each of its
        // works and rebinds the row. The message is toasted whether or not the call succeeded.
        settingFollow = false;
        if (isSuccess) {
            BlogEntity blogEntity = blogAdapter.getItem(selectedPosition);
            blogEntity.isFollow = follow == 0;
            blogEntity = updateFollowState(blogEntity, blogEntity.isFollow);
            blogAdapter.setData(selectedPosition, blogEntity);
        }
        CustomToastUtils.show(activity, msg);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadBlogs(menu.parentId, menu.id, menu.type, pageIndex, pageSize);
    }

    @Override
    public void showMenuNews(MenuNewsEntity result) {
        binding.loadingView.setLoadSuccessLayout();
        // An empty answer on page 1 replaces the list with the no-content view. On later pages it
        // only returns, leaving pageIndex unchanged.
        if (result == null || result.mps == null || result.mps.size() == 0) {
            if (pageIndex == 1) {
                skeletonScreen.hide();
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            }
            return;
        }
        if (pageIndex == 1) {
            skeletonScreen.hide();
            blogAdapter.setList(result.mps);
        } else {
            blogAdapter.addData(result.mps);
        }
        // Paging stops once the loaded count equals the server total. For example, with count 45
        // and page size 20, the pages add 20, 20 and 5, and after the third the adapter holds 45.
        if (blogAdapter.getItemCount() == result.count) {
            binding.srlBlogSelect.setNoMoreData(true);
        }
        pageIndex++;
    }

    @Override
    public void showLoading() {
        //do nothing
    }

    @Override
    public void hideLoading() {
        // On page 1 an extra refresh event is posted. Both the refresh and the load-more indicator
        // are then finished, whichever gesture started the request.
        if (pageIndex == 1) {
            postRefreshEvent();
        }
        binding.srlBlogSelect.finishRefresh();
        binding.srlBlogSelect.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        // Applies a follow change made elsewhere to every row with the same account id, together
        // with its works, and rebinds each such row.
        if (event == null || blogAdapter == null) return;
        List<BlogEntity> loadList = blogAdapter.getData();
        if (loadList == null || loadList.size() == 0) return;
        for (int i = 0; i < loadList.size(); i++) {
            BlogEntity blogEntity1 = loadList.get(i);
            if (blogEntity1.id.equals(event.id)) {
                blogEntity1.isFollow = event.isFollow;
                blogEntity1 = updateFollowState(blogEntity1, blogEntity1.isFollow);
                blogAdapter.setData(i, blogEntity1);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        presenter.loadBlogs(menu.parentId, menu.id, menu.type, 1, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SwitchConfig event) {
        if (event == null) return;
        // Acts only after the first load, once the skeleton exists. An enabled switch reloads at
        // the current pageIndex; a disabled one shows the login prompt if the menu needs it.
        if (dataLoaded && skeletonScreen != null) {
            if (event.enabled) {
                presenter.loadBlogs(menu.parentId, menu.id, menu.type, pageIndex, pageSize);
                binding.loadingView.setLoadingLayout();
            } else {
                if (isLoginRequired()) {
                    binding.loadingView.setLoadViewStyle(LoadingView.Type.ATTENTION, R.string.blog_select_login_hint, R.string.login_now);
                }
            }
        }
    }

    /**
     * Sets isFollowed on each work of the account and returns the same entity; a null or empty
     * works list leaves it unchanged.
     */
    public final BlogEntity updateFollowState(BlogEntity entity, boolean follow) {
        List<BlogWorksEntity> blogWorks = entity.blogWorks;
        if (blogWorks == null || blogWorks.size() == 0) return entity;
        for (BlogWorksEntity blogWorksEntity : blogWorks) {
            blogWorksEntity.isFollowed = follow;
        }
        return entity;
    }

}
