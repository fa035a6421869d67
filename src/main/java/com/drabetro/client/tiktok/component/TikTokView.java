/*
 * Overlay control for a video player: it shows a cover image, a play button, and a seek bar with
 * current and total time labels, and it reacts to player state callbacks. The player library hands
 * over the ControlWrapper through attach, then drives onPlayStateChanged and setProgress; most
 * methods call controlWrapper, so attach must come first. Dragging the seek bar sets the tracking
 * flag, which stops setProgress from moving the bar; releasing it seeks, restarts progress updates
 * and resumes playback. A tap anywhere toggles play, and stateListener hears of play and pause
 * changes made from here.
 */
package com.drabetro.client.tiktok.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.Common;
import com.pdmi.studio.newmedia.people.video.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

public class TikTokView extends FrameLayout implements IControlComponent {

    /**
     * Set by attach; onContainerClick is the only method that checks it for null.
     */
    public ControlWrapper controlWrapper;
    public ImageView ivThumb, playBtn;
    public LinearLayout llProgress;
    public SeekBar seekBar;
    public TextView tvCurrentTime, tvTotalTime;
    public PlayStateListener stateListener;
    /**
     * True while the user drags the seek bar; setProgress returns early so playback updates don't
     * move the thumb under the finger.
     */
    public boolean tracking;
    /**
     * Top paddings for the seek bar in the paused, playing and dragging states, read from
     * dimension resources in initView.
     */
    public int pausePaddingTop;
    public int playPaddingTop;
    public int trackingPaddingTop;
    /**
     * Touch-down coordinates, compared on release with mTouchSlop to tell a tap from a drag.
     */
    public int mDownX;
    public int mDownY;
    public int mTouchSlop;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN makes this view receive the rest of the gesture; the click
        // is then raised by hand on ACTION_UP.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = (int) event.getX();
                mDownY = (int) event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Both axes must stay under the slop: with a slop of 8 px, a move of 5 px across
                // and 3 px down is a tap, and a move of 9 px on either axis is not.
                if (Math.abs(x - mDownX) < mTouchSlop && Math.abs(y - mDownY) < mTouchSlop) {
                    performClick();
                }
                break;
        }
        return false;
    }

    public void setPlayerStateChanged(PlayStateListener listener) {
        this.stateListener = listener;
    }

    public interface PlayStateListener {
        /**
         * 按钮播放状态改变
         *
         * @param isPlaying 是否播放
         */
        void onPlaybackChanged(boolean isPlaying);
    }

    public TikTokView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Target of the click raised from onTouchEvent; switches between play and pause.
     */
    private void onContainerClick(View view) {
        if (controlWrapper != null) {
            controlWrapper.togglePlay();
        }
    }

    /**
     * Inflates the controller layout into this view and wires the seek listener; all three
     * constructors reach it, so every instance is set up the same way.
     */
    public final void initView(Context context) {
        trackingPaddingTop = context.getResources().getDimensionPixelOffset(R.dimen.qb_px_35);
        pausePaddingTop = context.getResources().getDimensionPixelOffset(R.dimen.qb_px_38);
        playPaddingTop = context.getResources().getDimensionPixelOffset(R.dimen.qb_px_39);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        ivThumb = findViewById(R.id.iv_thumb);
        playBtn = findViewById(R.id.play_btn);
        llProgress = findViewById(R.id.llProgress);
        seekBar = findViewById(R.id.seekBar);
        tvCurrentTime = findViewById(R.id.tvCurrentTime);
        tvTotalTime = findViewById(R.id.tvTotalTime);
        setOnClickListener(this::onContainerClick);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label, so setProgress calls are ignored here; the
                // label shows the target time, e.g. duration 60000 and progress 250 of max 1000
                // give 15000.
                if (!fromUser) return;
                long duration = controlWrapper.getDuration();
                long newPosition = (duration * progress) / seekBar.getMax();
                tvCurrentTime.setText(Common.timeToStr(newPosition));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the player's progress updates and auto-hide while dragging, shows the time
                // row and tells the listener playback is paused.
                tracking = true;
                controlWrapper.stopProgress();
                controlWrapper.stopFadeOut();
                seekBar.setPadding(0, trackingPaddingTop, 0, 0);
                llProgress.setVisibility(VISIBLE);
                if (stateListener != null) {
                    stateListener.onPlaybackChanged(false);
                }
                setSeekBarTint(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Maps the released thumb position back to a media position the same way as
                // onProgressChanged, narrowing it to int for seekTo.
                long duration = controlWrapper.getDuration();
                long newPosition = (duration * seekBar.getProgress()) / seekBar.getMax();
                controlWrapper.seekTo((int) newPosition);
                tracking = false;
                controlWrapper.startProgress();
                controlWrapper.startFadeOut();
                seekBar.setPadding(0, playPaddingTop, 0, 0);
                llProgress.setVisibility(GONE);
                if (stateListener != null) {
                    stateListener.onPlaybackChanged(true);
                }
                // A player that was paused before the drag is resumed after the seek.
                if (!controlWrapper.isPlaying()) {
                    controlWrapper.togglePlay();
                }
                setSeekBarTint(false);
            }
        });
    }

    /**
     * White while paused or dragging, another fixed color while playing; SRC_ATOP recolors only
     * the pixels the progress drawable already draws.
     */
    public final void setSeekBarTint(boolean pause) {
        seekBar.getProgressDrawable().setColorFilter(pause ? Color.WHITE : Color.parseColor("#CFCFD1"), PorterDuff.Mode.SRC_ATOP);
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
        // States not listed leave the view unchanged.
        switch (playState) {
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + hashCode());
                ivThumb.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + hashCode());
                if (stateListener != null) {
                    stateListener.onPlaybackChanged(true);
                }
                // Restarts progress updates so setProgress keeps the bar moving during playback.
                controlWrapper.startProgress();
                seekBar.setPadding(0, playPaddingTop, 0, 0);
                llProgress.setVisibility(GONE);
                ivThumb.setVisibility(GONE);
                playBtn.setVisibility(GONE);
                setSeekBarTint(false);
                break;
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + hashCode());
                ivThumb.setVisibility(GONE);
                playBtn.setVisibility(VISIBLE);
                seekBar.setPadding(0, pausePaddingTop, 0, 0);
                setSeekBarTint(true);
                break;
            case VideoView.STATE_ERROR:
                L.e("STATE_ERROR " + hashCode());
                CustomToastUtils.show(getContext(), R.string.dkplayer_error_message);
                break;
            case VideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + hashCode());
                // A duration of zero or less hides the seek bar with INVISIBLE, which keeps its
                // space so the layout doesn't shift.
                long duration = controlWrapper.getDuration();
                tvTotalTime.setText(Common.timeToStr(duration));
                if (duration > 0) {
                    seekBar.setVisibility(VISIBLE);
                } else {
                    seekBar.setVisibility(INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {
        // Skipped while dragging so the user's thumb position wins.
        if (tracking) return;
        // The label reads the wrapper's current position, not the position argument.
        tvCurrentTime.setText(Common.timeToStr(controlWrapper.getCurrentPosition()));
        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Scales in floating point before truncating, e.g. position 15000 of 60000 with
                // max 1000 gives 250; a duration of zero or less disables the bar instead.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }
            int percent = controlWrapper.getBufferedPercentage();
            // A buffered percentage of 95 or more is shown as fully buffered.
            if (percent >= 95) { //解决缓冲进度不能100%问题
                seekBar.setSecondaryProgress(100);
                seekBar.setSecondaryProgress(seekBar.getMax());
            } else {
                seekBar.setSecondaryProgress(percent);
            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
