/*
 * Checks that music picked from the video editor reaches the edit session and the timeline. It
 * reuses the song setup from SelectMusicJobTest and puts one clip into the shared
 * VideoEditSession. It then opens the editor, follows the intent the editor starts into the music
 * picker, and completes the pick there. The picker's result is handed back to the editor through
 * the shadow activity, and the editor's second request then reports that music is present.
 */
package com.drabetro.client.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;

import com.pdmi.studio.newmedia.people.video.R;

import app.media.editor.video.data.EditClip;
import app.media.editor.video.data.VideoEditSession;
import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class VideoEditMusicJobTest {

    @Test
    public void musicPickedInTheEditorIsOnTheTimeline() throws Exception {
        Application app = JobSupport.freshApp();
        SelectMusicJobTest.deviceSong(app);
        // a picked clip of 10 s; the capture screen comes first on the app's way and starts the video SDK
        File clip = new File(app.getCacheDir(), "picked.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The shadow retriever answers by path, so the clip reports 10 000 ms regardless of the
        // file's bytes.
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        Robolectric.buildActivity(CaptureActivity.class).setup();
        EditClip editClip = new EditClip();
        editClip.setPath(clip.getPath());
        // The session is a shared instance that outlives one test, so it is released before this
        // clip is added.
        VideoEditSession.getInstance().release();
        VideoEditSession.getInstance().getClips().add(editClip);

        VideoEditActivity editor = Robolectric.buildActivity(VideoEditActivity.class).setup().get();
        // The volume row's parent stays hidden while the session has no music.
        assertEquals(View.GONE, ((View) editor.binding.musicVoiceSeekBar.getParent()).getVisibility());
        editor.selectMusic.performClick();
        Intent open = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(SelectMusicActivity.class.getName(), open.getComponent().getClassName());
        // The default of true means this passes only if the editor sends false explicitly.
        assertFalse(open.getBooleanExtra("hasMusic", true));

        SelectMusicActivity picker = Robolectric.buildActivity(SelectMusicActivity.class, open).setup().get();
        RecyclerView list = picker.localMusicFragment.recyclerView;
        AppTestSupport.waitUntil("music listed", () -> list.getChildCount() == 1);
        java.util.function.Supplier<MusicListAdapter.MusicViewHolder> row =
                () -> (MusicListAdapter.MusicViewHolder) list.findViewHolderForAdapterPosition(0);
        // the user listens to the song, downloads it and uses it
        row.get().selectLayout.performClick();
        // Waits after the click, because the row may be rebound and briefly have no holder.
        AppTestSupport.waitUntil("playing", () -> row.get() != null);
        row.get().useButton.performClick();
        AppTestSupport.waitUntil("downloaded", () -> row.get() != null && app.getString(R.string.use).equals(row.get().useButton.getText().toString()));
        row.get().useButton.performClick();
        assertTrue(picker.isFinishing());
        // Activities built separately do not pass results to each other, so the picker's result is
        // delivered to the editor by hand, under the same request intent.
        shadowOf(editor).receiveResult(open, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // the track is the session's music, on the editor's timeline, with its volume row shown
        assertEquals("海边", VideoEditSession.getInstance().music.getTitle());
        assertNotNull(editor.timeline.getAudioTrackByIndex(0));
        assertEquals(View.VISIBLE, ((View) editor.binding.musicVoiceSeekBar.getParent()).getVisibility());
        // picked again, the picker offers no music
        editor.selectMusic.performClick();
        // The default of false means this passes only if the editor now sends true.
        assertTrue(shadowOf(editor).getNextStartedActivityForResult().intent.getBooleanExtra("hasMusic", false));
    }
}
