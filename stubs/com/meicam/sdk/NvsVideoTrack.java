// Stand-in for the Meishe video SDK's NvsVideoTrack (not served): clips one after another, each as
// long as its file (read with NvsStreamingContext.getAVFileInfo), and the track's sound gain.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

public class NvsVideoTrack {

    private final List<NvsVideoClip> clips = new ArrayList<>();
    private float leftVolumeGain = 1;
    private float rightVolumeGain = 1;

    NvsVideoTrack() {
    }

    /**
     * Appends the whole file at the track's end; null (nothing appended) when the file cannot be
     * read as media.
     */
    public NvsVideoClip appendClip(String filePath) {
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        NvsAVFileInfo info = context == null ? null : context.getAVFileInfo(filePath);
        if (info == null) {
            return null;
        }
        NvsVideoClip clip = new NvsVideoClip(filePath, getDuration() + info.getDuration());
        clips.add(clip);
        return clip;
    }

    /**
     * In microseconds.
     */
    public long getDuration() {
        return clips.isEmpty() ? 0 : clips.get(clips.size() - 1).getOutPoint();
    }

    public void setVolumeGain(float leftVolumeGain, float rightVolumeGain) {
        this.leftVolumeGain = leftVolumeGain;
        this.rightVolumeGain = rightVolumeGain;
    }
}
