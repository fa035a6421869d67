/*
 * A player overlay that stays hidden until the controller reports play state -1, then moves to the
 * front of its siblings. Its button hides it again and calls replay(false) on the ControlWrapper
 * stored by attach. Play state 0 also hides it; other states leave it as it is.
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

import com.drabetro.client.databinding.DkplayerLayoutErrorViewBinding;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * Shown over the player when playback fails (play state -1); its button plays the video again from
 * where it stopped.
 */
public class ErrorView extends FrameLayout implements IControlComponent {

    public DkplayerLayoutErrorViewBinding binding;
    /**
     * Set in attach; the button's click handler uses it, so attach must run before the button can
     * be tapped.
     */
    public ControlWrapper controlWrapper;

    public ErrorView(@NonNull Context context) {
        this(context, null);
    }

    public ErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Starts hidden so nothing covers the video before an error state arrives.
        setVisibility(GONE);
        binding = DkplayerLayoutErrorViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.statusBtn.setOnClickListener(v -> {
            setVisibility(GONE);
            controlWrapper.replay(false);
        });
        // Taps on the error screen do not reach the player below.
        setClickable(true);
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
        // Any play state other than -1 and 0 changes nothing, so once shown the view stays up
        // until state 0 or a tap on the button.
        if (playState == -1) {
            bringToFront();
            setVisibility(VISIBLE);
        } else if (playState == 0) {
            setVisibility(GONE);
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
