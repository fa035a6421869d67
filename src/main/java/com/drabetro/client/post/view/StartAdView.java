/*
 * Shows the launch-screen ad either as a still poster with a bottom logo strip or as a muted,
 * auto-playing video, chosen by the entity's model field in bind. init inflates the binding and
 * styles the skip and label backgrounds, then bind wires the skip button and loads the media.
 * Results go out through AdShowInterface: a poster load success or failure, or the player's play
 * state reported to onPlayStateChanged, becomes an onAdShown call, and a tap on skip becomes
 * onSkip. release clears the interface and frees the player.
 */
package com.drabetro.client.post.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.drabetro.client.data.model.StartAdEntity;
import com.drabetro.client.databinding.StartAdViewBinding;
import com.drabetro.client.player.AdVideoController;
import com.drabetro.client.player.ThumbView;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.StatusBarHelper;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;
import com.pdmi.studio.newmedia.people.video.R;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * 启动页的广告视图
 */
public class StartAdView extends FrameLayout implements BaseVideoView.OnStateChangeListener {

    /**
     * Set by init; bind, updatePosterLayout and release all read it, so init must have run before
     * any of them.
     */
    public StartAdViewBinding binding;
    /**
     * Receives onSkip and onAdShown; it may be null, and every call site checks it first. release
     * sets it back to null.
     */
    public AdShowInterface adShowInterface;
    public int minBottomSpace = 130; //广告图显示时，底部距离图片底部最小的距离，小于这个值将不修改logo的实际大小

    public final void init(Context context) {
        // Replaces the default 130 with the dimension resource converted to pixels, so the
        // threshold follows screen density.
        minBottomSpace = context.getResources().getDimensionPixelSize(R.dimen.qb_px_130);
        binding = StartAdViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        ViewUtils.setBackground(
                context,
                binding.llAdJump,
                0,
                R.color.black_50,
                R.color.black_50,
                2,
                0
        );
        ViewUtils.setBackground(
                context,
                binding.llAdLabel,
                0,
                R.color.black_50,
                R.color.black_60,
                2,
                0
        );
    }

    /**
     * Sizes the poster to the full screen width at the image's aspect ratio and gives the height
     * left below it to the logo strip; usable height leaves out the navigation bar when it is
     * shown. Example: width 1080, image 1080x1440, screen 2340 with no bar, minBottomSpace 130:
     * poster height 1440 is at most 2210, so the logo strip gets 900. A poster taller than 2210
     * leaves the logo untouched, and a frameWidth of 0 throws ArithmeticException.
     */
    public final void updatePosterLayout(int frameWidth, int imageHeight) {
        int bottomBarHeight = StatusBarHelper.isNavigationBarShown(getContext()) ?
                StatusBarHelper.getNavigationBarHeight(getContext()) :
                0;
        int screenHeight = DeviceUtils.getScreenHeight(getContext()) - bottomBarHeight;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivPosterImg.getLayoutParams();
        layoutParams.width = DeviceUtils.getScreenWidth(getContext());
        layoutParams.height = layoutParams.width * imageHeight / frameWidth;
        if (layoutParams.height <= screenHeight - minBottomSpace) {
            //宽度填满，高度错开
            setLogoLayoutParams(screenHeight - layoutParams.height);
        }
    }

    public void setAdShowInterface(AdShowInterface adShowInterface) {
        this.adShowInterface = adShowInterface;
    }

    //修改底部logo区域的高度
    private void setLogoLayoutParams(int logoHeight) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlLogoBg.getLayoutParams();
        layoutParams.height = logoHeight;
        binding.rlLogoBg.setLayoutParams(layoutParams);
    }

    /**
     * Does nothing for a null ad. A model of 0 takes the image path; any other value takes the
     * video path.
     */
    public void bind(final StartAdEntity ad) {
        if (ad == null) {
            return;
        }
        // The tracking request is sent on every tap, but the player pause and onSkip happen only
        // while an interface is set.
        binding.llAdJump.setOnClickListener(view -> {
            CloudBlobRequest.getInstance().tjData(ad.requestUrl, new Params());
            if (adShowInterface != null) {
                binding.videoView.pause();
                adShowInterface.onSkip();
            }
        });
        binding.tvAdvertiser.setText(ad.advertiser);
        if (ad.model == 0) {
            binding.videoView.setVisibility(GONE);
            binding.ivPosterImg.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .load(ad.thumbBottom)
                    .into(binding.ivLogo);
            // This load only measures the image: the custom target gets the decoded drawable to
            // read its intrinsic size, and onResourceReady starts a second load of the same URL
            // into the poster view. Both loads use the RESOURCE disk strategy.
            Glide.with(getContext())
                    .load(ad.showUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A failed poster load reports the ad as not shown.
                            if (adShowInterface != null) {
                                adShowInterface.onAdShown(false);
                            }
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            int width = drawable.getIntrinsicWidth();
                            int height = drawable.getIntrinsicHeight();
                            Glide.with(getContext()).load(ad.showUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.ivPosterImg);
                            if (adShowInterface != null) {
                                // onAdShown(true) fires before updatePosterLayout resizes the
                                // poster and logo strip.
                                adShowInterface.onAdShown(true);
                            }
                            updatePosterLayout(width, height);
                        }

                        // Nothing to release here, because the drawable is used only inside
                        // onResourceReady and never stored.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            //video
            BaseVideoController videoController = new AdVideoController(getContext());
            ThumbView thumbView = new ThumbView(getContext());
            thumbView.setThumb(ad.showUrl);
            videoController.addControlComponent(thumbView);
            binding.videoView.setVisibility(VISIBLE);
            binding.videoView.setVideoController(videoController);
            binding.ivAdVolume.setVisibility(VISIBLE);
            binding.ivPosterImg.setVisibility(GONE);
            binding.videoView.setUrl(ad.videoUrl);
            // Playback starts muted; the volume button below toggles it.
            binding.videoView.setMute(true);
            binding.videoView.start();
            Glide.with(getContext())
                    .load(ad.thumbBottom)
                    .into(binding.ivLogo);
            // Registers this view so that play state changes reach onPlayStateChanged, which turns
            // them into onAdShown calls.
            binding.videoView.addOnStateChangeListener(this);
            binding.ivAdVolume.setOnClickListener(view -> {
                // Flips mute first, then reads the new state back to choose the icon, so the icon
                // matches the player after each tap.
                binding.videoView.setMute(!binding.videoView.isMute());
                if (binding.videoView.isMute()) {
                    binding.ivAdVolume.setImageResource(R.mipmap.icon_ad_video_mute);
                } else {
                    binding.ivAdVolume.setImageResource(R.mipmap.icon_ad_video_volume);
                }
            });
        }
    }

    public void release() {
        // Clears the interface before releasing the player, so a state callback raised during
        // release returns early in onPlayStateChanged.
        adShowInterface = null;
        binding.videoView.release();
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (adShowInterface == null) {
            return;
        }
        // -1 reports a failed show and 2 a successful one; every other play state is ignored. For
        // a video, onAdShown can fire more than once.
        switch (playState) {
            case -1:
                adShowInterface.onAdShown(false);
                break;
            case 2:
                adShowInterface.onAdShown(true);
                break;
        }
    }

    /**
     * Unlike the attribute constructor, this one does not call init, so binding stays null until
     * init is called.
     */
    public StartAdView(@NonNull Context context) {
        super(context);
    }

    public StartAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public interface AdShowInterface {

        void onSkip();

        void onAdShown(boolean succeed);
    }
}
