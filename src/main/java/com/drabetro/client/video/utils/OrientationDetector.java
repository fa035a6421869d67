/*
 * Snaps the device angle reported by OrientationEventListener to the nearest quarter turn and
 * passes the result to a single listener on every event.
 */
package com.drabetro.client.video.utils;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationDetector extends OrientationEventListener {

  private int mScreenOritation;

  private OnOritationChangeListener mOnOritationChangeListener;

  public OrientationDetector(Context context, int rate) {
    super(context, rate);
  }

  @Override
  public void onOrientationChanged(int oritation) {
    // Angles within 45 degrees of 0 and the unknown value -1 map to 0; for example, 100 gives 90,
    // 225 gives 180, 300 gives 270, and 45 or 315 give 0.
    if (oritation > 45 && oritation < 315) {
      if (oritation < 135) {
        mScreenOritation = 90;
      } else if (oritation <= 225) {
        mScreenOritation = 180;
      } else {
        mScreenOritation = 270;
      }
    } else {
      mScreenOritation = 0;
    }
    // Called without a null check, so the listener must be set before the detector is enabled.
    mOnOritationChangeListener.onChange(mScreenOritation);
  }

  public void setOnOritationChangeListener(OnOritationChangeListener changeListener) {
    this.mOnOritationChangeListener = changeListener;
  }

  public interface OnOritationChangeListener {
    public void onChange(int oritation);
  }

}
