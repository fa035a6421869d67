/*
 * Sets a global scoped-storage flag to true when initConfig runs on API level 29 or higher;
 * otherwise the flag stays false.
 */
package com.drabetro.client.video.utils;

import android.content.Context;
import android.os.Build;

public class AndroidOS {

  public static boolean USE_SCOPED_STORAGE = false;

  public static void initConfig(Context context) {
    if (Build.VERSION.SDK_INT >= 29) {
      USE_SCOPED_STORAGE = true;
    }
  }
}
