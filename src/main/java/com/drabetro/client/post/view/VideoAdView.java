/*
 * Plays a video ad in a 16:9 player spanning the screen width, with control and title components
 * on an ad controller. The expected order is setPoster, which stores the poster and URL, then
 * start, which plays and binds the poster to both components. resume, pause, startFullScreen and
 * release pass straight through to the player. Tapping the player sends a tracking request and
 * opens the poster's link; the title view's close action releases and hides this view and notifies
 * closeListener. Player state changes reach stateListener as a boolean.
 */
package com.drabetro.client.post.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.databinding.VideoAdViewBinding;
import com.drabetro.client.player.AdVideoController;
import com.drabetro.client.player.AdVodControlView;
import com.drabetro.client.player.VideoAdTitleView;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import xyz.doikki.videoplayer.player.BaseVideoView;

public class VideoAdView extends RelativeLayout implements BaseVideoView.OnStateChangeListener {

    public VideoAdViewBinding binding;
    /**
     * Set by setPoster and read by start and openDetail; it stays null until setPoster receives a
     * non-null poster.
     */
    public Poster poster;
    public VideoAdTitleView.AdCloseListener closeListener;
    public AdVodControlView controlView;
    public VideoAdTitleView titleView;
    public PlayerStateListener stateListener;

    public VideoAdView(Context context) {
        this(context, null);
    }

    public VideoAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        binding = VideoAdViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.adPlayer.getLayoutParams();
        layoutParams.width = DeviceUtils.getScreenWidth(context);
        // Height comes from the width at 16:9: a 1080 px screen gives 1080*9/16 = 607 after
        // integer division.
        layoutParams.height = layoutParams.width * 9 / 16;
        binding.adPlayer.setLayoutParams(layoutParams);
        setupPlayer();
    }

    public final void setupPlayer() {
        AdVideoController videoController = new AdVideoController(getContext());
        // Orientation changes, double-tap play toggling and gestures are all turned off on the
        // controller; a single tap reaches onAdClick through the listener set last.
        videoController.setEnableOrientation(false);
        controlView = new AdVodControlView(getContext());
        videoController.addControlComponent(controlView);
        titleView = new VideoAdTitleView(getContext());
        videoController.addControlComponent(titleView);
        // A close from the title view goes through onCloseClick to closeAd.
        titleView.setAdCloseInterface(this::onCloseClick);
        videoController.setDoubleTapTogglePlayEnabled(false);
        videoController.setGestureEnabled(false);
        binding.adPlayer.setVideoController(videoController);
        binding.adPlayer.addOnStateChangeListener(this);
        videoController.setOnClickListener(this::onAdClick);
    }

    private void onCloseClick() {
        closeAd();
    }

    /**
     * Releases the player before hiding the view, then notifies closeListener if one is set. The
     * host can also call it directly.
     */
    public final void closeAd() {
        release();
        setVisibility(GONE);
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    private void onAdClick(View view) {
        openDetail();
    }

    public void setPoster(Poster poster) {
        if (binding.adPlayer == null || poster == null) {
            return;
        }
        this.poster = poster;
        // Only the URL is set here, and playback waits for start. poster.video must be non-null.
        binding.adPlayer.setUrl(poster.video.url);
    }

    public void start() {
        if (binding.adPlayer == null) {
            return;
        }
        // Starts playback, then gives the stored poster to the title and control views; without an
        // earlier setPoster, they receive null.
        binding.adPlayer.start();
        titleView.bindPoster(poster);
        controlView.bindPoster(poster);
    }

    public void resume() {
        if (binding.adPlayer == null) {
            return;
        }
        binding.adPlayer.resume();
    }

    public void pause() {
        if (binding.adPlayer == null) {
            return;
        }
        binding.adPlayer.pause();
    }

    public void startFullScreen() {
        if (binding.adPlayer == null) {
            return;
        }
        binding.adPlayer.startFullScreen();
    }

    public void release() {
        if (binding.adPlayer == null) {
            return;
        }
        binding.adPlayer.release();
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Any player state other than 11 reports false.
        if (stateListener != null) {
            // 11 is the full-screen player state
            stateListener.onPlayingChanged(playerState == 11);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {

    }

    public void setAdCloseInterface(VideoAdTitleView.AdCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Does nothing without a poster. Otherwise it sends the tracking request, then opens the link
     * screen with the poster's URL and front title.
     */
    public final void openDetail() {
        if (poster == null) {
            return;
        }
        CloudBlobRequest.getInstance().tjData(poster.requestUrl, new Params());
        DetailParams detailParams = new DetailParams();
        detailParams.url = poster.url;
        detailParams.title = poster.frontTitle;
        ActivityUtils.openLinkActivity(getContext(), new Intent(), detailParams);
    }

    /**
     * 只有视频正在播放中时才返回true
     */
    public boolean isPlaying() {
        if (binding.adPlayer == null) {
            return false;
        }
        return binding.adPlayer.isPlaying();
    }

    public void setOnAdPlayerStateChanged(PlayerStateListener listener) {
        this.stateListener = listener;
    }

    public interface PlayerStateListener {
        void onPlayingChanged(boolean isPlaying);
    }
}
