/*
 * Holds a media path, a duration and a position; both constructors leave position at 0.
 */
package app.video.store;

public class MediaRecord {
    public String path;
    public int duration;
    public int position;

    public MediaRecord(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public MediaRecord() {
    }
}
