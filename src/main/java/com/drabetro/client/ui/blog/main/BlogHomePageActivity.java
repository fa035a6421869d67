/*
 * Shows one blog's profile page: a header with avatar, name, counts, follow button and membership
 * badge above a paged list of works, with pull-to-refresh and load-more. initPresenter reads the
 * "blogId" intent extra and the pixel sizes, and initViews wires the listeners and requests the
 * first page. The presenter answers through showBlogMain, which binds the header, replaces or
 * extends the adapter list and advances pageNo; follow results come back through showPage. Scroll
 * position drives the small title, the avatar size and the top background. EventBus follow, like
 * and collect events patch the loaded works in place while the activity is registered, which lasts
 * from initPresenter until onDestroy.
 */
package com.drabetro.client.ui.blog.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.config.WebUrls;
import app.manager.LoginHelper;
import app.blog.main.BlogMainView;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.BlogMainEntity;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.databinding.ActivityBlogHomePageBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.event.CollectEvent;
import com.drabetro.client.event.LikeEvent;
import com.drabetro.client.ui.link.StateActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.ui.shotvideo.DataType;
import com.drabetro.client.ui.works.WorksAdapter;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.utils.ShareHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.BlurUtils;
import com.drabetro.common.Common;
import com.drabetro.common.StatusBarHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 博客主页
 */
public class BlogHomePageActivity extends BaseMvpActivity<ActivityBlogHomePageBinding, BlogHomePagePresenter> implements BlogMainView, OnRefreshLoadMoreListener {
    /**
     * Unblurred header image, kept so updateTitleVisibility can either blur it or put it back.
     */
    public Bitmap topBgBitmap;//顶部背景图
    public BlogMainEntity blogEntity;
    public WorksAdapter worksAdapter;
    /**
     * Next page to request: starts at 1, is reset to 1 by onRefresh and is raised only after
     * showBlogMain shows a non-empty page, so showBlogMain reads it to tell a first page from an
     * appended one.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    public String blogId;
    /**
     * Shown by follow and cancelled in showPage when the follow result arrives.
     */
    public Dialog progressDialog;
    public int titleBarHeight = 0;//标题栏的高度
    /**
     * Scroll distance in pixels over which the avatar shrinks and the top background moves up;
     * past it both stay fixed.
     */
    public int scrollThreshold;//头像放大和缩小的阈值
    /**
     * Lower bound for the avatar size in updateAvatarLayout.
     */
    public int minAvatarSize;//头像最小的大小
    /**
     * Full avatar size, used at zero scroll and as the base for the top margin that keeps the
     * shrinking avatar in line.
     */
    public int avatarMaxSize;//头像最大的大小

