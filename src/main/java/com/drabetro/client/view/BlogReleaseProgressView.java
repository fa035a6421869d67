/*
 * A circular progress badge over a cover image shows the upload and publish state of a blog
 * release. updateProgressView is the main entry: it folds the cover and video upload stages into
 * one bar value, then switches to a published or failed look. In both of those cases it hides the
 * view after six seconds and clears the application's userAgreed flag. The entity kept from the
 * last update decides what a tap does: a failed release is resubmitted through BlogReleaseService,
 * and a newly published one opens the works manager.
 */
package com.drabetro.client.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.client.databinding.BlogReleaseProgressViewBinding;
import com.drabetro.client.ui.blog.release.BlogReleaseService;
import com.drabetro.client.ui.works.WorksManagerActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.pdmi.studio.newmedia.people.video.R;

public class BlogReleaseProgressView extends FrameLayout {
    private BlogReleaseProgressViewBinding binding;
    /**
     * Set to 100 in initView; the cover and video shares of the bar are fractions of this value.
     */
    private int max;
    /**
     * Holds the most recently computed bar value.
     */
    private int progress;
    private BlogReleaseEntity entity;
    /**
     * Used only for the delayed hide, and cleared at the start of each update.
     */
    private Handler mHandler = new Handler();
    private Context mContext;
    /**
     * The delay, in milliseconds, before a finished or failed badge hides itself.
     */
    private static final int INTERVAL_TIME = 6 * 1000;

    public BlogReleaseProgressView(@NonNull Context context) {
        this(context, null);
    }

