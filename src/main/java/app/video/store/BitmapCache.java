/*
 * Holds a shared, publicly mutable list of Bitmaps, created lazily by getInstance; clear empties
 * that list.
 */
package app.video.store;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class BitmapCache {
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();

    public static BitmapCache instance;

    public static BitmapCache getInstance() {
        if (instance == null) instance = new BitmapCache();
        return instance;
    }

    public void clear() {
        bitmaps.clear();
    }
}
