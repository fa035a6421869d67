/*
 * Binds comment sections into a list, using one layout for section headers and another for
 * ordinary rows, with bindComment filling both. The constructor registers the like area, the reply
 * button and the more-comments row for child clicks, and the comment text for long clicks. A
 * listener set on the adapter then receives those taps with the item position.
 */
package com.drabetro.client.ui.comment;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.data.model.CommentSection;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

public class CommentSectionQuickAdapter extends BaseSectionQuickAdapter<CommentSection, BaseViewHolder> {

    public CommentSectionQuickAdapter(int layoutResId,
                                      int sectionHeadResId,
                                      @Nullable List<CommentSection> data) {
        super(layoutResId, sectionHeadResId, data);
        addChildClickViewIds(R.id.rlLike, R.id.tvReply, R.id.llMoreComment);
        addChildLongClickViewIds(R.id.tvCommentContent);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommentSection item) {
        // Only ordinary rows set the reply-target name; headers go straight to bindComment.
        CommentEntity entity = item.comment;
        holder.setText(R.id.tvReplyUserName, entity.replyAlias);
        bindComment(holder, item);
    }

    @Override
    public void convertHeader(@NonNull BaseViewHolder holder, @NonNull CommentSection item) {
        bindComment(holder, item);
    }

    public final void bindComment(BaseViewHolder holder, CommentSection item) {
        CommentEntity entity = item.comment;
        ImageView ivUserAvatar = holder.getView(R.id.ivUserAvatar);
        // An attached user supplies the name and logo; otherwise the comment's own alias and
        // avatar are used, with the default icon as placeholder in both cases.
        if (entity.user != null) {
            holder.setText(R.id.tvUserName, entity.user.mpName);
            // DiskCacheStrategy.RESOURCE keeps only the decoded, transformed image on disk, not
            // the original download.
            Glide.with(getContext())
                    .load(entity.user.mpLogo)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.default_user_icon)
                    .into(ivUserAvatar);
        } else {
            holder.setText(R.id.tvUserName, entity.alias);
            Glide.with(getContext())
                    .load(entity.avatar)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.default_user_icon)
                    .into(ivUserAvatar);
        }
        holder.setText(R.id.tvCommentContent, entity.content);
        holder.setText(R.id.tvCommentDate, entity.createdAtStr);
        int starCount = entity.starCount;
        TextView tvLikeIcon = holder.getView(R.id.tvLikeIcon);
        if (entity.star) {
            FontUtils.setDefaultTextIcon(getContext(), tvLikeIcon, R.color.themeColor, R.string.txt_icon_liked);
        } else {
            FontUtils.setDefaultTextIcon(getContext(), tvLikeIcon, R.color.tertiaryText, R.string.txt_icon_like);
        }
        if (starCount > 0) {
            // Concatenating with an empty string selects the text overload, since a bare int would
            // be read as a string resource id. For example, 12 stars shows "12", while 0 shows the
            // first-star prompt.
            holder.setText(R.id.tvLike, "" + starCount);
        } else {
            holder.setText(R.id.tvLike, R.string.first_star);
        }

        // Example: replyCount 4 with isExpand false shows the row with 4 formatted into
        // more_comment_count. Once isExpand is true, or with no replies, the row is removed from
        // layout.
        if (entity.replyCount > 0 && !item.isExpand) {
            holder.setVisible(R.id.llMoreComment, true);
            holder.setText(R.id.tvCommentCount, String.format(getContext().getString(R.string.more_comment_count), entity.replyCount));
        } else {
            holder.setGone(R.id.llMoreComment, true);
        }
    }
}
