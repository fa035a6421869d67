/*
 * Shows one video post. initPresenter reads the post id, content type and flags from the launching
 * intent, and showNewsDetail fills in the 16:9 player, title, source, editor, like and collect
 * state and hot recommendations once the detail arrives. Comments come through a separate comment
 * presenter and are paged by the refresh layout's load-more, with replies inserted inline below
 * their section. Ads chain off the detail: detail posters are requested first, and only a
 * non-empty poster response triggers the video ad request, whose first poster plays over the
 * player on a later play state change. Like, collect, share and the comment editor return early
 * until newsDetail has been set, and watch time runs from startTime and is reported on each pause.
 */
package com.drabetro.client.ui.videodetail;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.captcha.PosterApi;
import app.api.captcha.TaskCenterApi;
import app.ui.animation.VisibilityListener;
import app.manager.LoginHelper;
import app.core.base.poster.PosterItemFactory;
import app.comment.CommentDetailView;
import app.comment.ReplyCommentDialog;
import app.presenter.newsdetail.NewsDetailPresenter;
import app.presenter.newsdetail.NewsDetailView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.CommentDetailEntity;
import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.data.model.CommentSection;
import com.drabetro.client.data.model.NewsDetailEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.data.model.PosterEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.databinding.ActivityVideoDetailBinding;
import com.drabetro.client.player.CompleteView;
import com.drabetro.client.player.ErrorView;
import com.drabetro.client.player.GestureView;
import com.drabetro.client.player.PrepareView;
import com.drabetro.client.player.StandardVideoController;
import com.drabetro.client.player.TitleView;
import com.drabetro.client.player.VodControlView;
import com.drabetro.client.ui.comment.CommentContract;
import com.drabetro.client.ui.comment.CommentPresenter;
import com.drabetro.client.ui.comment.CommentSectionQuickAdapter;
import com.drabetro.client.ui.comment.ReplyCommentActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AdHelper;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.ShareHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.Common;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FontUtils;
import com.drabetro.common.StatusBarHelper;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Serves as the view for both the detail presenter and the comment presenter, as the load-more
 * listener for the comment list, as the title bar visibility listener and as a state listener on
 * the player.
 */
public class VideoDetailActivity extends BaseMvpActivity<ActivityVideoDetailBinding, NewsDetailPresenter> implements NewsDetailView, CommentDetailView, OnLoadMoreListener, VisibilityListener, BaseVideoView.OnStateChangeListener {

    /**
     * postId, contentType and isMp are filled from the intent in initPresenter and are passed
     * unchanged to every presenter and poster request below.
     */
    public String postId;
    public String contentType;
    public NewsDetailEntity newsDetail;
    public boolean isMp;
    /**
     * Next comment page to request. It starts at 1 and is advanced only in showCommentDetail after
     * a non-empty page, so page 1 is the only one that replaces the adapter list.
     */
    public int commentPage = 1;
    public int commentPageSize = 20;
    public PrepareView prepareView;
    public HotRecommendAdapter hotRecommendAdapter;
    public int savedScrollY;
    public TitleView titleView;
    public CommentContract.ICommentPresenter commentPresenter;
    /**
     * Accumulates every top-level comment received so far; its size is compared with the server
     * count to decide when load-more stops.
     */
    public List<CommentEntity> commentList;
    public CommentSectionQuickAdapter commentAdapter;
    /**
     * Set by loadMoreComments and cleared in updateCommentAt, so only one reply request is in
     * flight at a time.
     */
    public boolean isCommentLoading;
    /**
     * replyPage and replyPageSize are sent as they are with each reply request; nothing in this
     * class advances replyPage.
     */
    public int replyPage = 1;
    public int replyPageSize = 100;
    /**
     * One-shot flag from the intent; scrollToCommentPosition consumes it after the first detail is
     * shown.
     */
    public boolean positionToComment;
    /**
     * Scroll target for the comment header, recomputed by updateCommentScrollOffset before each
     * use.
     */
    public int commentScrollOffset = 0;
    /**
     * 记录用户观看的开始时间
     */
    public long startTime = System.currentTimeMillis();
    /**
     * First video ad poster, or null; onPlayStateChanged does nothing while it is null.
     */
    public Poster adPoster;

