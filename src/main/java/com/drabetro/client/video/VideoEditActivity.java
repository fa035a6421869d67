/*
 * Edits the session's clips before release. TimelineUtil builds the timeline from
 * VideoEditSession, and streamingContext plays or seeks it into a live window added in code. The
 * engine works in microseconds, while playSeekBar works in milliseconds. progressTask keeps the
 * bar and the play icon in step during playback. The volume bars write gains both into the session
 * and onto the live tracks. Choosing music writes the session and rebuilds the timeline.
 */
package com.drabetro.client.video;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.media.editor.video.data.VideoEditSession;
import app.video.edit.utils.listener.OnTitleBarClickListener;

import com.drabetro.client.databinding.ActivityVideoEditBinding;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.video.base.BaseActivity;
import com.drabetro.client.video.data.MusicInfo;
import com.drabetro.client.video.utils.AppManager;
import com.drabetro.client.video.utils.OnSeekBarChangeListenerAbs;
import com.drabetro.client.video.utils.TimeFormatUtil;
import com.drabetro.client.video.utils.TimelineUtil;
import com.drabetro.client.video.utils.ToastUtil;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsTimeline;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * 视频编辑页：把编辑 Session 里的片段排成时间线，在 liveWindow 里预览 (play, pause, seek) 并调节原声
 * 音量，配上 SelectMusicActivity 选的音乐并调节其音量；生成 goes on to BlogReleaseActivity, which builds the same timeline from the session and
 * compiles it.
 */
public class VideoEditActivity extends BaseActivity {

    /**
     * NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK
     */
    public static final int STATE_PLAYBACK = 3;

    /**
     * Checked in onActivityResult to tell the picker's result apart.
     */
    public static final int REQUEST_SELECT_MUSIC = 5002;

