/*
 * Plays a vertically paged feed of short videos in which one shared VideoView is moved from page
 * to page. When a page is selected, the watch time for the previous page is reported, and
 * playVideoAt releases the player, detaches it, gives it the new item's URL and attaches it to the
 * selected holder. Items come from the activity-scoped VideoViewModel: a preloaded list is played
 * once layout is done, and otherwise presenter requests deliver results to showWorks. Refresh and
 * load-more reuse the same params, and the requesting flag blocks new requests while one is in
 * flight. initData must run before loadData, because loadData reads the viewModel and
 * currentPosition that initData sets.
 */
package com.drabetro.client.ui.shotvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.api.captcha.MediaPlatformApi;
import app.api.captcha.TaskCenterApi;
import app.model.ToggleConfig;
import app.manager.ActivityManager2;
import app.manager.LoginHelper;
import com.drabetro.client.video.cache.VideoCache;
import com.drabetro.client.video.render.RenderViewFactory;
import app.blog.works.BlogWorksView;
import app.dialog.BlogEditDialog;
import app.dialog.CommonDialog;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.BlogModifyEntity;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.data.viewmodel.VideoViewModel;
import com.drabetro.client.databinding.FragmentShortVideoBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.event.RefreshRecommendVideoEvent;
import com.drabetro.client.tiktok.controller.TikTokController;
import com.drabetro.client.ui.blog.main.BlogHomePageActivity;
import com.drabetro.client.ui.blog.main.PersonalHomePageActivity;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.ui.comment.CommentDialog;
import com.drabetro.client.ui.comment.ReplyCommentActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.ui.shotvideo.adapter.TikTokShortVideoAdapter;
import com.drabetro.client.ui.topic.topicdetail.TaskDetailActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.utils.ShareHelper;
import com.drabetro.client.utils.UnfoldTextViewHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.FontUtils;
import com.drabetro.common.SharedPreferencesHelper;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The BlogWorksView overrides below update the current item and its views from request outcomes,
 * the refresh listener drives paging, and onOptionSelected handles choices from the more menu.
 */
