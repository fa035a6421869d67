package app.video.edit.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.drabetro.client.video.data.MusicInfo;

import java.io.IOException;

/**
 * 选音乐时的试听播放器. It plays the current music's range from trimIn to trimOut (microseconds)
 * and starts again at trimIn when the range or the file ends, telling the listener the position
 * every 100 ms.
 */
public class AudioPlayer {

    private static final String TAG = "AudioPlayer";
    private static AudioPlayer instance;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MediaPlayer mediaPlayer;
    public MusicInfo currentMusic;
    public OnPlayListener listener;
    public boolean prepared;
    /**
     * Start as soon as the player is prepared.
     */
    public boolean playWhenPrepared;

    public interface OnPlayListener {

        /**
         * The play position in milliseconds.
         */
        void onProgressChanged(int position);

        void onPlayStart();

        void onPlayComplete();
    }

    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null || !prepared || !mediaPlayer.isPlaying()) {
                return;
            }
            long positionUs = mediaPlayer.getCurrentPosition() * 1000L;
            if (currentMusic.getTrimOut() > 0 && positionUs >= currentMusic.getTrimOut()) {
                mediaPlayer.seekTo((int) (currentMusic.getTrimIn() / 1000));
                positionUs = currentMusic.getTrimIn();
            }
            if (listener != null) {
                listener.onProgressChanged((int) (positionUs / 1000));
            }
            handler.postDelayed(this, 100);
        }
    };

    private AudioPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AudioPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new AudioPlayer(context);
        }
        return instance;
    }

    public void setPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    /**
     * Makes music the current one and prepares it; with autoPlay it starts once prepared.
     */
    public void setCurrentMusic(MusicInfo music, boolean autoPlay) {
        if (music == null) {
            return;
        }
        destroyPlayer();
        currentMusic = music;
        playWhenPrepared = autoPlay;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.seekTo((int) (currentMusic.getTrimIn() / 1000));
            if (playWhenPrepared) {
                startPlay();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onPlayComplete();
            }
            // 循环试听
            mp.seekTo((int) (currentMusic.getTrimIn() / 1000));
            startPlay();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "cannot play " + currentMusic.getFilePath() + ": " + what + "/" + extra);
            destroyPlayer();
            return true;
        });
        try {
            mediaPlayer.setDataSource(music.getFilePath());
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot play " + music.getFilePath(), e);
            destroyPlayer();
        }
    }

    public void startPlay() {
        if (mediaPlayer == null) {
            return;
        }
        if (!prepared) {
            playWhenPrepared = true;
            return;
        }
        mediaPlayer.start();
        if (listener != null) {
            listener.onPlayStart();
        }
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    /**
     * Pauses; the player stays prepared.
     */
    public void stopPlay() {
        playWhenPrepared = false;
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * position in microseconds.
     */
    public void seekPosition(long position) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo((int) (position / 1000));
        }
    }

    public void destroyPlayer() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        playWhenPrepared = false;
    }
}
