/*
 * Binds blog video works into a two-column grid of tiles with a sized thumbnail, author avatar,
 * highlighted title and author name. Each bind recomputes the tile size from the screen width. It
 * then tags the thumbnail view with the bound entity and starts a Glide load whose callback checks
 * that tag before showing anything. setKeyword supplies the word highlighted in titles, and every
 * bind reads it.
 */
package com.drabetro.client.ui.search.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.CustomTarget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class BlogVideoSearchAdapter extends BaseQuickAdapter<BlogWorksEntity, BaseViewHolder> {

    public String keyword;

    public BlogVideoSearchAdapter(int layoutId) {
        super(layoutId);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, BlogWorksEntity entity) {
        ImageView ivThumb = helper.getView(R.id.ivThumb);
        RelativeLayout rlThumb = helper.getView(R.id.rlThumb);

        // Two columns, 181:274 thumbnail ratio
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlThumb.getLayoutParams();
        // Half of the screen width minus one dimension gap. For a 1080 px screen and a 24 px gap
        // this gives (1080 - 24) / 2 = 528 px.
        layoutParams.width = (DeviceUtils.getScreenWidth(getContext()) -
                getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_12)) / 2;
        // Integer math keeps the ratio: 528 * 274 / 181 = 799 px, with the remainder dropped.
        layoutParams.height = layoutParams.width * 274 / 181;
        layoutParams.setMarginEnd(getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_2));
        layoutParams.setMarginStart(getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_2));
        layoutParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_5);
        ViewUtils.setBackground(getContext(), rlThumb, 0, com.drabetro.common.R.color.black,
                com.drabetro.common.R.color.black, 4, 0);

        // Stored under the ivThumb id key. The ready callback compares against this exact object,
        // so a recycled row now bound to another entity fails the check.
        ivThumb.setTag(R.id.ivThumb, entity);
        // This outer request only signals that the thumbnail is ready; the drawable it delivers is
        // never displayed directly.
        Glide.with(getContext()).
                load(entity.thumb).
                diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The row has been bound to another item since this request started
                        if (ivThumb.getTag(R.id.ivThumb) != entity) {
                            return;
                        }
                        // The view gets its own Glide request bound to it, and the drawable handed
                        // to this callback is dropped.
                        Glide.with(getContext()).
                                load(entity.thumb).
                                into(ivThumb);
                        // FIT_CENTER is applied to every video thumbnail, whatever its shape.
                        ivThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }

                    // Nothing to release here, since the outer target never keeps the drawable it
                    // received.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

        ImageView mIvAvatar = helper.getView(R.id.ivAvatar);
        // The avatar shows the default user icon both while loading and if the load fails.
        Glide.with(getContext()).
                load(entity.sourceAvatar).
                placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon)).error(ContextCompat.getDrawable(getContext(), R.mipmap.default_user_icon))
                .into(mIvAvatar);

        helper.setText(R.id.tvTitle, entity.title);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        ViewUtils.setTitleHighLight(tvTitle, this.keyword);
        helper.setText(R.id.tvName, entity.author);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
