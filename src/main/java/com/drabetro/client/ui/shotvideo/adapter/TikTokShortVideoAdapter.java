/*
 * Binds each short-video entry to a full-page row: Glide loads the thumbnail and avatar, and the
 * follow, like, collect and comment widgets, author label, description, topic and choice marker
 * are set from the entity's fields. A video preload is registered with VideoCache in convert and
 * withdrawn in onViewDetachedFromWindow, using the data index saved in the holder at bind time.
 * updateRightPanel sets the right panel's visibility both at bind time and whenever the TikTokView
 * reports that playback started. When playback stops, the bottom and right panels are hidden.
 * While the description text can scroll, touches on it keep the parent from stealing the gesture.
 */
package com.drabetro.client.ui.shotvideo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabetro.client.video.cache.VideoCache;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.tiktok.component.TikTokView;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.UnfoldTextViewHelper;
import com.drabetro.common.Common;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

/**
 * 短视频仿抖音实现
 */
public class TikTokShortVideoAdapter extends BaseQuickAdapter<BlogWorksEntity, TikTokShortVideoAdapter.TikTokHolder> {

    /**
     * Context used for Glide loads and for the VideoCache singleton; it is set once in the
     * constructor.
     */
    public Context context;


    public TikTokShortVideoAdapter(Context context, int layoutResId, @Nullable List<BlogWorksEntity> data) {
        super(layoutResId, data);
        this.context = context;

        // Registering these ids makes the base adapter report taps on them to its child-click
        // listener, so callers handle follow, like, share, collect, comment and the panels there.
        addChildClickViewIds(R.id.ivUserAvatar, R.id.ivFollow, R.id.llLike, R.id.llShare, R.id.llCollect, R.id.llComment,
                R.id.ivPlayAblumn, R.id.tvBlogUser, R.id.tvRetract, R.id.tvTask, R.id.llRight, R.id.llBottom);
    }

    @Override
    public void convert(@NonNull TikTokHolder holder, BlogWorksEntity item) {
        // When payLoad is set, a non-empty videoUrl is handed to VideoCache with the item's position. A
        // missing url is stored as "" so later reads of videoUrl never see null.
        if (item.payLoad != null) {
            if (!TextUtils.isEmpty(item.videoUrl)) {
                VideoCache.getInstance(context).addPreloadTask(item.videoUrl, getItemPosition(item));
            } else {
                item.videoUrl = "";
            }
        }
        // Saved so onViewDetachedFromWindow can look the item up again by index once the row
        // leaves the window.
        holder.position = getItemPosition(item);
        Glide.with(context)
                .load(item.videoThumb)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.thumb);
        Glide.with(context)
                .load(item.sourceAvatar)
                .placeholder(R.mipmap.default_user_icon)
                .error(R.mipmap.default_user_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.avatar);
        updateRightPanel(holder, item);

        ImageView ivFollow = holder.getView(R.id.ivFollow);
        if (item.isFollowed) {
            ivFollow.setImageResource(R.mipmap.icon_followed);
        } else {
            ivFollow.setImageResource(R.mipmap.icon_follow);
        }
        // The follow button shows only for another user's post that is not yet followed; otherwise
        // it is made invisible, so it keeps its space in the layout.
        if (!AccountUtils.isYourSelf(getContext(), item.userId) && !item.isFollowed) {
            ivFollow.setVisibility(View.VISIBLE);
        } else {
            holder.setVisible(R.id.ivFollow, false);
            ivFollow.setVisibility(View.INVISIBLE);
        }

        //点赞
        if (item.isLiked) {
            holder.setImageResource(R.id.ivLike, R.mipmap.icon_liked);
        } else {
            holder.setImageResource(R.id.ivLike, R.mipmap.icon_like);
        }
        // Counts above zero are shown through Common.friendlyPv; zero or a negative count shows
        // the plain label string instead.
        if (item.likeCount > 0) {
            holder.setText(R.id.tvLike, Common.friendlyPv(item.likeCount));
        } else {
            holder.setText(R.id.tvLike, R.string.like);
        }

        //收藏
        if (item.isCollect) {
            holder.setImageResource(R.id.ivCollect, R.mipmap.icon_collected);
        } else {
            holder.setImageResource(R.id.ivCollect, R.mipmap.icon_collect);
        }
        if (item.collectCount > 0) {
            holder.setText(R.id.tvCollect, Common.friendlyPv(item.collectCount));
        } else {
            holder.setText(R.id.tvCollect, R.string.collect);
        }

        //评论
        if (item.commentCount > 0) {
            holder.setText(R.id.tvComment, Common.friendlyPv(item.commentCount));
        } else {
            holder.setText(R.id.tvComment, R.string.comment);
        }
        //旋转动画
        AnimationUtil.rotation(holder.getView(R.id.ivPlayAblumn));

