/*
 * Binds a blog works entity into each cell of blog_works_item_view. It sizes the thumbnail as one
 * of three columns, loads it with Glide, and fills in the visit count and a status label. The
 * label comes from the work's status code; for code 14 it comes from the nested modify entity
 * through getModifyStatusText, and codes without a label get null text.
 */
package com.drabetro.client.ui.blog.main;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class BlogMainPageAdapter extends BaseQuickAdapter<BlogWorksEntity, BaseViewHolder> {
    @Override
    public void convert(@NonNull BaseViewHolder helper, BlogWorksEntity item) {
        ImageView imageView = helper.getView(R.id.ivWorks);

        //设置图片宽高
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // The screen width minus four qb_px_1 gaps is split into three columns, and the height
        // keeps a 124:166 ratio. For example, a 1080 px screen with 1 px gaps gives (1080-4)/3 =
        // 358 wide and 358*166/124 = 479 high, using integer division.
        int screenWidth = DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_1) * 4;
        int w = screenWidth / 3;
        int height = w * 166 / 124;
        params.width = w;
        params.height = height;
        imageView.setLayoutParams(params);
        Glide.with(getContext())
                .load(item.thumb)
                .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_3_4))//设置占位图
                .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_3_4))//设置错误图
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        //根据图片宽高设置图片
                        if (resource.getIntrinsicWidth() >= resource.getIntrinsicHeight()) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } else {
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        super.onResourceReady(resource, transition);
                    }
                });

        // readCount is joined directly to the suffix string.
        helper.setText(R.id.tvNumber, item.readCount + getContext().getString(R.string.number_of_visit));

        TextView tvStatus = helper.getView(R.id.tvStatus);
        // Starts as null, so codes other than 10, 13 and 14 clear any text left on a recycled
        // holder.
        String statusName = null;
        switch (item.status) {
            case 10:
                statusName = getContext().getString(R.string.under_review);
                break;
            case 13:
                statusName = getContext().getString(R.string.rejected);
                break;
            case 14:
                statusName = getModifyStatusText(item);
                break;
            default:
                break;
        }
        tvStatus.setText(statusName);
    }

    /**
     * Returns null when there is no modify entity. Modify status 0 always gets a label; 1 and 2
     * get one only when popupResult is 1, and every other case returns null.
     */
    public final String getModifyStatusText(BlogWorksEntity item) {
        if (item.modifyEntity == null) {
            return null;
        }
        String statusName = null;
        switch (item.modifyEntity.status) {
            case 2:
                if (item.popupResult == 1) {
                    statusName = getContext().getString(R.string.modification_rejection);
                }
                break;
            case 0:
                statusName = getContext().getString(R.string.modifying);
                break;
            case 1:
                if (item.popupResult == 1) {
                    statusName = getContext().getString(R.string.modification_passed);
                }
                break;
        }
        return statusName;
    }

    /**
     * Fixes the item layout to blog_works_item_view.
     */
    protected BlogMainPageAdapter() {
        super(R.layout.blog_works_item_view);
    }
}
