// Stand-in for the Meishe video SDK's NvsStreamingContext (not served; the SDK is a native engine):
// reads media file info through the platform; its licence check stays in force. init reads the
// licence at the path it is given, but verifying a Meishe licence takes the vendor's native engine,
// which is not here, so the context always runs unlicensed and compileTimeline refuses. There is no
// renderer either: a timeline is not shown in a live window or played, and there is no camera
// capture. Timelines are built (tracks, clips and their durations).
package com.meicam.sdk;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class NvsStreamingContext {

    private static final String TAG = "NvsStreamingContext";
    private static final String ASSETS_PREFIX = "assets:/";

    private static NvsStreamingContext instance;

    private NvsStreamingContext() {
    }

    /**
     * Null until init.
     */
    public static synchronized NvsStreamingContext getInstance() {
        return instance;
    }

    /**
     * licPath is a file path, or "assets:/name" for an asset of the app. A second call returns the
     * context already made.
     */
    public static synchronized NvsStreamingContext init(Context context, String licPath, int flags) {
        if (instance == null) {
            if (hasLicence(context, licPath)) {
                Log.w(TAG, "licence " + licPath + " cannot be verified without the native engine; running unlicensed");
            } else {
                Log.w(TAG, "no licence at " + licPath + "; running unlicensed");
            }
            instance = new NvsStreamingContext();
        }
        return instance;
    }

    private static boolean hasLicence(Context context, String licPath) {
        if (licPath == null) {
            return false;
        }
        try (InputStream in = licPath.startsWith(ASSETS_PREFIX)
                ? context.getAssets().open(licPath.substring(ASSETS_PREFIX.length()))
                : new FileInputStream(licPath)) {
            return in.read() != -1;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Nothing plays or compiles here, so there is nothing to stop.
     */
    public void stop() {
    }

    /**
     * Duration, size and rotation of the media file at path, read by the platform; null when the
     * file cannot be read as media.
     */
    public NvsAVFileInfo getAVFileInfo(String path) {
        if (path == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (durationMs == null) {
                return null;
            }
            return new NvsAVFileInfo(Long.parseLong(durationMs) * 1000,
                    parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)),
                    parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)) / 90 % 4);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // A compile never starts here (see compileTimeline), so these callbacks are never called.
    public void setCompileCallback(CompileCallback callback) {
    }

    public void setCompileCallback2(CompileCallback2 callback) {
    }

    public void setCustomCompileVideoHeight(int videoHeight) {
    }

    /**
     * Compiling is licensed work and this context is unlicensed (see init): it refuses, returning
     * false, and no compile callback follows.
     */
    public boolean compileTimeline(NvsTimeline timeline, long startTime, long endTime, String outputFilePath,
                                   int videoResolutionGrade, int videoBitrateGrade, int flags) {
        Log.w(TAG, "unlicensed: compileTimeline refused");
        return false;
    }

    /**
     * False: there is no renderer to show the timeline in the window.
     */
    public boolean connectTimelineWithLiveWindow(NvsTimeline timeline, NvsLiveWindow liveWindow) {
        return false;
    }

    /**
     * False: there is no renderer to draw the frame at timestamp (µs).
     */
    public boolean seekTimeline(NvsTimeline timeline, long timestamp, int videoSizeMode, int flags) {
        return false;
    }

    /**
     * Nothing plays here, so the callback is never called.
     */
    public void setPlaybackCallback(PlaybackCallback callback) {
    }

    public static final int STREAMING_ENGINE_STATE_STOPPED = 0;
    public static final int STREAMING_ENGINE_STATE_PLAYBACK = 3;

    /**
     * An empty timeline of that picture size; frame rate and sound format are not used here.
     */
    public NvsTimeline createTimeline(NvsVideoResolution videoEditRes, NvsRational videoFps, NvsAudioResolution audioEditRes) {
        return videoEditRes == null ? null : new NvsTimeline(videoEditRes);
    }

    /**
     * False: there is no renderer to play the timeline, so the engine stays stopped.
     */
    public boolean playbackTimeline(NvsTimeline timeline, long startTime, long endTime, int videoSizeMode,
                                    boolean preload, int flags) {
        return false;
    }

    /**
     * Always STREAMING_ENGINE_STATE_STOPPED: nothing plays, records or compiles here.
     */
    public int getStreamingEngineState() {
        return STREAMING_ENGINE_STATE_STOPPED;
    }

    /**
     * In microseconds; 0, as nothing plays here.
     */
    public long getTimelineCurrentPosition(NvsTimeline timeline) {
        return 0;
    }

    // Capture is the native engine's camera pipeline, which is not here: the stand-in has no
    // capture device, so preview and recording never start and no capture callback is called.
    public void setCaptureDeviceCallback(CaptureDeviceCallback callback) {
    }

    public void setCaptureRecordingDurationCallback(CaptureRecordingDurationCallback callback) {
    }

    /**
     * False: there is no renderer to show the camera in the window.
     */
    public boolean connectCapturePreviewWithLiveWindow(NvsLiveWindow liveWindow) {
        return false;
    }

    /**
     * 0: no capture device.
     */
    public int getCaptureDeviceCount() {
        return 0;
    }

    public boolean isCaptureDeviceBackFacing(int captureDeviceIndex) {
        return false;
    }

    /**
     * False: no capture device.
     */
    public boolean startCapturePreview(int captureDeviceIndex, int videoResGrade, int flags, NvsRational aspectRatio) {
        return false;
    }

    /**
     * False: no capture preview to record.
     */
    public boolean startRecording(String outputFilePath) {
        return false;
    }

    public void stopRecording() {
    }

    public void toggleFlash(boolean on) {
    }

    public boolean isFlashOn() {
        return false;
    }

    public interface CaptureDeviceCallback {

        void onCaptureDeviceCapsReady(int captureDeviceIndex);

        void onCaptureDevicePreviewResolutionReady(int captureDeviceIndex);

        void onCaptureDevicePreviewStarted(int captureDeviceIndex);

        void onCaptureDeviceError(int captureDeviceIndex, int errorCode);

        void onCaptureDeviceStopped(int captureDeviceIndex);

        void onCaptureDeviceAutoFocusComplete(int captureDeviceIndex, boolean succeeded);

        void onCaptureRecordingFinished(int captureDeviceIndex);

        void onCaptureRecordingError(int captureDeviceIndex);
    }

    public interface CaptureRecordingDurationCallback {

        /**
         * duration in microseconds.
         */
        void onCaptureRecordingDuration(int captureDeviceIndex, long duration);
    }

    public interface CompileCallback {

        void onCompileProgress(NvsTimeline timeline, int progress);

        void onCompileFinished(NvsTimeline timeline);

        void onCompileFailed(NvsTimeline timeline);
    }

    public interface CompileCallback2 {

        void onCompileCompleted(NvsTimeline timeline, boolean isCanceled);
    }

    /**
     * Playback events; the app sets none.
     */
    public interface PlaybackCallback {
    }
}
