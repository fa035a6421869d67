// Stand-in for the Meishe video SDK's NvsAudioTrack (not served): an edit's music, clips one after
// another, each the trimmed part of its file, and the track's sound gain.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

public class NvsAudioTrack {

    private final List<NvsAudioClip> clips = new ArrayList<>();
    private float leftVolumeGain = 1;
    private float rightVolumeGain = 1;

    NvsAudioTrack() {
    }

    /**
     * Appends the part of the file from trimIn to trimOut (microseconds) at the track's end; null
     * (nothing appended) without a file or with an empty part.
     */
    public NvsAudioClip appendClip(String filePath, long trimIn, long trimOut) {
        if (filePath == null || trimOut <= trimIn) {
            return null;
        }
        long inPoint = clips.isEmpty() ? 0 : clips.get(clips.size() - 1).outPoint;
        NvsAudioClip clip = new NvsAudioClip(filePath, trimIn, trimOut, inPoint + trimOut - trimIn);
        clips.add(clip);
        return clip;
    }

    public void setVolumeGain(float leftVolumeGain, float rightVolumeGain) {
        this.leftVolumeGain = leftVolumeGain;
        this.rightVolumeGain = rightVolumeGain;
    }
}
