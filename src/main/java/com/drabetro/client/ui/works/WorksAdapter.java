/*
 * Binds each work in the list: thumbnail, title, publish date, duration, four formatted counters
 * with their icon glyphs, and an optional modification-state badge. convert draws each row and
 * calls getStatusText only for works with status 14, which turns the attached modification record
 * and popupResult into a label or null. WorksFragment changes popupResult on items and rebinds
 * them, so the label updates without a reload.
 */
package com.drabetro.client.ui.works;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogModifyEntity;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.common.Common;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class WorksAdapter extends BaseQuickAdapter<BlogWorksEntity, BaseViewHolder> {
    public WorksAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, BlogWorksEntity item) {
        ImageView ivThumb = helper.getView(R.id.ivThumb);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvState = helper.getView(R.id.tvState);
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvViewCountIcon = helper.getView(R.id.tvViewCountIcon);
        TextView tvViewCount = helper.getView(R.id.tvViewCount);
        TextView tvCommentIcon = helper.getView(R.id.tvCommentIcon);
        TextView tvComment = helper.getView(R.id.tvComment);
        TextView tvLikeIcon = helper.getView(R.id.tvLikeIcon);
        TextView tvLike = helper.getView(R.id.tvLike);
        TextView tvShareIcon = helper.getView(R.id.tvShareIcon);
        TextView tvShare = helper.getView(R.id.tvShare);

        // Each counter label gets its icon glyph set by FontUtils in the primary text color.
        FontUtils.setDefaultTextIcon(getContext(), tvViewCountIcon, R.color.primaryText, R.string.txt_icon_play);
        FontUtils.setDefaultTextIcon(getContext(), tvCommentIcon, R.color.primaryText, R.string.txt_icon_news_comment);
        FontUtils.setDefaultTextIcon(getContext(), tvLikeIcon, R.color.primaryText, R.string.txt_icon_like);
        FontUtils.setDefaultTextIcon(getContext(), tvShareIcon, R.color.primaryText, R.string.txt_icon_share_list);

        // The icon_default_16_9 image serves both as placeholder while loading and as the fallback
        // when the load fails.
        Glide.with(getContext())
                .load(item.thumb)
                .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9))
                .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9))
                .into(ivThumb);

        tvViewCount.setText(Common.friendlyPv(item.readCount));
        tvComment.setText(Common.friendlyPv(item.commentCount));
        tvLike.setText(Common.friendlyPv(item.likeCount));
        tvShare.setText(Common.friendlyPv(item.shareCount));

        String statusText = null;
        // only works in status 14 show a modification state
        if (item.status == 14) {
            statusText = getStatusText(item);
        }
        // Visibility is set in both branches because row views are reused; a null or empty label
        // hides the badge, which covers every status other than 14.
        if (TextUtils.isEmpty(statusText)) {
            tvState.setVisibility(View.GONE);
        } else {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText(statusText);
        }

        tvTitle.setText(item.title);
        tvDate.setText(item.publishAtStr);
        helper.setText(R.id.tvVideoDuration, item.durationStr);

    }

    /**
     * Returns null when there is no modification record. Status 0 gives modifying, 2 gives
     * rejection, and 1 gives passed only when popupResult is 1; status 1 with any other
     * popupResult, or an unlisted status, also returns null and so hides the badge. Example:
     * status 1 with popupResult 0 shows nothing until an event sets popupResult to 1.
     */
    public final String getStatusText(BlogWorksEntity item) {
        String statusText = null;
        BlogModifyEntity modifyEntity = item.modifyEntity;
        if (modifyEntity == null) {
            return null;
        }
        switch (modifyEntity.status) {
            case 0:
                statusText = getContext().getString(R.string.modifying);
                break;
            case 1:
                if (item.popupResult == 1) {
                    statusText = getContext().getString(R.string.modification_passed);
                }
                break;
            case 2:
                statusText = getContext().getString(R.string.modification_rejection);
                break;
        }
        return statusText;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
