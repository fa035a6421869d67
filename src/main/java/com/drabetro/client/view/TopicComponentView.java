/*
 * Vertical list of topic cards that also drives a join-and-publish flow for each topic through a
 * PublishPresenter. bindData inflates one card per entry with a thumbnail, counts, a title and two
 * click targets. Tapping the card opens TaskDetailActivity. The join button starts a chain of
 * permission check, presenter.publish and checkPublishResult, and ends in contribute, which opens
 * the blog publisher. The entity being joined is kept in a field between publish and its result
 * callback; the presenter is attached in the constructor and detached when the view leaves the
 * window.
 */
package com.drabetro.client.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.publish.PublishView;
import app.dialog.CommonDialog;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.databinding.TopicComponentViewItemBinding;
import com.drabetro.client.ui.topic.publish.PublishPresenter;
import com.drabetro.client.ui.topic.topicdetail.TaskDetailActivity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.Common;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 话题列表布局
 */
public class TopicComponentView extends LinearLayout implements PublishView {
    /**
     * Entity of the most recent join tap. checkPublishResult reads it, so a second tap before the
     * result arrives replaces it.
     */
    private NewsItemEntity newsItemEntity;
    private Context context;
    private PublishPresenter mPresenter;
    private Dialog mLoadDialog;

    public TopicComponentView(Context context) {
        this(context, null);
    }

    public TopicComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * 检查投稿
     */
    private void checkContribute(NewsItemEntity newsItemEntity) {
        // Stored before publish is called because the result comes back through
        // checkPublishResult, which takes no entity parameter.
        this.newsItemEntity = newsItemEntity;
        mPresenter.publish(newsItemEntity.postId);
    }

    private void checkPermission(NewsItemEntity newsItemEntity) {
        // Both camera and external storage must already be granted to go straight to
        // checkContribute; otherwise a dialog is shown first.
        if (EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //已经获取了权限
            checkContribute(newsItemEntity);
        } else {
            permissionHint(newsItemEntity);
        }
    }

    /**
     * 投稿发布
     */
    private void contribute(NewsItemEntity newsItemEntity) {
        // A null entity or a publishEnable of 0 stops here with a toast; any other value is
        // treated as allowed.
        if (newsItemEntity == null || newsItemEntity.publishEnable == 0) {
            CustomToastUtils.show(getContext(), R.string.contribute_hint);
            return;
        }
        // Only the post id and title are copied into the TaskEntity handed to the publisher.
        TaskEntity taskEntity = new TaskEntity();
        taskEntity.taskId = newsItemEntity.postId;
        taskEntity.taskName = newsItemEntity.title;
        ActivityUtils.publishBlog(getContext(), taskEntity);
    }

    private void initView() {
        mPresenter = new PublishPresenter(getContext());
        mPresenter.attachView(this);
        mLoadDialog = DialogUtils.getInstance(getContext()).createProgressDialog(null);
        setHorizontalScrollBarEnabled(false);
        setOrientation(LinearLayout.VERTICAL);
    }

    private void permissionHint(NewsItemEntity newsItemEntity) {
        // Confirming the dialog goes on to checkContribute directly; this method makes no
        // permission request.
        CommonDialog commonDialog = new CommonDialog(context).setListener(() -> {
            checkContribute(newsItemEntity);
        });
        commonDialog.setHint(context.getString(R.string.use_record_video_permission_prompt));
        commonDialog.show();
    }


    public void bindData(List<NewsItemEntity> list) {
        // A null or empty list returns before removeAllViews, so cards from an earlier bind stay
        // on screen.
        if (list == null || list.size() == 0) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {

            NewsItemEntity newsItemEntity = list.get(i);
            TopicComponentViewItemBinding binding = TopicComponentViewItemBinding.inflate(LayoutInflater.from(context));
            final int
                    postion = i;
            View itemView = binding.getRoot();
            itemView.setOnClickListener(v -> {
                ActivityUtils.openDetail(context, postion, list);
            });
            // The image is first loaded into a custom target. Only when that load succeeds is the
            // scale type set and the same URL loaded again into ivThumb with the default
            // placeholder and error image; if the first load fails, ivThumb is left untouched.
            Glide.with(context)
                    .load(newsItemEntity.thumb)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            binding.ivThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            Glide.with(context)
                                    .load(newsItemEntity.thumb)
                                    .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9))
                                    .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9))
                                    .into(binding.ivThumb);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });

            // This listener replaces the one set above, so a card tap opens TaskDetailActivity
            // with the post id rather than calling openDetail.
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), TaskDetailActivity.class);
                intent.putExtra("taskId", newsItemEntity.postId);
                AnimationUtil.setActivityAnimation(getContext(), intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
            });
            int worksNum = newsItemEntity.contentCount;
            int participateNum = newsItemEntity.userNumber;
            int themeColor = ContextCompat.getColor(context, R.color.themeColor);
            //立即参与按钮边框色
            int borderColor = ContextCompat.getColor(context, R.color.fiveLevelsBackground);
            String publishHint = getResources().getString(R.string.number_of_works);
            String reviewHint = getResources().getString(R.string.number_of_participants_label);
            // Both counts go through Common.friendlyPv before they fill the placeholder in their
            // format strings.
            binding.tvWorksNum.setText(String.format(publishHint, Common.friendlyPv(worksNum)));
            binding.tvParticipateNum.setText(String.format(reviewHint, Common.friendlyPv(participateNum)));
            // The join button gets a themeColor fill with a border in fiveLevelsBackground; the
            // corner radius and border width come from qb_px dimensions.
            binding.tvJoinNow.setBackground(ViewUtils.createRectangleGradientDrawableWithBorder(getResources().getDimensionPixelSize(R.dimen.qb_px_2), themeColor, borderColor, getResources().getDimensionPixelSize(R.dimen.qb_px_1)));
            binding.tvTitle.setText(newsItemEntity.title);
            binding.tvJoinNow.setOnClickListener(v -> {
                //检查权限
                checkPermission(newsItemEntity);
            });
            addView(itemView);
        }
    }

    @Override
    public void checkPublishResult(boolean result) {
        // A false result ends the flow here without showing any message.
        if (result) {
            contribute(newsItemEntity);
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadDialog != null) {
            mLoadDialog.cancel();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaches the presenter created in initView, passing null.
        mPresenter.detachView(null);
    }

    @Override
    public void showLoading() {
        if (mLoadDialog != null) {
            mLoadDialog.show();
        }
    }

    /**
     * Returns a constant false whatever the actual connectivity.
     */
    public boolean isNetworkConnected() {
        return false;
    }
}
