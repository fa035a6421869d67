/*
 * Checks liking and collecting in three places: the count and state on screen, what the backend
 * keeps for the user, and the creator's works list the player was opened from. setUp resets the
 * app, starts a backend and sets ActivityManager2 to mode 1. content() reads the backend directly
 * with a user's token. open() starts the video detail through ActivityUtils. parcelled() turns an
 * Intent into the copy another activity would receive.
 */
package com.drabetro.client.ui.videodetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.utils.ActivityUtils;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import testing.AppTestSupport;
import testing.JobSupport;

/** Liking and collecting content: the state and count shown, what the stand-in keeps, the lists told. */
@RunWith(RobolectricTestRunner.class)
public class LikeCollectJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        app.manager.ActivityManager2.getInstance().setMode(1); // as the launcher's splash screen sets it
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The content as the stand-in shows it to this user. */
    static JSONObject content(BackendServer server, String route, String token) throws Exception {
        // The token goes in the Authorization header. The "\\A" delimiter makes the Scanner return
        // the whole body as one token, and data is taken from it. A failed request throws from
        // getInputStream and fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + route).openConnection();
        c.setRequestProperty("Authorization", token);
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return JSON.parseObject(in.useDelimiter("\\A").next()).getJSONObject("data");
        }
    }

    static VideoDetailActivity open(BackendServer server, String postId) {
        // The Intent comes from ActivityUtils rather than being built by hand, so the test uses
        // the same extras the app sends.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.startVideoDetailActivity(launcher, new Intent(), false, postId, "video");
        return Robolectric.buildActivity(VideoDetailActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    @Test
    public void videoDetailLikesAndCollects() throws Exception {
        // logged out, the like is refused and the count stays
        VideoDetailActivity guest = open(server, "1007");
        AppTestSupport.waitUntil("the detail", () -> guest.newsDetail != null);
        assertEquals("30", guest.binding.tvZan.getText().toString());
        guest.binding.llLike.performClick();
        AppTestSupport.settle();
        // For a guest the like click changes nothing: the count reads 30 before and after.
        assertEquals("30", guest.binding.tvZan.getText().toString());

        UserInfo user = JobSupport.signIn(server, "13800000017");
        VideoDetailActivity detail = open(server, "1007");
        AppTestSupport.waitUntil("the detail", () -> detail.newsDetail != null);
        detail.binding.llLike.performClick();
        // Signed in, the like raises the shown count from 30 to 31. The backend then reports 31
        // with both flags set for this user.
        AppTestSupport.waitUntil("the like shown", () -> detail.binding.tvZan.getText().toString().equals("31"));
        detail.binding.llCollect.performClick();
        AppTestSupport.waitUntil("the collect shown", () -> detail.binding.tvCollect.getText().toString().equals(detail.getString(R.string.collected)));
        JSONObject kept = content(server, "/peony/v1/content/1007?type=video", user.token);
        assertEquals(31, kept.getIntValue("like_count"));
        assertTrue(kept.getBooleanValue("is_liked") && kept.getBooleanValue("is_collection"));

        detail.binding.llLike.performClick();
        // A second like click takes the like back, and the count returns to 30.
        AppTestSupport.waitUntil("the like taken back", () -> detail.binding.tvZan.getText().toString().equals("30"));
    }
    /** The intent as another activity receives it: its extras are copies, as across processes. */
    static Intent parcelled(Intent intent) {
        // Writes the Intent into a Parcel, rewinds to position 0 so reading starts at the
        // beginning, and rebuilds it. The extras come back as new objects, not as the sender's
        // instances.
        android.os.Parcel p = android.os.Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(p);
    }

    @Test
    public void shortVideoLikeAndCollectReachTheCreatorsList() throws Exception {
        JobSupport.signIn(server, "13800000018");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.startBlogHomePageActivity(launcher, new Intent(), "mp1");
        com.drabetro.client.ui.blog.main.BlogHomePageActivity home = Robolectric.buildActivity(
                com.drabetro.client.ui.blog.main.BlogHomePageActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        AppTestSupport.waitUntil("the works", () -> home.worksAdapter.getData().size() > 0);
        com.drabetro.client.data.model.BlogWorksEntity work = home.worksAdapter.getItem(0);
        // The list's own item and its count are kept. The waits below read this same object, so
        // they pass only if the player's like and collect are passed back to the list, since the
        // player got a parcelled copy.
        int likes = work.likeCount;
        // measure(0, 0) uses UNSPECIFIED specs; the layout then makes a holder for position 0 so
        // the row can be clicked.
        home.binding.recyclerView.measure(0, 0);
        home.binding.recyclerView.layout(0, 0, 1080, 1920);
        home.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        com.drabetro.client.ui.shotvideo.ShortVideoActivity player = Robolectric.buildActivity(
                com.drabetro.client.ui.shotvideo.ShortVideoActivity.class, parcelled(shadowOf(home).getNextStartedActivity())).setup().get();
        com.drabetro.client.ui.shotvideo.ShortVideoFragment page = player.fragment;
        // The wait lasts until the current page's like view exists, since the player's pages are
        // built after setup.
        AppTestSupport.waitUntil("the video page", () -> page.adapter != null && page.adapter.getViewByPosition(page.currentPosition, R.id.llLike) != null);
        page.adapter.getViewByPosition(page.currentPosition, R.id.llLike).performClick();
        AppTestSupport.waitUntil("the like in the list", () -> work.isLiked && work.likeCount == likes + 1);
        assertEquals(String.valueOf(likes + 1), ((android.widget.TextView) page.adapter.getViewByPosition(page.currentPosition, R.id.tvLike)).getText().toString());
        page.adapter.getViewByPosition(page.currentPosition, R.id.llCollect).performClick();
        // The collect must show in the list as both the flag and a collect count of 1.
        AppTestSupport.waitUntil("the collect in the list", () -> work.isCollect && work.collectCount == 1);
    }
}
