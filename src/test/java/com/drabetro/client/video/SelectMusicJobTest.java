/*
 * Builds a device media store on an in-memory SQLite database and uses it to check the music
 * picker. A song file registered in that store is listed, played from its file, downloaded and
 * returned as the chosen music. MediaStoreProvider picks a table by the URI's second path segment.
 * deviceSong writes the file, registers the provider under the media authority, inserts the song's
 * row and sets the duration the shadow media player reports for any source. The editor test and
 * the album test reuse both.
 */
package com.drabetro.client.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.video.data.MusicInfo;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import app.video.edit.utils.AudioPlayer;
import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class SelectMusicJobTest {

    /** The device's media store (the host's part): its audio, image and video tables, queried as the system's provider answers. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Created in onCreate. The database lives in memory, so each provider instance starts with
         * empty tables.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path opens an in-memory database.
            db = SQLiteDatabase.create(null);
            // The column names match MediaStore's own column constants, so the app's projections
            // and selections work unchanged.
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, artist TEXT, duration INTEGER, is_music INTEGER)");
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, date_added INTEGER, mime_type TEXT, width INTEGER, height INTEGER, _size INTEGER)");
            db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, duration INTEGER, _size INTEGER, date_added INTEGER,"
                    + " _display_name TEXT, date_modified INTEGER, mime_type TEXT, width INTEGER, height INTEGER)");
            return true;
        }

        /** content://media/external/{audio|images|video}/media */
        static String table(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection and sort order go straight to SQLite, with no grouping or
            // having clause.
            return db.query(table(uri), projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the URI. SQLite's insert returns -1 on failure, so a
            // failed insert gives a URI ending in -1.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert(table(uri), null, values)));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Deletes and updates change nothing and report zero rows.
         */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A song on the device's storage and its row in the device's media store; the device plays it. */
    static File deviceSong(android.app.Application app) throws Exception {
        File song = new File(Environment.getExternalStorageDirectory(), "Music/海边.mp3");
        // Makes the Music folder first; otherwise Files.write fails.
        song.getParentFile().mkdirs();
        Files.write(song.toPath(), new byte[]{'I', 'D', '3', 4, 0, 0, 0, 0, 0, 0});
        // Routes the content resolver's media authority to the in-memory provider. It must come
        // before the insert below.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ContentValues media = new ContentValues();
        media.put(MediaStore.Audio.Media.DATA, song.getPath());
        media.put(MediaStore.Audio.Media.TITLE, "海边");
        // The test later expects the author text to be empty, so the list shows nothing for this
        // artist value.
        media.put(MediaStore.Audio.Media.ARTIST, "<unknown>");
        media.put(MediaStore.Audio.Media.DURATION, 20_000);
        media.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, media);
        // Every data source reports a 20 000 ms duration and no preparation delay, so playback can
        // start without a real decoder.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20_000, 0));
        return song;
    }

    @Test
    public void localMusicIsListedPlayedAndChosen() throws Exception {
        android.app.Application app = JobSupport.freshApp();
        File song = deviceSong(app);
        SelectMusicActivity screen = Robolectric.buildActivity(SelectMusicActivity.class).setup().get();
        RecyclerView list = screen.localMusicFragment.recyclerView;
        // Waits for both the adapter count and a laid-out child, because the row is read through
        // its view holder.
        AppTestSupport.waitUntil("music listed", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        // Looks the holder up again on each call, since clicks can rebind the row to a different
        // holder.
        java.util.function.Supplier<MusicListAdapter.MusicViewHolder> row =
                () -> (MusicListAdapter.MusicViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("海边", row.get().nameText.getText().toString());
        assertEquals("", row.get().authorText.getText().toString());

        // play: the song plays from its file
        row.get().selectLayout.performClick();
        AudioPlayer player = AudioPlayer.getInstance(app);
        AppTestSupport.waitUntil("playing", () -> player.mediaPlayer != null && player.mediaPlayer.isPlaying());
        // The shadow records the data source it was given, so this shows playback used the song's
        // file path.
        assertEquals(DataSource.toDataSource(song.getPath()), shadowOf(player.mediaPlayer).getDataSource());

        // a song not downloaded is downloaded first, then used
        assertEquals(app.getString(R.string.download), row.get().useButton.getText().toString());
        row.get().useButton.performClick();
        AppTestSupport.waitUntil("downloaded", () -> app.getString(R.string.use).equals(row.get().useButton.getText().toString()));
        row.get().useButton.performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        MusicInfo chosen = (MusicInfo) shadowOf(screen).getResultIntent().getSerializableExtra("select_music");
        assertEquals("海边", chosen.getTitle());
        // The 20 000 stored in the row comes back multiplied by 1000.
        assertEquals(20_000_000L, chosen.getDuration());
        // After the download, the chosen path points to an existing file.
        assertTrue(new File(chosen.getFilePath()).isFile());
    }
}
