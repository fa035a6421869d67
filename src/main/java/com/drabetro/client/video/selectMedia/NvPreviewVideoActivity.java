/*
 * Plays one video, named by the "video_path" Intent extra, in a VideoView with a MediaController,
 * and closes when the video or the surrounding layout is tapped. Playback starts in onStart.
 * onPause saves the position and releases the player, and onResume reopens the path and seeks back
 * to that position. The view is painted black until the first frame renders and is then made
 * transparent. Requests for the audio service go to the application context.
 */
package com.drabetro.client.video.selectMedia;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.drabetro.client.video.base.BaseActivity;
import com.drabetro.client.video.utils.AppManager;
import com.pdmi.studio.newmedia.people.video.R;

public class NvPreviewVideoActivity extends BaseActivity implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, View.OnClickListener {

    public String videoPath = "";
    public MediaController mediaController;
    public VideoView videoView;
    public RelativeLayout mainLayout;
    /**
     * -1 means there is no position to restore; onPause sets it, and onResume uses it and then
     * resets it to -1.
     */
    public int savedPosition = -1;

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null){
            // A missing extra yields null, which replaces the "" default; this is why onStart and
            // onResume test for null.
            videoPath = intent.getStringExtra("video_path");
        }
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
    }

    @Override
    public void loadData() {
        // 注册播放完成侦听器
        videoView.setOnCompletionListener(this);
        // 注册准备完成侦听器
        videoView.setOnPreparedListener(this);
        // 定义按钮单击事件侦听器
        videoView.setOnClickListener(this);
        mainLayout.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.nv_activity_preview_video;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        // 获取控件
        videoView = findViewById(R.id.video_view);
        mainLayout = findViewById(R.id.main_layout);
        videoView.setBackgroundColor(Color.BLACK);
    }

    @Override
    public void attachBaseContext(Context base) {
        // 音频服务取自应用上下文
        super.attachBaseContext(new ContextWrapper(base) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name))
                    return getApplicationContext().getSystemService(name);
                return super.getSystemService(name);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.main_layout || id == R.id.video_view) {
            AppManager.getInstance().finishActivity();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onPause() {
        // The position has to be read before stopPlayback releases the player.
        savedPosition = videoView.getCurrentPosition();
        videoView.stopPlayback();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mediaController = null;
        videoView = null;
        super.onDestroy();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The MediaPlayer exists only once it is prepared, so the info listener is attached here.
        // Returning true marks the render-start event as handled.
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                    videoView.setBackgroundColor(Color.TRANSPARENT);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        // The player released in onPause is reopened here, so the seek applies to the new
        // player.
        if (savedPosition >= 0) {
            if (videoPath != null) {
                videoView.setVideoPath(videoPath);
                videoView.start();
            }
            // VideoView keeps a seek that is requested before preparation and applies it once the
            // new player is prepared.
            videoView.seekTo(savedPosition);
            savedPosition = -1;
        }
        super.onResume();
    }

    @Override
    public void onStart(){
      // With no path there is nothing to play, but super.onStart must still be called, or Android
      // throws when the activity starts.
      if(videoPath == null){
          super.onStart();
          return;
      }
      videoView.setVideoPath(videoPath);
      videoView.start();
      super.onStart();
    }
}
