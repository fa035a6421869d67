/*
 * Checks the album screen from two entry points. From the capture screen, tapping a video opens
 * the editor with that clip in the session. From the cover screen, tapping an image finishes the
 * album and returns the image as the new cover. Setup grants every permission the app lists and
 * installs the in-memory media store. deviceMedia writes a 2048-byte file and its row, and
 * tapFirstCell waits for the grid's single cell and sends a real down/up touch at its centre.
 */
package com.drabetro.client.video.selectMedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.ui.blog.release.CoverPageActivity;
import com.drabetro.client.video.CaptureActivity;
import com.drabetro.client.video.SelectMusicJobTest;
import com.drabetro.client.video.VideoEditActivity;
import com.drabetro.client.video.utils.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import app.media.editor.video.data.VideoEditSession;
import app.manager.ActivityManager2;
import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class SelectMediaJobTest {
    private Application app;

    @Before
    public void setUp() {
        app = JobSupport.freshApp();
        // Granted before any screen starts, so the app's permission checks pass without a prompt.
        shadowOf(app).grantPermissions(Util.getAllPermissionsList().toArray(new String[0]));
        Robolectric.setupContentProvider(SelectMusicJobTest.MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** A file on the device's storage and its row in the device's media store. */
    private File deviceMedia(String name, Uri table, ContentValues row) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        // 2048 zero bytes; the size column below matches the file's real length.
        Files.write(file.toPath(), new byte[2048]);
        // Only the columns shared by the image and video tables are filled here. The caller adds
        // the type-specific ones first.
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.SIZE, 2048);
        row.put(MediaStore.MediaColumns.DATE_ADDED, 1_700_000_000L);
        row.put(MediaStore.MediaColumns.WIDTH, 720);
        row.put(MediaStore.MediaColumns.HEIGHT, 1280);
        app.getContentResolver().insert(table, row);
        return file;
    }

    /** A finger's tap at the middle of the album's first cell. */
    private static void tapFirstCell(NvSelectVideoActivity album) throws Exception {
        RecyclerView grid = album.videoFragment.recyclerView;
        AppTestSupport.waitUntil("album listed", () -> grid.getChildCount() == 1);
        View cell = grid.getChildAt(0);
        int[] at = new int[2];
        // Uses window coordinates because the events are dispatched to the decor view, which
        // covers the whole window.
        cell.getLocationInWindow(at);
        float x = at[0] + cell.getWidth() / 2f;
        float y = at[1] + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = album.getWindow().getDecorView();
        // Unlike performClick on the cell, dispatching through the decor view follows the touch
        // path a finger takes. The up event 80 ms after the down keeps it a short tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
        // the list answers the pick after 100 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void aVideoTappedInTheAlbumOpensTheEditor() throws Exception {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DURATION, 10_000);
        row.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        File video = deviceMedia("DCIM/海边.mp4", MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        // Width 720 and height 1280 make the video taller than it is wide.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");

        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // The local button starts the album, and its intent is used to build the album activity.
        capture.binding.localLayout.performClick();
        NvSelectVideoActivity album = Robolectric.buildActivity(NvSelectVideoActivity.class,
                shadowOf(capture).getNextStartedActivity()).setup().get();
        tapFirstCell(album);

        assertEquals(VideoEditActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        assertEquals(video.getPath(), VideoEditSession.getInstance().getClips().get(0).getPath());
        // upright video: the 9:16 timeline
        assertEquals(4, VideoEditSession.getInstance().orientation);
    }

    @Test
    public void anImageTappedInTheAlbumBecomesTheCover() throws Exception {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        File image = deviceMedia("DCIM/封面.jpg", MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // The mode is set before the cover screen is built.
        ActivityManager2.getInstance().setMode(1);
        CoverPageActivity cover = Robolectric.buildActivity(CoverPageActivity.class,
                new Intent(app, CoverPageActivity.class).putStringArrayListExtra("coverList", new ArrayList<>())).setup().get();

        cover.binding.ivAlbumSelect.performClick();
        Intent pick = shadowOf(cover).getNextStartedActivityForResult().intent;
        NvSelectVideoActivity album = Robolectric.buildActivity(NvSelectVideoActivity.class, pick).setup().get();
        tapFirstCell(album);

        assertTrue(album.isFinishing());
        // The album's own result code and data are delivered to the cover screen by hand, under
        // the request intent.
        shadowOf(cover).receiveResult(pick, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        assertEquals(image.getPath(), cover.coverPaths.get(0));
        // One image gives one view in the cover list.
        assertEquals(1, cover.binding.llCoverList.getChildCount());
    }
}
