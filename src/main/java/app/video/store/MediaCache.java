/*
 * Shared store, created lazily by getInstance, for media items, selected and pending MediaGroup
 * lists, paths and counters. clear resets items, both group lists, count, index and totalSize to
 * empty or zero but leaves paths untouched. clearPending empties only the pending list, and every
 * field is public, so callers also change it directly.
 */
package app.video.store;

import app.video.model.MediaGroup;
import app.video.model.MediaItem;

import java.util.ArrayList;

public class MediaCache {
    public ArrayList<MediaItem> items = new ArrayList<>();
    public long totalSize = 0;

    public ArrayList<MediaGroup> selected = new ArrayList<>();
    public ArrayList<MediaGroup> pending = new ArrayList<>();

    public ArrayList<String> paths = new ArrayList<>();

    public int count = 0;

    public static MediaCache instance;

    public MediaCache() {
        totalSize = 0;
    }

    public static MediaCache getInstance() {
        if (instance == null) instance = new MediaCache();
        return instance;
    }

    public void clear() {
        items.clear();
        clearPending();
        selected.clear();
        count = 0;
        index = 0;

        totalSize = 0;
    }

    public void clearPending() {
        pending.clear();
    }

    public ArrayList<MediaItem> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int index = 0;
}