public class ShortVideoFragment extends BaseMvpFragment<FragmentShortVideoBinding,
        ShortVideoContract$IShortViewPresenter> implements BlogWorksView, OnRefreshLoadMoreListener, BlogEditDialog.BlogEditListener {
    /**
     * Index of the page the shared player is attached to. initData seeds it from params.pos,
     * playVideoAt sets it only when it finds a matching holder, and showWorks resets it to 0 when
     * it replaces the list. Many actions return early when it is not below the item count.
     */
    public int currentPosition;
    /**
     * Size of the list handed over in params at init; enableLoadMoreIfNeeded counts only the items
     * loaded beyond it.
     */
    public int initialListSize;
    /**
     * The RecyclerView inside the ViewPager2, assigned in loadData; playVideoAt scans its attached
     * children to find the holder for a position.
     */
    public RecyclerView recyclerView;
    public TikTokShortVideoAdapter adapter;
    public TikTokController tikTokController;
    /**
     * The single player shared by every page; playVideoAt releases it and re-parents it into the
     * selected holder's container.
     */
    public VideoView videoView;
    public VideoCache videoCache;
    public Dialog dialog;
    /**
     * paused is set when the fragment is hidden or stopped while playing, and it stops autoplay in
     * playCurrentOnLayout and in the prepared callback. videoStarted becomes true at player state
     * 2, and onFragmentVisible uses it to choose between resume and start.
     */
    public boolean paused, videoStarted;
    public VideoViewModel viewModel;
    /**
     * Starts from the stored "max_post_id" value and is replaced by the order of the first item in
     * each RECOMMEND_BLOG or NEWS_LIST response; refresh and load-more send it as maxId.
     */
    public String maxPostId;
    /**
     * Order value of the item played last, saved under "last_post_id" on every play and again in
     * onDetach.
     */
    public String lastPostId;
    /**
     * True from the moment loadInitialData, onLoadMore or onRefresh issues a request until
     * hideLoading clears it; onRefresh and onLoadMore return while it is set.
     */
    public boolean requesting;
    public BlogWorksEntity currentItem;
    /**
     * Registered in onCreate and launched by openBlogRelease; a RESULT_OK result finishes the host
     * activity.
     */
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Decides what showWorks does with a response: true replaces the list, false appends to it. It
     * starts true so the first response replaces, onLoadMore sets it false and onRefresh sets it
     * back to true.
     */
    public boolean refreshing = true;
    /**
     * Start of the current watch interval. It is reset after each report and in onResume and
     * onFragmentVisible.
     */
    public long watchStartTime = System.currentTimeMillis();

    /**
     * Dispatches taps on item children by view id, after first setting currentItem to the tapped
     * item. Like and collect send the negation of the current flag. Follow sends 1 when the user
     * is already followed and 0 otherwise. Follow and collect route to presenter.login when the
     * user is logged out, while like is sent without a login check here.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        currentItem = (BlogWorksEntity) this.adapter.getItem(position);
        int viewId = view.getId();
        switch (viewId) {
            case R.id.llLike:
                presenter.publishBlog(true, !currentItem.isLiked, false, currentItem.postId);
                break;
            case R.id.llComment:// 评论
                openCommentDialog(position);
                break;
            case R.id.llShare:
                // The share dialog is filled from the tapped item's link, title, thumb, content
                // type and id, with the report button enabled.
                ShareParams shareParams = new ShareParams.Builder().
                        shareUrl(currentItem.shareLink).isMp(true).hasReportBtn(true).contentType(currentItem.contentType).title(currentItem.title)
                        .type(5).thumb(currentItem.thumb).id(currentItem.postId).build();
                ShareHelper.getInstance(activity).showShareDialog(activity, shareParams);
                break;
            case R.id.ivUserAvatar:
            case R.id.tvBlogUser:
                openBlogHome(currentItem.userId);
                break;
            case R.id.ivFollow:
                if (!AccountUtils.isLogin(activity)) {
                    presenter.login();
                    return;
                }
                presenter.deleteComment(currentItem.isFollowed ? 1 : 0, currentItem.userId);
                break;
            case R.id.llCollect:
                if (!AccountUtils.isLogin(activity)) {
                    presenter.login();
                    return;
                }
                presenter.updateVisibility(true, !currentItem.isCollect, currentItem.postId);
                break;
            case R.id.tvTask:
                openTaskDetail(currentItem.topic.topicId);
                break;
            case R.id.tvRetract:
                toggleDescription(position);
                break;
            default:
                break;
        }
    }

    private void onSendCommentClick(View view) {
        openReplyComment();
    }

    private void onMoreClick(View view) {
        showMoreMenu();
    }

    private void onReleaseClick() {
        openBlogRelease();
    }

    /**
     * Shows the current item's rejection reason; the right-hand "edit again" action reaches
     * openBlogRelease through onReleaseClick.
     */
    private void onRejectedReasonClick(View view) {
        // The item count can be smaller than currentPosition, for example when the list is empty,
        // so the lookup is skipped in that case.
        if (currentPosition >= adapter.getItemCount()) return;
        currentItem = adapter.getItem(currentPosition);
        new CommonDialog(activity)
                .setTitleText(getString(R.string.rejected_reason_label))
                .setHint(currentItem.reason)
                .setListener(this::onReleaseClick)
                .setRightColor(ContextCompat.getColor(activity, R.color.primaryText))
                .setLeftText(getString(R.string.i_see))
                .setRightText(getString(R.string.edit_again))
                .show();
    }

    /**
     * A successful return from the release editor closes the host activity; any other result code
     * leaves the screen as it is.
     */
    private void onReleaseResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.finish();
        }
    }

    private void onDeleteConfirmed() {
        deleteCurrentWork();
    }

    /**
     * Hands a TaskDetailActivity intent carrying the "taskId" extra to AnimationUtil with the
     * slide-right transition.
     */
    public final void openTaskDetail(String taskId) {
        Intent intent = new Intent(activity, TaskDetailActivity.class);
        intent.putExtra("taskId", taskId);
        AnimationUtil.setActivityAnimation(activity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    /**
     * Waits for the next global layout so that the holder for currentPosition is bound and
     * attached before playVideoAt scans for it. The listener removes itself, so it acts only once.
     * If the fragment is paused at that moment, nothing is played.
     */
    public void playCurrentOnLayout() {
        binding.viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!paused) {
                    playVideoAt(currentPosition);
                }
                binding.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * A non-empty preloaded list is played straight away without a request, with currentItem set
     * to its first entry. Otherwise the loading layout is shown and the first page is requested.
     */
    public void loadInitialData() {
        if (viewModel.params != null && viewModel.params.list != null && viewModel.params.list.size() != 0) {
            currentItem = viewModel.params.list.get(0);
            playCurrentOnLayout();
            return;
        }
        requesting = true;
        binding.loadingView.setLoadingLayout();
        presenter.loadData(viewModel.params);
    }

    /**
     * Acts only while the toggle label is visible, and the label text decides the direction. When
     * it reads R.string.open, the full text is shown, for example "Title  Brief", built from
     * title, two spaces and brief, and the label moves below the description. Otherwise the text
     * is shortened and the label is aligned to the description's bottom. Adding a rule with anchor
     * 0 clears the opposite placement.
     */
    public final void toggleDescription(int position) {
        BlogWorksEntity item = adapter.getItem(position);
        String text = item.title + "  " + item.brief;
        TextView tvDesc = (TextView) adapter.getViewByPosition(position, R.id.tvDesc);
        TextView tvRetract = (TextView) adapter.getViewByPosition(position, R.id.tvRetract);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvRetract.getLayoutParams();
        if (tvRetract.getVisibility() == View.VISIBLE) {
            if (getString(R.string.open).equals(tvRetract.getText())) {
                UnfoldTextViewHelper.getInstance(activity).setSpan(tvDesc, item.title, text);
                tvRetract.setText(R.string.pack_up);
                lp.addRule(RelativeLayout.BELOW, R.id.tvDesc);
                lp.addRule(RelativeLayout.ALIGN_END, R.id.tvDesc);
                lp.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
            } else {
                UnfoldTextViewHelper.getInstance(activity).getRetractContent(tvDesc, item.title, item.brief);
                tvRetract.setText(R.string.open);
                lp.addRule(RelativeLayout.ALIGN_END, R.id.tvDesc);
                lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tvDesc);
                lp.addRule(RelativeLayout.BELOW, 0);
            }
        }
    }

    /**
     * Fades the follow icon from opaque to clear over 700 ms and then leaves it invisible. It is
     * made clickable again at the end, because showPage disables clicks before starting the fade.
     */
    public final void fadeOutView(ImageView follow) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(700);
        animation.setRepeatCount(0);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                follow.setVisibility(View.INVISIBLE);
                follow.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        follow.startAnimation(animation);
    }

    /**
     * Acts only for NEWS_LIST and RECOMMEND_BLOG, and only once the list has grown by at least
     * threshold beyond its initial size. With 3 items at first and 13 now, a threshold of 10 gives
     * delta 10, so setNoMoreData(true) is called.
     */
    public final void enableLoadMoreIfNeeded(int threshold) {
        if (viewModel == null || viewModel.params == null || viewModel.params.list == null) return;
        DataType t = viewModel.params.dataType;
        if ((t == DataType.NEWS_LIST || t == DataType.RECOMMEND_BLOG)) {
            int delta = adapter.getItemCount() - initialListSize;
            if (delta >= threshold) {
                binding.smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Registers this fragment on EventBus, which onDetach undoes. The ViewModel is taken from the
     * activity's store, so its params are the ones the host activity filled in. When params are
     * null the method returns early, and currentPosition and initialListSize stay at 0.
     */
    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        videoCache = VideoCache.getInstance(activity);
        viewModel = new ViewModelProvider(activity, ViewModelProvider.
                AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(VideoViewModel.class);
        if (viewModel == null || viewModel.params == null) return;
        maxPostId = SharedPreferencesHelper.getInstance(activity).getKeyStringValue("max_post_id", "");
        lastPostId = SharedPreferencesHelper.getInstance(activity).getKeyStringValue("last_post_id", "");
        viewModel.params.maxId = maxPostId;
        if (viewModel.params.list != null)
            initialListSize = viewModel.params.list.size();
        currentPosition = viewModel.params.pos;
    }

    /**
     * Does nothing unless params.status is non-empty. It asks the presenter to check the item's
     * modify status and hides the more button when modifyEntity.status is 0. It then shows one
     * bottom bar: status 10 shows the under-review bar, status 13 shows the rejected bar with the
     * reason, and the user's own items show the pass bar with the publish time.
     */
    public final void bindStatusUi(int position) {
        if (TextUtils.isEmpty(viewModel.params.status)) return;
        BlogWorksEntity item = adapter.getItem(position);
        BlogModifyEntity modifyEntity = item.modifyEntity;
        presenter.checkModifyStatus(item);
        if (null != modifyEntity && 0 == modifyEntity.status) {
            binding.ivMore.setVisibility(View.INVISIBLE);
        }
        if (10 == item.status) {
            binding.llRejected.setVisibility(View.GONE);
            binding.tvSendComment.setVisibility(View.GONE);
            binding.llUnderReview.setVisibility(View.VISIBLE);
        } else if (13 == item.status) {
            binding.tvRejectReason.setText(getString(R.string.rejected_reason) + item.reason);
            binding.llRejected.setVisibility(View.VISIBLE);
            binding.llUnderReview.setVisibility(View.GONE);
            binding.tvSendComment.setVisibility(View.GONE);
        } else if (AccountUtils.isYourSelf(activity, item.userId)) {
            binding.llRejected.setVisibility(View.GONE);
            binding.llPass.setVisibility(View.VISIBLE);
            binding.llUnderReview.setVisibility(View.GONE);
            binding.tvSendComment.setVisibility(View.GONE);
            // 发布时间
            binding.tvPlayTimes.setText(item.publishAtStr);
        } else {
            binding.llRejected.setVisibility(View.GONE);
            binding.llUnderReview.setVisibility(View.GONE);
        }
    }

    public final void openCommentDialog(int position) {
        BlogWorksEntity item = adapter.getItem(position);
        // The dialog is shown under a tag made from the position, for example "4".
        new CommentDialog(item.postId, item.enableComment, true).show(getChildFragmentManager(), "" + position);
    }

    /**
     * Checks that comments are enabled before checking login, so a logged-out user on an item with
     * comments closed sees the toast, not the login screen. The CommentEntity carries the post id
     * with isMp true and commentType 0.
     */
    public final void openReplyComment() {
        if (currentPosition >= adapter.getItemCount()) return;
        currentItem = adapter.getItem(currentPosition);
        if (!currentItem.enableComment) {
            CustomToastUtils.show(activity, R.string.comment_close);
            return;
        }
        if (!AccountUtils.isLogin(activity)) {
            LoginHelper.startLogin(activity);
            return;
        }
        Intent intent = new Intent(getActivity(), ReplyCommentActivity.class);
        CommentEntity entity = new CommentEntity();
        entity.mediaId = currentItem.postId;
        entity.isMp = true;
        entity.commentType = 0;
        intent.putExtra("CommentEntity", entity);
        AnimationUtil.setActivityAnimation(getActivity(), intent, AnimationUtil.SLIDE_BOTTOM_IN_TOP_OUT);
    }

    /**
     * Status bars are bound even when no attached child matches the position; in that case nothing
     * plays and currentPosition stays unchanged. The player is released and removed from its old
     * parent before it is re-added, since a view can have only one parent. An item whose payLoad
     * is null gets an empty URL rather than a cache URL. Index 0 in addView places the player
     * beneath the container's other children.
     */
    public final void playVideoAt(int position) {
        int childCount = recyclerView.getChildCount();
        bindStatusUi(position);
        for (int i = 0; i < childCount; i++) {
            View itemView = recyclerView.getChildAt(i);
            Object tag = itemView.getTag();
            if (((TikTokShortVideoAdapter.TikTokHolder) tag).position != position) continue;
            videoView.release();
            ViewUtils.removeSelfFromParent(videoView);
            BlogWorksEntity entity = (BlogWorksEntity) adapter.getData().get(position);
            lastPostId = entity.order;
            SharedPreferencesHelper.getInstance(activity).saveKey("last_post_id", lastPostId);
            String url = entity.payLoad != null ? videoCache.getPlayUrl(entity.videoUrl) : "";
            MediaPlatformApi.getInstance(activity).sendStats(entity.postId);
            videoView.setUrl(url);
            tikTokController.addControlComponent(((TikTokShortVideoAdapter.TikTokHolder) tag).tiktokView, true);
            ((TikTokShortVideoAdapter.TikTokHolder) tag).videoContainer.addView(videoView, 0);
            currentPosition = position;
            videoView.start();
            break;
        }
    }

    /**
     * The flag is cleared before the reply screen opens, so a pending comment request is acted on
     * only once.
     */
    public final void checkPendingComment() {
        if (viewModel.positionToComment) {
            viewModel.positionToComment = false;
            openReplyComment();
        }
    }

    /**
     * Reports whole seconds, using integer division: 12,750 ms becomes 12. It then restarts the
     * interval. When the list is empty or currentPosition is out of range, nothing is sent and the
     * start time is kept.
     */
    public final void reportWatchDuration() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() != 0 && currentPosition < adapter.getData().size()) {
            long duration = System.currentTimeMillis() - watchStartTime;
            duration = duration / 1000;
            BlogWorksEntity item = (BlogWorksEntity) adapter.getData().get(currentPosition);
            TaskCenterApi.getInstance(activity.getApplicationContext()).reportReadDuration(true, duration, item.postId, null);
            watchStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Marks the current item as deleted and posts it on EventBus, then cancels the progress dialog
     * that deleteCurrentWork showed. The host activity is finished only when visible is true.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        BlogWorksEntity entity = adapter.getItem(currentPosition);
        entity.delete = true;
        EventBus.getDefault().post(entity);
        dialog.cancel();
        if (visible) activity.finish();
    }

    /**
     * Creates the progress dialog ahead of time so that deleteCurrentWork and setLoadingVisible
     * can show and cancel it.
     */
    @Override
    public void initView() {
        dialog = DialogUtils.getInstance(activity).createProgressDialog(null);
        binding.loadingView.setLoadingGif();
    }

    /**
     * Reports the watch time before pausing, so the interval ends at the moment the fragment is
     * hidden. ToggleConfig(false) is posted only when the refresh layout exists.
     */
    @Override
    public void onFragmentHidden() {
        reportWatchDuration();
        paused = true;
        if (videoView != null && videoView.isPlaying()) videoView.pause();
        if (binding != null && binding.smartRefreshLayout != null) {
            binding.smartRefreshLayout.finishRefresh();
            EventBus.getDefault().post(new ToggleConfig(false));
        }
    }

    /**
     * A player that already reached state 2 is resumed; otherwise start is called. The watch
     * interval then restarts.
     */
    @Override
    public void onFragmentVisible() {
        if (videoView != null) {
            if (videoStarted) {
                videoView.resume();
            } else {
                videoView.start();
            }
        }
        watchStartTime = System.currentTimeMillis();
        paused = false;
    }

    /**
     * Configures the refresh layout, the pager and the shared player, then either requests a
     * single work or plays the list. It reads viewModel.params, so initData has to have run first.
     */
    @Override
    public void loadData() {
        super.initData();
        binding.smartRefreshLayout.setEnableRefresh(true);
        binding.smartRefreshLayout.setEnableScrollContentWhenLoaded(false);
        binding.smartRefreshLayoutHeader.setMode(true);
        binding.smartRefreshLayoutFooter.setMode(true);
        binding.smartRefreshLayout.setEnableHeaderTranslationContent(false);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.smartRefreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderFinish(RefreshHeader refreshHeader, boolean isDragging) {
                super.onHeaderFinish(refreshHeader, isDragging);
                // Posts ToggleConfig(false) 500 ms after the header finishes.
                binding.smartRefreshLayout.postDelayed(() -> EventBus.getDefault().post(new ToggleConfig(false)), 500L);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headHeight, int maxDARG) {
                super.onHeaderMoving(header, isDragging, percent, offset, headHeight, maxDARG);
                if (offset <= 10) {
                    EventBus.getDefault().post(new ToggleConfig(false));
                } else {
                    EventBus.getDefault().post(new ToggleConfig(true));
                }
            }
        });
        // Keeps up to five pages on each side of the current one bound.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        videoView = new VideoView(activity);
        tikTokController = new TikTokController(activity);
        videoView.setRenderViewFactory(RenderViewFactory.create());
        videoView.setVideoController(tikTokController);
        videoView.setLooping(true);
        videoView.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {

            @Override
            public void onPlayStateChanged(int state) {
                // 2: prepared
                if (state == 2) {
                    videoStarted = true;
                    if (paused) videoView.pause();
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {

            }
        });
        ViewUtils.setBackground(activity, binding.tvSendComment, 0, R.color.color_222226, R.color.color_222226, getResources().getDimensionPixelSize(R.dimen.qb_px_17), 0);
        // The send-comment bar is shown only when the host is ShortVideoActivity.
        if (activity instanceof ShortVideoActivity) {
            binding.tvSendComment.setVisibility(View.VISIBLE);
        } else {
            binding.tvSendComment.setVisibility(View.GONE);
        }
        // The adapter uses params.list as its data.
        adapter = new TikTokShortVideoAdapter(activity, R.layout.item_tiktok_video, viewModel.params.list);
        binding.viewPager.setAdapter(adapter);
        // Jumps to the starting page without animation.
        binding.viewPager.setCurrentItem(currentPosition, false);
        // previousPage is taken when a drag begins, and backward is set once the scrolled position
        // differs from it. Preloading is paused while scrolling and resumed in that direction when
        // the pager goes idle.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            public int previousPage;
            public boolean backward;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    previousPage = binding.viewPager.getCurrentItem();
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    videoCache.resumePreload(currentPosition, backward);
                } else {
                    videoCache.pausePreload(currentPosition, backward);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == previousPage) return;
                backward = position < previousPage;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == currentPosition) return;
                reportWatchDuration();
                binding.viewPager.post(() -> playAt(position));
            }

            private void playAt(int position) {
                playVideoAt(position);
            }
        });
        // ViewPager2 keeps its RecyclerView as its first child. Blocking descendant focus stops
        // item views from taking focus.
        recyclerView = ((RecyclerView) binding.viewPager.getChildAt(0));
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        if (viewModel == null && viewModel.params == null) return;
        binding.loadingView.setBackgroundColor(Color.TRANSPARENT);
        // Without a dataType only one work is loaded by blogId, so refresh and load-more are
        // switched off. With a dataType the list path runs and any pending comment request is
        // handled.
        if (viewModel.params.dataType == null) {
            binding.loadingView.setLoadingLayout();
            binding.smartRefreshLayout.setEnableRefresh(false);
            binding.smartRefreshLayout.setEnableLoadMore(false);
            presenter.loadWorkDetail(viewModel.params.blogId);
        } else {
            binding.loadingView.setLoadSuccessLayout();
            loadInitialData();
            checkPendingComment();
        }
        binding.tvSendComment.setOnClickListener(this::onSendCommentClick);
        bindStatusActions();
    }

    /**
     * The message is always shown. On success, code 1 shows the follow icon again. Any other code
     * switches to the followed icon, blocks clicks and fades the icon out.
     */
    @Override
    public void showPage(int code, boolean success, String msg) {
        CustomToastUtils.show(activity, msg);
        if (!success) return;
        ImageView view = (ImageView) adapter.getViewByPosition(currentPosition, R.id.ivFollow);
        if (code == 1) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(R.mipmap.icon_follow);
        } else {
            view.setClickable(false);
            view.setImageResource(R.mipmap.icon_followed);
            fadeOutView(view);
        }
        AnimationUtil.scale(view);
    }

    /**
     * Requests the page after the last loaded item, using its order as lastId. Setting refreshing
     * to false makes showWorks append the results. requesting is set only after the call returns,
     * so an exception in this block leaves it false.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // load more
        if (requesting) return;
        refreshing = false;
        try {
            int position = adapter.getItemCount() - 1;
            BlogWorksEntity item = (BlogWorksEntity) adapter.getItem(position);
            VideoParams p = viewModel.params;
            if (p != null) {
                p.lastId = item.order;
                p.maxId = maxPostId;
            }
            presenter.loadData(p);
            requesting = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the collect flag of the current item and shifts its count by one. For example,
     * uncollected with 0 becomes collected with 1 and shows "1", while collected with 1 becomes 0
     * and shows the collect label. A false argument leaves everything unchanged.
     */
    @Override
    public void setRefreshEnabled(boolean success) {
        if (!success) return;
        try {
            BlogWorksEntity entity = adapter.getItem(currentPosition);
            if (entity == null) return;
            boolean oldValue = entity.isCollect;
            entity.isCollect = !oldValue;
            ImageView ivCollect = (ImageView) adapter.getViewByPosition(currentPosition, R.id.ivCollect);
            ivCollect.setImageResource(oldValue ? R.mipmap.icon_collect : R.mipmap.icon_collected);
            TextView tvCollect = (TextView) adapter.getViewByPosition(currentPosition, R.id.tvCollect);
            int newValue = oldValue ? entity.collectCount - 1 : entity.collectCount + 1;
            entity.collectCount = newValue;
            if (newValue > 0) {
                tvCollect.setText("" + newValue);
            } else {
                tvCollect.setText(R.string.collect);
            }
            AnimationUtil.scale(ivCollect);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ShortVideoContract$IShortViewPresenter createPresenter() {
        return new ShortVideoPresenter(activity);
    }

    /**
     * Applies the same flip to the like state: an item liked with a count of 3 becomes unliked
     * with 2, and a count that falls to 0 or below shows the like label instead of a number.
     */
    @Override
    public void setLoadMoreEnabled(boolean success) {
        if (!success) return;
        try {
            BlogWorksEntity entity = adapter.getItem(currentPosition);
            if (entity == null) return;
            boolean oldValue = entity.isLiked;
            entity.isLiked = !oldValue;
            ImageView ivLike = (ImageView) adapter.getViewByPosition(currentPosition, R.id.ivLike);
            ivLike.setImageResource(oldValue ? R.mipmap.icon_like : R.mipmap.icon_liked);
            TextView tvLike = (TextView) adapter.getViewByPosition(currentPosition, R.id.tvLike);
            int newValue = oldValue ? entity.likeCount - 1 : entity.likeCount + 1;
            entity.likeCount = newValue;
            if (newValue > 0) {
                tvLike.setText("" + newValue);
            } else {
                tvLike.setText(R.string.like);
            }
            AnimationUtil.scale(ivLike);
        } catch (Exception e) {
        }
    }

    /**
     * Shows the progress dialog before the request; setLoadingVisible cancels it.
     */
    public final void deleteCurrentWork() {
        if (currentPosition >= adapter.getItemCount()) return;
        dialog.show();
        BlogWorksEntity entity = adapter.getItem(currentPosition);
        presenter.deleteWork(entity.postId);
    }

    /**
     * Clears the in-flight flag and ends both refresh and load-more, whichever was active.
     */
    @Override
    public void hideLoading() {
        requesting = false;
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
    }

    /**
     * Code 10008 shows the content-deleted view, and an empty response marks no more data. An
     * empty adapter or a refresh replaces the list, returns to page 0 and plays after layout;
     * otherwise results are appended. pageNo is then advanced, and an exception there is ignored.
     */
    @Override
    public void showWorks(int code, List<BlogWorksEntity> works, int threshold) {
        if (code == 10008) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.CONTENT_DELETE);
            return;
        }
        if (works == null || works.size() == 0) {
            binding.smartRefreshLayout.setNoMoreData(true);
            return;
        }
        DataType t = viewModel.params.dataType;
        if (t == DataType.RECOMMEND_BLOG || t == DataType.NEWS_LIST) {
            maxPostId = works.get(0).order;
        }
        if (adapter.getData() == null || adapter.getData().size() == 0
                || refreshing) {
            currentPosition = 0;
            binding.loadingView.setLoadSuccessLayout();
            adapter.setList(works);
            binding.viewPager.setCurrentItem(0, false);
            playCurrentOnLayout();
        } else {
            adapter.addData(works);
        }
        enableLoadMoreIfNeeded(threshold);
        checkPendingComment();
        try {
            viewModel.params.pageNo++;
        } catch (Exception e) {
        }
    }

    /**
     * Opens the editor with the current item; its result reaches onReleaseResult through
     * resultLauncher.
     */
    public final void openBlogRelease() {
        if (currentPosition >= adapter.getItemCount()) return;
        BlogWorksEntity entity = adapter.getItem(currentPosition);
        Intent intent = new Intent(activity, BlogReleaseActivity.class);
        intent.putExtra("blogWorksEntity", entity);
        resultLauncher.launch(intent);
    }

    /**
     * Option 0 opens the editor. Option 1 asks for confirmation and then calls deleteCurrentWork
     * through onDeleteConfirmed.
     */
    @Override
    public void onOptionSelected(int option) {
        switch (option) {
            case 0:
                openBlogRelease();
                break;
            case 1:
                new CommonDialog(activity)
                        .setTitleText(getString(R.string.delete_content))
                        .setHint(getString(R.string.delete_confirm_hint))
                        .setListener(this::onDeleteConfirmed)
                        .setRightColor(ContextCompat.getColor(activity, R.color.primaryText))
                        .setRightText(getString(R.string.delete_confirm))
                        .setLeftText(getString(R.string.cancel))
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Like bindStatusUi, this applies only when params.status is set. It draws the status icons
     * and wires the more button and the rejected bar.
     */
    public final void bindStatusActions() {
        if (TextUtils.isEmpty(viewModel.params.status)) return;
        FontUtils.setDefaultTextIcon(getContext(), binding.tvIconUnderReview,
                com.drabetro.common.R.color.white, R.string.txt_icon_history);
        FontUtils.setDefaultTextIcon(getContext(), binding.tvIconPass,
                com.drabetro.common.R.color.white, R.string.txt_icon_history);
        FontUtils.setDefaultTextIcon(getContext(), binding.tvReasonMoreIcon,
                com.drabetro.common.R.color.white, R.string.txt_icon_right);
        binding.ivMore.setOnClickListener(this::onMoreClick);
        binding.llRejected.setOnClickListener(this::onRejectedReasonClick);
    }

    /**
     * Registers the result launcher in onCreate, since an activity-result registration has to be
     * made before the fragment is started.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Register ActivityResult handler
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onReleaseResult(result));
    }

    /**
     * Removes the preload tasks and releases the player only when loadData created it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoCache.removeAllPreloadTask();
            videoView.release();
        }
    }

    /**
     * Unregisters from EventBus and saves the last played order one more time.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
        SharedPreferencesHelper.getInstance(activity).saveKey("last_post_id", lastPostId);
    }

    /**
     * Updates isFollowed on every item by the event's user, not just the current one. Icons change
     * only for positions whose views are bound: followed hides the icon and unfollowed shows it,
     * and both cases make it clickable again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        if (event == null || adapter == null) return;
        List data = adapter.getData();
        if (data == null || data.size() == 0) return;
        int position = 0, count = data.size();
        while (position < count) {
            BlogWorksEntity item = (BlogWorksEntity) data.get(position);
            if (item.userId.equals(event.id)) {
                item.isFollowed = event.isFollow;
                ImageView follow = (ImageView) adapter.getViewByPosition(position, R.id.ivFollow);
                if (follow == null) {
                    position++;
                    continue;
                }
                follow.setClickable(true);
                if (event.isFollow) {
                    follow.setVisibility(View.INVISIBLE);
                    follow.setImageResource(R.mipmap.icon_followed);
                } else {
                    follow.setVisibility(View.VISIBLE);
                    follow.setImageResource(R.mipmap.icon_follow);
                }
            }
            position++;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Restarts the watch interval whenever the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        watchStartTime = System.currentTimeMillis();
    }

    /**
     * Reports the watch time, then marks the fragment paused only if the player was actually
     * playing.
     */
    @Override
    public void onStop() {
        super.onStop();
        reportWatchDuration();
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            paused = true;
        }
    }

    /**
     * Resets pageNo to 1 and sends the last item's order as lastId, just as load-more does.
     * Because refreshing is true, showWorks replaces the list instead of appending.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (requesting) {
            return;
        }
        refreshing = true;
        viewModel.params.pageNo = 1;
        try {
            int count = adapter.getItemCount();
            // With nothing loaded there is no last item to take an order from, so finishRefresh() is called
            // and no request is made.
            if (count == 0) {
                binding.smartRefreshLayout.finishRefresh();
                return;
            }
            int position = count - 1;
            BlogWorksEntity item = (BlogWorksEntity) adapter.getItem(position);
            VideoParams p = viewModel.params;
            if (p != null) {
                p.lastId = item.order;
                p.maxId = maxPostId;
            }
            presenter.loadData(p);
            requesting = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
    }

    /**
     * This fragment is the menu's listener, so the chosen option comes back through
     * onOptionSelected.
     */
    public final void showMoreMenu() {
        if (currentPosition >= adapter.getItemCount()) return;
        currentItem = adapter.getItem(currentPosition);
        new BlogEditDialog(activity).setListener(this).show();
    }

    /**
     * When the previous activity is already a blog or personal home page, this one is finished
     * instead of opening another; userId is used only when a new home page is started.
     */
    public final void openBlogHome(String userId) {
        Activity preActivity = ActivityManager2.getInstance().getPreviousActivity();
        if (preActivity != null && (preActivity instanceof BlogHomePageActivity || preActivity instanceof PersonalHomePageActivity)) {
            activity.finish();
        } else {
            ActivityUtils.startBlogHomePageActivity(activity, new Intent(), userId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshRecommendVideoEvent event) {
        if (event == null) {
            return;
        }
        // autoRefresh shows the header and, through the listener set in loadData, leads to
        // onRefresh.
        if (event.refresh && binding != null) {
            binding.smartRefreshLayout.autoRefresh();
        }
    }
}
