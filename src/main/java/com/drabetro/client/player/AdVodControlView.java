/*
 * Overlay control component for ad video playback, attached to a DKPlayer ControlWrapper. It shows
 * a mute toggle, a center play button, a seek bar, a full-screen button and an advertiser label.
 * It starts hidden and becomes visible only at play state 3, when it also asks the wrapper to
 * start the progress updates that arrive through setProgress. Seeking works in two phases:
 * onStartTrackingTouch freezes progress and fade-out, and onStopTrackingTouch converts the bar
 * position into a player position and resumes both. The local muted flag holds the mute state and
 * is pushed to the wrapper whenever updateMuteIcon runs.
 */
package com.drabetro.client.player;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.data.model.Poster;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class AdVodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Defaults to false and reaches the player only through updateMuteIcon.
     */
    public boolean muted;
    public boolean showOnStart = true;
    /**
     * True while the user drags the seek bar, so setProgress does not move the thumb under their
     * finger.
     */
    public boolean tracking;
    /**
     * Set by attach and null before it. The click, seek and play-state handlers call it directly,
     * so they assume attach has already run.
     */
    public ControlWrapper controlWrapper;
    public TextView volumeButton;
    public ImageView centerPlayButton;
    public SeekBar seekBar;
    public ImageView fullscreenButton;
    public LinearLayout adLabelLayout;
    public TextView advertiserText;

    public AdVodControlView(@NonNull Context context) {
        this(context, null);
    }

    public AdVodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdVodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Hidden until onPlayStateChanged receives state 3.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        fullscreenButton = findViewById(R.id.fullscreen);
        adLabelLayout = findViewById(R.id.llAdLabel);
        advertiserText = findViewById(R.id.tvAdvertiser);
        fullscreenButton.setOnClickListener(this);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        centerPlayButton = findViewById(R.id.iv_play_center);
        centerPlayButton.setOnClickListener(this);
        volumeButton = findViewById(R.id.volume_horn);
        volumeButton.setOnClickListener(this);
        // Runs before attach, so controlWrapper is still null and only the icon is set. The mute
        // value first reaches the player on a later updateMuteIcon call.
        updateMuteIcon();
        ViewUtils.setBackground(getContext(), adLabelLayout, 0, R.color.black_50, R.color.black_60, 2, 0);
        // On API 22 and below, the seek bar's height is switched to WRAP_CONTENT.
        if (Build.VERSION.SDK_INT <= 22) {
            seekBar.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        }
    }

    public int getLayoutId() {
        return R.layout.ad_layout_vod_control_view;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    public void bindPoster(Poster poster) {
        // A null poster leaves the previous advertiser text in place.
        if (poster == null) {
            return;
        }
        advertiserText.setText(poster.advertiser);
    }

    /**
     * Applies muted to the player when one is attached, then swaps the horn glyph between the mute
     * and volume icons.
     */
    public final void updateMuteIcon() {
        if (controlWrapper != null) {
            controlWrapper.setMute(muted);
        }
        if (muted) {
            FontUtils.setDefaultTextIcon(getContext(), volumeButton, com.drabetro.common.R.color.white, R.string.txt_icon_mute);
        } else {
            FontUtils.setDefaultTextIcon(getContext(), volumeButton, com.drabetro.common.R.color.white, R.string.txt_icon_volume_horn);
        }
    }

    public final void toggleFullScreen() {
        // Resolves the hosting Activity from the view's context and passes it to toggleFullScreen.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        controlWrapper.toggleFullScreen(activity);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States -1, 1, 2 and 8 hide the layer. States 0 and 5 also reset both progress values so
        // a restart begins empty. State 3 shows the layer without the center button and starts
        // progress updates. State 4 only brings back the center play button, and any other state
        // changes nothing.
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
                setVisibility(View.GONE);
                break;
            case 0:
            case 5:
                setVisibility(View.GONE);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case 3:
                centerPlayButton.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
                controlWrapper.startProgress();
                break;
            case 4:
                centerPlayButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            case 10:
                //停止全屏
                fullscreenButton.setSelected(false);
                break;
            case 11:
                //全屏显示
                fullscreenButton.setSelected(true);
                break;
        }
    }

    @Override
    public void onLockStateChanged(boolean locked) {
        // Forwards to onVisibilityChanged, which is empty here, so a lock change has no visible
        // effect on this view.
        onVisibilityChanged(!locked, null);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.fullscreen) {
            toggleFullScreen();
        } else if (viewId == R.id.iv_play) {
            controlWrapper.togglePlay();
        } else if (viewId == R.id.iv_play_center) {
            controlWrapper.togglePlay();
        } else if (viewId == R.id.volume_horn) {
            // The flag is flipped first because updateMuteIcon reads it for both the player and
            // the icon.
            muted = !muted;
            updateMuteIcon();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = controlWrapper.getDuration();
        // Example: duration 30000 and progress 250 on a max of 1000 gives 30000*250/1000 = 7500.
        // Because duration is a long, the product cannot overflow int before the division.
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        controlWrapper.seekTo((int) newPosition);
        // Clearing tracking before startProgress lets the next setProgress call move the thumb
        // again.
        tracking = false;
        controlWrapper.startProgress();
        controlWrapper.startFadeOut();
    }

    @Override
    public void setProgress(int duration, int position) {
        if (tracking) {
            return;
        }

        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Example: position 7500 of duration 30000 on a max of 1000 gives 0.25*1000 = 250.
                // The double math avoids an int overflow of position*max.
                int pos = (int) (1.0 * position / duration * seekBar.getMax());
                seekBar.setProgress(pos);
            } else {
                // A zero or negative duration disables the bar, so no seek is attempted against an
                // unknown length.
                seekBar.setEnabled(false);
            }
            int percent = controlWrapper.getBufferedPercentage();
            if (percent >= 95) { //解决缓冲进度不能100%问题
                seekBar.setSecondaryProgress(seekBar.getMax());
            } else {
                // Scaling by 10 fills the bar exactly only when its max is 1000. For example, 40
                // percent gives 400.
                seekBar.setSecondaryProgress(percent * 10);
            }
        }
    }
}
