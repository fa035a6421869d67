/*
 * Lets subclasses implement only onProgressChanged by giving the start-tracking and stop-tracking
 * callbacks empty bodies.
 */
package com.drabetro.client.video.utils;

import android.widget.SeekBar;

public abstract class OnSeekBarChangeListenerAbs implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
