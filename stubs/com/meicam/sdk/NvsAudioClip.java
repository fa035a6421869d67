// Stand-in for the Meishe video SDK's NvsAudioClip (not served): the trimmed part of a sound file on
// an audio track.
package com.meicam.sdk;

public class NvsAudioClip {

    final String filePath;
    final long trimIn;
    final long trimOut;
    /**
     * Where the clip ends on the timeline, in microseconds.
     */
    final long outPoint;

    NvsAudioClip(String filePath, long trimIn, long trimOut, long outPoint) {
        this.filePath = filePath;
        this.trimIn = trimIn;
        this.trimOut = trimOut;
        this.outPoint = outPoint;
    }
}
