/*
 * Binds blog accounts from search results into rows showing name, fan count, avatar and a follow
 * button. The name is highlighted against keyword, which setKeyword must set before rows bind.
 * Taps on the follow view reach whatever child-click listener the owner sets on this adapter.
 */
package com.drabetro.client.ui.search.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.Common;
import com.pdmi.studio.newmedia.people.video.R;

public class BlogUserSearchAdapter extends BaseQuickAdapter<BlogEntity, BaseViewHolder> {
    public String keyword;

    public BlogUserSearchAdapter(int layoutResId) {
        super(layoutResId);
        // Registers tvAttention as a clickable child, so its taps reach an
        // OnItemChildClickListener.
        addChildClickViewIds(R.id.tvAttention);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BlogEntity item) {
        helper.setText(R.id.tvBlogName, item.name);
        // A fan count of zero hides the label completely; any other value is shortened by
        // Common.friendlyPv and followed by the fans string.
        if (item.fans == 0) {
            helper.setGone(R.id.tvBlogFans, true);
        } else {
            helper.setVisible(R.id.tvBlogFans, true);
            helper.setText(R.id.tvBlogFans, Common.friendlyPv(item.fans) + getContext().getString(R.string.fans));
        }
        TextView textView = helper.getView(R.id.tvBlogName);
        // Called after the name has been set on the same TextView.
        ViewUtils.setTitleHighLight(textView, keyword);

        ImageView mIvBlogAvatar = helper.getView(R.id.ivBlogAvatar);
        Glide.with(getContext()).load(item.avatar).placeholder(R.mipmap.default_user_icon).into(mIvBlogAvatar);
        // Followed accounts get muted text, the followed label and no icon; others get the theme
        // color, the follow label and the icon.
        if (item.isFollow) {
            helper.setTextColor(R.id.tvAttention, getContext().getResources().getColor(R.color.quaternaryText))
                    .setText(R.id.tvAttention, R.string.followed)
                    .setVisible(R.id.ivAttention, false);
        } else {
            helper.setTextColor(R.id.tvAttention, getContext().getResources().getColor(R.color.themeColor))
                    .setText(R.id.tvAttention, R.string.attention)
                    .setVisible(R.id.ivAttention, true);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