        TextView tvBlogUser = holder.getView(R.id.tvBlogUser);
        if (TextUtils.isEmpty(item.author)) {
            holder.setGone(R.id.tvBlogUser, true);
        } else {
            holder.setVisible(R.id.tvBlogUser, true);
            holder.setText(R.id.tvBlogUser, "@" + item.author);
            // mpType 2 puts an icon after the author name, with a square size taken from the
            // qb_px_16 dimension; any other type clears the drawables, since a recycled row may
            // still carry the icon.
            if (item.mpType == 2) {
                tvBlogUser.setCompoundDrawablePadding(getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_8));
                Drawable drawable = getContext().getDrawable(R.mipmap.icon_application_institution);
                drawable.setBounds(0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_16), getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_16));
                tvBlogUser.setCompoundDrawables(null, null, drawable, null);
            } else {
                tvBlogUser.setCompoundDrawables(null, null, null, null);
            }
        }

        //可滚动
        holder.desc.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The lambda is set again on every bind so it always refers to this holder's description
        // view.
        holder.desc.setOnTouchListener((v, event) -> onTextTouch(holder, v, event));

        holder.setText(R.id.tvDate, item.publishAtStr);

        //判断是否展示收起
        if (UnfoldTextViewHelper.getInstance(context).getRetractContent(holder.desc, item.title, item.brief)) {
            // The retract toggle shows only when UnfoldTextViewHelper reports that the title and
            // brief need it for this view.
            holder.setVisible(R.id.tvRetract, true);
        } else {
            holder.setGone(R.id.tvRetract, true);
        }

        //设置话题
        String topic = "";
        // Both a null topic and a topic with an empty alias hide the tag.
        if (item.topic != null) {
            topic = item.topic.alias;
        }
        if (TextUtils.isEmpty(topic)) {
            holder.setGone(R.id.tvTask, true);
        } else {
            holder.setText(R.id.tvTask, "# " + topic);
            holder.setVisible(R.id.tvTask, true);
        }

        // The choice marker is shown only for entities whose select flag is set.
        if (item.select) {
            //设置当选下标
            holder.setVisible(R.id.tvChoice, true);
        } else {
            holder.setGone(R.id.tvChoice, true);
        }

        // Replacing the listener on every bind ties playback callbacks to the item currently shown
        // in this recycled row.
        holder.tiktokView.setPlayerStateChanged(isPlaying -> updatePlayerControls(holder, item, isPlaying));
    }

    /**
     * From the first event onward the parent is asked not to intercept while the text can scroll,
     * and on ACTION_UP it is allowed to intercept again. Returning false lets the TextView's
     * scrolling movement method still receive the event.
     */
    private boolean onTextTouch(TikTokHolder holder, View view, MotionEvent event) {
        //文本可滚动时禁止父View拦截TouchEvent
        if (canScrollText(holder.desc)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * Playing shows the bottom bar and lets updateRightPanel decide on the right panel. Stopped
     * hides both.
     */
    private void updatePlayerControls(TikTokHolder holder, BlogWorksEntity item, boolean isPlaying) {
        if (isPlaying) {
            holder.setVisible(R.id.llBottom, true);
            updateRightPanel(holder, item);
        } else {
            holder.setGone(R.id.llBottom, true);
            holder.setGone(R.id.llRight, true);
        }
    }

    /**
     * 判断是否可以滚动
     */
    public final boolean canScrollText(TextView view) {
        // 可滚动的最大距离
        int dst = view.getLayout().getHeight()
                - (view.getHeight() - view.getCompoundPaddingTop() - view.getCompoundPaddingBottom());
        // 当前已滚动的距离
        int src = view.getScrollY();
        // Example: a layout 600 px tall in a 400 px view with 20 px padding at the top and at the
        // bottom gives dst 240, and src 0 returns true since 0 < 239. Text shorter than the view
        // gives a negative dst, so src 0 fails both tests and the method returns false.
        if (dst == 0) {
            return false;
        }
        return src > 0 || src < dst - 1;
    }

    public final void updateRightPanel(TikTokHolder holder, BlogWorksEntity item) {
        // Status 10 or 13 hides the right panel, and every other status shows it.
        if (item.status == 10 || item.status == 13) {
            holder.setGone(R.id.llRight, true);
        } else {
            holder.setVisible(R.id.llRight, true);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull TikTokHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // The size check keeps a position saved at bind time from indexing past the data when the
        // list has since shrunk.
        if (getData().size() > holder.position) {
            VideoCache.getInstance(getContext()).removePreloadTask(getData().get(holder.position).videoUrl);
        }
    }

    /**
     * Caches the views that convert uses often. The item view is tagged with its holder so code
     * that has only the view can reach it. The thumbnail is looked up inside the TikTokView, not
     * the row.
     */
    public class TikTokHolder extends BaseViewHolder {

        public TikTokView tiktokView;
        public FrameLayout videoContainer;
        public ImageView avatar;
        public ImageView thumb;
        public TextView desc;
        /**
         * Data index of the bound item, written in convert and read in onViewDetachedFromWindow.
         */
        public int position;

        public TikTokHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
            videoContainer = itemView.findViewById(R.id.video_container);
            avatar = itemView.findViewById(R.id.ivUserAvatar);
            desc = itemView.findViewById(R.id.tvDesc);
            tiktokView = itemView.findViewById(R.id.tiktok_View);
            thumb = tiktokView.findViewById(R.id.iv_thumb);
        }
    }
}
