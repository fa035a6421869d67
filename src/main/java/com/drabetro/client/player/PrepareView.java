/*
 * The cover layer shown before and while a video starts. The controller feeds it play states.
 * State 0 shows the thumb and start button, 1 swaps the button for the loading view, and 8 raises
 * the mobile-network warning. Every other state hides the whole layer. The warning's button and,
 * after setup, a tap on the layer itself both call start on the ControlWrapper saved by attach.
 */
package com.drabetro.client.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabetro.client.databinding.DkplayerLayoutPrepareViewBinding;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * The screen before playback: the cover with the start button, then the loading view while the
 * video prepares, or the mobile-network warning when playing over mobile data needs consent.
 */
public class PrepareView extends FrameLayout implements IControlComponent {

    public DkplayerLayoutPrepareViewBinding binding;
    /**
     * Set by attach; both click handlers use it, so attach must run before any tap.
     */
    public ControlWrapper controlWrapper;

    public PrepareView(@NonNull Context context) {
        this(context, null);
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Unlike the other overlays this one is not hidden here, so it shows from creation until a
        // play state hides it.
        binding = DkplayerLayoutPrepareViewBinding.inflate(LayoutInflater.from(context), this, true);
        // "Continue" on the warning allows mobile data for this app run and starts the video.
        binding.statusBtn.setOnClickListener(v -> {
            binding.netWarningLayout.setVisibility(GONE);
            // Sets a flag on the shared VideoViewManager, so it affects every player that reads
            // it, not only this one.
            VideoViewManager.instance().setPlayOnMobileNetwork(true);
            controlWrapper.start();
        });
    }

    /**
     * A tap anywhere on the cover starts the video.
     */
    public void setup() {
        // Until setup is called a tap on the cover does nothing; only the warning's button starts
        // playback.
        setOnClickListener(v -> controlWrapper.start());
    }

    public void setThumb(String url) {
        // RESOURCE caches the decoded image on disk rather than the downloaded data.
        Glide.with(getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.thumb);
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

    @Override
    public void onPlayStateChanged(int playState) {
        // Each case sets every child it cares about, so a later state does not inherit a stale
        // loading view or warning. In case 1 the thumb is left as case 0 set it, so the cover
        // stays behind the loading view.
        switch (playState) {
            case 0:
                setVisibility(VISIBLE);
                bringToFront();
                binding.llLoading.setVisibility(GONE);
                binding.netWarningLayout.setVisibility(GONE);
                binding.startPlay.setVisibility(VISIBLE);
                binding.thumb.setVisibility(VISIBLE);
                break;
            case 1:
                bringToFront();
                setVisibility(VISIBLE);
                binding.startPlay.setVisibility(GONE);
                binding.netWarningLayout.setVisibility(GONE);
                binding.llLoading.setVisibility(VISIBLE);
                break;
            case 8:
                setVisibility(VISIBLE);
                binding.netWarningLayout.setVisibility(VISIBLE);
                // The whole layer is made visible, but the cover and start button keep whatever
                // state they had; only the warning is raised above them.
                binding.netWarningLayout.bringToFront();
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
