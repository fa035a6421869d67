// Stand-in for the Meishe video SDK's NvsVideoClip (not served): one media file on a video track.
package com.meicam.sdk;

public class NvsVideoClip {

    private final String filePath;
    private final long outPoint;

    NvsVideoClip(String filePath, long outPoint) {
        this.filePath = filePath;
        this.outPoint = outPoint;
    }

    /**
     * Where the clip ends on the timeline, in microseconds.
     */
    public long getOutPoint() {
        return outPoint;
    }
}
