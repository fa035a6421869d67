package com.drabetro.client.video.utils;

import app.media.editor.video.data.EditClip;
import app.media.editor.video.data.VideoEditSession;

import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;

/**
 * 时间线工具.
 */
public class TimelineUtil {

    /**
     * A timeline of the edit session: its resolution (16:9 when none is set), 25 fps, stereo
     * 44.1 kHz sound, one video track with the session's clips in order at its video volume, and
     * with the session's music one audio track of it at its music volume. Null before the streaming context is made.
     */
    public static NvsTimeline createTimeline() {
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        if (context == null) {
            return null;
        }
        VideoEditSession session = VideoEditSession.getInstance();
        NvsVideoResolution videoRes = session.getResolution() != null ? session.getResolution() : Util.getVideoEditResolution(1);
        NvsAudioResolution audioRes = new NvsAudioResolution();
        audioRes.sampleRate = 44100;
        audioRes.channelCount = 2;
        NvsTimeline timeline = context.createTimeline(videoRes, new NvsRational(25, 1), audioRes);
        if (timeline == null) {
            return null;
        }
        NvsVideoTrack videoTrack = timeline.appendVideoTrack();
        for (EditClip clip : session.getClips()) {
            videoTrack.appendClip(clip.getPath());
        }
        videoTrack.setVolumeGain(session.videoVolume, session.videoVolume);
        if (session.music != null) {
            NvsAudioTrack audioTrack = timeline.appendAudioTrack();
            audioTrack.appendClip(session.music.getFilePath(), session.music.getTrimIn(), session.music.getTrimOut());
            audioTrack.setVolumeGain(session.musicVolume, session.musicVolume);
        }
        return timeline;
    }
}
