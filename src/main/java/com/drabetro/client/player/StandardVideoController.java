package com.drabetro.client.player;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pdmi.studio.newmedia.people.video.R;

import xyz.doikki.videoplayer.controller.GestureVideoController;

/**
 * The player controller of the feed and the video detail: the components added to it (prepare,
 * control bar, title, complete, error, gesture) do the drawing; the controller itself shows the
 * loading spinner and, in full screen, the lock button.
 */
public class StandardVideoController extends GestureVideoController implements View.OnClickListener {

    public ImageView lockButton;
    public ProgressBar loadingView;

    public StandardVideoController(@NonNull Context context) {
        this(context, null);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        lockButton = findViewById(R.id.lock);
        lockButton.setOnClickListener(this);
        loadingView = findViewById(R.id.loading);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lock) {
            mControlWrapper.toggleLockState();
        }
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        lockButton.setSelected(isLocked);
        Toast.makeText(getContext(), isLocked ? R.string.dkplayer_locked : R.string.dkplayer_unlocked,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * The lock button shows and hides with the other controls, and only in full screen.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (!mControlWrapper.isFullScreen()) {
            return;
        }
        if (isVisible) {
            if (lockButton.getVisibility() == GONE) {
                lockButton.setVisibility(VISIBLE);
                if (anim != null) {
                    lockButton.startAnimation(anim);
                }
            }
        } else {
            lockButton.setVisibility(GONE);
            if (anim != null) {
                lockButton.startAnimation(anim);
            }
        }
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        // 10 is the normal player, 11 full screen.
        if (playerState == 10) {
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            lockButton.setVisibility(GONE);
        } else if (playerState == 11) {
            lockButton.setVisibility(isShowing() ? VISIBLE : GONE);
        }
    }

    /**
     * The spinner shows while preparing (1) and buffering (6); play states -1, 0, 2, 3, 4, 5, 7
     * and 8 hide it. Idle (0) also unlocks the player.
     */
    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            case 0:
                mControlWrapper.setLocked(false);
                lockButton.setSelected(false);
                loadingView.setVisibility(GONE);
                break;
            case 1:
            case 6:
                loadingView.setVisibility(VISIBLE);
                break;
            default:
                loadingView.setVisibility(GONE);
                break;
        }
    }

    /**
     * While locked, back only shows the controls and the lock tip. In full screen, back leaves
     * full screen in portrait.
     */
    @Override
    public boolean onBackPressed() {
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (mControlWrapper.isFullScreen()) {
            if (mActivity != null) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            return stopFullScreen();
        }
        return super.onBackPressed();
    }
}
