/*
 * Binds each comment to a row with the author's name and avatar, the date, the content text, a
 * thumbnail of the commented item, and reply and like buttons. The constructor registers the reply
 * and like containers for child clicks, so the activity can handle them apart from row taps.
 * convert restyles these views on each bind and resets the avatar and thumbnail when their data is
 * missing. This keeps a recycled row from showing a previous comment's images or like state.
 */
package com.drabetro.client.ui.interactive;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.utils.UnfoldTextViewHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * desc   : 互动页面数据适配器
 */
public class InteractiveAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {


    public InteractiveAdapter(int layoutResId) {
        super(layoutResId);

        // Without this registration, the activity's child-click listener would not fire for these
        // ids.
        addChildClickViewIds(R.id.llCommentReply, R.id.llThumbsUp);
    }

    @Override
    public void convert(BaseViewHolder holder, CommentEntity commentEntity) {
        ImageView avatarImageView = holder.getView(R.id.ivUserAvatar);
        ImageView ivThumb = holder.getView(R.id.ivThumb);
        TextView tvUserName = holder.getView(R.id.tvUserName);
        TextView tvDate = holder.getView(R.id.tvDate);
        TextView tvContent = holder.getView(R.id.tvContent);
        TextView tvReplyIcon = holder.getView(R.id.tvReplyIcon);
        TextView thumbsText = holder.getView(R.id.tvThumbsUp);
        TextView thumbsUpIcon = holder.getView(R.id.tvThumbsUpIcon);
        LinearLayout commentReply = holder.getView(R.id.llCommentReply);
        LinearLayout llThumbsUp = holder.getView(R.id.llThumbsUp);

        // Both pill backgrounds are rebuilt on each bind with the qb_px_100 corner radius and the
        // tertiaryBackground color.
        int radius = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_100);
        int backgroundColor = ContextCompat.getColor(getContext(), R.color.tertiaryBackground);
        commentReply.setBackground(ViewUtils.createRectangleGradientDrawable(radius, backgroundColor));
        llThumbsUp.setBackground(ViewUtils.createRectangleGradientDrawable(radius, backgroundColor));
        FontUtils.setDefaultTextIcon(getContext(), tvReplyIcon, R.color.primaryText, R.string.txt_icon_comment);
        // The defaults describe an unliked comment; a liked one switches text, color and icon to
        // the liked set together.
        int thumbsUpColor = R.color.primaryText;
        int thumbsUpText = R.string.thumbs_up;
        if (commentEntity.star) {
            thumbsUpColor = R.color.themeColor;
            thumbsUpText = R.string.liked;
            FontUtils.setDefaultTextIcon(getContext(), thumbsUpIcon, R.color.themeColor, R.string.txt_icon_liked);

        } else {
            FontUtils.setDefaultTextIcon(getContext(), thumbsUpIcon, R.color.primaryText, R.string.txt_icon_like);
        }
        thumbsText.setText(thumbsUpText);
        thumbsText.setTextColor(ContextCompat.getColor(getContext(), thumbsUpColor));

        String content = commentEntity.content;
        // The width given to UnfoldTextViewHelper is the screen width minus the qb_px_132
        // dimension; e.g. a 1080 px screen with that dimension at 200 px gives 880 px.
        int contentLayoutWidth = DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_132);

        UnfoldTextViewHelper.getInstance(getContext()).setRetractContent(tvContent, contentLayoutWidth, content);
        tvDate.setText(commentEntity.createdAtStr);
        // With no user, the name is blanked and any pending avatar load is cleared before the
        // default icon is set, so a late load for a recycled row cannot replace it.
        if (commentEntity.user != null) {
            tvUserName.setText(commentEntity.user.mpName);
            // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk for
            // later binds.
            Glide.with(getContext()).load(commentEntity.user.mpLogo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon))
                    .error(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon))
                    .into(avatarImageView);
        } else {
            tvUserName.setText("");
            Glide.with(getContext()).clear(avatarImageView);
            avatarImageView.setImageResource(R.mipmap.default_user_icon);
        }
        // The commented item's thumbnail follows the same pattern and falls back to the
        // icon_default_16_9 image.
        if (commentEntity.style != null) {
            Glide.with(getContext()).load(commentEntity.style.thumb)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9))
                    .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9))
                    .into(ivThumb);
        } else {
            Glide.with(getContext()).clear(ivThumb);
            ivThumb.setImageResource(R.mipmap.icon_default_16_9);
        }

    }
}
