/*
 * Binds NewsItemEntity rows into cards for a two-column grid. Each card gets a thumbnail sized
 * from the screen width and an optional source avatar, both loaded with Glide. It also shows the
 * view count, duration, title, source name and a more-icon. The constructor registers tvMore as a
 * child-click target, so the hosting fragment's child-click listener receives taps on it.
 */
package com.drabetro.client.ui.news;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class CopyRightAdapter extends BaseQuickAdapter<NewsItemEntity, BaseViewHolder> {
    public CopyRightAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tvMore);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemEntity m) {
        ImageView ivThumb = holder.getView(R.id.ivThumb);
        // The cast requires ivThumb's parent in the item layout to be a RelativeLayout; any other
        // parent throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivThumb.getLayoutParams();
        // two columns; thumbnail height keeps a 97:172 ratio to its width
        int screenWidth = DeviceUtils.getScreenWidth(getContext());
        int totalPadding = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_30);
        // Half of the screen minus the padding resource, with integer division. If the screen is
        // 1080px and the padding 30px, the width is 525 and the height 525*97/172 = 296.
        layoutParams.width = (screenWidth - totalPadding) / 2;
        layoutParams.height = layoutParams.width * 97 / 172;
        // image request with placeholder and error drawables
        Glide.with(getContext()).load(m.thumb)
                .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9))
                .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivThumb);

        ImageView ivAvatar = holder.getView(R.id.ivAvatar);
        // Null or empty avatar URLs hide the view. The else branch sets VISIBLE explicitly because
        // a recycled holder may still be GONE from an earlier row.
        if (TextUtils.isEmpty(m.sourceAvatar)) {
            ivAvatar.setVisibility(View.GONE);
        } else {
            ivAvatar.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(m.sourceAvatar)
                    .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon))
                    .error(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(ivAvatar);
        }

        // viewCount is joined as text with the localized suffix string.
        holder.setText(R.id.tvWatch, m.viewCount + getContext().getString(R.string.number_of_visit));

        holder.setText(R.id.tvVideoDuration, m.durationStr);

        holder.setText(R.id.tvTitle, m.title);

        holder.setText(R.id.tvName, m.sourceAlias);


        TextView textView = holder.getView(R.id.tvMore);
        // tvMore is rendered by FontUtils as a text icon in the primary text colour.
        FontUtils.setDefaultTextIcon(getContext(), textView, R.color.primaryText, R.string.txt_icon_more_vertical);


    }
}
