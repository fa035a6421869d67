package app.video.model;

/**
 * 媒体选择中的一组条目 (MediaCache.selected / pending). The code only keeps them in lists.
 */
public class MediaGroup {
}
