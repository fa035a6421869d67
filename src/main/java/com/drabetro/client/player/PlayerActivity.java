/*
 * Plays a single url taken from the launching intent in a full-screen video view. initPresenter
 * reads the url, and initViews builds a controller with the control bar, complete, error and
 * gesture components and starts playback. The lifecycle callbacks pause, resume and release the
 * player in step with the activity.
 */
package com.drabetro.client.player;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivityPlayerBinding;

/**
 * Plays one video file or url (extra "videoUrl"), e.g. the compiled video before it is published,
 * with the standard controls.
 */
public class PlayerActivity extends BaseActivity<ActivityPlayerBinding> {

    /**
     * Stays null if there is no intent or it has no "videoUrl" extra.
     */
    public String videoUrl;

    @Override
    public void initPresenter() {
        // initViews uses videoUrl, so this must run before initViews or playback starts with no
        // url.
        if (getIntent() != null) {
            videoUrl = getIntent().getStringExtra("videoUrl");
        }
    }

    @Override
    public void initViews() {
        StandardVideoController controller = new StandardVideoController(this);
        controller.addControlComponent(new VodControlView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new GestureView(this));
        // Lets slide gestures change the playback position, which feeds GestureView's position
        // display.
        controller.setCanChangePosition(true);
        binding.videoView.setVideoController(controller);
        binding.videoView.setUrl(videoUrl);
        binding.videoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoView.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player when the activity is destroyed; without it the player would keep its
        // resources after the screen closes.
        binding.videoView.release();
    }

    @Override
    public void onBackPressed() {
        // Full screen and the lock take back first.
        if (!binding.videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
