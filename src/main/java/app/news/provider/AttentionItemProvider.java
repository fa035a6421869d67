/*
 * Binds one followable author row in a multi-type list, showing the author's name, a fan count and
 * the avatar. The follow button switches between its followed and not-followed looks from the
 * item's follow flag.
 */
package app.news.provider;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.pdmi.studio.newmedia.people.video.R;

public class AttentionItemProvider extends BaseItemProvider<NewsItemEntity> {
    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.attention_item_view;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemEntity item) {
        // The fan line is the like count with the localized fans string appended directly, so a
        // count of 120 shows as 120 followed by that string, with no separator.
        helper.setText(R.id.tvBlogName, item.author)
                .setText(R.id.tvBlogFans, item.likeCount + getContext().getString(R.string.fans));
        ImageView ivAvatar = helper.getView(R.id.ivBlogAvatar);
        Glide.with(getContext()).load(item.sourceAvatar)
                .placeholder(R.mipmap.default_user_icon)
                .into(ivAvatar);
        // Both branches set colour, text and icon visibility, so a recycled row never keeps the
        // follow state of the item it showed before.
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
}
