package com.drabetro.keyboard;

/**
 * Told by KeyboardHeightProvider each time the keyboard height changes.
 */
public interface KeyboardHeightObserver {

    /**
     * @param height      the keyboard height in pixels (0 or less when no keyboard is shown)
     * @param orientation Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE
     */
    void onKeyboardHeightChanged(int height, int orientation);
}
