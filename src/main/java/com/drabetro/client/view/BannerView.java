/*
 * A full-width carousel shows one page per news post, auto-advancing every few seconds, with a
 * pointer indicator when there is more than one post. bindData stores the entity and gives the
 * carousel a loader that fills each page from the post at the same position. It also gives a click
 * handler that opens the detail screen. As pages are dragged or selected, a color taken from the
 * post's style, or the theme color, goes to the one registered ResultCallback. bindData sets
 * bannerEntity and size, which the page listener and changeBgColor read afterwards.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.callback.captcha.ResultCallback;
import app.news.adapter.NewsItemViews;
import app.news.adapter.NewsTypeText;
import app.core.base.poster.PosterItemFactory;
import lib.image.load.transform.RoundedTransform;

import com.drabetro.client.data.model.BannerEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.data.model.Style;
import com.drabetro.client.databinding.BannerViewBinding;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class BannerView extends FrameLayout {
    /**
     * Seconds per page. It is multiplied by 1000 for the carousel and passed unscaled to the
     * pointer view.
     */
    private static final int AUTO_PLAY_TIME = 3;
    private BannerViewBinding binding;
    private ResultCallback observer;
    private BannerEntity bannerEntity;
    private int currentPosition;
    /**
     * These two flags pair up so that each crossing of the half-way mark during a drag reports a
     * color once, not on every scroll frame.
     */
    private boolean isSmallToBig = true;
    private boolean isBigToSmall = false;
    private int scrollPosition;
    /**
     * Starts at -1, which is below any pixel offset, so the first scroll frame counts as isRight.
     */
    private int lastValue = -1;
    private int index;
    private int size;

    /**
     * Past half-way (offset > 0.5), the neighbor page index±1 is taken modulo size and its color
     * is reported. Back at or below half-way, the current index's color is reported. For example,
     * with size 4, index 3, isRight and offset 0.6, the position becomes 4 and 4 % 4 = 0, so post
     * 0's color is sent.
     */
    private void calculateSubscript(float positionOffset, boolean isRight) {
        if (positionOffset <= 0.5 && !isSmallToBig) {
            isSmallToBig = true;
            isBigToSmall = false;
            // The modulo maps the carousel's looping position onto a post index in 0..size-1.
            scrollPosition = Math.abs(index % size);
            changeBgColor(scrollPosition);
        } else if (positionOffset > 0.5 && !isBigToSmall) {
            int position;
            if (isRight) {
                position = index + 1;
            } else {
                position = index - 1;
            }
            scrollPosition = position;
            isBigToSmall = true;
            isSmallToBig = false;
            scrollPosition = Math.abs(position %= size);
            changeBgColor(scrollPosition);
        }
    }

    /**
     * Only one observer is kept; a later call replaces the earlier one.
     */
    public void addObserver(ResultCallback observer) {
        this.observer = observer;
    }

    public BannerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerView(@NonNull final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The binding is inflated without a parent and attached by addView below, so the layout
        // params read next come from the inflated XML.
        binding = BannerViewBinding.inflate(LayoutInflater.from(context));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.xBannerView.getLayoutParams();
        params.width = DeviceUtils.getScreenWidth(context);
        // With a 1080 px screen, 1080 * 212 / 375 = 610 by integer division, and the qb_px_58
        // dimension is added below that image area.
        params.height = params.width * 212 / 375 + getResources().getDimensionPixelSize(R.dimen.qb_px_58);
        addView(binding.getRoot());
        binding.xBannerView.setAutoPlayTime(AUTO_PLAY_TIME * 1000);
        binding.xBannerView.setAutoPlayAble(true);
        binding.xBannerView.setHandLoop(true);
        binding.xBannerView.setPageChangeDuration(300);

        binding.xBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While the carousel reports isStarted, drag frames are ignored, so colors then
                // change only through onPageSelected.
                if (binding.xBannerView.isStarted) {
                    return;
                }

                // An offset of 0 means the page has settled. No color is computed then, but
                // lastValue is still recorded for the next comparison.
                if (positionOffset != 0) {
                    // true,向左;false,向右
                    boolean isRight = lastValue < positionOffsetPixels;
                    index = position;
                    calculateSubscript(positionOffset, isRight);
                }
                lastValue = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                // This guards against page events that arrive before bindData has supplied posts.
                if (bannerEntity == null || bannerEntity.posts == null) {
                    return;
                }

                // The pointer is only initialised in bindData when there are several posts, so it
                // is only updated then.
                if (bannerEntity.posts.size() > 1) {
                    binding.pointerView.updatePointerView(currentPosition, position);
                    currentPosition = position;
                    index = position;
                }
                // The selected position is used directly as a post index, unlike the modulo used
                // while dragging.
                changeBgColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void changeBgColor(int position) {
        int color = getColor(bannerEntity.posts.get(position));
        if (observer != null) {
            observer.onResult(color);
        }
    }

    /**
     * Null or empty posts hide the view and return, leaving any earlier entity in place. The page
     * loader and the click handler index posts by the page position the carousel reports for
     * bannerEntity.banners, so the two lists are read in step.
     */
    public void bindData(BannerEntity bannerEntity) {
        if (bannerEntity == null || bannerEntity.posts == null || bannerEntity.posts.size() == 0) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        this.bannerEntity = bannerEntity;
        size = bannerEntity.posts.size();
        binding.xBannerView.setBannerData(R.layout.banner_item_view, bannerEntity.banners);
        // The carousel calls this for each page view to bind the post at that position.
        binding.xBannerView.loadImage((banner, model, itemView, position) -> {
            NewsItemEntity item1 = bannerEntity.posts.get(position);
            ImageView ivThumb = itemView.findViewById(R.id.ivThumb);
            ImageView ivBanner = itemView.findViewById(R.id.ivBanner);
            TextView tvTitle = itemView.findViewById(R.id.tvTitle);
            View bannerShadow = itemView.findViewById(R.id.bannerShadow);
            View secondBg = itemView.findViewById(R.id.secondBg);
            TextView tvTaskType = itemView.findViewById(R.id.tvTaskType);

            tvTitle.setText(getTitle(item1));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivThumb.getLayoutParams();
            params.width = DeviceUtils.getScreenWidth(getContext());
            // The thumbnail uses the same 212/375 aspect as the carousel height, without the extra
            // dimension.
            params.height = params.width * 212 / 375;
            ivThumb.setLayoutParams(params);
            View topForeBgView = itemView.findViewById(R.id.topForeBgView);
            int color = getColor(item1);
            ivThumb.setBackgroundColor(color);
            GradientDrawable gradientBg = new GradientDrawable();
            // Masking with 0x00FFFFFF keeps the RGB and sets alpha to 0, so the overlay fades from
            // the solid color to transparent, top to bottom.
            gradientBg.setColors(new int[]{color, color & 0x00FFFFFF});
            gradientBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradientBg.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            topForeBgView.setBackground(gradientBg);
            RequestBuilder<Drawable> builder = Glide.with(getContext()).load(getImageUrl(item1));
            builder.apply(RequestOptions.bitmapTransform(new RoundedTransform(120, 3)))
                    .into(ivBanner);
            // An alpha of 64 out of 255 gives roughly a quarter-opacity tint of the same color.
            secondBg.setBackgroundColor(Color.argb(64, Color.red(color), Color.green(color), Color.blue(color)));
            // The image is first fetched into a throwaway target. Only once it is ready is the
            // thumbnail switched to FIT_XY and loaded again with the default 16:9 placeholder and
            // error image.
            Glide.with(getContext()).load(getImageUrl(item1)).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    ivThumb.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(getContext()).load(getImageUrl(item1))
                            .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9))
                            .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_16_9)).into(ivThumb);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });

            // The task label shows only for mp_activity. INVISIBLE keeps its space in the layout,
            // and its text is still set from rewardType for every post.
            if ("mp_activity".equals(item1.contentType)){
                tvTaskType.setVisibility(VISIBLE);
            } else {
                tvTaskType.setVisibility(INVISIBLE);
            }
            if (item1.rewardType == 1) {
                tvTaskType.setText(R.string.cash_task);
            } else {
                tvTaskType.setText(R.string.mp_task);
            }

            ImageView ivVideo = itemView.findViewById(R.id.ivVideo);
            TextView tvTag = itemView.findViewById(R.id.tvTag);
            TextView tvAdvertiser = itemView.findViewById(R.id.tvAdvertiser);
            setAdvertiser(tvAdvertiser, item1);
            if ("video".equals(item1.contentType) ||
                    "svideo".equals(item1.contentType)) {
                ivVideo.setVisibility(VISIBLE);
            } else {
                ivVideo.setVisibility(GONE);
            }

            // The shadow is hidden for live, topic and article posts and shown for all other
            // content types.
            if ("live".equals(item1.contentType) || "topic".equals(item1.contentType)
                    || "article".equals(item1.contentType)) {
                bannerShadow.setVisibility(INVISIBLE);
            } else {
                bannerShadow.setVisibility(VISIBLE);
            }

            TextView tvTagIcon = itemView.findViewById(R.id.tvTagIcon);
            TextView tvTagText = itemView.findViewById(R.id.tvTagText);
            NewsItemViews.bindDurationIcon(getContext(), tvTagIcon, tvTagText, item1);

            LinearLayout llLiveTag = itemView.findViewById(R.id.llLiveTag);
            ImageView ivLiveStatus = itemView.findViewById(R.id.ivLiveStatus);
            TextView tvLiveStatus = itemView.findViewById(R.id.tvLiveStatus);
            TextView tvLiveStartTime = itemView.findViewById(R.id.tvLiveStartTime);
            // Live posts swap the plain tag for the live block with start time and status. Every
            // other type shows the tag text instead.
            if ("live".equals(item1.contentType)) {
                tvTag.setVisibility(GONE);
                llLiveTag.setVisibility(VISIBLE);
                tvLiveStartTime.setText(item1.startTimeStr);
                setStatusStyle(getContext(), item1.status, ivLiveStatus, tvLiveStatus);
            } else {
                tvTag.setVisibility(VISIBLE);
                tvTag.setText(getShowTag(item1));
                llLiveTag.setVisibility(GONE);
            }
        });
        binding.xBannerView.setOnItemClickListener((banner, model, itemView, position) -> {
            if (bannerEntity != null && bannerEntity.posts != null) {
                NewsItemEntity item1 = bannerEntity.posts.get(position);
                // A convertible poster item is replaced in the shared posts list. The detail
                // screen and any later click at that position then get the converted entity.
                if (PosterItemFactory.shouldConvert(item1)) {
                    NewsItemEntity itemEntity = PosterItemFactory.convert(item1);
                    bannerEntity.posts.set(position, itemEntity);
                }
                ActivityUtils.openDetail(getContext(), position, bannerEntity.posts);
            }
        });

        // A single post gets no looping, no auto-play and no pointer initialisation.
        if (bannerEntity.posts.size() > 1) {
            binding.pointerView.init(bannerEntity.posts.size(), AUTO_PLAY_TIME);
            binding.xBannerView.setHandLoop(true);
        } else {
            binding.xBannerView.setHandLoop(false);
            binding.xBannerView.setAutoPlayAble(false);
        }
    }

    /**
     * Shows the poster's advertiser name, or hides the label when the post has no poster.
     */
    private void setAdvertiser(TextView tvAdvertiser, NewsItemEntity item) {
        Poster poster = item.poster;
        if (poster == null) {
            tvAdvertiser.setVisibility(GONE);
        } else {
            tvAdvertiser.setVisibility(VISIBLE);
            tvAdvertiser.setText(poster.advertiser);
        }
    }

    /**
     * The poster's frontTitle takes priority. A plain title is returned only when a style object
     * exists; otherwise the result is an empty string.
     */
    private String getTitle(NewsItemEntity entity) {
        if (entity.poster != null) {
            return entity.poster.frontTitle;
        }
        if (entity.style != null) {
            return entity.title;
        }
        return "";
    }

    /**
     * bannerThemeColor is parsed as comma-separated red, green and blue. For example, " 255, 128
     * ,0 " gives Color.rgb(255, 128, 0). Fewer than three parts or a non-number falls back to the
     * theme color.
     */
    private int getColor(NewsItemEntity entity) {
        int themeColor = ContextCompat.getColor(getContext(), R.color.themeColor);
        try {
            if (entity.style != null && !TextUtils.isEmpty(entity.style.bannerThemeColor)) {
                String[] colors = entity.style.bannerThemeColor.trim().split(",");
                int red = Integer.parseInt(colors[0].trim());
                int green = Integer.parseInt(colors[1].trim());
                int blue = Integer.parseInt(colors[2].trim());
                return Color.rgb(red, green, blue);
            }
            return themeColor;
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return themeColor;
        }
    }

    /**
     * The poster thumbnail wins over the style's bannerUrl. With neither present, the result is an
     * empty string.
     */
    private String getImageUrl(NewsItemEntity contentEntity) {
        String imageUrl = "";
        if (contentEntity.poster != null) {
            imageUrl = contentEntity.poster.thumb;
        } else if (contentEntity.style != null) {
            imageUrl = contentEntity.style.bannerUrl;
        }
        return imageUrl;
    }

    /**
     * Poster items are labelled with the ad string; others get the label NewsTypeText derives for
     * the item.
     */
    private String getShowTag(NewsItemEntity item1) {
        String showTag;
        if (item1.poster != null) {
            showTag = getContext().getString(R.string.ad);
        } else {
            showTag = NewsTypeText.getContentTypeLabel(getContext(), item1);
        }
        return showTag;
    }

    /**
     * An unrecognised status sets null text and leaves the icon's visibility as it was.
     */
    public static void setStatusStyle(Context context, String status, ImageView ivLiveStatus, TextView tvLiveStatus) {
        String str;
        switch (status) {
            case "live":
                str = context.getString(R.string.living);
                ivLiveStatus.setVisibility(VISIBLE);
                break;
            case "end":
            case "playback":
                str = context.getString(R.string.live_review);
                ivLiveStatus.setVisibility(GONE);
                break;
            case "waiting":
            case "unStart":
                str = context.getString(R.string.not_started);
                ivLiveStatus.setVisibility(GONE);
                break;
            default:
                str = null;
        }
        tvLiveStatus.setText(str);
    }
}
