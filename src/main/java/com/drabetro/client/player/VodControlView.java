/*
 * Binds the on-demand control bar to a ControlWrapper. Clicks and seek-bar drags become wrapper
 * calls, and the wrapper's play-state, player-state, lock and progress callbacks decide which
 * parts are visible and where the bars stand. attach must run before any of these callbacks, since
 * each one uses controlWrapper. The seek bar and the thin bottom line always get the same
 * progress. tracking holds off progress updates while the user drags, and the end of the drag
 * seeks and restarts the updates.
 */
package com.drabetro.client.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.databinding.DkplayerLayoutVodControlViewBinding;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The on-demand control bar: play/pause, the position and duration, a seek bar, mute and full
 * screen. While the controls are hidden a thin progress line stays at the bottom.
 */
public class VodControlView extends FrameLayout implements IControlComponent, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    public DkplayerLayoutVodControlViewBinding binding;
    public ControlWrapper controlWrapper;
    /**
     * True between the start and end of a seek-bar drag; while it is set, setProgress changes
     * nothing.
     */
    public boolean tracking;

    public VodControlView(@NonNull Context context) {
        this(context, null);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Hidden until a play state shows it.
        setVisibility(GONE);
        binding = DkplayerLayoutVodControlViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.fullscreen.setOnClickListener(this);
        binding.ivPlay.setOnClickListener(this);
        binding.ivPlayCenter.setOnClickListener(this);
        binding.volumeHorn.setOnClickListener(this);
        binding.seekBar.setOnSeekBarChangeListener(this);
        // Starts with the unmuted icon; the wrapper's real state is applied once playback runs.
        updateMuteIcon(false);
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
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fullscreen) {
            // The wrapper needs the hosting Activity, found from the view's context, to switch
            // full screen.
            Activity activity = PlayerUtils.scanForActivity(getContext());
            controlWrapper.toggleFullScreen(activity);
        } else if (id == R.id.iv_play || id == R.id.iv_play_center) {
            controlWrapper.togglePlay();
        } else if (id == R.id.volume_horn) {
            // The icon is set from the mute state read back from the wrapper after the change, not
            // from the flipped value.
            controlWrapper.setMute(!controlWrapper.isMute());
            updateMuteIcon(controlWrapper.isMute());
        }
    }

    public final void updateMuteIcon(boolean muted) {
        FontUtils.setDefaultTextIcon(getContext(), binding.volumeHorn, com.drabetro.common.R.color.white,
                muted ? R.string.txt_icon_mute : R.string.txt_icon_volume_horn);
    }

    /**
     * With the controls the bar shows and the bottom line hides, and the other way round.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            binding.bottomContainer.setVisibility(VISIBLE);
            if (anim != null) {
                binding.bottomContainer.startAnimation(anim);
            }
            binding.bottomProgress.setVisibility(GONE);
        } else {
            binding.bottomContainer.setVisibility(GONE);
            if (anim != null) {
                binding.bottomContainer.startAnimation(anim);
            }
            binding.bottomProgress.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // These states hide the whole view and the center button; only 0 and 5 also reset both
            // bars' progress and buffer to zero.
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                setVisibility(GONE);
                binding.ivPlayCenter.setVisibility(GONE);
                if (playState == 0 || playState == 5) {
                    binding.bottomProgress.setProgress(0);
                    binding.bottomProgress.setSecondaryProgress(0);
                    binding.seekBar.setProgress(0);
                    binding.seekBar.setSecondaryProgress(0);
                }
                break;
            case 3:
                // The bar and the bottom line follow whether the controls are showing right now.
                // The view becomes visible, progress updates start and the mute icon is refreshed
                // from the wrapper.
                binding.ivPlay.setSelected(true);
                binding.ivPlayCenter.setVisibility(GONE);
                binding.bottomProgress.setVisibility(controlWrapper.isShowing() ? GONE : VISIBLE);
                binding.bottomContainer.setVisibility(controlWrapper.isShowing() ? VISIBLE : GONE);
                setVisibility(VISIBLE);
                controlWrapper.startProgress();
                updateMuteIcon(controlWrapper.isMute());
                break;
            case 4:
                // The play button is unselected and the center play button appears over the video.
                binding.ivPlay.setSelected(false);
                binding.ivPlayCenter.setVisibility(VISIBLE);
                break;
            case 6:
            case 7:
                // The play button follows whether the wrapper reports playing, and progress
                // updates restart.
                binding.ivPlay.setSelected(controlWrapper.isPlaying());
                controlWrapper.startProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // The full-screen button is selected only for player state 11 and unselected for every
        // other state.
        binding.fullscreen.setSelected(playerState == 11);
    }

    @Override
    public void setProgress(int duration, int position) {
        // A drag in progress owns the seek bar; without this return, each tick would pull the
        // thumb away from the finger.
        if (tracking) {
            return;
        }
        if (duration > 0) {
            binding.seekBar.setEnabled(true);
            // Scaled to the bar's max in floating point so that positions below the duration don't
            // truncate to 0; with duration 120000, position 30000 and max 1000, pos is 250.
            int pos = (int) (position * 1.0 / duration * binding.seekBar.getMax());
            binding.seekBar.setProgress(pos);
            binding.bottomProgress.setProgress(pos);
        } else {
            // With no known duration, the bar is disabled and the earlier progress stays.
            binding.seekBar.setEnabled(false);
        }
        int percent = controlWrapper.getBufferedPercentage();
        // 95 percent or more counts as fully buffered; otherwise 40 percent with max 1000 gives
        // 400, in integer arithmetic.
        int secondary = percent >= 95 ? binding.seekBar.getMax() : percent * binding.seekBar.getMax() / 100;
        binding.seekBar.setSecondaryProgress(secondary);
        binding.bottomProgress.setSecondaryProgress(secondary);
        binding.totalTime.setText(PlayerUtils.stringForTime(duration));
        binding.currTime.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar and shows the bottom line; unlocking shows the bar again, without
        // animation.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made through setProgress are ignored; a drag only previews the target time and
        // does not seek yet.
        if (!fromUser) {
            return;
        }
        long newPosition = controlWrapper.getDuration() * progress / seekBar.getMax();
        binding.currTime.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
        // Progress ticks and the auto-hide are paused so that the controls stay up and the thumb
        // is not moved during the drag.
        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Same mapping as in onProgressChanged: with duration 60000, progress 500 and max 1000,
        // the seek goes to 30000.
        long newPosition = controlWrapper.getDuration() * seekBar.getProgress() / seekBar.getMax();
        controlWrapper.seekTo(newPosition);
        // Cleared after the seek is issued; then progress ticks and the auto-hide resume.
        tracking = false;
        controlWrapper.startProgress();
        controlWrapper.startFadeOut();
    }
}
