/*
 * Binds each BlogEntity row of the blog list: name, fan count, avatar and a follow button whose
 * text, colour and icon follow isFollow. Taps on that button are passed back to the host as child
 * clicks rather than item clicks.
 */
package com.drabetro.client.ui.blog.attention;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.utils.AccountUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class AttentionAdapter extends BaseQuickAdapter<BlogEntity, BaseViewHolder> {
    public AttentionAdapter(int layoutId) {
        super(layoutId);
        // Registering llAttention sends its taps to the adapter's child-click listener, which the
        // fragment uses to toggle following.
        addChildClickViewIds(R.id.llAttention);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BlogEntity blogEntity) {
        // The follow button is hidden on the row whose id matches the signed-in user's id, so the
        // user's own blog shows no follow control.
        String currentID = AccountUtils.getMpUserId(getContext());
        if (blogEntity.id.equals(currentID)){
            holder.setGone(R.id.llAttention,true);
        }else {
            holder.setVisible(R.id.llAttention,true);
        }
        holder.setText(R.id.tvBlogName,blogEntity.name);
        // A zero fan count hides the label; otherwise it reads as the number followed by the fans
        // string, e.g. 12 becomes "12" plus that text.
        if (blogEntity.fans == 0) {
            holder.setGone(R.id.tvBlogFans,true);
        } else {
            holder.setVisible(R.id.tvBlogFans,true).setText(R.id.tvBlogFans,blogEntity.fans + getContext().getString(R.string.fans));
        }
        ImageView mBlogAvatar = holder.getView(R.id.ivBlogAvatar);
        Glide.with(getContext())
                .load(blogEntity.avatar)
                .placeholder(R.mipmap.default_user_icon)
                .into(mBlogAvatar);
        // Followed rows show the followed text in the muted colour with the icon hidden; others
        // show the follow text in the theme colour with the icon.
        if (blogEntity.isFollow){
            holder.setTextColor(R.id.tvAttention,ContextCompat.getColor(getContext(),R.color.quaternaryText))
                    .setText(R.id.tvAttention,R.string.followed)
                    .setVisible(R.id.ivAttention,false);
        }else {
            holder.setTextColor(R.id.tvAttention,ContextCompat.getColor(getContext(),R.color.themeColor))
                    .setText(R.id.tvAttention,R.string.attention)
                    .setVisible(R.id.ivAttention,true);
        }
    }
}
