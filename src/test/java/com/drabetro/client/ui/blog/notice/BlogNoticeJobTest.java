/*
 * Signs a creator in against a fresh backend and opens BlogNoticeActivity. The test waits until
 * its adapter holds two announcements, then taps the second one and checks that LinkActivity is
 * started with that notice's page URL on the same backend.
 */
package com.drabetro.client.ui.blog.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class BlogNoticeJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        // Signs in through JobSupport before the activity is built, so the notice list loads as
        // that user.
        JobSupport.signIn(server, "13800000006");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void creatorAnnouncementsListAndOpenTheirPage() throws Exception {
        BlogNoticeActivity a = Robolectric.buildActivity(BlogNoticeActivity.class).setup().get();
        // Waits for both announcements, because the next line taps the second one.
        AppTestSupport.waitUntil("notices", () -> a.noticeAdapter.getItemCount() == 2);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns a holder only for rows that are laid out.
        // Position 1 is the second notice, whose page path ends in n2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        // The class is compared by name, so this test does not reference LinkActivity as a type.
        assertEquals("com.drabetro.client.ui.link.LinkActivity", page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/davmu/notice/n2", page.getStringExtra("linkUrl"));
    }
}
