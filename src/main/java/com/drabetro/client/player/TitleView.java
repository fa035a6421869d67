/*
 * A title bar that is shown only when the player is in full screen (player state 11) and the
 * controls are visible. Visibility comes from four inputs: onVisibilityChanged follows the
 * controls, onPlayerStateChanged follows screen mode, onLockStateChanged follows the lock, and
 * onPlayStateChanged hides it in states 0, -1, 5 and 8. While the view is attached to a window, a
 * battery broadcast receiver keeps the battery icon current. The system time is set each time the
 * bar becomes visible, not on a timer.
 */
package com.drabetro.client.player;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.animation.VisibilityListener;

import com.drabetro.client.databinding.DkplayerLayoutTitleViewBinding;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The player's title bar in full screen: back, the video title, the time and the battery level.
 * It shows and hides with the other controls; the VisibilityListener hears of each change.
 */
public class TitleView extends FrameLayout implements IControlComponent {

    public DkplayerLayoutTitleViewBinding binding;
    public ControlWrapper controlWrapper;
    /**
     * Receives every controls show/hide, including outside full screen, because it is called
     * before the full-screen check.
     */
    public VisibilityListener visibilityListener;
    /**
     * Guards the receiver so it is registered at most once per attach and unregistered only if
     * registered; a second unregister would throw.
     */
    public boolean receiverRegistered;
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Converts the broadcast to a 0–100 image level, e.g. level 45 of scale 50 gives 90. A
            // scale of 0 or less gives 0 instead of dividing by zero.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            binding.ivBattery.setImageLevel(scale > 0 ? level * 100 / scale : 0);
        }
    };

    public TitleView(@NonNull Context context) {
        this(context, null);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        binding = DkplayerLayoutTitleViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Does nothing outside full screen; in full screen it turns the activity back to portrait
        // and leaves full screen.
        binding.back.setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity != null && controlWrapper.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                controlWrapper.stopFullScreen();
            }
        });
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    /**
     * The listener may be null; onVisibilityChanged checks it before each call.
     */
    public void setControlStateChange(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!receiverRegistered) {
            // The sticky battery intent is delivered on registration, so the icon is set right
            // away rather than at the next battery change.
            getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            receiverRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (receiverRegistered) {
            // Must use the same context as registerReceiver; the receiver is removed on each
            // detach so it does not outlive the view.
            getContext().unregisterReceiver(batteryReceiver);
            receiverRegistered = false;
        }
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
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(isVisible, anim);
        }
        // Outside full screen the bar stays hidden.
        if (!controlWrapper.isFullScreen()) {
            return;
        }
        if (isVisible) {
            // Acts only on a real change: the time is refreshed and the animation played only when
            // the bar goes from GONE to VISIBLE, so repeated show calls do not restart the
            // animation.
            if (getVisibility() == GONE) {
                binding.sysTime.setText(PlayerUtils.getCurrentSystemTime());
                setVisibility(VISIBLE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        } else if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Other play states leave visibility to the controls and screen-mode callbacks.
        if (playState == 0 || playState == -1 || playState == 5 || playState == 8) {
            setVisibility(GONE);
        }
    }

    /**
     * 11 is full screen: the bar follows the controls. 10 is the normal player: no bar.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        if (playerState == 11) {
            // Entering full screen shows the bar only if the controls are already visible and the
            // player is not locked; otherwise it waits for the next onVisibilityChanged.
            if (controlWrapper.isShowing() && !controlWrapper.isLocked()) {
                setVisibility(VISIBLE);
                binding.sysTime.setText(PlayerUtils.getCurrentSystemTime());
            }
            binding.title.setSelected(true);
        } else {
            setVisibility(GONE);
            binding.title.setSelected(false);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Unlocking shows the bar in full screen even if the controls are hidden, and refreshes
        // the time as it appears.
        if (isLocked) {
            setVisibility(GONE);
        } else if (controlWrapper.isFullScreen()) {
            setVisibility(VISIBLE);
            binding.sysTime.setText(PlayerUtils.getCurrentSystemTime());
        }
    }
}
