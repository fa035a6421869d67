/*
 * Displays a photo gallery for one post. DetailParams from the Intent drive a presenter fetch, and
 * showNewsDetail fills a ViewPager with one zoomable page per gallery entry, plus the title, page
 * counter, caption and comment badge. Page changes arrive through onPageSelected, which updates
 * the counter and caption from the same payloads list the adapter was built on. The detail field
 * is set only once a non-null answer arrives, and it gates the comment dialog, the reply screen
 * and sharing.
 */
package com.drabetro.client.ui.atlas;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.manager.LoginHelper;
import app.news.detail.NewsDetailView;
import com.gyf.immersionbar.ImmersionBar;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.NewsDetailEntity;
import com.drabetro.client.data.model.PayLoad;
import com.drabetro.client.databinding.ActivityAtlasBinding;
import com.drabetro.client.ui.comment.CommentDialog;
import com.drabetro.client.ui.comment.ReplyCommentActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.ShareHelper;
import com.drabetro.common.Common;
import com.drabetro.common.FontUtils;
import com.drabetro.common.R;

import java.util.List;

/**
 * 图集页
 */
public class AtlasActivity extends BaseMvpActivity<ActivityAtlasBinding, ManuscriptDetailContract$IManuscriptDetailPresenter> implements ViewPager.OnPageChangeListener, NewsDetailView {

    /**
     * Read from the "DetailParams" extra in initPresenter; null means the activity is finishing.
     */
    public DetailParams params;
    public PhotoViewPagerAdapter pagerAdapter;
    /**
     * This is the same list handed to pagerAdapter, so positions from onPageSelected index
     * directly into it.
     */
    public List<PayLoad> payloads;
    /**
     * Null until a non-null detail arrives; both comment actions return early while it is null.
     */
    public NewsDetailEntity detail;

    @Override
    public void initViews() {
        super.initViews();
        binding.titleView.setThemeColor(R.color.white);
        binding.photoViewPager.setOnPageChangeListener(this);
        // Without DetailParams initPresenter has already called finish(), so nothing is fetched.
        if (params != null) {
            presenter.fetchDetail(params.isMp, params.postId, params.contentType);
        }
        // Stays disabled until showNewsDetail has stored a detail, so the reply screen cannot open
        // before a post id exists.
        binding.tvSendComment.setEnabled(false);
        binding.tvSendComment.setOnClickListener(this::onSendCommentClick);
        binding.tvCommentIcon.setOnClickListener(this::onCommentIconClick);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        Intent intent = getIntent();
        if (intent != null) {
            params = (DetailParams) intent.getSerializableExtra("DetailParams");
        }
        if (params == null) {
            finish();
        }
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .navigationBarDarkIcon(false)
                .init();
    }

    @Override
    public ManuscriptDetailContract$IManuscriptDetailPresenter createPresenter() {
        return new ManuscriptDetailPresenter(mActivity);
    }

    private void onSendCommentClick(View view) {
        openReplyComment();
    }

    private void onCommentIconClick(View view) {
        showCommentDialog();
    }

    public final void showCommentDialog() {
        if (detail == null) return;
        CommentDialog commentDialog = new CommentDialog(this.detail.postId, this.detail.enableComment, false);
        // The post id doubles as the fragment tag for the dialog.
        commentDialog.show(getSupportFragmentManager(), detail.postId);
    }

    public final void openReplyComment() {
        NewsDetailEntity detailEntity = this.detail;
        if (detailEntity == null) return;
        // Checks run in order: if comments are closed a toast is shown, a logged-out user is sent
        // to login, and only a logged-in user on an open post reaches the reply screen.
        if (!detailEntity.enableComment) {
            CustomToastUtils.show(mActivity, com.pdmi.studio.newmedia.people.video.R.string.comment_close);
        } else if (!AccountUtils.isLogin(mActivity)) {
            LoginHelper.startLogin(mActivity);
        } else {
            Intent intent = new Intent(mActivity, ReplyCommentActivity.class);
            CommentEntity data = new CommentEntity();
            // The reply targets this post's id as a non-MP item with comment type 0.
            data.mediaId = this.detail.postId;
            data.isMp = false;
            data.commentType = 0;
            intent.putExtra("CommentEntity", data);
            AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_BOTTOM_IN_TOP_OUT);
        }
    }

    @Override
    public void showNewsDetail(int code, NewsDetailEntity detail) {
        if (detail == null) return;
        ImageView moreView = binding.titleView.getMoreView();
        moreView.setVisibility(View.VISIBLE);
        moreView.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        // The share handler captures this answer's detail rather than the field, so it shares what
        // was loaded at this point.
        binding.titleView.getMoreView().setOnClickListener(view -> onShareClick(detail, view));
        this.detail = detail;
        payloads = detail.gallery;
        pagerAdapter = new PhotoViewPagerAdapter(mActivity, payloads);
        binding.photoViewPager.setAdapter(pagerAdapter);
        binding.tvAtlasTitle.setText(detail.title);
        // The counter starts at page one of the total: a five-image gallery shows "1" and "/5",
        // while an empty or missing gallery shows "/0" with an empty caption.
        binding.tvTotalSize.setText("/" + (payloads == null ? 0 : payloads.size()));
        binding.tvDesc.setText(payloads == null || payloads.isEmpty() ? "" : payloads.get(0).description);
        binding.tvCurrentSize.setText(String.valueOf(1));
        FontUtils.setDefaultTextIcon(mActivity, binding.tvCommentIcon, R.color.white, com.pdmi.studio.newmedia.people.video.R.string.txt_icon_news_comment);
        // A zero count hides the badge rather than showing 0; other counts are formatted by
        // Common.friendlyPv.
        if (detail.commentCount == 0) {
            binding.tvCommentCount.setVisibility(View.GONE);
        } else {
            binding.tvCommentCount.setVisibility(View.VISIBLE);
            binding.tvCommentCount.setText(Common.friendlyPv(detail.commentCount));
        }
        binding.tvSendComment.setEnabled(true);
    }

    private void onShareClick(NewsDetailEntity detail, View view) {
        if (detail == null) return;
        // The share entry is marked as MP with content type "task" and no report button, whatever
        // the detail's own type.
        ShareParams shareParams = new ShareParams.Builder()
                .shareUrl(detail.shareLink)
                .hasReportBtn(false)
                .id(detail.postId)
                .isMp(true)
                .contentType("task")
                .title(detail.title)
                .build();
        ShareHelper.getInstance(mActivity)
                .showShareDialog(mActivity, shareParams);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This is called only when the adapter has pages, and getCount is 0 for a null list, so
        // payloads is non-null here; position 2 shows "3" and that entry's description.
        PayLoad payLoad = payloads.get(position);
        binding.tvCurrentSize.setText(String.valueOf(position + 1));
        binding.tvDesc.setText(payLoad.description);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
