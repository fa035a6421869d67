/*
 * Overlay shown at play state 5, offering a replay button and, in full screen, a button that
 * returns to portrait and leaves full screen. It starts hidden, moves to the front at state 5, and
 * hides again for every other play state. Player state 11 shows the stop button and 10 hides it.
 * When the screen has a cutout, the button's left margin follows the requested orientation so it
 * clears the cutout in landscape.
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
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pdmi.studio.newmedia.people.video.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class CompleteView extends FrameLayout implements IControlComponent {

    /**
     * Visible only while in full screen, and its left margin is adjusted for cutouts in
     * onPlayerStateChanged.
     */
    public ImageView stopFullscreenButton;
    /**
     * Set by attach. The listeners below read it only when clicked, so they rely on attach having
     * run first.
     */
    public ControlWrapper controlWrapper;

    public CompleteView(@NonNull Context context) {
        this(context, null);
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_complete_view, this, true);
        // Both listeners are created once here and look up controlWrapper at click time.
        findViewById(R.id.iv_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新播放
                controlWrapper.replay(true);
            }
        });

        stopFullscreenButton = findViewById(R.id.stop_fullscreen);
        stopFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens outside full screen, or when the host activity is missing or
                // finishing. Orientation is forced to portrait before leaving full screen.
                if (controlWrapper.isFullScreen()) {
                    Activity activity = PlayerUtils.scanForActivity(getContext());
                    if (activity != null && !activity.isFinishing()) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        controlWrapper.stopFullScreen();
                    }
                }
            }
        });

        //点击事件拦截, 防止点击到下面的视图。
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
        if (playState == 5) {
            setVisibility(VISIBLE);
            // At state 5, the stop button is set from the full-screen state at that moment.
            stopFullscreenButton.setVisibility(controlWrapper.isFullScreen() ? VISIBLE : GONE);
            //播放完成界面显示在最前面
            bringToFront();
        } else {
            // Any other play state, including the one reached after a replay, hides the overlay
            // again.
            setVisibility(GONE);
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        if (playerState == 11) {
            stopFullscreenButton.setVisibility(VISIBLE);
        } else if (playerState == 10) {
            stopFullscreenButton.setVisibility(GONE);
        }
        // Runs on every player state change, not only 10 and 11.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity != null && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            LayoutParams layoutParams = (LayoutParams) stopFullscreenButton.getLayoutParams();
            // Example: with a cutout height of 80 in LANDSCAPE, the left margin becomes 80.
            // Portrait and reverse landscape clear it, and any other orientation leaves it
            // unchanged.
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                layoutParams.setMargins(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                layoutParams.setMargins(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                layoutParams.setMargins(0, 0, 0, 0);
            }
        }
    }
}
