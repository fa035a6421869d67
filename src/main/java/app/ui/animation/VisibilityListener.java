/*
 * Callback that reports a show or hide change, with its animation.
 */
package app.ui.animation;

import android.view.animation.Animation;

public interface VisibilityListener {
    void onVisibilityChanged(boolean isShowing, Animation aniShowing);
}
