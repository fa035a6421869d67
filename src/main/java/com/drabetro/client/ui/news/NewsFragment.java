/*
 * A paged news feed that fills a RecyclerView from presenter responses and keeps one inline video
 * player. loadData builds the adapter and asks for the first page. Each showNewsItem merges pinned
 * items, deduplicated posts and an optional banner header, then advances page. Pull-to-refresh
 * resets the paging state, and load-more requests the current page. On the first page a popup-ad
 * request supplies posters, which are spliced into the list and the banner. Follow, collect, like
 * and switch events arrive on the main thread through EventBus, which is registered in initData
 * and unregistered in onDestroyView.
 */
package com.drabetro.client.ui.news;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SizedToggleConfig;
import app.model.SwitchConfig;
import app.news.adapter.NewsFragmentCallback;
import app.news.adapter.NewsItemViews;
import app.news.adapter.NewsListView;
import app.news.adapter.VoteLoader;
import app.core.base.poster.PosterItemFactory;
import com.drabetro.client.utils.ViewUtils;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.BannerEntity;
import com.drabetro.client.data.model.BannerInfo;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.data.model.PosterEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.databinding.FragmentNewsBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.event.CollectEvent;
import com.drabetro.client.event.LikeEvent;
import com.drabetro.client.player.CompleteView;
import com.drabetro.client.player.ErrorView;
import com.drabetro.client.player.GestureView;
import com.drabetro.client.player.StandardVideoController;
import com.drabetro.client.player.TitleView;
import com.drabetro.client.player.VodControlView;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AdHelper;
import com.drabetro.client.utils.NewsDataProcess;
import com.drabetro.client.view.BannerView;
import com.drabetro.client.view.CustomRefreshHeader;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.StatusBarHelper;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public class NewsFragment extends BaseMvpFragment<FragmentNewsBinding, NewsContract$INewsPresenter>
        implements NewsListView, OnRefreshLoadMoreListener {

    public LinearLayoutManager layoutManager;

    public String postId;
    /**
     * Next page to request, starting at 1. showNewsItem advances it only after a non-empty
     * response, and onRefresh sets it back to 1.
     */
    public int page = 1;
    /**
     * Running count of raw posts received since the last refresh, counted before deduplication. It
     * is compared with the server's total count to stop load-more.
     */
    public int loadedCount;
    public int pageSize = 20;
    public boolean isMp;
    public NewsMultiAdapter adapter;
    /**
     * Fragment position read from the arguments (-1 if absent), sent with every SizedToggleConfig
     * so listeners know which page changed.
     */
    public int index = -1;
    /**
     * Status bar height plus twice the 44 dimension, computed in updateHeaderHeight.
     */
    public int headerHeight = 0;
    public int backgroundColor = 0;
    public String menuId;
    public MenuEntity menuEntity3;
    public MenuNewsEntity menuNews;
    public boolean hasBanners;
    public VideoView videoView;
    public StandardVideoController videoController;
    public ErrorView errorView;
    public CompleteView completeView;
    public TitleView titleView;
    public SkeletonScreen skeletonScreen;
    public NewsDataProcess<NewsItemEntity> dataProcess;
    public List<Poster> posters;
    /**
     * Adapter position of the row holding the video, or -1 when nothing plays. It is reset when
     * the player returns to idle or is released.
     */
    public int playingIndex = -1;
    public int lastPlayingIndex = -1;
    public boolean hasBigPopupAd;
    /**
     * Whether the title should show over the banner. It is recomputed on every scroll while
     * banners exist.
     */
    public boolean titleVisible;
    public BannerView bannerView;


    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        // These argument values are read later by loadData, onLoadMore and onRefresh, and menuId
        // also reaches the adapter and AdHelper.
        if (getArguments() != null) {
            postId = getArguments().getString("postId");
            index = getArguments().getInt("index", -1);
            menuEntity3 = (MenuEntity) getArguments().getSerializable("menuEntity");
            isMp = menuEntity3 != null && menuEntity3.isMp;
            menuId = menuEntity3 != null ? menuEntity3.id : null;
        }
        dataProcess = new NewsDataProcess<>();

        initVideoPlayer();
    }

    @Override
    public void showNewsItem(MenuNewsEntity menuNews) {
        this.menuNews = menuNews;
        // The response counts as empty only when it has no posts, no banner posts and a null tops
        // list or tops.posts. A tops object with an empty list still passes through to the normal
        // path.
        if (menuNews == null
                || menuNews.posts == null
                || menuNews.posts.size() == 0) {
            if (menuNews == null
                    || menuNews.banners == null
                    || menuNews.banners.posts == null
                    || menuNews.banners.posts.size() == 0) {
                if (menuNews == null
                        || menuNews.tops == null
                        || menuNews.tops.posts == null) {
                    if (page == 1) {
                        // On the first page the skeleton is hidden and the empty-content view is
                        // shown. Later pages keep the rows already loaded.
                        skeletonScreen.hide();
                        binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
                    }
                    // A real empty page ends loading; a failure (null) lets the same page be asked
                    // again, as this returns before page++.
                    if (menuNews != null)
                        binding.smartRefreshLayout.setNoMoreData(true);
                    return;
                }
            }
        }
        // The popup ads are bound on every non-empty page. The big popup flag decides what
        // showPopupAd requests later.
        hasBigPopupAd = menuNews.bigPopupAd != null;
        binding.floatView.bindData(menuNews.popupAd);
        AdHelper.show(activity, menuId, menuNews.bigPopupAd);
        binding.loadingView.setLoadSuccessLayout();
        List<NewsItemEntity> data = new ArrayList<>();
        // A page carrying banners rebuilds the header from scratch. Old headers are removed so
        // only one BannerView is attached, and its colour callback tints the fragment background.
        if (menuNews.banners != null && menuNews.banners.posts != null) {
            hasBanners = true;
            titleVisible = true;
            EventBus.getDefault().post(new SizedToggleConfig(index, titleVisible));
            adapter.removeAllHeaderView();
            bannerView = new BannerView(activity);
            bannerView.addObserver(this::onTopBannerColorChange);
            bannerView.bindData(menuNews.banners);
            adapter.setHeaderView(bannerView);
        }

        // This runs after hasBanners may have been set, so the refresh header matches the current
        // header state.
        updateRefreshHeaderMode();
        if (menuNews.tops != null && menuNews.tops.posts != null) {
            data.addAll(menuNews.tops.posts);
        }
        if (menuNews.posts != null) {
            // The count uses the raw page size before duplicates are dropped. With a total of 45
            // and pages of 20, 20 and 5, loadedCount reaches 45 on the third page and paging
            // stops.
            loadedCount += menuNews.posts.size();
            data.addAll(dataProcess.removeDuplicate(data, menuNews.posts));
        }
        // This is an exact equality test, so a total that loadedCount steps past never triggers
        // it.
        if (menuNews.count == loadedCount) {
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        // The item count is captured before adding, so on later pages the new rows start at this
        // index for the vote lookup.
        int itemCount = adapter.getItemCount();
        int startIndex = 0;
        // Page 1 replaces everything: the skeleton goes, earlier posters are forgotten, and the
        // header is dropped unless this page brought banners. Later pages append only items not
        // already present.
        if (page == 1) {
            skeletonScreen.hide();
            posters = null;
            if (!hasBanners) {
                adapter.removeAllHeaderView();
            }
            adapter.getData().clear();
            adapter.setList(dataProcess.removeDuplicate(adapter.getData(), data));
            // Ads are requested only on the first page. Their callback fills posters, which later
            // pages reinsert below.
            showPopupAd();

        } else {
            adapter.addData(dataProcess.removeDuplicate(adapter.getData(), data));
            startIndex = itemCount;
        }
        exposeItems(data, startIndex);
        // The page advances after the items are placed, so onLoadMore asks for the following page.
        page++;
        // Posters that arrived earlier are reapplied after each later page. insertPosterItems
        // skips a slot whose current item already carries the same poster.
        if (posters != null) {
            insertPosterItems();
        }
    }

    @Override
    public void initView() {
        super.initView();
        updateHeaderHeight();
    }

    @Override
    public void onInvisible() {
        // The view jumps back to the top before the automatic refresh starts, so the reloaded
        // first page is shown from its start.
        if (adapter.getItemCount() > 0) {
            binding.recyclerView.scrollToPosition(0);
        }
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onFragmentHidden() {
        super.onFragmentHidden();
        // The player is released only if it is actually playing.
        if (videoView != null && videoView.isPlaying()) {
            releaseVideoPlayer();
        }
    }

    @Override
    public void onFragmentVisible() {
        if (activity == null) {
            return;
        }
        super.onFragmentVisible();

    }

    @Override
    public void loadData() {
        super.loadData();
        // SmartRefreshLayout routes pull-down to onRefresh and pull-up to onLoadMore.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        binding.loadingView.setLoadingLayout();
        binding.loadingView.setLoadClickListener(this::retryLoad);
        layoutManager = new LinearLayoutManager(activity);
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter must exist before loadNews, because showNewsItem writes into it.
        adapter = new NewsMultiAdapter(new NewsFragmentCallback(this), menuId);
        binding.recyclerView.setAdapter(adapter);
        presenter.loadNews(isMp, postId, page, pageSize);
        binding.loadingView.setLoadSuccessLayout();
        // The skeleton wraps the adapter after it is attached and stays until showNewsItem hides
        // it on page 1.
        initSkeleton();
        adapter.setOnItemClickListener(this::onItemClick);
        binding.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // When the row holding the player scrolls off screen, playback is stopped, unless
                // the player is fullscreen.
                if (videoView != null && !videoView.isFullScreen() && isVideoViewInside(view)) {
                    stopVideoPlayback(NewsFragment.this);
                }
            }
        });
        binding.recyclerView.setOnScrollChangeListener(this::onScrollChanged);
    }

    /**
     * Walks up the player's ancestor chain and returns true if the detached row is one of its
     * ancestors. It returns false once the chain ends, including when the player is not attached.
     */
    private boolean isVideoViewInside(View view) {
        ViewParent parent = videoView.getParent();
        while (parent != null) {
            if (parent == view) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    @Override
    public NewsContract$INewsPresenter createPresenter() {
        return new NewsPresenter(activity);
    }

    /**
     * Uses the current page, which showNewsItem has already advanced past the last loaded page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadNews(isMp, postId, page, pageSize);
    }


    /**
     * Ignores a null or empty poster list and a missing RecyclerView. Otherwise it keeps the list
     * so later pages can reapply it.
     */
    public final void setPosterList(PosterEntity posterEntity) {
        if (posterEntity == null
                || posterEntity.list == null
                || posterEntity.list.size() == 0) {
            return;
        }
        if (binding.recyclerView == null) {
            return;
        }
        posters = posterEntity.list;
        insertPosterItems();
    }

    /**
     * Splices slide posters into the banner's posts and banners lists in place, then rebinds a new
     * BannerView as the header. A position past the end appends: with 3 banner posts, position 5
     * goes to index 3, while position 1 inserts at 1 and shifts the rest down. Nothing happens
     * until a banner has been loaded.
     */
    public final void bindSlidePosters(PosterEntity slidePosterEntity) {
        if (menuNews == null
                || menuNews.banners == null
                || menuNews.banners.posts == null) {
            return;
        }
        if (slidePosterEntity == null
                || slidePosterEntity.slide == null
                || slidePosterEntity.slide.size() == 0) {
            return;
        }
        bannerView = new BannerView(activity);
        adapter.setHeaderView(bannerView);
        List<Poster> slidePosters = slidePosterEntity.slide;
        BannerEntity bannerData = menuNews.banners;
        if (bannerData == null) {
            bannerData = new BannerEntity();
            bannerData.posts = new ArrayList<>();
            bannerData.banners = new ArrayList<>();
        }
        List<NewsItemEntity> posts = bannerData.posts;
        List<BannerInfo> banners = bannerData.banners;
        for (int i = 0; i < slidePosters.size(); i++) {
            Poster poster = slidePosters.get(i);
            int position = poster.position;
            NewsItemEntity slideEntity = new NewsItemEntity();
            slideEntity.poster = poster;
            if (position > posts.size()) {
                posts.add(slideEntity);
                banners.add(new BannerInfo(slideEntity));
            } else {
                posts.add(position, slideEntity);
                banners.add(position, new BannerInfo(slideEntity));
            }
        }
        // Background tinting follows the slide banner in the same way as the top banner.
        bannerView.addObserver(this::onSlideBannerColorChange);
        bannerView.bindData(bannerData);
        // Scrolls to the top so the rebuilt header is visible.
        binding.recyclerView.scrollToPosition(0);
    }

    public final void showPopupAd() {
        // The resulting PosterEntity feeds both the in-list posters and the banner slides through
        // bindPosterEntity.
        loadAd(hasBigPopupAd, this::bindPosterEntity);
    }

    private void bindPosterEntity(PosterEntity posterEntity) {
        setPosterList(posterEntity);
        bindSlidePosters(posterEntity);
    }

    public final void initVideoPlayer() {
        // One VideoView is shared by all rows. It is moved between rows rather than created per
        // item.
        videoView = new VideoView(activity);
        videoView.setOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // 0: player went back to idle
                if (playState == 0) {
                    ViewUtils.removeSelfFromParent(videoView);
                    lastPlayingIndex = playingIndex;
                    playingIndex = -1;
                }
            }
        });
        videoController = new StandardVideoController(activity);
        errorView = new ErrorView(getActivity());
        videoController.addControlComponent(errorView);
        completeView = new CompleteView(getActivity());
        videoController.addControlComponent(completeView);
        titleView = new TitleView(getActivity());
        videoController.addControlComponent(titleView);
        VodControlView vodControlView = new VodControlView(getActivity());
        videoController.addControlComponent(vodControlView);
        GestureView gestureView = new GestureView(getActivity());
        videoController.addControlComponent(gestureView);
        // Orientation tracking lets the controller rotate for fullscreen. releaseVideoPlayer
        // forces portrait again afterwards.
        videoController.setEnableOrientation(true);
        videoView.setVideoController(videoController);
    }

    public final void initSkeleton() {
        // Shows five shimmering placeholder rows over the list while the first page loads.
        skeletonScreen = Skeleton.bind(binding.recyclerView)
                .adapter(adapter)
                .shimmer(true)
                .angle(10)
                .color(R.color.light_transparent)
                .frozen(true)
                .duration(1200)
                .count(5)
                .load(R.layout.skeleton_style_one)
                .show();
    }

    public final void exposeItems(List<NewsItemEntity> data, int startIndex) {
        // VoteLoader reports each refreshed item back through updateItemView. startIndex locates
        // the new rows within the adapter.
        VoteLoader.getInstance(activity).loadVotes(data, startIndex, this::updateItemView);
    }

    /**
     * Poster positions index the adapter's current data. Each insert shifts later rows, so posters
     * are applied in list order. With 20 rows, position 20 appends and position 21 is skipped. Any
     * exception is printed and stops the remaining inserts.
     */
    public final void insertPosterItems() {
        if (posters == null || posters.size() == 0) {
            return;
        }
        try {
            for (int i = 0; i < posters.size(); i++) {
                Poster poster = posters.get(i);
                NewsItemEntity item = PosterItemFactory.createItem(activity, poster);
                int position = poster.position;
                // position may equal the number of posts, meaning the end of the list.
                if (item != null && position >= 0 && position <= adapter.getData().size()) {
                    // No neighbour exists at the end position, so the poster is inserted there
                    // without a duplicate check.
                    NewsItemEntity sibling = position < adapter.getData().size() ? adapter.getItem(position) : null;
                    if (sibling == null || !poster.equals(sibling.poster)) {
                        adapter.addData(position, item);
                        // A poster placed at the very top is scrolled into view.
                        if (position == 0) {
                            binding.recyclerView.scrollToPosition(position);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        // Both finish calls run, because this one callback ends either a refresh or a load-more.
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
        if (page == 1) {
            postRefreshEvent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseVideoPlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This matches the registration in initData. Events arriving after the view is gone are no
        // longer delivered here.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SwitchConfig eventBus) {
        if (eventBus == null || adapter == null) {
            return;
        }
        List<NewsItemEntity> data = adapter.getData();
        if (data == null || data.size() == 0) {
            return;
        }
        // A switch event reloads votes for every row from index 0 and replaces each row that
        // VoteLoader returns.
        VoteLoader.getInstance(activity).loadVotes(adapter.getData(), 0, this::replaceItem);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Static entry point used by the detach listener inside the anonymous class. It just releases
     * this fragment's player.
     */
    public static void stopVideoPlayback(NewsFragment fragment) {
        fragment.releaseVideoPlayer();

    }

    /**
     * Releases playback, leaves fullscreen, puts the activity back into portrait if it was
     * rotated, and clears playingIndex. It returns immediately if the player was never created.
     */
    public final void releaseVideoPlayer() {
        if (videoView == null) {
            return;
        }
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        playingIndex = -1;
    }


    /**
     * Fades the fixed header in as the list scrolls over the banner. The alpha is the scroll
     * offset divided by the header height. With a 200px header, an offset of 100 gives 0.5 and
     * keeps the title. An offset of 170 gives 0.85, above 0.8, so the header goes fully opaque and
     * the title is hidden.
     */
    private void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (!hasBanners) {
            return;
        }
        int recyclerViewOffset = binding.recyclerView.computeVerticalScrollOffset();
        int headerHeight = binding.fixedHeaderView.getHeight();
        float alpha = recyclerViewOffset * 1f / headerHeight;
        float headerAlpha = 1f;
        if (alpha > 0.8) {
            titleVisible = false;

        } else {
            if (hasBanners) {
                titleVisible = true;
            }
            headerAlpha = alpha;
        }
        binding.fixedHeaderView.setAlpha(headerAlpha);
        // The title state is broadcast on every scroll event, not only when it changes.
        EventBus.getDefault().post(new SizedToggleConfig(index, titleVisible));


    }

    private void retryLoad() {
        // Switches the loading view back to its spinner, then triggers a refresh that goes through
        // onRefresh.
        binding.loadingView.setLoadingLayout();
        binding.smartRefreshLayout.autoRefresh();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // All paging state returns to the first page. hasBanners is cleared so showNewsItem can
        // set it again from the new response.
        page = 1;
        loadedCount = 0;
        hasBanners = false;
        presenter.loadNews(isMp, postId, page, pageSize);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openItemDetail(position);
    }

    public final void openItemDetail(int position) {
        NewsItemEntity item = this.adapter.getItem(position);
        //短视频
        if ("svideo".equals(item.contentType)) {
            ActivityUtils.openBlogVideoDetail(activity, new Intent(), VideoParams.createParams(adapter.getData(), item));
        } else {
            ActivityUtils.startDetailActivity(getContext(), new Intent(), item);
        }
    }


    private void replaceItem(int index, NewsItemEntity item) {
        adapter.setData(index, item);
    }

    private void updateItemView(int index, NewsItemEntity item) {
        // The index argument is not used. VoteLoader finds the row for the item within the adapter
        // data itself.
        VoteLoader.getInstance(activity).updateItem(adapter, adapter.getData(), item);
    }

    /**
     * For composite rows, it finds the nested post whose postId matches the event and copies its
     * follow flag. It returns the updated container, or null when no nested post matches. The
     * other apply methods work the same way for collect and like.
     */
    public final NewsItemEntity applyAttentionEvent(AttentionEvent eventBus, NewsItemEntity item) {
        List<NewsItemEntity> posts = item.extra.posts;
        for (int i = 0; i < posts.size(); i++) {
            NewsItemEntity itemEntity = posts.get(i);
            if (eventBus.id.equals(itemEntity.postId)) {
                itemEntity.isFollow = eventBus.isFollow;
                item.extra.posts.set(i, itemEntity);
                return item;
            }
        }
        return null;
    }


    public final NewsItemEntity applyCollectEvent(CollectEvent collectEvent, NewsItemEntity item) {
        List<NewsItemEntity> posts = item.extra.posts;
        for (int i = 0; i < posts.size(); i++) {
            NewsItemEntity itemEntity = posts.get(i);
            if (collectEvent.id.equals(itemEntity.postId)) {
                itemEntity.isCollect = collectEvent.isCollect;
                item.extra.posts.set(i, itemEntity);
                return item;
            }
        }
        return null;
    }

    public final NewsItemEntity applyLikeEvent(LikeEvent likeEvent, NewsItemEntity item) {
        List<NewsItemEntity> posts = item.extra.posts;
        for (int i = 0; i < posts.size(); i++) {
            NewsItemEntity itemEntity = posts.get(i);
            if (likeEvent.id.equals(itemEntity.postId)) {
                itemEntity.isLiked = likeEvent.isLiked;
                item.extra.posts.set(i, itemEntity);
                return item;
            }
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent eventBus) {
        if (eventBus == null || adapter == null) {
            return;
        }
        List<NewsItemEntity> data = adapter.getData();
        if (data == null || data.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(eventBus.id)) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            NewsItemEntity item = data.get(i);
            // Author rows match on mpUserId rather than postId. The loop does not stop, so every
            // row by that author and every matching nested post is updated.
            if (item.mp && eventBus.id.equals(item.mpUserId)) {
                item.isFollow = eventBus.isFollow;
                adapter.setData(i, item);
            }
            if (NewsItemViews.isSpecialType(item)) {
                NewsItemEntity attentionItem = applyAttentionEvent(eventBus, item);
                if (attentionItem != null) {
                    adapter.setData(i, attentionItem);
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectEvent eventBus) {
        if (eventBus == null || adapter == null) {
            return;
        }
        List<NewsItemEntity> data = adapter.getData();
        if (TextUtils.isEmpty(eventBus.id)) {
            return;
        }
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            NewsItemEntity item = data.get(i);
            // The loop stops at the first top-level match. Composite rows after it are not checked
            // for nested matches.
            if (eventBus.id.equals(item.postId)) {
                item.isCollect = eventBus.isCollect;
                adapter.setData(i, item);
                break;
            }
            if (NewsItemViews.isSpecialType(item)) {
                NewsItemEntity attentionItem = applyCollectEvent(eventBus, item);
                if (attentionItem != null) {
                    adapter.setData(i, attentionItem);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LikeEvent eventBus) {
        if (eventBus == null || adapter == null) {
            return;
        }
        List<NewsItemEntity> data = adapter.getData();
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            NewsItemEntity item = data.get(i);
            // A like moves likeCount by one in the matching direction. The method returns on the
            // first top-level match, and nested posts are checked only for rows before it.
            if (!TextUtils.isEmpty(eventBus.id) && eventBus.id.equals(item.postId)) {
                item.isLiked = eventBus.isLiked;
                if (eventBus.isLiked)
                    item.likeCount++;
                else
                    item.likeCount--;
                adapter.setData(i, item);
                return;
            }
            if (NewsItemViews.isSpecialType(item)) {
                NewsItemEntity attentionItem = applyLikeEvent(eventBus, item);
                if (attentionItem != null) {
                    adapter.setData(i, attentionItem);
                }
            }
        }
    }

    private void onTopBannerColorChange(int color) {
        setBackgroundColor(color);
    }

    private void onSlideBannerColorChange(int color) {

        setBackgroundColor(color);
    }

    public final void setBackgroundColor(int color) {
        backgroundColor = color;
        // A colour of 0 is fully transparent in ARGB, which clears the tint when a banner reports
        // no colour.
        if (color == 0) {
            binding.newsFragmentView.setBackgroundColor(0);
        } else {
            binding.newsFragmentView.setBackgroundColor(color);
        }
    }

    public final void updateHeaderHeight() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.headerBgView.getLayoutParams();
        // For example, a 60px status bar and a 44 dimension that resolves to 132px give 60 + 264 =
        // 324px. The same height is applied to both the background view and the fixed header.
        headerHeight = StatusBarHelper.getStatusBarHeight(activity) + getResources().getDimensionPixelSize(R.dimen.qb_px_44) * 2;
        layoutParams.height = headerHeight;
        binding.headerBgView.setLayoutParams(layoutParams);
        ((FrameLayout.LayoutParams) binding.fixedHeaderView.getLayoutParams()).height = headerHeight;
        // The params are set again so the changed height takes effect in layout.
        binding.fixedHeaderView.setLayoutParams(binding.fixedHeaderView.getLayoutParams());

    }

    public final void updateRefreshHeaderMode() {
        RefreshHeader refreshHeader = binding.smartRefreshLayout.getRefreshHeader();
        // Only the custom header has a banner mode, so other header types are left unchanged.
        if (refreshHeader instanceof CustomRefreshHeader) {
            ((CustomRefreshHeader) refreshHeader).setMode(hasBanners);
        }
    }
}
