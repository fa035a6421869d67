/*
 * A gesture overlay whose centre box appears while the user slides on the player. The controller
 * calls onStartSlide, then one of the position, brightness or volume callbacks for each step, then
 * onStopSlide. Position steps show times and hide the bar. Brightness and volume steps share
 * showPercent for the text and bar. The whole view is visible only in play states outside the
 * hidden list in onPlayStateChanged.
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

import com.drabetro.client.databinding.DkplayerLayoutGestureControlViewBinding;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IGestureComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The box in the middle of the player while a slide gesture changes the position (the target and
 * total time), the brightness or the volume (a percentage and a bar).
 */
public class GestureView extends FrameLayout implements IGestureComponent {

    public DkplayerLayoutGestureControlViewBinding binding;
    /**
     * Set in attach and used by onStartSlide, so attach must come before the first slide.
     */
    public ControlWrapper controlWrapper;

    public GestureView(@NonNull Context context) {
        this(context, null);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        binding = DkplayerLayoutGestureControlViewBinding.inflate(LayoutInflater.from(context), this, true);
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
    public void onStartSlide() {
        // Hides the player's other controls so they do not sit under the gesture box.
        controlWrapper.hide();
        binding.centerContainer.setVisibility(VISIBLE);
        // Alpha is reset because onStopSlide fades the box to 0; without this a second slide would
        // show an invisible box.
        binding.centerContainer.setAlpha(1f);
    }

    @Override
    public void onStopSlide() {
        // Fades out over 300 ms and only then sets GONE, so the box keeps its layout space until
        // the fade ends.
        binding.centerContainer.animate().alpha(0f).setDuration(300).withEndAction(
                () -> binding.centerContainer.setVisibility(GONE)).start();
    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        binding.proPercent.setVisibility(GONE);
        // The icon points one way for a forward seek and turns 180 degrees for a backward one,
        // e.g. sliding to 90000 from 60000 gives 0; an equal position counts as backward.
        binding.ivIcon.setRotation(slidePosition > currentPosition ? 0 : 180);
        binding.tvPercent.setText(PlayerUtils.stringForTime(slidePosition) + "/" + PlayerUtils.stringForTime(duration));
    }

    @Override
    public void onBrightnessChange(int percent) {
        showPercent(percent);
    }

    @Override
    public void onVolumeChange(int percent) {
        showPercent(percent);
    }

    /**
     * The rotation is reset here because an earlier position step may have left the icon turned
     * 180 degrees.
     */
    public final void showPercent(int percent) {
        binding.proPercent.setVisibility(VISIBLE);
        binding.ivIcon.setRotation(0);
        binding.tvPercent.setText(percent + "%");
        binding.proPercent.setProgress(percent);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    /**
     * The gesture box is only used while a video is on screen: from prepared to completed.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        // Play states 0, 8, 1, 2, -1 and 5 hide the view; any other state shows it. The centre box
        // inside still waits for onStartSlide.
        if (playState == 0 || playState == 8 || playState == 1 || playState == 2 || playState == -1
                || playState == 5) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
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
