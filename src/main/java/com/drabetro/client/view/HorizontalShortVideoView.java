/*
 * Shows short-video items as a horizontally scrolling row of portrait cards inside a single
 * horizontal LinearLayout. The constructors build that container once, with a left padding and no
 * scrollbar. bindData rebuilds it from the list: each card gets a thumbnail, a view count, a title
 * and a marker shown only for "video_list" items. A click routes by content type: "video" opens
 * the video detail screen directly, and every other type goes through openDetail. A null or empty
 * list leaves the current cards unchanged.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.databinding.NewsShortVideoItemBinding;
import com.drabetro.client.utils.ActivityUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

public class HorizontalShortVideoView extends HorizontalScrollView {

    private Context context;
    /**
     * Sole child of the scroll view; all cards are added to it.
     */
    private LinearLayout mLinearLayout;

    public HorizontalShortVideoView(Context context) {
        this(context, null);
    }

    public HorizontalShortVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        //设置左边距
        mLinearLayout.setPadding(getResources().getDimensionPixelSize(R.dimen.qb_px_12), 0, 0, 0);
        addView(mLinearLayout);
        //屏蔽横向滚动条
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * Reached only from a card click on a non-"video" item. For "svideo", VideoParams are built
     * from the whole list and the clicked entity, so the blog video screen gets its neighbours
     * too. Any other type opens the generic detail screen with the entity alone.
     */
    private void openDetail(List<NewsItemEntity> list, NewsItemEntity entity) {
        if ("svideo".equals(entity.contentType)) {
            VideoParams params = VideoParams.createParams(list, entity);
            ActivityUtils.openBlogVideoDetail(getContext(), new Intent(), params);
        } else {
            ActivityUtils.startDetailActivity(getContext(), new Intent(), entity);
        }
    }


    public void bindData(List<NewsItemEntity> datas) {
        // Returning before removeAllViews keeps the previous cards when the list is null or empty.
        if (datas == null || datas.size() == 0) {
            return;
        }
        mLinearLayout.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            NewsItemEntity entity = datas.get(i);
            // Inflated without a parent; the card takes LinearLayout's default wrap_content params
            // when added.
            NewsShortVideoItemBinding binding = NewsShortVideoItemBinding.inflate(LayoutInflater.from(context));
            View view = binding.getRoot();
            // For "video", the mp flag, postId and contentType are passed to the video detail
            // screen. Unlike openDetail, this path does not use the list.
            view.setOnClickListener(v -> {
                if ("video".equals(entity.contentType)) {
                    boolean mid = entity.mp;
                    String cid = entity.postId;
                    String type = entity.contentType;
                    ActivityUtils.startVideoDetailActivity(context, new Intent(), mid, cid, type);
                } else {
                    openDetail(datas, entity);
                }
            });
            // Same two-step load as the other rows: the outer target only waits for success, then
            // sets FIT_CENTER and loads the thumb into ivThumb with the 9:16 default as
            // placeholder and error.
            Glide.with(getContext()).load(entity.thumb).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    binding.ivThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    Glide.with(getContext()).load(entity.thumb).placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_9_16)).error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_9_16)).into(binding.ivThumb);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable drawable) {
                }
            });
            // The count and the string are concatenated with no separator. For example, viewCount
            // 120 gives "120" followed directly by number_of_visit.
            binding.tvWatch.setText(entity.viewCount + getContext().getString(R.string.number_of_visit));
            binding.tvTitle.setText(entity.title);

            // The marker depends only on contentType "video_list". "video" and "svideo" items show
            // no marker here.
            if ("video_list".equals(entity.contentType)) {
                binding.ivVideo.setVisibility(View.VISIBLE);
            } else {
                binding.ivVideo.setVisibility(View.GONE);
            }
            // Appended in list order.
            mLinearLayout.addView(view);
        }

    }

}
