/*
 * The top bar of a video ad. It shows in play states 3, 4, 6 and 7 and moves to the front of its
 * siblings. A back button appears only in player state 11, and setProgress drives a seconds-left
 * counter. bindPoster decides from the poster whether the close button appears. A tap on close
 * goes to the AdCloseListener set by setAdCloseInterface. Back and close rely on attach having
 * stored the ControlWrapper, and on the listener being set, respectively.
 */
package com.drabetro.client.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.data.model.Poster;
import com.drabetro.client.databinding.VideoAdLayoutTitleViewBinding;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The top bar of a video ad: back (in full screen), the seconds left, and the close button when
 * the poster may be skipped. Close goes to the AdCloseListener.
 */
public class VideoAdTitleView extends FrameLayout implements IControlComponent {

    public VideoAdLayoutTitleViewBinding binding;
    public ControlWrapper controlWrapper;
    /**
     * May stay null; a tap on close is then ignored.
     */
    public AdCloseListener adCloseListener;

    public VideoAdTitleView(@NonNull Context context) {
        this(context, null);
    }

    public VideoAdTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Hidden until a showing play state arrives.
        setVisibility(GONE);
        binding = VideoAdLayoutTitleViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Back starts hidden and appears only through onPlayerStateChanged.
        binding.back.setVisibility(GONE);
        binding.back.setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity != null && controlWrapper.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                controlWrapper.stopFullScreen();
            }
        });
        binding.tvAdClose.setOnClickListener(v -> {
            if (adCloseListener != null) {
                adCloseListener.onClose();
            }
        });
    }

    public void setAdCloseInterface(AdCloseListener adCloseListener) {
        this.adCloseListener = adCloseListener;
    }

    /**
     * canSkip 1 shows the close button. A null poster changes nothing.
     */
    public void bindPoster(Poster poster) {
        if (poster == null) {
            return;
        }
        // Any value other than 1 hides the button, so a poster without canSkip cannot be closed
        // from here.
        binding.tvAdClose.setVisibility(poster.canSkip == 1 ? VISIBLE : GONE);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    /**
     * The bar shows while the ad plays (3) or is paused (4), and stays hidden otherwise.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        // States 6 and 7 also show the bar, as do 3 and 4; every other state hides it.
        if (playState == 3 || playState == 4 || playState == 6 || playState == 7) {
            setVisibility(VISIBLE);
            bringToFront();
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Ties back's visibility to state 11, so it is visible only when its click handler would
        // act.
        binding.back.setVisibility(playerState == 11 ? VISIBLE : GONE);
    }

    /**
     * The countdown shows the whole seconds left of the ad.
     */
    @Override
    public void setProgress(int duration, int position) {
        // Rounds up to whole seconds, e.g. duration 15000 and position 4200 give (10800 + 999) /
        // 1000 = 11, and position 15000 gives 0. Math.max keeps the counter at 0 when the position
        // runs past the duration.
        int left = Math.max(0, (duration - position + 999) / 1000);
        binding.tvTime.setText(String.valueOf(left));
        // The counter is hidden while the duration is 0 or less, e.g. before the length is known.
        binding.llAdCountDown.setVisibility(duration > 0 ? VISIBLE : GONE);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    /**
     * Implemented by the screen that owns the ad, which decides what closing means.
     */
    public interface AdCloseListener {
        void onClose();
    }
}
