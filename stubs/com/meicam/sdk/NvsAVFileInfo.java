// Stand-in for the Meishe video SDK's NvsAVFileInfo (not served): what NvsStreamingContext read from
// a media file, for its first video stream.
package com.meicam.sdk;

public class NvsAVFileInfo {

    private final long duration;
    private final int width;
    private final int height;
    private final int rotation;

    NvsAVFileInfo(long duration, int width, int height, int rotation) {
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    /**
     * In microseconds.
     */
    public long getDuration() {
        return duration;
    }

    /**
     * The stored size of video stream 0 (a new object each call; 0 x 0 for a file without video),
     * null for any other stream.
     */
    public NvsSize getVideoStreamDimension(int streamIndex) {
        return streamIndex == 0 ? new NvsSize(width, height) : null;
    }

    /**
     * Clockwise quarter turns to show video stream 0 upright: 0 to 3 (1 is 90 degrees).
     */
    public int getVideoStreamRotation(int streamIndex) {
        return streamIndex == 0 ? rotation : 0;
    }
}
