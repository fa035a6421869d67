package app.video.model;

/**
 * 媒体选择中的一个条目 (MediaCache.items). The code only keeps them in a list.
 */
public class MediaItem {
}
