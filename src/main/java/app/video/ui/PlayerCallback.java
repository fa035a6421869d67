/*
 * Declares three no-argument notifications: onPlay, onPause and onStop.
 */
package app.video.ui;

public interface PlayerCallback {

    void onPlay();

    void onPause();

    void onStop();
}
