/*
 * Drives the main screen's hub tab under Robolectric against a backend started afresh for each
 * test. Each test builds MainActivity, opens the hub through openHub, and then works on one of the
 * pages held by the hub's adapter: page 1 is the recommended video feed and page 0 is the
 * followed-creators page. setUp must run freshApp, startBackend and AppSession.started in that
 * order before any screen is built, and tearDown stops the server. Asynchronous loads are awaited
 * by polling conditions on the fragments' package-visible fields with AppTestSupport.waitUntil,
 * not by fixed delays.
 */
package com.drabetro.client.ui.blog.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import app.dialog.CommonDialog;

import backend.BackendServer;

import com.drabetro.client.ui.blog.attention.AttentionFragment;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.ui.setting.SettingActivity;
import com.drabetro.client.ui.shotvideo.ShortVideoFragment;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.common.SharedPreferencesHelper;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.AppSession;
import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class BlogMainJobTest {
    /**
     * Created in setUp and stopped in tearDown, so no data, sign-in or follow survives from one
     * test to the next.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The returned application is kept so the feed test can read the shared preferences it
        // writes.
        app = JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        AppSession.started(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the "pro camera" tab of the main screen and returns its hub. */
    private BlogMainFragment openHub(MainActivity activity) throws Exception {
        // The bottom navigation child with view id 1 is paired with the fragment tag "1" read
        // below. settle lets the fragment transaction run, because without it the lookup returns
        // null.
        activity.findViewById(R.id.bottomNavigationView).findViewById(1).performClick();
        AppTestSupport.settle();
        BlogMainFragment hub = (BlogMainFragment) activity.getSupportFragmentManager().findFragmentByTag("1");
        // Fails here, rather than with a NullPointerException later, if the tab did not attach
        // under that tag.
        assertNotNull(hub);
        return hub;
    }

    @Test
    public void recommendedFeedPlaysAndPagesByLastId() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BlogMainFragment hub = openHub(activity);
        // The hub opens on index 1, which the next line casts to the recommended
        // ShortVideoFragment.
        assertEquals(1, hub.currentIndex);
        ShortVideoFragment feed = (ShortVideoFragment) hub.adapter.getItem(1);
        // Waits until the adapter exists and holds four works, and the video view's play state has
        // reached 2 or more. Checking for null first avoids a crash while the feed is still
        // loading.
        AppTestSupport.waitUntil("recommended works", () -> feed.adapter != null && feed.adapter.getItemCount() == 4
                && feed.videoView.getCurrentPlayState() >= 2);
        // Swiping to the last work plays it and keeps its order as the cursor of the next page.
        feed.binding.viewPager.setCurrentItem(3, false);
        // currentPosition changes only after the feed has handled the page change, so the test
        // waits for it instead of asserting at once.
        AppTestSupport.waitUntil("last work playing", () -> feed.currentPosition == 3);
        // The cursor saved under last_post_id must equal the order field of work 3, the one now
        // playing.
        assertEquals(feed.adapter.getItem(3).order, SharedPreferencesHelper.getInstance(app).getKeyStringValue("last_post_id", null));
        // The next page starts after it: nothing is older, so nothing repeats.
        feed.onLoadMore(feed.binding.smartRefreshLayout);
        // requesting goes false when the page request has finished. The count then staying at 4
        // shows that nothing was appended after the last work.
        AppTestSupport.waitUntil("next page", () -> !feed.requesting);
        assertEquals(4, feed.adapter.getItemCount());
    }

    @Test
    public void followedCreatorsNeedLoginThenFollowByCategory() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BlogMainFragment hub = openHub(activity);
        // Moves without animation to page 0, the followed-creators page, and settles so that page
        // exists before the adapter is asked for it.
        hub.binding.viewPager.setCurrentItem(0, false);
        AppTestSupport.settle();
        AttentionFragment attention = (AttentionFragment) hub.adapter.getItem(0);
        assertEquals(0, hub.currentIndex);
        // Not signed in: the login prompt, and no list.
        assertEquals(View.VISIBLE, attention.binding.loadingView.getVisibility());
        assertEquals(0, attention.attentionAdapter.getItemCount());

        // Signing in happens after the page is shown, so the page itself must react to the login
        // and load its categories.
        AppSession.signIn(server, "13800000002");
        // The two fixed entries and the server's two catalogs; nothing followed yet.
        AppTestSupport.waitUntil("categories", () -> attention.sortAdapter.getItemCount() == 4 && !attention.loading);
        assertEquals(0, attention.attentionAdapter.getItemCount());
        // Child 1 of the left list is the second fixed entry. It lists three recommended creators.
        attention.binding.leftRecyclerView.getChildAt(1).performClick();
        AppTestSupport.waitUntil("recommended creators", () -> attention.attentionAdapter.getItemCount() == 3);
        assertEquals("城市观察", attention.attentionAdapter.getItem(0).name);
        // Tapping the follow area on row 0 must set that item's isFollow and switch its label to
        // the followed string.
        attention.attentionAdapter.getViewByPosition(0, R.id.llAttention).performClick();
        AppTestSupport.waitUntil("followed", () -> attention.attentionAdapter.getItem(0).isFollow);
        TextView label = (TextView) attention.attentionAdapter.getViewByPosition(0, R.id.tvAttention);
        assertEquals(activity.getString(R.string.followed), label.getText().toString());

        // A server catalog lists only its own creators.
        attention.binding.leftRecyclerView.getChildAt(2).performClick();
        // Child 2 is the first server catalog. Its two creators replace the three recommended
        // ones, with the id mp3 on the second row.
        AppTestSupport.waitUntil("creators of a catalog", () -> attention.attentionAdapter.getItemCount() == 2);
        assertEquals("mp3", attention.attentionAdapter.getItem(1).id);
        // Child 0 shows the creators this user follows. After the single follow above it holds
        // only mp1, which is the creator followed on row 0.
        attention.binding.leftRecyclerView.getChildAt(0).performClick();
        AppTestSupport.waitUntil("my followed creators", () -> !attention.loading);
        assertEquals(1, attention.attentionAdapter.getItemCount());
        assertEquals("mp1", attention.attentionAdapter.getItem(0).id);
    }

    /**
     * Signs out while a server catalog (child 2) is selected. The category list then shrinks from
     * 4 entries to 2, and a tap on entry 1 must still move the selection to it and clear entry 0.
     */
    @Test
    public void signingOutWithACatalogSelectedLeavesTheCategoriesUsable() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BlogMainFragment hub = openHub(activity);
        hub.binding.viewPager.setCurrentItem(0, false);
        AppTestSupport.settle();
        AttentionFragment attention = (AttentionFragment) hub.adapter.getItem(0);
        AppSession.signIn(server, "13800000002");
        AppTestSupport.waitUntil("categories", () -> attention.sortAdapter.getItemCount() == 4 && !attention.loading);
        attention.binding.leftRecyclerView.getChildAt(2).performClick();
        AppTestSupport.waitUntil("creators of a catalog", () -> !attention.loading);

        // Sign out from the settings screen: only the two fixed entries stay.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Signs out through the settings screen: the sign-out row opens a CommonDialog, and its
        // right button confirms.
        setting.binding.tvLoginOut.performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).binding.tvRightBtn.performClick();
        // Both conditions are needed: the settings screen finishing shows that sign-out completed,
        // and the count of 2 shows that the attention page dropped the server catalogs.
        AppTestSupport.waitUntil("signed out", () -> setting.isFinishing() && attention.sortAdapter.getItemCount() == 2);
        AppTestSupport.settle();
        attention.binding.leftRecyclerView.getChildAt(1).performClick();
        // selectedIndex and the per-item isSelected flags must agree, or the list would highlight
        // one entry while loading another.
        assertEquals(1, attention.selectedIndex);
        assertTrue(attention.sortAdapter.getItem(1).isSelected);
        assertFalse(attention.sortAdapter.getItem(0).isSelected);
    }
}