    public ActivityVideoEditBinding binding;
    public NvsLiveWindow liveWindow;
    public NvsTimeline timeline;
    public TextView selectMusic;
    /**
     * Main looper, so progressTask can touch views. It reposts itself only while playing.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Follows the play position while the timeline plays.
     */
    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Checked each tick. When playback ends, the task stops reposting and the icon falls
            // back to not playing.
            boolean playing = streamingContext.getStreamingEngineState() == STATE_PLAYBACK;
            if (playing) {
                showPosition(streamingContext.getTimelineCurrentPosition(timeline));
                // Ten updates a second.
                handler.postDelayed(this, 100);
            }
            binding.playImage.setSelected(playing);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_edit;
    }

    @Override
    public void initViews() {
        // The root view is the first child of content, inflated from getLayoutId.
        binding = ActivityVideoEditBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        liveWindow = new NvsLiveWindow(this);
        // Index 0 keeps the preview beneath the other views in videoLayout.
        binding.videoLayout.addView(liveWindow, 0, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        selectMusic = findViewById(R.id.selectMusic);
        // The clips' own sound and the chosen music are here: no dubbing, no assets, and the
        // compile page belongs to the release screen.
        binding.voiceLayout.setVisibility(View.GONE);
        ((View) binding.dubbingSeekBar.getParent()).setVisibility(View.GONE);
        binding.assetRecycleList.setVisibility(View.GONE);
        binding.compilePage.setVisibility(View.GONE);
        // 0 to 200 is a gain of 0 to 2.
        binding.videoVoiceSeekBar.setMax(200);
        binding.musicVoiceSeekBar.setMax(200);
        showMusic();
    }

    @Override
    public void initListeners() {
        binding.titleBar.setOnTitleBarClickListener(new OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                stopPlayback();
            }

            @Override
            public void onCenterClick() {
            }

            @Override
            public void onRightClick() {
            }
        });
        binding.playLayout.setOnClickListener(this);
        binding.volumeUpLayout.setOnClickListener(this);
        selectMusic.setOnClickListener(this);
        binding.generateVideo.setOnClickListener(this);
        binding.finish.setOnClickListener(this);
        binding.playSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListenerAbs() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // showPosition also sets this bar, but with fromUser false, so only user drags
                // seek.
                if (fromUser) {
                    // Bar milliseconds to engine microseconds.
                    seekTo(progress * 1000L);
                }
            }
        });
        binding.videoVoiceSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListenerAbs() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 150 gives a gain of 1.5. It is kept in the session so a
                // rebuilt timeline can use it.
                float volume = progress / 100f;
                VideoEditSession.getInstance().videoVolume = volume;
                // Track 0 holds the clips.
                timeline.getVideoTrackByIndex(0).setVolumeGain(volume, volume);
                binding.videoVoiceSeekBarValue.setText(String.valueOf(progress));
            }
        });
        binding.musicVoiceSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListenerAbs() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float volume = progress / 100f;
                VideoEditSession.getInstance().musicVolume = volume;
                // Null when no music was added to the timeline.
                NvsAudioTrack music = timeline.getAudioTrackByIndex(0);
                if (music != null) {
                    music.setVolumeGain(volume, volume);
                }
                binding.musicVoiceSeekBarValue.setText(String.valueOf(progress));
            }
        });
    }

    /**
     * A session without clips has nothing to edit: the screen closes.
     */
    @Override
    public void initData() {
        timeline = TimelineUtil.createTimeline();
        // No timeline, or a session without clips, closes the screen.
        if (timeline == null || VideoEditSession.getInstance().getClips().isEmpty()) {
            ToastUtil.showToastCenter(this, "没有可编辑的视频", 0xfff53421);
            AppManager.getInstance().finishActivity(this);
            return;
        }
        // A gain of 1.0 shows as 100. Where the value changes, the listeners run and set the gain
        // on the timeline just created.
        binding.videoVoiceSeekBar.setProgress(Math.round(VideoEditSession.getInstance().videoVolume * 100));
        binding.musicVoiceSeekBar.setProgress(Math.round(VideoEditSession.getInstance().musicVolume * 100));
        // Example: a 15 s timeline is 15,000,000 µs, so the bar's max is 15000 ms.
        binding.playSeekBar.setMax((int) (timeline.getDuration() / 1000));
        binding.totalDuration.setText(TimeFormatUtil.formatUsToString2(timeline.getDuration()));
        showPosition(0);
    }

    @Override
    public void loadData() {
        if (timeline == null) {
            return;
        }
        // Connect first, then seek, so the first frame appears in the window.
        streamingContext.connectTimelineWithLiveWindow(timeline, liveWindow);
        seekTo(0);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.playLayout) {
            togglePlayback();
        } else if (v == binding.volumeUpLayout) {
            binding.voiceLayout.setVisibility(binding.voiceLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v == selectMusic) {
            stopPlayback();
            startActivityForResult(new Intent(this, SelectMusicActivity.class)
                    .putExtra("hasMusic", VideoEditSession.getInstance().music != null), REQUEST_SELECT_MUSIC);
        } else if (v == binding.generateVideo) {
            stopPlayback();
            startActivity(new Intent(this, BlogReleaseActivity.class));
        } else if (v == binding.finish) {
            stopPlayback();
            AppManager.getInstance().finishActivity(this);
        }
    }

    /**
     * Plays from the shown position to the end, or pauses.
     */
    public void togglePlayback() {
        if (streamingContext.getStreamingEngineState() == STATE_PLAYBACK) {
            stopPlayback();
            return;
        }
        // Starts from where the bar shows. At the end, playback starts again from 0.
        long start = binding.playSeekBar.getProgress() * 1000L;
        if (start >= timeline.getDuration()) {
            start = 0;
        }
        // -1: to the end; 1: the live window's size
        if (!streamingContext.playbackTimeline(timeline, start, -1, 1, true, 0)) {
            ToastUtil.showToastCenter(this, "无法预览", 0xfff53421);
            return;
        }
        // Removing first means only one progress loop ever runs.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    public void stopPlayback() {
        handler.removeCallbacks(progressTask);
        // The engine is stopped only when a timeline was built. This also runs from onPause after
        // initData closes the screen early.
        if (timeline != null) {
            streamingContext.stop();
        }
        binding.playImage.setSelected(false);
    }

    /**
     * position in microseconds.
     */
    public void seekTo(long position) {
        stopPlayback();
        // Stops first, so a seek never races an ongoing playback.
        streamingContext.seekTimeline(timeline, position, 1, 0);
        showPosition(position);
    }

    /**
     * The picker's choice (null: no music) goes into the session, and the timeline is made anew
     * with it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a screen with no timeline, changes nothing.
        if (requestCode != REQUEST_SELECT_MUSIC || resultCode != RESULT_OK || data == null || timeline == null) {
            return;
        }
        VideoEditSession.getInstance().music = (MusicInfo) data.getSerializableExtra("select_music");
        stopPlayback();
        // Rebuilt from the session, so it now carries the new music and the stored volumes. The
        // new timeline must be connected before seeking.
        timeline = TimelineUtil.createTimeline();
        streamingContext.connectTimelineWithLiveWindow(timeline, liveWindow);
        showMusic();
        seekTo(0);
    }

    /**
     * The music volume row shows while a track is set.
     */
    public void showMusic() {
        ((View) binding.musicVoiceSeekBar.getParent()).setVisibility(
                VideoEditSession.getInstance().music != null ? View.VISIBLE : View.GONE);
    }

    public void showPosition(long position) {
        binding.currentPlaytime.setText(TimeFormatUtil.formatUsToString2(position));
        // Microseconds to bar milliseconds.
        binding.playSeekBar.setProgress((int) (position / 1000));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground.
        stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the release screen, which stops the context when it closes.
        if (timeline != null) {
            streamingContext.connectTimelineWithLiveWindow(timeline, liveWindow);
        }
    }
}
