/*
 * Bottom dialog listing the comments for one content id, with pull-to-refresh, paged load-more,
 * like toggling, reply expansion, a long-press menu and the compose screen. onCreate restores the
 * arguments, creates a CommentPresenter, attaches itself to it and registers it on the host
 * activity's lifecycle. Because of that, detachView runs when the activity is destroyed, not when
 * the dialog is dismissed. initViews sends the first page request, and the presenter answers
 * through showCommentDetail, updateCommentAt and showLikeState. commentPage advances only after a
 * non-empty page is shown.
 */
package com.drabetro.client.ui.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.manager.LoginHelper;
import app.comment.CommentDetailView;
import app.comment.ReplyCommentDialog;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.data.model.CommentDetailEntity;
import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.data.model.CommentSection;
import com.drabetro.client.databinding.CommentDialogLayoutBinding;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.Common;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

public class CommentDialog extends DialogFragment implements CommentDetailView, View.OnClickListener, OnLoadMoreListener, OnRefreshLoadMoreListener {

    /**
     * Sent with every presenter request and copied into each comment entity this dialog creates.
     */
    public boolean isMpContent = false;
    public boolean commentEnabled;
    public String contentId;
    public int replyPageSize = 20;
    /**
     * Sent with each reply request and reset to 1 on refresh.
     */
    public int replyPage = 1;
    /**
     * Next comment page to request. When it is 1, the next result replaces the list instead of
     * being appended.
     */
    public int commentPage = 1;
    public int commentPageSize = 20;
    public CommentDialogLayoutBinding binding;
    public List<CommentSection> sections;
    public CommentContract.ICommentPresenter presenter;
    public CommentSectionQuickAdapter adapter;
    /**
     * Set when a reply request starts and cleared in updateCommentAt, whether or not replies came
     * back. It blocks a second request for more replies in the meantime.
     */
    public boolean replyInFlight = false;

    /** Used when the fragment manager recreates the dialog; onCreate reads the arguments back. */
    public CommentDialog() {
        super();
    }

    /**
     * Values go into both the fields and the arguments bundle, so a dialog recreated through the
     * no-arg constructor gets them back in onCreate.
     */
    public CommentDialog(String contentId,boolean commentEnabled,boolean isMpContent) {
        super();
        this.contentId = contentId;
        this.commentEnabled = commentEnabled;
        this.isMpContent = isMpContent;
        Bundle args = new Bundle();
        args.putString("contentId", contentId);
        args.putBoolean("commentEnabled", commentEnabled);
        args.putBoolean("isMpContent", isMpContent);
        setArguments(args);
    }

    //发送评论
    private void onSendClick(View v) {
        openNewCommentActivity();
    }

    //关闭
    private void onCloseClick(View v) {
        this.dismiss();
    }