    /**
     * Left empty; the presenter calls it before every request, and the loading state is shown
     * through the layout's LoadingView instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Must be paired with the unregister in onDestroy; the three @Subscribe methods receive
        // events only between these calls.
        EventBus.getDefault().register(this);
        progressDialog = DialogUtils.getInstance(mActivity).createProgressDialog(null);
        titleBarHeight = StatusBarHelper.getStatusBarHeight(mActivity) + getResources().getDimensionPixelSize(R.dimen.qb_px_86);
        if (getIntent() != null) {
            // Without this extra blogId stays null, and initViews then returns before any request
            // is made.
            blogId = getIntent().getStringExtra("blogId");
        }
        // Decoded once and reused by updateTitleVisibility as the source it blurs.
        topBgBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_my_home_page_top_bg);
        scrollThreshold = getResources().getDimensionPixelSize(R.dimen.qb_px_42);
        avatarMaxSize = getResources().getDimensionPixelSize(R.dimen.qb_px_62);
        minAvatarSize = getResources().getDimensionPixelSize(R.dimen.qb_px_39);
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.recyclerView
                .setLayoutManager(new LinearLayoutManager(mActivity));
        // Moves the title row below the status bar and sizes the mask to cover status bar plus
        // title.
        adjustTitleLayout();
        worksAdapter = new WorksAdapter(R.layout.works_item);
        binding.recyclerView.setAdapter(worksAdapter);
        // A tap opens the video detail with the whole loaded list and the tapped position, so the
        // detail screen can page through the same works.
        worksAdapter.setOnItemClickListener((adapter, view, position) -> onWorksItemClick(adapter, view, position));
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.ivMore.setOnClickListener(this::onMoreClick);
        // The offset passed to onHeaderMoving is fed into setTopBgHeight so the top background grows with it
        // while the header is pulled.
        binding.refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderFinish(RefreshHeader refreshHeader, boolean success) {
                super.onHeaderFinish(refreshHeader, success);
            }

            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                super.onHeaderMoving(refreshHeader, isDragging, percent, offset, headerHeight, maxDragHeight);
                setTopBgHeight(offset);
            }
        });
        // This activity handles both gestures: onRefresh restarts at page 1, onLoadMore asks for
        // the current pageNo.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Sets the resting height of the top background, with no pull offset.
        setTopBgHeight(0);
        updateRefreshLayoutMargin();
        // With no blog id the page stops here: no scroll listener, no request and no retry handler
        // are set up.
        if (TextUtils.isEmpty(blogId)) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_my_home_page_top_bg);
        binding.ivTopBg.setImageBitmap(bitmap);
        binding.scrollView
                .setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) ->
                        onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY));
        // First request; the LoadingView stays in its loading state until showBlogMain switches
        // it.
        loadBlogWorks();
        binding.loadingView.setLoadingLayout();
        // Retry puts the loading state back and asks again for the current pageNo.
        binding.loadingView.setLoadClickListener(this::onRetryLoad);
        binding.refreshHeader.setMode(true);
    }


    private void onWorksItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoParams videoParams = buildVideoParams(position);
        ActivityUtils.openBlogVideoDetail(mActivity, new Intent(), videoParams);
    }


    private void onBackClick(View v) {
        finish();
    }

    private void onMoreClick(View v) {
        // Nothing to share until a profile has loaded.
        if (blogEntity == null) {
            return;
        }
        // The share card is built from the loaded profile: avatar as thumbnail, name as title,
        // introduction as description and the profile's share link.
        ShareParams shareParams =
                new ShareParams.Builder().thumb(blogEntity.avatar)
                        .title(blogEntity.name).contentType("mp")
                        .id(blogId).isMp(true).type(7)
                        .desc(blogEntity.introduce).shareUrl(blogEntity.shareLink).build();

        ShareHelper.getInstance(mActivity).showShareDialog(mActivity, shareParams);
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The same scrollY drives all three updates on each scroll step.
        updateTitleVisibility(scrollY);
        updateAvatarLayout(scrollY);
        updateTopBgMargin(scrollY);
    }

    private void onRetryLoad() {
        binding.loadingView.setLoadingLayout();
        loadBlogWorks();
    }

    private void onInstitutionApplyClick(View v) {
        // Opens the institution-account application page only for a loaded blog that has no
        // upgrade in progress.
        if (blogEntity == null || blogEntity.isUpgrade) {
            return;
        }
        Intent intent = new Intent(mActivity, StateActivity.class);
        String linkUrl = WebUrls.getApplyUpgradeUrl(mActivity);
        intent.putExtra("linkUrl", linkUrl);
        intent.putExtra("title", getString(R.string.application_for_institution_number));
        intent.putExtra("hideTitle", false);
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    @Override
    public void showBlogMain(BlogMainEntity blogMainEntity) {
        // Both calls are made so whichever gesture started the request stops its indicator.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        // Stored even when null, so follow, onMoreClick and updateFollowButton do nothing after a
        // failed load.
        blogEntity = blogMainEntity;
        // Runs before the null check so the membership badge is hidden when the load fails.
        updateMembership();
        // The presenter passes null for a non-zero code or a parse error; the empty page is shown
        // only for page 1, while a failed later page leaves the list as it is.
        if (blogMainEntity == null) {//博主不存在
            if (pageNo == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            }
            return;
        }
        List<BlogWorksEntity> worksEntities = blogMainEntity.contents;
        // An empty page after the first means the list is complete; an empty first page still
        // shows the profile, with a no-content placeholder where the works would be.
        if (worksEntities == null || worksEntities.size() == 0) {//作品为0
            if (pageNo > 1) {
                binding.refreshLayout.setNoMoreData(true);
                return;
            }
            binding.loadingView.setLoadSuccessLayout();
            binding.contentLoadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            bindBlogInfo();
            return;
        }
        binding.contentLoadingView.setLoadSuccessLayout();
        binding.loadingView.setLoadSuccessLayout();
        // Page 1, including after a refresh, replaces the list; later pages are appended.
        if (pageNo == 1) {//加载第一页
            bindBlogInfo();
            worksAdapter.setList(blogMainEntity.contents);
        } else {
            worksAdapter.addData(blogMainEntity.contents);
        }
        // Load-more stops once the adapter holds exactly contentCount items; with contentCount 45
        // and pageSize 20, pages 1 to 3 bring the count to 20, 40 and then 45.
        if (worksAdapter.getItemCount() == blogMainEntity.contentCount) {
            binding.refreshLayout.setNoMoreData(true);
        }
        // Raised only here, after a non-empty page, so an empty or failed response asks for the
        // same page next time.
        pageNo++;
    }

    public final void setTopBgHeight(int offset) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivTopBg.getLayoutParams();
        // Height is status bar plus qb_px_106 plus the pull offset from onHeaderMoving, so the
        // image stretches by as much as the refresh header is dragged.
        layoutParams.height = StatusBarHelper.getStatusBarHeight(mActivity) + getResources().getDimensionPixelSize(R.dimen.qb_px_106) + offset;
        binding.ivTopBg.setLayoutParams(layoutParams);
    }

    @Override
    public void showPage(int type, boolean success, String message) {
        // Cancelled for every result, success or failure.
        progressDialog.cancel();
        CustomToastUtils.show(mActivity, message);
        // type is the state follow sent: 1 was an unfollow, so success shows the not-followed
        // look, and any other value shows followed; on failure the button is left alone and only
        // the toast appears.
        if (success) {
            if (type == 1) {
                updateFollowButton(false);
            } else {
                updateFollowButton(true);
            }
        }
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .navigationBarAlpha(1f)
                .navigationBarDarkIcon(false).init();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadBlogWorks();
    }

    @Override
    public BlogHomePagePresenter createPresenter() {
        return new BlogHomePagePresenter(mActivity);
    }

    public final void loadBlogWorks() {
        // The result arrives in showBlogMain through the presenter.
        presenter.loadBlogInfo(blogId, pageNo, pageSize);
    }

    public final VideoParams buildVideoParams(int pos) {
        VideoParams videoParams = new VideoParams();
        videoParams.dataType = DataType.BLOG;
        // Carries the current pageNo, which showBlogMain has already advanced past the last loaded
        // page.
        videoParams.pageNo = pageNo;
        videoParams.blogId = blogId;
        videoParams.list = worksAdapter.getData();
        videoParams.pos = pos;
        return videoParams;
    }


    /**
     * Does nothing before a profile loads and sends a user who is not logged in to the login flow
     * instead of making a request.
     */
    public void follow(View v) {
        if (blogEntity == null) {
            return;
        }
        if (!AccountUtils.isLogin(mActivity)) {
            LoginHelper.startLogin(mActivity);
            return;
        }
        progressDialog.show();
        // State 1 asks to unfollow and 0 to follow; the same value comes back in showPage.
        if (blogEntity.isFollow) {//取消关注
            presenter.requestFollow(1, blogId);
        } else {//关注
            presenter.requestFollow(0, blogId);
        }
    }

