/*
 * Shows one news item as a grid cell whose width is derived from half the screen width, for lists
 * that place two cells side by side. The constructor inflates the item layout and fixes the
 * thumbnail size from the screen width and the style. bindData then fills the cell from the item
 * at the given index, choosing overlays such as the video or topic icon, task tag and live tag by
 * the item's content type. Images load through Glide with placeholders, and two click handlers
 * either open the detail screen with the whole list or show the item's share dialog.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.news.adapter.NewsItemViews;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.NewsGridItemBinding;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ShareHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

public class NewsGridItemView extends LinearLayout {
    private NewsGridItemBinding binding;
    /**
     * Only style 1 changes anything: it removes two extra qb_px_12 margins from the width before
     * halving.
     */
    private int style;

    public NewsGridItemView(Context context, int style) {
        super(context);
        this.style = style;
        initView();
    }

    private void initView() {
        int padding = getResources().getDimensionPixelSize(R.dimen.qb_px_3);
        setPadding(padding, 0, padding, 0);
        int widthRemove = 0;
        if (style == 1) widthRemove = 2 * getResources().getDimensionPixelSize(R.dimen.qb_px_12);
        binding = NewsGridItemBinding.inflate(LayoutInflater.from(getContext()));
        View root = binding.getRoot();

        //设置图片宽高
        RelativeLayout.LayoutParams ivLayoutParams = (RelativeLayout.LayoutParams) binding.ivThumb.getLayoutParams();
        // On a 1080 px screen with a style other than 1 and qb_px_30 resolving to 30 px, width =
        // (1080 - 0 - 30) / 2 = 525 and height = 525 * 97 / 172 = 296, a 172:97 frame.
        int width = (DeviceUtils.getScreenWidth(getContext()) - widthRemove - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_30)) / 2;
        ivLayoutParams.width = width;
        ivLayoutParams.height = width * 97 / 172;
        binding.ivThumb.setLayoutParams(ivLayoutParams);

        // The content column takes the thumbnail's width, so the text below wraps to the image's
        // width.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(ivLayoutParams.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.llGridItemView.setLayoutParams(layoutParams);
        addView(root);
    }

    public void bindData(List<NewsItemEntity> data, int index) {

        // Throws IndexOutOfBoundsException for an index outside the list. A null entry returns
        // early and leaves whatever the cell showed before.
        NewsItemEntity newsItem = data.get(index);

        if (newsItem == null) {
            return;
        }

        // Fresh params are made on each bind, carrying the icon's top and start margins; each
        // branch below sets its own size.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_6);
        layoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.qb_px_6));

        //视频播放
        if ("video".equals(newsItem.contentType) || "svideo".equals(newsItem.contentType)) {
            // "video" and "svideo" share the same 24 by 24 icon, "topic" gets a wider tag icon,
            // and any other type hides the overlay.
            binding.ivVideoIcon.setVisibility(VISIBLE);
            binding.ivVideoIcon.setImageResource(R.mipmap.icon_video);

            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.qb_px_24);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.qb_px_24);
            binding.ivVideoIcon.setLayoutParams(layoutParams);
            //聚合标签
        } else if ("topic".equals(newsItem.contentType)) {

            binding.ivVideoIcon.setVisibility(VISIBLE);
            binding.ivVideoIcon.setImageResource(R.mipmap.icon_special_tag);

            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.qb_px_30);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.qb_px_18);
            binding.ivVideoIcon.setLayoutParams(layoutParams);
        } else {
            binding.ivVideoIcon.setVisibility(GONE);
        }

        //任务标签
        ViewUtils.setBackground(getContext(), binding.tvTaskType, 0, R.color.themeColor, R.color.themeColor, 2);
        // For other types the task tag is made INVISIBLE rather than GONE, so it keeps its space.
        // Its text is still set from rewardType: 1 gives the cash task label and anything else the
        // mp task label.
        if ("mp_activity".equals(newsItem.contentType)) {
            binding.tvTaskType.setVisibility(VISIBLE);
        } else {
            binding.tvTaskType.setVisibility(INVISIBLE);
        }
        if (newsItem.rewardType == 1) {
            binding.tvTaskType.setText(R.string.cash_task);
        } else {
            binding.tvTaskType.setText(R.string.mp_task);
        }

        if ("live".equals(newsItem.contentType)) {
            binding.liveTagView.bindData(newsItem.status);
            binding.liveTagView.setVisibility(VISIBLE);
        } else {
            binding.liveTagView.setVisibility(GONE);
        }

        NewsItemViews.bindDurationIcon(getContext(), binding.tvTagIcon, binding.tvTagText, newsItem);

        //图片
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(newsItem.thumb)
                .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9)))
                .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(binding.ivThumb);
        // An empty or null avatar URL hides the avatar view instead of showing the default icon.
        if (TextUtils.isEmpty(newsItem.sourceAvatar)) {
            binding.ivAvatar.setVisibility(GONE);
        } else {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(newsItem.sourceAvatar)
                    .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon)))
                    .error(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(binding.ivAvatar);
            binding.ivAvatar.setVisibility(VISIBLE);
        }

        //标题
        binding.tvTitle.setText(newsItem.title);

        //用户名
        binding.tvName.setText(newsItem.sourceAlias);

        FontUtils.setDefaultTextIcon(getContext(), binding.tvMore, R.color.primaryText, R.string.txt_icon_more_vertical);

        //点击事件
        setOnClickListener(v -> {
            // Passes the full list and this index rather than the single item.
            ActivityUtils.openDetail(getContext(), index, data);
        });
        // Both listeners are replaced on each bind, and each lambda captures the item, index and
        // list of that bind.
        binding.tvMore.setOnClickListener(v -> {
            // By default the share dialog shows the poster and report buttons. An "mp_activity"
            // item hides the poster button and drops the report button.
            boolean hidePoster = false;
            boolean hasReport = true;
            if ("mp_activity".equals(newsItem.contentType)) {
                hidePoster = true;
                hasReport = false;
            }
            ShareParams shareParams = new ShareParams.Builder()
                    .shareUrl(newsItem.shareLink)
                    .title(newsItem.title)
                    .contentType(newsItem.contentType)
                    .id(newsItem.postId)
                    .isMp(newsItem.mp)
                    .hidePosterBtn(hidePoster)
                    .hasReportBtn(hasReport)
                    .thumb(newsItem.thumb)
                    .build();
            ShareHelper.getInstance(getContext()).showShareDialog(getContext(), shareParams);
        });

    }


}