    //点赞 回复
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Sends child clicks by view id: like area, "more replies" area or reply button.
        switch (view.getId()) {
            case R.id.rlLike:
                toggleLike(position);
                break;
            case R.id.llMoreComment:
                loadMoreReplies(position);
                break;
            case R.id.tvReply:
                openReplyActivity(position);
                break;
            default:
                break;
        }
    }

    private boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        showCommentMenu(position);
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }

    /**
     * Needs getDialog() to be non-null, which holds once onViewCreated runs. The dialog spans the
     * full width, and its height is the screen height minus the qb_px_228 dimension.
     */
    public final void setupWindow() {
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = DeviceUtils.getScreenHeight(getActivity()) - getActivity().getResources().getDimensionPixelSize(R.dimen.qb_px_228);
        window.setWindowAnimations(R.style.BottomStyle);
        window.setAttributes(layoutParams);
    }

    /**
     * The dialog has no loading indicator of its own; the lists show their state.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void updateCommentAt(CommentDetailEntity result, int position) {
        // An empty reply page only releases the in-flight flag; no row changes.
        if (result == null || result.comments == null || result.comments.size() == 0) {
            replyInFlight = false;
            return;
        }
        // Marks the parent row as expanded and inserts the reply sections directly after it.
        // Example: three replies for the row at position 2 land at 3, 4 and 5, and later rows
        // shift down by three.
        CommentSection section = adapter.getItem(position);
        section.isExpand = true;
        adapter.notifyItemChanged(position);
        adapter.addData(position + 1, result.sections);
        replyInFlight = false;
    }

    @Override
    public void showLikeState(boolean successful, int position) {
        // The local state changes only when the presenter reports success. The star flips and the
        // count moves by one: starred with 10 becomes unstarred with 9.
        if (successful) {
            CommentSection section = adapter.getItem(position);
            boolean wasStar = section.comment.star;
            int curStar = section.comment.starCount;
            int modifyStar = wasStar ? --curStar : ++curStar;
            section.comment.star = !wasStar;
            section.comment.starCount = modifyStar;
            adapter.notifyItemChanged(position);
        }
    }

    public final void loadMoreReplies(int position) {
        //如果有正在请求的请求，防止误操作
        if (replyInFlight) {
            return;
        }
        //防点击过快
        if (Common.isFastClick()) {
            return;
        }
        replyInFlight = true;
        CommentSection section = adapter.getItem(position);
        CommentEntity commentEntity = section.comment;
        presenter.loadReplies(isMpContent, contentId, commentEntity.gid, replyPage, replyPageSize, position);
    }

    /**
     * 查询评论
     */
    @Override
    public void showCommentDetail(CommentDetailEntity detail) {
        // Both indicators are stopped, because this callback serves both pull-to-refresh and
        // load-more.
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
        // An empty page marks no more data, so load-more stops, and commentPage is not advanced.
        // The empty-state label and style appear only when the first page is empty.
        if (detail == null || detail.comments == null || detail.comments.size() == 0) {
            if (commentPage == 1) {
                binding.tvCommentSum.setText(R.string.no_comment_yet);
                binding.loadingView.setLoadViewStyle(LoadingView.Type.COMMENT);
            }
            binding.smartRefreshLayout.setNoMoreData(true);
            return;
        }
        binding.loadingView.setLoadSuccessLayout();
        // The header follows the server total, not the list size, so a non-empty page with a total
        // of 0 still reads as having no comments.
        if (detail.total == 0) {
            binding.tvCommentSum.setText(R.string.no_comment_yet);
        } else {
            String content = getString(R.string.comment_sum);
            binding.tvCommentSum.setText(String.format(content, detail.total));
        }
        // Page 1 replaces the list, which is how a refresh clears old rows, and later pages
        // append. After the first load commentPage is 2, so the next load-more asks for page 2.
        if (commentPage == 1) {
            adapter.setList(detail.sections);
        } else {
            adapter.addData(detail.sections);
        }
        commentPage++;
    }


    public final void toggleLike(int position) {
        CommentSection section = this.adapter.getItem(position);
        CommentEntity commentEntity = section.comment;
        // Asks for the opposite of the current star state. The row itself changes only when
        // showLikeState reports success.
        boolean isUp = !commentEntity.star;
        presenter.toggleStar(isMpContent, isUp, commentEntity.gid, contentId, position);
    }

    /**
     * Copies the target's gid, alias and user into a new entity for the reply screen. The
     * commentType set here is replaced by openReplyActivity.
     */
    public final CommentEntity buildReplyEntity(CommentEntity commentEntity) {
        CommentEntity entity = new CommentEntity();
        entity.commentType = 0;
        entity.mediaId = contentId;
        entity.isMp = isMpContent;
        entity.gid = commentEntity.gid;
        entity.alias = commentEntity.alias;
        entity.user = commentEntity.user;
        return entity;
    }

    public final void openReplyActivity(int position) {
        // A disabled comment section and a missing login each stop the action before any intent is
        // built.
        if (!commentEnabled) {
            CustomToastUtils.show(getActivity(), R.string.comment_close);
            return;
        }
        if (!AccountUtils.isLogin(getActivity())) {
            LoginHelper.startLogin(getActivity());
            return;
        }
        CommentSection section = adapter.getItem(position);
        CommentEntity commentEntity = section.comment;
        CommentEntity entity = buildReplyEntity(commentEntity);
        Intent intent = new Intent(getContext(), ReplyCommentActivity.class);
        // Replying to a comment of type 0 produces type 1, and replying to any other type produces
        // type 2.
        if (commentEntity.commentType == 0) {
            entity.commentType = 1;
        } else {
            entity.commentType = 2;
        }
        intent.putExtra("CommentEntity", entity);
        // The intent is handed to AnimationUtil with a slide-from-bottom animation.
        AnimationUtil.setActivityAnimation(getContext(), intent, AnimationUtil.SLIDE_BOTTOM_IN_TOP_OUT);
    }

    public final void showCommentMenu(int position) {
        CommentSection section = adapter.getItem(position);
        CommentEntity commentEntity = section.comment;
        // The menu is not shown while the host activity is finishing or destroyed.
        if (getActivity().isFinishing() || getActivity().isDestroyed()){
            return;
        }
        // These values are written into the adapter's own entity, so the menu has the content id
        // and MP flag it needs.
        commentEntity.isMp = isMpContent;
        commentEntity.mediaId = contentId;
        new ReplyCommentDialog(getActivity(), commentEntity).setReplyEnabled(commentEnabled).show();
    }

    // 加载更多评论
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses commentPage as it stands, which showCommentDetail has already moved past the last
        // page shown.
        presenter.loadComments(isMpContent, contentId, commentPage, commentPageSize);
    }

    public final void openNewCommentActivity() {
        if (!commentEnabled) {
            CustomToastUtils.show(getActivity(), R.string.comment_close);
            return;
        }
        if (!AccountUtils.isLogin(getActivity())) {
            LoginHelper.startLogin(getActivity());
            return;
        }
        Intent intent = new Intent(getActivity(), ReplyCommentActivity.class);
        CommentEntity commentEntity = new CommentEntity();
        commentEntity.mediaId = contentId;
        commentEntity.isMp = isMpContent;
        // Type 0 is the type openReplyActivity treats as a top-level comment.
        commentEntity.commentType = 0;
        intent.putExtra("CommentEntity", commentEntity);
        AnimationUtil.setActivityAnimation(getActivity(), intent, AnimationUtil.SLIDE_BOTTOM_IN_TOP_OUT);
    }

    @Override
    public void onClick(View view) {
        // Any view that has this dialog set as its click listener dismisses it.
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, com.drabetro.common.R.style.Theme_CloudBlobClient);
        // With no arguments the fields keep their defaults.
        if (getArguments() != null) {
            contentId = getArguments().getString("contentId");
            commentEnabled = getArguments().getBoolean("commentEnabled");
            isMpContent = getArguments().getBoolean("isMpContent");
        }
        // The presenter observes the activity's lifecycle, not this fragment's. It therefore stays
        // attached across dismissals until the activity is destroyed.
        presenter = new CommentPresenter(getActivity());
        presenter.attachView(this);
        getActivity().getLifecycle().addObserver(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CommentDialogLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here because setupWindow needs the dialog's window, and initViews needs the binding
        // from onCreateView.
        setupWindow();
        initViews();
    }

    public final void initViews() {
        ViewUtils.setBackground(getContext(), binding.llRootView, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 6, 6, 0, 0, 0);
        ViewUtils.setBackground(getContext(), binding.rlTitle, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 6, 6, 0, 0, 0);
        binding.smartRefreshLayout.setEnableRefresh(true);
        // This dialog handles both refresh and load-more callbacks.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        ViewUtils.setBackground(getContext(), binding.tvSendComment, 0, R.color.secondBackground,
                R.color.secondBackground, getResources().getDimensionPixelSize(R.dimen.qb_px_17), 0);
        binding.tvSendComment.setOnClickListener(this::onSendClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);
        sections = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommentSectionQuickAdapter(R.layout.comment_header_item, R.layout.comment_item, sections);
        binding.recyclerView.setAdapter(adapter);
        // The loading layout stays until showCommentDetail switches to the success layout or the
        // empty-comment style.
        binding.loadingView.setLoadingLayout();
        // First request, with commentPage still 1, so its result replaces the empty list.
        presenter.loadComments(isMpContent, contentId, commentPage, commentPageSize);
        adapter.setOnItemChildLongClickListener(this::onItemChildLongClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes showCommentDetail replace the list instead of appending to it.
        commentPage = 1;
        replyPage = 1;
        presenter.loadComments(isMpContent, contentId, commentPage, commentPageSize);
    }
}