    public BlogReleaseProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        binding = BlogReleaseProgressViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        max = 100;
        binding.roundProgressBar.setProgress(0);
        binding.roundProgressBar.setMax(max);
        binding.roundProgressBar.setRoundWidth(getResources().getDimensionPixelSize(R.dimen.qb_px_3));
        binding.roundProgressBar.setCircleColor(ContextCompat.getColor(context, R.color.white_50));
        binding.roundProgressBar.setCircleProgressColor(ContextCompat.getColor(context, com.drabetro.common.R.color.white));
        binding.getRoot().setOnClickListener(v -> {
            viewClick();
        });
    }

    @Override
    public void onDetachedFromWindow() {
        // The binding is released on detach. After that, updateProgressView returns at its null
        // check.
        binding = null;
        super.onDetachedFromWindow();
    }

    /**
     * Stores the value and sets the bar's max; the text changes when updateProgressView runs.
     */
    public void setMax(int max) {
        this.max = max;
        binding.roundProgressBar.setMax(max);
    }

    /**
     * Only the field changes; nothing is redrawn here.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setProgressCover(String coverUrl) {
        Glide.with(mContext).load(coverUrl)
                .placeholder(R.mipmap.blog_works_default)
                .error(R.mipmap.blog_works_default).into(binding.ivCover);
    }

    public void setProgressText(String content, @DimenRes int textSize) {
        binding.tvProgress.setText(content);
        binding.tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSize));
    }

    public void setProgressText(String content, @DimenRes int textSize, @ColorRes int color) {
        binding.tvProgress.setText(content);
        binding.tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSize));
        binding.tvProgress.setTextColor(ContextCompat.getColor(mContext, color));
    }

    public void setProgressText(String content) {
        binding.tvProgress.setText(content);
    }

    public void updateProgressBgColor(int bgColor, int progressColor) {
        binding.roundProgressBar.setCircleColor(bgColor);
        binding.roundProgressBar.setCircleProgressColor(progressColor);
        // postInvalidate requests a redraw of the ring with the new colors.
        binding.roundProgressBar.postInvalidate();
    }

    public void updateProgressView(BlogReleaseEntity entity) {
        if (binding == null) {
            return;
        }
        // Pending hides are dropped so that a timer from an earlier finished state cannot hide the
        // view during a newer upload.
        mHandler.removeCallbacksAndMessages(null);
        setVisibility(VISIBLE);
        this.entity = entity;
        // With max 100, the cover gets 10 and the video 88. If the cover is done and
        // entity.progress is 50, the bar is 10 + 88 * 50 / 100 = 54, shown as "54%". A finished
        // cover and video reach 98 until published sets 100.
        int COVER_PROGRESS = (int) (max * 0.1f);
        int VIDEO_PROGRESS = (int) (max * 0.88f);
        int finalProgress = progress;
        setProgressCover(entity.thumbnail);
        if (entity.coverUploadSuccess && entity.videoUploadSuccess) {
            finalProgress = COVER_PROGRESS + VIDEO_PROGRESS;
        } else if (!entity.coverUploadSuccess) {
            finalProgress = COVER_PROGRESS * entity.progress / 100;
        } else if (entity.coverUploadSuccess) {
            finalProgress = COVER_PROGRESS + (VIDEO_PROGRESS * entity.progress / 100);
        }
        progress = finalProgress;

        updateProgressBgColor(ContextCompat.getColor(mContext, R.color.white_50),
                ContextCompat.getColor(mContext, com.drabetro.common.R.color.white));
        // The text is the bar value as a percentage of max.
        binding.tvProgress.setText(finalProgress * 100 / max + "%");
        binding.tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        binding.roundProgressBar.setProgress(finalProgress);
        // A published entity fills the bar. An update shows "100%" on a theme-colored ring; a new
        // post shows the see-works text instead.
        if (entity.published) {
            finalProgress = 100;
            progress = finalProgress;
            if (entity.isUpdate) {
                int color = ContextCompat.getColor(mContext, R.color.themeColor);
                updateProgressBgColor(color, color);
                binding.tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                binding.tvProgress.setText(finalProgress + "%");
            } else {
                binding.tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                binding.tvProgress.setText(getResources().getString(R.string.see_blog_works));
            }
            binding.roundProgressBar.setProgress(max);
            mHandler.postDelayed(() -> {
                setVisibility(GONE);
            }, INTERVAL_TIME);
            changeUploadStatus(false);
        }
        // Failed styling runs after the published block, so it wins if both flags are set.
        if (entity.failed) {
            binding.tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            int color = ContextCompat.getColor(mContext, R.color.themeColor);
            updateProgressBgColor(color, color);
            binding.tvProgress.setText(getResources().getString(R.string.resubmit));
            mHandler.postDelayed(() -> {
                setVisibility(GONE);
            }, INTERVAL_TIME);
            changeUploadStatus(false);
        }
    }

    /**
     * The flag is written only when the context is an Activity whose application is
     * CloudBlobApplication; otherwise nothing happens.
     */
    private void changeUploadStatus(boolean userAgreed) {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity.getApplication() instanceof CloudBlobApplication) {
                CloudBlobApplication app = (CloudBlobApplication) activity.getApplication();
                app.userAgreed = userAgreed;
            }
        }
    }

    /**
     * A tap does nothing until an entity has been given to updateProgressView.
     */
    private void viewClick() {
        if (entity == null) {
            return;
        }
        if (entity.failed) {
            //重新提交
            Intent intent = new Intent(mContext, BlogReleaseService.class);
            // The whole entity is passed to the service under this extra key so the release can
            // start again.
            intent.putExtra("BlogReleaseEntity", entity);
            mContext.startService(intent);
            mHandler.removeMessages(0);
        }
        if (entity.published) {
            if (entity.isUpdate) {
                //更新再不处理
                return;
            }
            //跳到作品管理界面
            Intent intent = new Intent();
            // Opens the works manager with currentIndex 1, handing the intent to AnimationUtil
            // with a slide animation.
            intent.putExtra("currentIndex", 1);
            intent.setClass(mContext, WorksManagerActivity.class);
            AnimationUtil.setActivityAnimation(mContext, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        }
    }
}