    @Override
    public void initViews() {
        super.initViews();
        setupPlayer();
        binding.loadingView.setLoadingLayout();
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setOnLoadMoreListener(this);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvBack, com.drabetro.common.R.color.white, R.string.txt_icon_back);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvCommentIcon, R.color.primaryText, R.string.txt_icon_news_comment);
        binding.tvBack.setOnClickListener(this::onBackClick);
        commentAdapter = new CommentSectionQuickAdapter(R.layout.comment_header_item, R.layout.comment_item, new ArrayList<>());
        binding.rvComment.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvComment.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildLongClickListener(this::onCommentLongClick);
        commentAdapter.setOnItemChildClickListener(this::onCommentChildClick);
        ViewUtils.setBackground(mActivity, binding.tvSendComment, 0, R.color.secondBackground, R.color.secondBackground, 17);
        binding.tvSendComment.setOnClickListener(this::onSendCommentClick);
        binding.tvCommentIcon.setOnClickListener(this::onCommentIconClick);
        ViewUtils.setBackground(mActivity, binding.llLike, 1, R.color.secondGapLine, R.color.fiveLevelsBackground, 24);
        ViewUtils.setBackground(mActivity, binding.llCollect, 1, R.color.secondGapLine, R.color.fiveLevelsBackground, 24);
        ViewUtils.setBackground(mActivity, binding.llShare, 1, R.color.secondGapLine, R.color.fiveLevelsBackground, 24);
        binding.llLike.setOnClickListener(this::onLikeClick);
        binding.llCollect.setOnClickListener(this::onCollectClick);
        binding.llShare.setOnClickListener(this::onShareClick);
        // The retry path on the loading view reissues only the detail request, not the comment
        // request.
        binding.loadingView.setLoadClickListener(this::loadVideoDetail);
        // The loading layout set above is switched to success, deleted or no-content only in
        // showNewsDetail.
        presenter.shareNews(isMp, postId, contentType);
        commentPresenter.loadComments(isMp, postId, commentPage, commentPageSize);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        commentPresenter = new CommentPresenter(mActivity);
        commentPresenter.attachView(this);
        // Registering the comment presenter as a lifecycle observer lets it follow this activity's
        // lifecycle without explicit calls here.
        getLifecycle().addObserver(commentPresenter);
        Intent intent = getIntent();
        if (intent != null) {
            postId = intent.getStringExtra("postId");
            contentType = intent.getStringExtra("contentType");
            isMp = intent.getBooleanExtra("isMp", false);
            // Missing extras fall back to null ids and false flags; a null intent leaves all four
            // fields at their defaults.
            positionToComment = intent.getBooleanExtra("positionToComment", false);
        }
        commentList = new ArrayList<>();
    }

    @Override
    public NewsDetailPresenter createPresenter() {
        return new VideoDetailPresenter(mActivity);
    }

    private void scrollToCommentPosition() {
        // The flag is cleared after the jump so that a later detail reload does not scroll to the
        // comments again.
        if (positionToComment) {
            updateCommentScrollOffset();
            binding.scrollView.scrollTo(0, commentScrollOffset);
            positionToComment = false;
        }
    }

    private void onHotRecommendClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        openHotRecommend(position);
    }

    private void onDetailPostersLoaded(PosterEntity entity) {
        showDetailPosters(entity);
    }

    private void onVideoAdLoaded(PosterEntity entity) {
        // Only the first poster of a non-empty video list is kept; a null or empty response leaves
        // adPoster null and skips ad setup.
        if (entity != null && entity.video != null && entity.video.size() > 0) {
            adPoster = entity.video.get(0);
            setupVideoAd();
        }
    }

    private void onAdClose() {
        // Brings back the back button that onPlayStateChanged hid when the ad started, and leaves
        // full screen if the player is in it.
        binding.tvBack.setVisibility(View.VISIBLE);
        if (binding.player.isFullScreen()) {
            binding.player.stopFullScreen();
        }
    }

    private void onAdPlayerStateChanged(boolean isPlaying) {
        // Leaves full screen on any ad player state change, whether playing or not.
        if (binding.player.isFullScreen()) {
            binding.player.stopFullScreen();
        }
    }

    private void onPosterAdClick(Poster poster, PosterEntity response) {
        // Records the clicked poster against this post through AdHelper, keyed by postId and
        // posterId.
        AdHelper.saveAd(mActivity, postId, poster.posterId);
    }

    private void onBackClick(View v) {
        finish();
    }

    private boolean onCommentLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        showReplyDialog(position);
        // Returning true consumes the long click, so no normal click follows it.
        return true;
    }

    private void onCommentChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Dispatches by the id of the clicked child view; any other child is ignored.
        switch (view.getId()) {
            case R.id.llMoreComment:
                loadMoreComments(position);
                break;
            case R.id.rlLike:
                likeComment(position);
                break;
            case R.id.tvReply:
                replyToComment(position);
                break;
            default:
                break;
        }
    }

    private void onSendCommentClick(View v) {
        openCommentEditor();
    }

    private void onCommentIconClick(View v) {
        // Acts as a toggle: if the comment header is already visible it returns to the position
        // saved on the previous jump, otherwise it saves the current scroll and smooth-scrolls to
        // the header.
        if (isCommentVisible()) {
            binding.scrollView.scrollTo(0, savedScrollY);
        } else {
            savedScrollY = binding.scrollView.getScrollY();
            // Making the header focusable in touch mode keeps focus from pulling the scroll view
            // elsewhere during the jump.
            binding.tvComment.setFocusable(true);
            binding.tvComment.setFocusableInTouchMode(true);
            binding.scrollView.smoothScrollTo(0, commentScrollOffset);
        }
    }

    private void onLikeClick(View v) {
        if (newsDetail == null) {
            return;
        }
        // Sends the inverted isLiked flag; newsDetail itself is changed only later in
        // showFavorite, depending on the flag that callback receives.
        presenter.loadNewsDetail(newsDetail.mp, !newsDetail.isLiked,false, newsDetail.postId);
    }

    private void onCollectClick(View v) {
        if (newsDetail == null) {
            return;
        }
        // Collecting requires a logged-in account, while the like path above does not check login.
        if (!AccountUtils.isLogin(mActivity)) {
            LoginHelper.startLogin(mActivity);
        } else {
            // Sends the inverted isCollection flag; the local flag is changed only in
            // showLoading2.
            presenter.loadComments(newsDetail.mp, !newsDetail.isCollection, newsDetail.postId);
        }
    }

    private void onShareClick(View v) {
        if (newsDetail == null) {
            return;
        }
        showShareDialog();
    }

    private void loadVideoDetail() {
        binding.loadingView.setLoadingLayout();
        presenter.shareNews(isMp, postId, contentType);
    }

    @Override
    public void updateCommentAt(CommentDetailEntity entity, int position) {
        // An empty or null reply result still clears isCommentLoading so the section can be tapped
        // again.
        if (entity == null || entity.comments == null || entity.comments.size() == 0) {
            isCommentLoading = false;
            return;
        }
        CommentSection section = commentAdapter.getItem(position);
        // Marks the section expanded, redraws it, then inserts the reply sections directly after
        // it at position + 1.
        section.isExpand = true;
        commentAdapter.notifyItemChanged(position);
        commentAdapter.addData(position + 1, entity.sections);
        isCommentLoading = false;
    }

    @Override
    public void showCommentDetail(CommentDetailEntity entity) {
        // Load-more is finished before the empty check so that the spinner stops on both paths.
        binding.smartRefreshLayout.finishLoadMore();
        if (entity == null || entity.comments == null || entity.comments.size() == 0) {
            // The empty-comment placeholder appears only when the very first page is empty; an
            // empty later page just ends load-more.
            if (commentPage == 1) {
                binding.commentLoading.setLoadViewStyle(LoadingView.Type.COMMENT);
            }
            binding.smartRefreshLayout.setNoMoreData(true);
            return;
        }
        if (commentPage == 1) {
            commentAdapter.setList(entity.sections);
        } else {
            commentAdapter.addData(entity.sections);
        }
        // Paging stops when the accumulated count reaches entity.count. With a count of 45 and 20
        // per page, the sizes go 20, 40, 45, and the third page disables load-more.
        commentList.addAll(entity.comments);
        if (commentList.size() == entity.count) {
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        // The header text and count badge are set from the first page's total only; later pages do
        // not update them.
        if (commentPage == 1) {
            if (entity.total == 0) {
                binding.tvComment.setText(getString(R.string.comment));
                binding.tvCommentCount.setVisibility(View.GONE);
            } else {
                binding.commentLoading.setLoadSuccessLayout();
                binding.tvCommentCount.setVisibility(View.VISIBLE);
                binding.tvCommentCount.setText(Common.friendlyPv(entity.total));
                binding.tvComment.setText(getString(R.string.comment) + " " + Common.friendlyPv(entity.total));
            }
        }
        // Advanced only after a non-empty page, so an empty response leaves commentPage pointing
        // at the same page.
        commentPage++;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page held in commentPage, which showCommentDetail has already advanced past
        // the last page received.
        commentPresenter.loadComments(isMp, postId, commentPage, commentPageSize);
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(mActivity).statusBarColor(com.drabetro.common.R.color.black).autoDarkModeEnable(true).init();
    }

    public final void loadMoreComments(int position) {
        // Ignores taps while a reply request is pending or when Common.isFastClick reports a rapid
        // repeat.
        if (isCommentLoading || Common.isFastClick()) {
            return;
        }
        isCommentLoading = true;
        CommentSection section = commentAdapter.getItem(position);
        CommentEntity comment = section.comment;
        // The adapter position is passed along so that updateCommentAt can expand the same section
        // when the replies return.
        commentPresenter.loadReplies(isMp, postId, comment.gid, replyPage, replyPageSize, position);
    }

    public final void likeComment(final int position) {
        CommentSection section = commentAdapter.getItem(position);
        CommentEntity entity = section.comment;
        // Requests the opposite of the current star state; the local state is changed only when
        // showLikeState reports success.
        boolean isStar = !entity.star;
        commentPresenter.toggleStar(isMp, isStar, entity.gid, postId, position);
    }

    @Override
    public void showLikeState(boolean liked, int position) {
        // When liked is false, nothing changes and the item is not redrawn.
        if (liked) {
            CommentSection section = commentAdapter.getItem(position);
            CommentEntity entity = section.comment;
            boolean isStar = entity.star;
            int likeCount = entity.starCount;
            // Adjusts the count from the state before the flip: star false with count 3 becomes
            // star true with count 4, and star true with count 3 becomes false with 2.
            if (isStar) {
                likeCount--;
            } else {
                likeCount++;
            }
            entity.star = !isStar;
            entity.starCount = likeCount;
            commentAdapter.notifyItemChanged(position);
        }
    }

    public final void replyToComment(int position) {
        if (!AccountUtils.isLogin(mActivity)) {
            LoginHelper.startLogin(mActivity);
            return;
        }
        CommentSection section = commentAdapter.getItem(position);
        CommentEntity entity = section.comment;
        // The reply is built from a fresh entity, so the adapter item itself is left untouched.
        CommentEntity reply = copyCommentForReply(entity);
        Intent intent = new Intent(mActivity, ReplyCommentActivity.class);
        // A reply to a top-level comment (type 0) is sent as type 1, and a reply to any other type
        // is sent as type 2.
        if (entity.commentType == 0) {
            reply.commentType = 1;
        } else {
            reply.commentType = 2;
        }
        intent.putExtra("CommentEntity", reply);
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_BOTTOM_IN_TOP_OUT);
    }

    public final void showReplyDialog(int position) {
        CommentSection section = commentAdapter.getItem(position);
        CommentEntity entity = section.comment;
        // Skips showing a dialog on a window that is finishing or destroyed, which Android would
        // reject. It also skips when newsDetail is not loaded yet, because it is dereferenced below.
        if (isFinishing() || isDestroyed() || newsDetail == null) {
            return;
        }
        // Writes isMp and mediaId into the adapter's own comment entity before passing it to the
        // dialog.
        entity.isMp = newsDetail.mp;
        entity.mediaId = postId;
        new ReplyCommentDialog(mActivity, entity).setReplyEnabled(newsDetail.enableComment).show();
    }

    public final void updateCollectText() {
        // Requires newsDetail to be set; it is called only after showNewsDetail has assigned it,
        // or from the like and collect callbacks.
        if (newsDetail.isCollection) {
            binding.tvCollect.setText(R.string.collected);
        } else {
            binding.tvCollect.setText(R.string.collect);
        }
    }

    public final void updateLikeCount() {
        // update like count text
        if (newsDetail.likeCount > 0) {
            // A positive count is shown as a number; zero or a negative count shows the like label
            // instead.
            binding.tvZan.setText(newsDetail.likeCount + "");
        } else {
            binding.tvZan.setText(R.string.like);
        }
    }

    public void showShareDialog() {
        // Called only after onShareClick has checked newsDetail for null; the report button is
        // always enabled for this screen.
        ShareParams params = new ShareParams.Builder().shareUrl(newsDetail.shareLink).desc(newsDetail.brief).contentType(newsDetail.contentType).thumb(newsDetail.thumb).title(newsDetail.title).id(newsDetail.postId).isMp(newsDetail.mp).hasReportBtn(true).build();
        ShareHelper.getInstance(mActivity).showShareDialog(mActivity, params);
    }

    public final void openCommentEditor() {
        if (newsDetail == null) {
            return;
        }
        // Checks run in order: comments disabled shows a toast, then a missing login starts login,
        // and only then does the editor open.
        if (!newsDetail.enableComment) {
            CustomToastUtils.show(mActivity, R.string.comment_close);
        } else if (!AccountUtils.isLogin(mActivity)) {
            LoginHelper.startLogin(mActivity);
        } else {
            Intent intent = new Intent(mActivity, ReplyCommentActivity.class);
            CommentEntity entity = new CommentEntity();
            // Type 0 marks a new top-level comment on the post, as opposed to the reply types set
            // in replyToComment.
            entity.commentType = 0;
            entity.isMp = newsDetail.mp;
            entity.mediaId = newsDetail.postId;
            intent.putExtra("CommentEntity", entity);
            AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_BOTTOM_IN_TOP_OUT);
        }
    }

    public final void setupVideoAd() {
        binding.videoAdView.setPoster(adPoster);
        binding.videoAdView.setAdCloseInterface(this::onAdClose);
        binding.videoAdView.setOnAdPlayerStateChanged(this::onAdPlayerStateChanged);
    }

    public final void setupPlayer() {
        binding.player.addOnStateChangeListener(this);

        // The height is integer 9/16 of the screen width, the same figure subtracted in
        // updateCommentScrollOffset, so the two must change together.
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) binding.player.getLayoutParams();
        rlp.width = DeviceUtils.getScreenWidth(mActivity);
        rlp.height = DeviceUtils.getScreenWidth(mActivity) * 9 / 16;

        // Auto-rotation is turned off, so full screen is entered only through the controller or
        // the ad view.
        StandardVideoController controller = new StandardVideoController(this);
        controller.setEnableOrientation(false);
        prepareView = new PrepareView(this);//准备播放界面
        prepareView.setup();
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new VodControlView(this));//点播控制条
        controller.addControlComponent(new CompleteView(this));//自动完成播放界面
        controller.addControlComponent(new ErrorView(this));//错误界面
        controller.addControlComponent(new GestureView(this));//滑动控制视图
        controller.setCanChangePosition(true);//设置视频可以拖动
        titleView = new TitleView(this);//标题栏
        // The title view reports its show and hide to onVisibilityChanged, which keeps the back
        // button in step with it.
        titleView.setControlStateChange(this);
        controller.addControlComponent(titleView);
        binding.player.setVideoController(controller);
    }

    public final void reportWatchDuration() {
        // 计算本篇文章阅读时长
        long watchTimeSeconds = (System.currentTimeMillis() - startTime) / 1000;
        // Seconds are truncated, so 95,400 ms since startTime reports 95. Because onResume resets
        // startTime, each pause reports only the span since the last resume.
        TaskCenterApi.getInstance(getApplicationContext()).reportReadDuration
                (false, watchTimeSeconds, postId,null);
    }

    public final void updateCommentScrollOffset() {
        int[] location = new int[2];
        // Window coordinates are used, so the result depends on the header's current on-screen
        // position, which updateCommentScrollOffset then corrects by the current scroll.
        binding.tvComment.getLocationInWindow(location);
        // Converts the comment header's window position plus the current scroll into a scroll
        // target by taking off the 16:9 player height and the status bar height. For example, a
        // header at y = 1500 with no scroll, a 1080 px screen and a 72 px status bar gives
        // 1500 - 607 - 72 = 821. The value is only meaningful after layout has run.
        commentScrollOffset = location[1] + binding.scrollView.getScrollY() - DeviceUtils.getScreenWidth(mActivity) * 9 / 16 - StatusBarHelper.getStatusBarHeight(mActivity);
    }

    public final void showDetailPosters(PosterEntity response) {
        // A null or empty detail list ends the chain here, so the video ad is never requested in
        // that case.
        if (response == null || response.detail == null || response.detail.size() == 0) {
            return;
        }
        if (binding.tvBack == null) {
            return;
        }
        // The video ad request is made only after a non-empty detail poster response.
        requestVideoAds();
        // Clearing the container first keeps a repeated response from adding the same posters
        // twice.
        binding.llPoster.removeAllViews();
        List<Poster> posters = response.detail;
        for (int i = 0; i < posters.size(); i++) {
            addPosterView(posters.get(i));
        }
    }

    public final void addPosterView(Poster poster) {
        if (poster == null) {
            return;
        }
        // Each poster is added only if AdHelper.isAdShow allows it for this post; the click
        // callback captures that poster for onPosterAdClick.
        if (AdHelper.isAdShow(mActivity, postId, poster.posterId)) {
            binding.llPoster.addView(PosterItemFactory.createPosterView(mActivity, poster, response -> onPosterAdClick(poster, response)));
        }
    }


    /**
     * 评论是否显示在界面中
     */
    public final boolean isCommentVisible() {
        Rect scrollBounds = new Rect();
        // Refreshing commentScrollOffset here is a side effect that onCommentIconClick relies on
        // before it smooth-scrolls.
        binding.scrollView.getHitRect(scrollBounds);
        updateCommentScrollOffset();
        // getLocalVisibleRect returns true when any part of the header is visible on screen.
        return binding.tvComment.getLocalVisibleRect(scrollBounds);
    }

    public final CommentEntity copyCommentForReply(CommentEntity entity) {
        CommentEntity reply = new CommentEntity();
        // Type 0 is only a starting value; replyToComment overwrites it with 1 or 2 before
        // sending.
        reply.commentType = 0;
        reply.mediaId = postId;
        reply.isMp = isMp;
        reply.gid = entity.gid;
        reply.alias = entity.alias;
        reply.user = entity.user;
        return reply;
    }

    /**
     * 打开热门推荐中所点击的文章
     */
    public final void openHotRecommend(int position) {
        // hotRecommendAdapter is set only when the detail has hot contents, and this is reached
        // only through that adapter's click listener.
        NewsItemEntity item = hotRecommendAdapter.getItem(position);
        Intent intent = new Intent(mActivity, VideoDetailActivity.class);
        // A plain video opens another instance of this activity, a short video opens the blog
        // video screen, and any other content type does nothing.
        if ("video".equals(item.contentType)) {
            intent.putExtra("postId", item.postId);
            intent.putExtra("contentType", item.contentType);
            intent.putExtra("isMp", item.mp);
            AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        } else if ("svideo".equals(item.contentType)) {
            VideoParams params = new VideoParams();
            params.blogId = item.postId;
            ActivityUtils.openBlogVideoDetail(mActivity, new Intent(), params);
        }
    }

    @Override
    public void showNewsDetail(int code, NewsDetailEntity newsDetail) {
        if (code == 10008) {  //内容已下线
            // Redraws the back icon in black in place of the white icon set in initViews before
            // the deleted-content layout is shown.
            FontUtils.setDefaultTextIcon(mActivity, binding.tvBack, com.drabetro.common.R.color.black, R.string.txt_icon_back);
            binding.loadingView.setLoadViewStyle(LoadingView.Type.CONTENT_DELETE);
            return;
        } else if (newsDetail == null) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            return;
        }
        // Assigned before any of the like, collect or poster steps below, all of which read it.
        this.newsDetail = newsDetail;
        if (this.newsDetail.statement) {
            binding.tvOriginal.setVisibility(View.VISIBLE);
        } else {
            binding.tvOriginal.setVisibility(View.GONE);
        }
        titleView.setTitle(this.newsDetail.title);
        updateLikeCount();
        updateCollectText();
        // Starts the ad chain: detail posters, then video ads.
        requestDetailPosters();
        binding.ivLikeIcon.setImageResource(this.newsDetail.isLiked ? R.mipmap.icon_detail_liked : R.mipmap.icon_detail_like);
        binding.ivCollectIcon.setImageResource(this.newsDetail.isCollection ? R.mipmap.icon_detail_collected : R.mipmap.icon_detail_collection);
        binding.loadingView.setLoadSuccessLayout();
        binding.tvTitle.setText(newsDetail.title);
        binding.tvSource.setText(newsDetail.sourceAlias);
        binding.tvDesc.setText(newsDetail.brief);
        binding.tvDate.setText(newsDetail.publishAtStr);
        if (TextUtils.isEmpty(newsDetail.dutyEditor)) {
            binding.llResponsibleEditor.setVisibility(View.GONE);
        } else {
            binding.llResponsibleEditor.setVisibility(View.VISIBLE);
            binding.tvEditor.setText(newsDetail.dutyEditor);
        }
        // The player is given a URL and started only when the payload has a non-empty URL;
        // otherwise the player stays idle.
        if (newsDetail.payload != null && !TextUtils.isEmpty(newsDetail.payload.url)) {
            binding.player.setUrl(newsDetail.payload.url);
            binding.player.start();
            prepareView.setThumb(newsDetail.payload.thumb);
        }
        if (newsDetail.hotContents == null || newsDetail.hotContents.size() == 0) {
            binding.rlHotRecommend.setVisibility(View.GONE);
        } else {
            binding.rlHotRecommend.setVisibility(View.VISIBLE);
            binding.rvHotRecommend.setLayoutManager(new LinearLayoutManager(mActivity));
            // A new adapter is created and bound on each detail response that has hot contents.
            hotRecommendAdapter = new HotRecommendAdapter(R.layout.hot_recommend_item);
            binding.rvHotRecommend.setAdapter(hotRecommendAdapter);
            hotRecommendAdapter.setList(newsDetail.hotContents);
            hotRecommendAdapter.setOnItemClickListener(this::onHotRecommendClick);
        }
        if (this.newsDetail.enableComment) {
            binding.tvSendComment.setHint(R.string.send_comment);
            FontUtils.setDefaultTextIcon(mActivity, binding.tvCommentIcon, R.color.primaryText, R.string.txt_icon_news_comment);
        } else {
            binding.tvSendComment.setHint(R.string.comment_close);
            FontUtils.setDefaultTextIcon(mActivity, binding.tvCommentIcon, R.color.primaryText, R.string.txt_icon_cannot_comment);
        }
        // Deferred by 100 ms so the views filled in above have been laid out before the comment
        // offset is measured.
        binding.tvComment.postDelayed(this::scrollToCommentPosition, 100);
    }

    public final void requestDetailPosters() {
        PosterApi.getInstance(mActivity).getPoster(2, null, postId, this::onDetailPostersLoaded);
    }

    public final void requestVideoAds() {
        PosterApi.getInstance(mActivity).getPoster(3, null, postId, this::onVideoAdLoaded);
    }

    @Override
    public void showFavorite(boolean enableComment) {
        // The flag is toggled only when the callback reports true. The count then follows the
        // resulting isLiked state: +1 when liked, -1 otherwise; a refused like changes neither.
        if (enableComment) {
            newsDetail.isLiked = !newsDetail.isLiked;
            if (newsDetail.isLiked) {
                newsDetail.likeCount++;
            } else {
                newsDetail.likeCount--;
            }
        }
        updateLikeCount();
        AnimationUtil.scale(binding.ivLikeIcon);
        binding.ivLikeIcon.setImageResource(newsDetail.isLiked ? R.mipmap.icon_detail_liked : R.mipmap.icon_detail_like);
    }

    @Override
    public void showLoading2(boolean isCollection) {
        // isCollection is treated as a success flag; when it is false the icon still animates but
        // the state stays the same.
        if (isCollection) {
            newsDetail.isCollection = !newsDetail.isCollection;
        }
        updateCollectText();
        AnimationUtil.scale(binding.ivCollectIcon);
        binding.ivCollectIcon.setImageResource(newsDetail.isCollection ? R.mipmap.icon_detail_collected : R.mipmap.icon_detail_collection);
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the player is null or does not consume the back press
        // itself.
        if (binding.player == null || !binding.player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Both players are released before the base class tears down the activity.
        binding.player.release();
        binding.videoAdView.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reported on every pause, so each visible span is reported separately.
        reportWatchDuration();
        if (binding.player != null) {
            binding.player.pause();
        }
        // A player whose current state is 1 is released rather than kept paused.
        if (binding.player.getCurrentPlayState() == 1) {
            binding.player.release();
        }
        if (binding.videoAdView.isPlaying()) {
            binding.videoAdView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting the clock here pairs with the report in onPause.
        startTime = System.currentTimeMillis();
        if (binding.player != null) {
            binding.player.resume();
        }
        // The ad view is resumed only when it is not already playing.
        if (!binding.videoAdView.isPlaying()) {
            binding.videoAdView.resume();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible, Animation anim) {
        // The back button is shown and hidden with the title bar.
        binding.tvBack.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Without a loaded ad poster, player state changes are ignored.
        if (adPoster == null) {
            return;
        }
        // Only play state 5 shows and starts the ad, entering the ad's full screen if the main
        // player is in full screen.
        if (playState == 5) {
            binding.videoAdView.setVisibility(View.VISIBLE);
            if (binding.player.isFullScreen()) {
                binding.videoAdView.startFullScreen();
            }
            binding.videoAdView.start();
            // The back button is hidden while the ad plays; onAdClose shows it again.
            binding.tvBack.setVisibility(View.GONE);
        }
    }
}
