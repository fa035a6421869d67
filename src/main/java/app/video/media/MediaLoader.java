/*
 * Queries the device MediaStore for external images and videos on a background executor and hands
 * the results, as NvMediaInfo lists, to a LoadCallback on the activity's UI thread. Each loader
 * walks its cursor and reads path, date, MIME type, dimensions and size for each row. It drops
 * rows that fail its filters or whose file is missing, then closes the cursor before posting the
 * list. loadAllMedia chains the image load and then the video load, merges both results and sorts
 * them newest first, and loadByType chooses among the entry points by a numeric type. The
 * first-item variants run the same scans but stop at the first qualifying row; sizes are kept in
 * kilobytes and durations in milliseconds.
 */
package app.video.media;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.drabetro.client.video.selectMedia.NvMediaInfo;
import com.drabetro.client.video.utils.NvThreadPoolUtils;
import com.drabetro.client.video.utils.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MediaLoader {

    /**
     * Receives the finished list; each loader here calls it through runOnUiThread, so
     * implementations may touch views directly.
     */
    public interface LoadCallback {
        void onLoaded(List<NvMediaInfo> items);
    }

    /**
     * Returns buildDurationClause's result unchanged; called with (0, 0) it yields a clause with
     * no upper duration bound.
     */
    public static String buildDurationSelection(long maxDuration, long minDuration) {
        return buildDurationClause(maxDuration, minDuration);
    }

    /**
     * Images are loaded first, and only when their callback fires on the UI thread is the video
     * load started, so the two queries run one after the other; the caller's callback runs once,
     * with both results merged.
     */
    public static void loadAllMedia(final Activity activity, final LoadCallback callback) {
        loadImages(activity, new LoadCallback() {
            @Override
            public void onLoaded(List<NvMediaInfo> images) {
                loadVideos(activity, new LoadCallback() {
                    @Override
                    public void onLoaded(List<NvMediaInfo> videos) {
                        List<NvMediaInfo> list = new ArrayList<>();
                        List<NvMediaInfo> temp1 = new ArrayList<>();

                        // Each result is copied only when non-empty, so an empty side simply
                        // contributes nothing to the merged list.
                        if (images != null && images.size() > 0) {
                            temp1.addAll(images);
                        }
                        List<NvMediaInfo> temp2 = new ArrayList<>();
                        if (videos != null && videos.size() > 0) {
                            temp2.addAll(videos);
                        }
                        list.addAll(temp1);
                        list.addAll(temp2);
                        // After the two addAll calls images precede videos; sorting by date
                        // interleaves them newest first.
                        sortByDate(list);

                        callback.onLoaded(list);
                    }
                });
            }
        });
    }

    /**
     * Loads every image in external storage; the query passes null for selection and arguments, so
     * selectionAllArgs is not applied and all filtering happens in the loop.
     */
    public static void loadImages(final Activity activity, final LoadCallback callback) {
        NvThreadPoolUtils.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final List<NvMediaInfo> list = new ArrayList<>();
                // Entries 0 and 2 are both DATA, so thumbPath and path below read the same column
                // and hold the same string.
                final String[] PROJECTION = {
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DATE_ADDED,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.MIME_TYPE,
                        MediaStore.Images.Media.WIDTH,
                        MediaStore.Images.Media.HEIGHT,
                        MediaStore.Images.Media.SIZE,};
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] selectionAllArgs = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};

                // Rows come back highest row id first.
                String orderBy = "_id DESC";
                Cursor itemCursor = activity.getContentResolver().query(uri, PROJECTION,
                        null,null,
                        orderBy);
                if (itemCursor != null) {
                    while (itemCursor.moveToNext()) {
                        int mPathColumn = itemCursor.getColumnIndex(PROJECTION[0]);
                        int mDateColumn = itemCursor.getColumnIndex(PROJECTION[1]);
                        int mPathColumn2 = itemCursor.getColumnIndex(PROJECTION[2]);
                        int pathIds = itemCursor.getColumnIndex(MediaStore.Images.Media._ID);
                        final String thumbPath = itemCursor.getString(mPathColumn);
                        // DATE_ADDED is in seconds; multiplying by 1000 gives milliseconds, e.g.
                        // 1700000000 becomes 1700000000000.
                        Long date = itemCursor.getLong(mDateColumn) * 1000;
                        final String path = itemCursor.getString(mPathColumn2);


                        String mimeType = itemCursor.getString(itemCursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE));
                        int imgWidth = itemCursor.getInt(itemCursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH));
                        int imgHeight = itemCursor.getInt(itemCursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT));
                        // Bytes divided by 1024 with integer truncation, so 2,000,000 bytes
                        // becomes 1953 KB.
                        long size = itemCursor.getLong(itemCursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)) / 1024;
                        // Rows with zero or unknown dimensions, or whose file no longer exists,
                        // are skipped; duration 0 and type 0 mark the entry as an image.
                        if (imgWidth > 0 && imgHeight > 0 && Util.fileIsExists(path)) {
                            list.add(new NvMediaInfo(path, 0L, 0, mimeType, imgWidth, imgHeight, size, date));
                        }

                    }
                    itemCursor.close();
                }

                // The list is handed over only after the loop finishes on the executor thread, so
                // the callback always sees a complete list, empty when the cursor was null or
                // nothing matched.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(list);
                    }
                });
            }
        });
    }

    /**
     * Loads videos that last at least one second and are not larger than about 1 GB.
     *
     * @param activity
     * @param callback
     */
    public static void loadVideos(final Activity activity, final LoadCallback callback) {
        NvThreadPoolUtils.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final List<NvMediaInfo> list = new ArrayList<>();
                final String[] PROJECTION = {
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DATE_ADDED,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.DATE_MODIFIED,
                        MediaStore.Video.Media.MIME_TYPE,
                        MediaStore.Video.Media.WIDTH,
                        MediaStore.Video.Media.HEIGHT,
                };
                // This selection, with buildDurationSelection(0, 0) giving no upper bound, is not
                // passed to the query below, which uses null selection and arguments; every video
                // row comes back and the size and duration checks run in the loop.
                final String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + " AND "
                        + MediaStore.MediaColumns.SIZE + ">0 AND "
                        + buildDurationSelection(0L, 0L);
                Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

                String[] selectionAllArgs = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
                // Newest videos first by DATE_ADDED.
                String orderBy = "date_added DESC ";
                Cursor itemCursor = activity.getContentResolver().query(uri, PROJECTION, null, null, orderBy);

                if (itemCursor != null) {

                    while (itemCursor.moveToNext()) {
                        int mColumnIndex = itemCursor.getColumnIndex(PROJECTION[0]);
                        final String thumbPath = itemCursor.getString(itemCursor.getColumnIndex(PROJECTION[1]));

                        int pathIds = itemCursor.getInt(mColumnIndex);
                        final String path = itemCursor.getString(itemCursor.getColumnIndex(PROJECTION[1]));

                        long duration = itemCursor.getLong(itemCursor.getColumnIndex(PROJECTION[2]));
                        // SIZE is bytes; dividing by 1024 gives kilobytes.
                        long size = itemCursor.getLong(itemCursor.getColumnIndex(PROJECTION[3])) / 1024;
                        // A negative column value falls back to the file's length on disk, also
                        // converted to kilobytes.
                        if (size < 0) {
                            Log.e("dml", "this video size < 0 " + path);
                            size = new File(path).length() / 1024;
                        }
                        final String displayName = itemCursor.getString(itemCursor.getColumnIndex(PROJECTION[5]));
                        Long date = itemCursor.getLong(itemCursor.getColumnIndex(PROJECTION[4])) * 1000;

                        String mimeType = itemCursor.getString(itemCursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
                        int imgWidth = itemCursor.getInt(itemCursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH));
                        int imgHeight = itemCursor.getInt(itemCursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT));

                        // 1,000,000 KB is roughly 1 GB; larger videos are skipped before the
                        // existence check is made.
                        if (size > 1000000) {
                            Log.e("dml", "size > 1G " + path);
                            continue;
                        }
                        // DURATION is in milliseconds, so anything shorter than one second is
                        // dropped.
                        if (duration < 1000) {
                            Log.e("dml", "duration < 1000 " + path);
                            continue;
                        }
                        // Type 1 marks a video; the thumbnail path is the file path itself, and
                        // both trim points start at 0.
                        if (Util.fileIsExists(path)) {
                            NvMediaInfo bean = new NvMediaInfo(path, duration, 1, mimeType, imgWidth, imgHeight, size, date);
                            bean.setThumbPath(thumbPath);
                            bean.trimIn = 0;
                            bean.trimOut = 0;
                            list.add(bean);
                        }
                    }
                    itemCursor.close();
                }
                // As with images, the finished list, possibly empty, is posted to the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(list);
                    }
                });
            }
        });

    }

    /**
     * Builds a duration range condition; an upper bound of 0 means no upper limit.
     *
     * @param max
     * @param min
     * @return
     */
    public static String buildDurationClause(long max, long min) {
        // With max 0 both upper and bound become Long.MAX_VALUE; with any other max, bound ends up
        // equal to max because min(max, max) is max.
        long upper = max == 0L ? Long.MAX_VALUE : max;
        long bound = max != 0L ? Math.min(upper, max) : upper;

        // Example: (60000, 1000) gives "1000 <= duration and duration <= 60000"; a min of 0 makes
        // the lower bound strict, so (0, 0) gives "0 < duration and duration <=
        // 9223372036854775807".
        return String.format(Locale.CHINA, "%d <%s duration and duration <= %d",
                min, min == 0L ? "" : "=", bound);
    }

    /**
     * Sorts in place, newest first: both dates are scaled by the same factor before comparing, and
     * date2.compareTo(date1) reverses the natural order; equal dates compare as 0 and
     * Collections.sort is stable, so such entries keep their prior order.
     */
    public static void sortByDate(List<NvMediaInfo> list) {
        Collections.sort(list, new Comparator<NvMediaInfo>() {
            @Override
            public int compare(NvMediaInfo o1, NvMediaInfo o2) {
                Date date1 = new Date(o1.getDate() * 1000);
                Date date2 = new Date(o2.getDate() * 1000);
                return date2.compareTo(date1);
            }
        });
    }

    /**
     * Same scan as loadImages, but stops at the first image with positive dimensions and an
     * existing file; under _id DESC ordering that is the qualifying image with the highest row id,
     * so the list holds zero or one entry.
     */
    public static void loadFirstImage(final Activity activity, final LoadCallback callback) {
        NvThreadPoolUtils.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final List<NvMediaInfo> list = new ArrayList<>();
                final String[] PROJECTION = {
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DATE_ADDED,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.MIME_TYPE,
                        MediaStore.Images.Media.WIDTH,
                        MediaStore.Images.Media.HEIGHT,
                        MediaStore.Images.Media.SIZE,};
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] selectionAllArgs = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};

                String orderBy = "_id DESC";
                Cursor itemCursor = activity.getContentResolver().query(uri, PROJECTION,
                        null, null,
                        orderBy);
                if (itemCursor != null) {
                    while (itemCursor.moveToNext()) {
                        int mPathColumn = itemCursor.getColumnIndex(PROJECTION[0]);
                        int mDateColumn = itemCursor.getColumnIndex(PROJECTION[1]);
                        int mPathColumn2 = itemCursor.getColumnIndex(PROJECTION[2]);
                        int pathIds = itemCursor.getColumnIndex(MediaStore.Images.Media._ID);
                        final String thumbPath = itemCursor.getString(mPathColumn);
                        Long date = itemCursor.getLong(mDateColumn) * 1000;
                        final String path = itemCursor.getString(mPathColumn2);


                        String mimeType = itemCursor.getString(itemCursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE));
                        int imgWidth = itemCursor.getInt(itemCursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH));
                        int imgHeight = itemCursor.getInt(itemCursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT));
                        long size = itemCursor.getLong(itemCursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)) / 1024;
                        if (imgWidth > 0 && imgHeight > 0 && Util.fileIsExists(path)) {
                            list.add(new NvMediaInfo(path, 0L, 0, mimeType, imgWidth, imgHeight, size, date));
                            // Leaving the loop here still reaches the close call below.
                            break;
                        }

                    }
                    itemCursor.close();
                }

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(list);
                    }
                });
            }
        });
    }

    /**
     * Mirrors loadVideos but keeps only the first video that passes the size, duration and
     * existence checks in date_added DESC order, so the list holds zero or one entry.
     */
    public static void loadFirstVideo(final Activity activity, final LoadCallback callback) {
        NvThreadPoolUtils.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final List<NvMediaInfo> list = new ArrayList<>();
                final String[] PROJECTION = {
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DATE_ADDED,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.DATE_MODIFIED,
                        MediaStore.Video.Media.MIME_TYPE,
                        MediaStore.Video.Media.WIDTH,
                        MediaStore.Video.Media.HEIGHT,
                };
                final String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + " AND "
                        + MediaStore.MediaColumns.SIZE + ">0 AND "
                        + buildDurationSelection(0L, 0L);
                Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

                String[] selectionAllArgs = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
                String orderBy = "date_added DESC ";
                Cursor itemCursor = activity.getContentResolver().query(uri, PROJECTION, null, null, orderBy);

                if (itemCursor != null) {

                    while (itemCursor.moveToNext()) {
                        int mColumnIndex = itemCursor.getColumnIndex(PROJECTION[0]);
                        final String thumbPath = itemCursor.getString(itemCursor.getColumnIndex(PROJECTION[1]));

                        int pathIds = itemCursor.getInt(mColumnIndex);
                        final String path = itemCursor.getString(itemCursor.getColumnIndex(PROJECTION[1]));

                        long duration = itemCursor.getLong(itemCursor.getColumnIndex(PROJECTION[2]));
                        long size = itemCursor.getLong(itemCursor.getColumnIndex(PROJECTION[3])) / 1024;
                        if (size < 0) {
                            Log.e("dml", "this video size < 0 " + path);
                            size = new File(path).length() / 1024;
                        }
                        final String displayName = itemCursor.getString(itemCursor.getColumnIndex(PROJECTION[5]));
                        Long date = itemCursor.getLong(itemCursor.getColumnIndex(PROJECTION[4])) * 1000;

                        String mimeType = itemCursor.getString(itemCursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
                        int imgWidth = itemCursor.getInt(itemCursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH));
                        int imgHeight = itemCursor.getInt(itemCursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT));

                        if (size > 1000000) {
                            Log.e("dml", "size > 1G " + path);
                            continue;
                        }
                        if (duration < 1000) {
                            Log.e("dml", "duration < 1000 " + path);
                            continue;
                        }
                        if (Util.fileIsExists(path)) {
                            NvMediaInfo bean = new NvMediaInfo(path, duration, 1, mimeType, imgWidth, imgHeight, size, date);
                            bean.setThumbPath(thumbPath);
                            bean.trimIn = 0;
                            bean.trimOut = 0;
                            list.add(bean);
                            // Stops after the first kept video; the cursor is still closed below.
                            break;
                        }
                    }
                    itemCursor.close();
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(list);
                    }
                });
            }
        });
    }

    /**
     * Type 3 merges images and videos, type 1 loads videos only, and any other value, including 0,
     * loads images only.
     */
    public static void loadByType(final Activity activity, int type, final LoadCallback callback) {
        if (type == 3) {
            loadAllMedia(activity, callback);
        } else if (type == 1) {
            loadVideos(activity, callback);
        } else {
            loadImages(activity, callback);
        }
    }
}
