/*
 * Robolectric tests of the ads in the news feed: the channel popup that shows once a day, the
 * float ad, and posters placed either inline in the list or in the banner. Each test starts from
 * the backend and saved channels that NewsFeedJobTest.startWithMenus prepares in setUp, and
 * tearDown stops that server so the next test gets a new one. openChannel is the shared way into a
 * feed: it selects a pager page and waits for that page's feed to load. The tests then drive
 * clicks and refreshes, and read the results from ShadowDialog and from the intents the activity
 * started.
 */
package com.drabetro.client.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.AdDialog;
import backend.BackendServer;

import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.ui.main.MainFragment;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ChannelAdsJobTest {
    /**
     * Started anew for each test in setUp and kept here so tearDown can stop it.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = NewsFeedJobTest.startWithMenus();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Selects pager page index, then returns that page's NewsFragment once its adapter holds at
     * least one item. settle then lets queued work run, so a popup, float ad or posters started by
     * the first load are in place before the caller checks them. Page 6 is the channel whose popup
     * these tests expect, and page 0 the one that carries posters.
     */
    private static NewsFragment openChannel(MainActivity activity, int index) throws Exception {
        MainFragment main = (MainFragment) activity.currentFragment;
        main.viewPager.setCurrentItem(index);
        NewsFragment news = (NewsFragment) main.newsAdapter.getItem(index);
        AppTestSupport.waitUntil("feed", () -> news.adapter != null && news.adapter.getData().size() > 0);
        AppTestSupport.settle();
        return news;
    }

    /** The channel popup shows once a day per channel and opens its ad; the float ad shows. */
    @Test
    public void channelPopupOncePerDayAndFloatAd() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewsFragment news = openChannel(activity, 6);
        // The first load of page 6 should have left its popup as the latest dialog.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof AdDialog && popup.isShowing());
        AppTestSupport.waitUntil("float ad", () -> news.binding.floatView.getVisibility() == View.VISIBLE);

        ((AdDialog) popup).binding.ivAdImg.performClick();
        Intent ad = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LinkActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/davmu/special/3003", ad.getStringExtra("linkUrl"));

        // Clears the recorded dialogs, so that a null latest dialog after the refresh means no
        // second popup was shown.
        ShadowDialog.reset();
        news.onRefresh(news.binding.smartRefreshLayout);
        // page reaches 2 only once the refreshed first page has come back, so the check below runs
        // after the reload.
        AppTestSupport.waitUntil("refresh", () -> news.page == 2);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Closing another channel's inline poster keeps this channel's popup marked as shown for the day. */
    @Test
    public void channelPopupStaysShownAfterAnotherChannelsPoster() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewsFragment special = openChannel(activity, 6);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdDialog);
        ShadowDialog.getLatestDialog().dismiss();

        NewsFragment first = openChannel(activity, 0);
        AppTestSupport.waitUntil("posters", () -> first.posters != null);
        AppTestSupport.settle();
        RecyclerView rv = first.binding.recyclerView;
        // An exact 1080 by 20000 layout gives the list enough height to bind rows further down;
        // findViewHolderForAdapterPosition returns null for a row that was never laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        // Data index 2 plus the header rows gives the inline poster's adapter position; tvClose is
        // its close button.
        rv.findViewHolderForAdapterPosition(2 + first.adapter.getHeaderLayoutCount()).itemView
                .findViewById(R.id.tvClose).performClick();

        ShadowDialog.reset();
        special.onRefresh(special.binding.smartRefreshLayout);
        AppTestSupport.waitUntil("refresh", () -> special.page == 2);
        // Closing channel 0's poster must not clear channel 6's shown mark, so the refresh shows
        // no popup.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Inline posters go into the list at their position, slide posters into the banner. */
    @Test
    public void inlineAndBannerPosters() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewsFragment news = openChannel(activity, 0);
        AppTestSupport.waitUntil("posters", () -> news.posters != null);
        AppTestSupport.settle();
        // getItem takes a data index, while getItemViewType below takes an adapter position, which
        // is shifted by the header rows.
        assertNotNull(news.adapter.getItem(2).poster);
        assertEquals("p1", news.adapter.getItem(2).poster.posterId);
        assertEquals(7, news.adapter.getItemViewType(2 + news.adapter.getHeaderLayoutCount()));
        // The second banner post carries slide poster p2.
        assertEquals("p2", news.menuNews.banners.posts.get(1).poster.posterId);
    }
}
