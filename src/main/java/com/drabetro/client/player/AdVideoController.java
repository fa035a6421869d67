/*
 * Gesture-aware video controller for ad playback that reuses the standard DKPlayer controller
 * layout. Single taps skip the base handling and go only to the listener stored by
 * setOnClickListener. The loading spinner is hidden for most play states. When the player leaves
 * full screen, the controller resets itself to fill its parent. Back presses are consumed while
 * the controls are locked; otherwise they exit full screen before falling back to the base
 * behaviour.
 */
package com.drabetro.client.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pdmi.studio.newmedia.people.video.R;

import xyz.doikki.videoplayer.controller.GestureVideoController;

public class AdVideoController extends GestureVideoController implements View.OnClickListener {

    /**
     * Assigned in initView, so it stays null until the base class has inflated the layout.
     */
    public ProgressBar loadingView;
    /**
     * Kept here rather than on the View, because setOnClickListener is overridden below to store
     * it.
     */
    public OnClickListener clickListener;

    public AdVideoController(@NonNull Context context) {
        this(context, null);
    }

    public AdVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdVideoController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }

    @Override
    public void initView() {
        super.initView();
        loadingView = findViewById(R.id.loading);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // The toasts are the only feedback given for a lock change; no views are shown or hidden
        // here.
        if (isLocked) {
            Toast.makeText(getContext(), R.string.dkplayer_locked, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), R.string.dkplayer_unlocked, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the lock button's id toggles state, and any other view is ignored.
        if (viewId == R.id.lock) {
            mControlWrapper.toggleLockState();
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        // 10 is the player state that the other control views in this package treat as leaving
        // full screen. The controller then resizes itself to match its parent in both directions.
        if (playerState == 10) {
            this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Hides the spinner for each listed state. States 1, 6 and 8, and any other value, leave
        // its visibility unchanged.
        switch (playState) {
            case -1:
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
                loadingView.setVisibility(GONE);
                break;
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Skipping super means the base tap handling does not run, and the tap reaches only the
        // stored listener, if one is set.
        if(clickListener != null){
            clickListener.onClick(this);
        }
        return false;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public boolean onBackPressed() {
        // A locked controller swallows the back press and shows the lock tip, even in full screen.
        // Only an unlocked full-screen player exits full screen, and otherwise the base class
        // decides.
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }
}
