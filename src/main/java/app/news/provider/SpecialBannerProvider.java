/*
 * Renders a looping carousel of special-topic cards in which the centre card is flanked by peeking
 * neighbours. convert configures the XBanner for each bound item and installs two callbacks.
 * loadBannerImage fills each page with the title, brief and thumbnail of the post at that page's
 * position, and openBannerItem opens that same post's detail page when the page is tapped.
 */
package app.news.provider;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.animation.ScalePageTransformer;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;
import com.stx.xhb.androidx.XBanner;

public class SpecialBannerProvider extends BaseItemProvider<NewsItemEntity> {

    public int style;

    public SpecialBannerProvider(int style) {
        this.style = style;
    }

    @Override
    public int getItemViewType() {
        return 13;
    }

    @Override
    public int getLayoutId() {
        return R.layout.banner_special_view;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemEntity item) {
        // An item with no posts leaves the banner unconfigured, because both callbacks index into
        // posts by page position.
        if (item == null || item.extra == null || item.extra.posts == null || item.extra.posts.size() == 0) {
            return;
        }

        XBanner banner = helper.getView(R.id.xBannerView);
        int width = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_240);
        // The side margin centres a card of the qb_px_240 width on the screen. For example, a 1080
        // px screen and a 600 px card give 240 px on each side, where the neighbouring pages show.
        int margin = (DeviceUtils.getScreenWidth(getContext()) - width) / 2;
        banner.setClipChildrenLeftRightMargin(margin, margin);//间距
        banner.setHandLoop(true);    //轮播
        // Pages come from bannerInfos, but each page's content and click target are taken from
        // posts at the same position, so page n shows and opens posts[n].
        banner.setBannerData(R.layout.banner_special_item_view, item.extra.bannerInfos);
        banner.getViewPager().setNestedScrollingEnabled(false);
        banner.getViewPager().setPageTransformer(true, new ScalePageTransformer());
        // Both lambdas capture this bind's item, so a recycled banner draws and opens the posts of
        // the item it now shows.
        banner.loadImage((bannerView, model, view, position) -> {
            loadBannerImage(item, bannerView, model, view, position);
        });
        banner.setOnItemClickListener((banner1, model, view, position) -> {
            openBannerItem(item, banner1, model, view, position);
        });
    }

    /**
     * Opens the detail page for the post at the tapped page's position. The banner, model and view
     * arguments are not used.
     */
    private void openBannerItem(NewsItemEntity item, XBanner banner, Object model, View view, int position) {
        NewsItemEntity newsItemEntity = item.extra.posts.get(position);
        Intent intent = new Intent();
        ActivityUtils.startDetailActivity(getContext(), intent, newsItemEntity);
    }

    /**
     * Fills one page view from the post at the given position. The thumbnail is drawn only after
     * its first load succeeds, and the tag and thumbnail frame get filled backgrounds.
     */
    private void loadBannerImage(NewsItemEntity item, XBanner banner, Object model, View view, int position) {
        NewsItemEntity newsItemEntity = item.extra.posts.get(position);
        TextView tvTag = view.findViewById(R.id.tvEnterSpecial);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvBrief = view.findViewById(R.id.tvBrief);
        ImageView ivThumb = view.findViewById(R.id.ivThumb);
        RelativeLayout rlThumb = view.findViewById(R.id.rlThumb);
        tvBrief.setText(newsItemEntity.brief);
        tvTitle.setText(newsItemEntity.title);
        // The first load targets no view. Only when it succeeds does onResourceReady switch the
        // thumbnail to FIT_CENTER and load the same URL into it with the default image as
        // placeholder and error. If the first load fails, the thumbnail is left untouched.
        Glide.with(getContext()).load(newsItemEntity.thumb).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                ivThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(getContext()).load(newsItemEntity.thumb)
                        .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_7_10))
                        .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_7_10))
                        .into(ivThumb);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        // The tag gets a themeColor fill and the thumbnail frame a black fill, so letterboxed
        // space around the FIT_CENTER image shows black.
        ViewUtils.setBackground(getContext(), tvTag, 0, R.color.themeColor, R.color.themeColor, 2, 0);
        ViewUtils.setBackground(getContext(), rlThumb, 0, com.drabetro.common.R.color.black,
                com.drabetro.common.R.color.black, 4, 0);
    }

}
