/*
 * Robolectric test of a creator's home page, opened through
 * ActivityUtils.startBlogHomePageActivity with creator id mp1. It checks the works list and the
 * creator's name. It then checks that following first sends a guest to phone login and succeeds
 * after sign-in, confirmed both on screen and by asking the backend for followed creators. Next,
 * the more button must open sharing with the creator's page link. Last, tapping a work must play
 * it in the short-video screen with the creator's list.
 */
package com.drabetro.client.ui.blog.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import backend.BackendServer;

import com.alibaba.fastjson.JSONArray;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.ui.login.PhoneLoginActivity;
import com.drabetro.client.ui.share.ShareDialogActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.ui.shotvideo.DataType;
import com.drabetro.client.ui.shotvideo.ShortVideoActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppSession;
import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class BlogHomePageJobTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        // Starts the app session against this backend with no user signed in, which is why the
        // first follow tap below leads to login.
        AppSession.started(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void creatorHomeShowsWorksFollowsSharesAndPlays() throws Exception {
        // A plain activity serves as the caller, so the intent the helper builds can be caught and
        // then used to build the home page.
        Activity from = Robolectric.setupActivity(Activity.class);
        ActivityUtils.startBlogHomePageActivity(from, new Intent(), "mp1");
        BlogHomePageActivity home = Robolectric.buildActivity(BlogHomePageActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        AppTestSupport.waitUntil("creator's works", () -> home.worksAdapter.getItemCount() == 2);
        assertEquals("城市观察", home.binding.tvBlogName.getText().toString());

        // Following needs a login first.
        home.binding.tvAttention.performClick();
        // Waits with peek, which leaves the started intent in place for the assertion below to
        // take.
        AppTestSupport.waitUntil("login screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Signs in within the test session, so the second tap can follow.
        AppSession.signIn(server, "13800000004");
        home.binding.tvAttention.performClick();
        AppTestSupport.waitUntil("followed", () -> home.blogEntity.isFollow);
        assertEquals(home.getString(R.string.followed), home.binding.tvAttention.getText().toString());
        // Asks the backend directly, with query type=1, and reads data.follow_mps. This checks
        // that the follow reached the server and not only the screen.
        JSONArray followed = AppSession.get(server, "/guzzle/v1/mp?type=1").getJSONObject("data").getJSONArray("follow_mps");
        assertEquals("mp1", followed.getJSONObject(0).getString("mp_user_id"));

        home.binding.ivMore.performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(ShareDialogActivity.class.getName(), share.getComponent().getClassName());
        // The share link must end with the creator's page path, built from the id mp1.
        assertTrue(((ShareParams) share.getSerializableExtra("shareParams")).shareUrl.endsWith("/davmu/mp/mp1"));

        // A work plays in the short-video screen with the creator's list.
        home.binding.recyclerView.getChildAt(0).performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        VideoParams params = (VideoParams) play.getSerializableExtra("videoParams");
        // The player is handed DataType.BLOG in VideoParams, and its first item must match the
        // home page's first work.
        assertEquals(DataType.BLOG, params.dataType);
        ShortVideoActivity player = Robolectric.buildActivity(ShortVideoActivity.class, play).setup().get();
        // The wait holds until the player's state is at least 2.
        AppTestSupport.waitUntil("creator's work playing", () -> player.fragment.videoView.getCurrentPlayState() >= 2);
        assertEquals(home.worksAdapter.getItem(0).postId, player.fragment.adapter.getItem(0).postId);
    }
}
