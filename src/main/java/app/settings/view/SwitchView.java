/*
 * Receives an on or off switch state, in addition to the LoadingView2 callbacks.
 */
package app.settings.view;

import app.base.LoadingView2;

public interface SwitchView extends LoadingView2 {
    void showSwitch(boolean open);
}