    /**
     * Needs a non-null blogEntity; showBlogMain calls it only after its null check.
     */
    public final void bindBlogInfo() {
        binding.tvBlogTitle.setText(blogEntity.name);
        binding.tvWorksNum.setText(Common.friendlyPv(blogEntity.contentCount));
        binding.tvFans.setText(Common.friendlyPv(blogEntity.fans));
        binding.tvLike.setText(Common.friendlyPv(blogEntity.stars));
        binding.tvIntegral.setText(Common.friendlyPv(blogEntity.stars));
        Glide.with(mActivity)
                .load(blogEntity.avatar)
                .placeholder(R.mipmap.default_user_icon)
                .into(binding.ivBlogAvatar);
        binding.tvBlogName.setText(blogEntity.name);
        if (TextUtils.isEmpty(blogEntity.introduce)) {
            binding.tvBlogDesc.setVisibility(View.GONE);
        } else {
            binding.tvBlogDesc.setVisibility(View.VISIBLE);
            binding.tvBlogDesc.setText(blogEntity.introduce);
        }
        updateFollowButton(blogEntity.isFollow);
        // mpType 2 draws the institution icon to the right of the name; setBounds is needed
        // because setCompoundDrawables draws with the drawable's own bounds.
        if (blogEntity.mpType == 2) {//机构号显示v
            Drawable drawable = getDrawable(R.mipmap.icon_application_institution);
            drawable.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.qb_px_16),
                    getResources().getDimensionPixelSize(R.dimen.qb_px_16));
            binding.tvBlogName.setCompoundDrawables(null, null, drawable, null);
        } else {
            binding.tvBlogName.setCompoundDrawables(null, null, null, null);
        }
        // The application button appears only on the viewer's own page with mpType 1; isUpgrade
        // picks the outlined "in application" look or the theme-colored one, and
        // onInstitutionApplyClick ignores taps while isUpgrade is true.
        if (AccountUtils.isYourSelf(mActivity, blogEntity.id)  && blogEntity.mpType == 1) {//本人
            binding.tvApplicationInstitutionAccount.setVisibility(View.VISIBLE);
            if (blogEntity.isUpgrade) {
                binding.tvApplicationInstitutionAccount.setTextColor(ContextCompat.getColor(mActivity, R.color.secondText));
                binding.tvApplicationInstitutionAccount.setText(R.string.in_application);
                ViewUtils.setBackground(mActivity, binding.tvApplicationInstitutionAccount,
                        getResources().getDimensionPixelSize(R.dimen.qb_px_1), R.color.secondGapLine,
                        com.drabetro.common.R.color.white, 2, 0);
            } else {
                binding.tvApplicationInstitutionAccount.setText(R.string.application_for_institution_number);
                binding.tvApplicationInstitutionAccount.setTextColor(ContextCompat.getColor(mActivity, com.drabetro.common.R.color.white));
                ViewUtils.setBackground(mActivity, binding.tvApplicationInstitutionAccount, 0, R.color.themeColor, R.color.themeColor, 2, 0);
            }
            binding.tvApplicationInstitutionAccount.setOnClickListener(this::onInstitutionApplyClick);
        } else {
            binding.tvApplicationInstitutionAccount.setVisibility(View.GONE);
        }
    }

    //更新会员信息
    public final void updateMembership() {
        // The badge is hidden when no profile loaded or the profile has no membership degree.
        if (blogEntity == null || blogEntity.mpDegree == null) {
            binding.rlMembership.setVisibility(View.GONE);
            return;
        }
        binding.rlMembership.setVisibility(View.VISIBLE);
        binding.tvMembershipLevelName.setText(blogEntity.mpDegree.alias);
        // The logo is cached on disk, with the medal icon shown while loading and on error.
        Glide.with(mActivity)
                .load(blogEntity.mpDegree.logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(ContextCompat.getDrawable(mActivity, R.mipmap.icon_vip_medal))
                .error(ContextCompat.getDrawable(mActivity, R.mipmap.icon_vip_medal))
                .into(binding.ivMembership);
        ViewUtils.setBackground(mActivity, binding.tvMembershipLevelName,
                0, R.color.secondGapLine, R.color.secondGapLine, getResources().getDimensionPixelSize(R.dimen.qb_px_7));
    }

    //设置标题栏布局
    public final void adjustTitleLayout() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.rlTitleLayout.getLayoutParams();
        // Places the title row just below the status bar.
        layoutParams.topMargin = StatusBarHelper.getStatusBarHeight(mActivity);
        View maskView = binding.maskView;

        // Mask height matches the refresh layout's top margin from updateRefreshLayoutMargin,
        // status bar plus qb_px_44.
        maskView.getLayoutParams().height = StatusBarHelper.getStatusBarHeight(mActivity) + getResources().getDimensionPixelSize(R.dimen.qb_px_44);
    }

    public final void updateTitleVisibility(int scrollY) {
        int[] location = new int[2];
        binding.tvBlogName.getLocationOnScreen(location);
        // Bottom edge of the name on screen; once it is at or above the top of the scroll view,
        // the name has scrolled out of sight.
        int blogNameY = location[1] + binding.tvBlogName.getHeight();
        int[] scrollViewLocation = new int[2];
        binding.scrollView.getLocationOnScreen(scrollViewLocation);
        // Past that point the small title and mask appear and the header shows a blurred copy,
        // made again on each scroll event; before it the original image returns.
        if (blogNameY <= scrollViewLocation[1]) {
            binding.tvBlogTitle.setVisibility(View.VISIBLE);
            Bitmap blur = BlurUtils.blur(mActivity, topBgBitmap);

            binding.ivTopBg.setImageBitmap(blur);
            binding.maskView.setVisibility(View.VISIBLE);
        } else {
            binding.tvBlogTitle.setVisibility(View.INVISIBLE);
            binding.maskView.setVisibility(View.GONE);
            binding.ivTopBg.setImageBitmap(topBgBitmap);
        }
        float progress = (scrollY - binding.tvBlogName.getTop()) * 1.0f / binding.maskView.getHeight();
        if (progress > 1) {
            progress = 1;
        }

    }

    //顶部背景随滚动上移，最多上移阈值的距离
    public final void updateTopBgMargin(int scrollY) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivTopBg.getLayoutParams();
        // The top margin follows the scroll but is clamped: with a threshold of 100 px, scrollY 30
        // gives -30 and scrollY 250 gives -100.
        if (scrollY >= scrollThreshold) {
            layoutParams.topMargin = scrollThreshold * -1;
        } else {
            layoutParams.topMargin = scrollY * -1;
        }
    }

    //更新关注状态
    public final void updateFollowButton(boolean result) {
        // Does nothing without a profile, and on the viewer's own blog the button is hidden.
        if (blogEntity == null) {
            return;
        }
        if (AccountUtils.isYourSelf(mActivity, blogEntity.id)) {
            binding.tvAttention.setVisibility(View.INVISIBLE);
            return;
        }
        if (result) {
            // Writing isFollow keeps follow() sending the opposite request on the next tap.
            blogEntity.isFollow = true;
            binding.tvAttention.setText(R.string.followed);
            binding.tvAttention.setTextColor(getResources().getColor(R.color.secondText));
            binding.tvAttention.setBackgroundResource(R.drawable.follow_btn_bg);
        } else {
            blogEntity.isFollow = false;
            binding.tvAttention.setText(R.string.attention);
            binding.tvAttention.setBackgroundResource(R.drawable.attention_btn_bg);
            binding.tvAttention.setTextColor(getResources().getColor(R.color.primaryTextLight));
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        // A follow change applies to the header and to every loaded work, setting isFollowed on
        // each and refreshing its row.
        if (event == null) {
            return;
        }
        if (worksAdapter != null) {
            updateFollowButton(event.isFollow);
            List<BlogWorksEntity> worksEntities = worksAdapter.getData();
            if (worksEntities == null || worksEntities.size() == 0) {
                return;
            }
            for (int i = 0; i < worksEntities.size(); i++) {
                BlogWorksEntity blogWorksEntity = worksEntities.get(i);
                blogWorksEntity.isFollowed = event.isFollow;
                worksAdapter.setData(i, blogWorksEntity);
            }

        }

    }

    //更新头像布局、头像支持放大缩小
    public final void updateAvatarLayout(int scrollY) {
        RelativeLayout.LayoutParams avatarLayoutParams = (RelativeLayout.LayoutParams) binding.ivBlogAvatar.getLayoutParams();
        int scaleHeight = scrollThreshold;
        int curY = 0;
        // curY is scrollY capped at scrollThreshold, so the scale factor (threshold - curY) /
        // threshold falls from 1 at the top to 0 at the threshold.
        if (scrollY >= scrollThreshold) {
            curY = scrollThreshold;
        } else {
            curY = scrollY;
        }
        float scaleFactor = (scaleHeight - curY) * 1.0f / scaleHeight;
        // Example with threshold 100, max 124 and min 78: scrollY 20 gives factor 0.8 and size 99;
        // scrollY 50 gives 62, which is raised to 78.
        int newSize = (int) (avatarMaxSize * scaleFactor);
        if (newSize <= minAvatarSize) {
            newSize = minAvatarSize;
        }
        avatarLayoutParams.width = newSize;
        avatarLayoutParams.height = newSize;
        // The top margin grows by as much as the avatar shrinks, so its bottom edge stays where
        // the full-size avatar's bottom was.
        avatarLayoutParams.topMargin = avatarMaxSize - newSize;
        binding.ivBlogAvatar.setLayoutParams(avatarLayoutParams);
    }

    //设置下拉刷新布局
    public final void updateRefreshLayoutMargin() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
        // The refresh layout starts below the status bar plus the qb_px_44 title height.
        layoutParams.topMargin = StatusBarHelper.getStatusBarHeight(mActivity) + getResources().getDimensionPixelSize(R.dimen.qb_px_44);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting pageNo makes showBlogMain replace the list instead of appending.
        pageNo = 1;
        loadBlogWorks();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LikeEvent likeEvent) {
        if (likeEvent == null || worksAdapter == null) {
            return;
        }
        List<BlogWorksEntity> entities = (List<BlogWorksEntity>) worksAdapter.getData();
        if (entities == null || entities.size() == 0) {
            return;
        }
        for (int i = 0; i < entities.size(); i++) {
            BlogWorksEntity blogWorksEntity = (BlogWorksEntity) entities.get(i);
            // Only the first work whose postId matches is updated: its liked flag is set, its
            // count moves by one and its row is refreshed.
            if (blogWorksEntity.postId.equals(likeEvent.id)) {
                blogWorksEntity.isLiked = likeEvent.isLiked;
                if (blogWorksEntity.isLiked) {
                    blogWorksEntity.likeCount++;
                } else {
                    blogWorksEntity.likeCount--;
                }
                worksAdapter.setData(i, blogWorksEntity);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectEvent collectEvent) {
        if (collectEvent == null || worksAdapter == null) {
            return;
        }
        List<BlogWorksEntity> entities = (List<BlogWorksEntity>) worksAdapter.getData();
        if (entities == null || entities.size() == 0) {
            return;
        }
        for (int i = 0; i < entities.size(); i++) {
            BlogWorksEntity blogWorksEntity = (BlogWorksEntity) entities.get(i);
            // Same as the like handler, for the collect flag and collect count.
            if (blogWorksEntity.postId.equals(collectEvent.id)) {
                blogWorksEntity.isCollect = collectEvent.isCollect;
                if (blogWorksEntity.isCollect) {
                    blogWorksEntity.collectCount++;
                } else {
                    blogWorksEntity.collectCount--;
                }
                worksAdapter.setData(i, blogWorksEntity);
                break;
            }
        }
    }
}
