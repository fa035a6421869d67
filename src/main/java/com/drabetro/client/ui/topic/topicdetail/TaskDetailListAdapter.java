/*
 * Three-column grid cell for a task's works. convert sizes each image to a third of the screen
 * width less four margins, keeping a fixed aspect ratio. It loads the thumbnail with Glide and
 * picks the scale type from the loaded image's shape. It also shows the visit count and toggles a
 * hot badge.
 */
package com.drabetro.client.ui.topic.topicdetail;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.common.Common;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class TaskDetailListAdapter extends BaseQuickAdapter<BlogWorksEntity, BaseViewHolder> {
    @Override
    public void convert(@NonNull BaseViewHolder helper, BlogWorksEntity item) {
        final ImageView image = helper.getView(R.id.ivWorks);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image.getLayoutParams();
        // For example, on a 1080px screen, if qb_px_1 resolved to 3px, the container would be
        // 1068px.
        int containerWidth = DeviceUtils.getScreenWidth(getContext()) - getContext().getResources()
                .getDimensionPixelSize(R.dimen.qb_px_1) * 4;
        // Integer division: 1068 / 3 gives 356.
        int width = containerWidth / 3;
        // keep a 474:633 width-to-height ratio
        int height = width * 633 / 474;
        params.width = width;
        params.height = height;
        image.setLayoutParams(params);
        Glide.with(getContext()).load(item.thumb)
                .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_3_4))
                .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_3_4))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new DrawableImageViewTarget(image) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Landscape images are fitted whole inside the cell. Portrait and square
                        // images are cropped to fill it.
                        if (resource.getIntrinsicWidth() > resource.getIntrinsicHeight()) {
                            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } else {
                            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        // The super call is what puts the drawable into the image view, so it has
                        // to run after the scale type is chosen.
                        super.onResourceReady(resource, transition);
                    }
                });
        helper.setText(R.id.tvNumber, Common.friendlyPv(item.readCount) + getContext().getString(R.string.number_of_visit));
        if (item.select) {
            helper.setVisible(R.id.tvHot, true);
        } else {
            // setGone hides the badge without keeping its space, which also clears it on a reused
            // holder.
            helper.setGone(R.id.tvHot, true);
        }
    }

    protected TaskDetailListAdapter() {
        super(R.layout.blog_works_item_view);
    }
}
