/*
 * Checks the live tab of the search results. liveTab opens a new search screen through
 * SearchJobTest.openSearch, submits the words, waits for the result pager and selects the tab
 * whose menu key is "live". For matching words the test expects exactly one channel, whose first
 * row starts LinkActivity with the server's live URL and the isLive flag set. For words with no
 * match it expects an empty list and the no-result hint in the loading view.
 */
package com.drabetro.client.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.ui.live.SearchLiveFragment;
import com.drabetro.client.ui.search.adapter.SearchMainAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class LiveSearchJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // freshApp runs before the backend starts, and the mode is set before any screen is built.
        JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        app.manager.ActivityManager2.getInstance().setMode(1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The live tab lists the live channels matching the words; a result opens its live page; no match shows no list. */
    @Test
    public void liveTabFindsChannelsAndOpensTheLivePage() throws Exception {
        SearchLiveFragment live = liveTab("早新闻");
        AppTestSupport.waitUntil("live results", () -> live.liveAdapter != null && live.liveAdapter.getData().size() > 0);
        // The backend matches exactly one live channel for these words.
        assertEquals(1, live.liveAdapter.getData().size());
        RecyclerView list = live.binding.recyclerView;
        // Measure and layout give the list view holders; without them the row lookup on the next
        // lines returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records started intents rather than launching them, so the extras can be
        // read straight from the recorded intent.
        Intent opened = shadowOf(live.getActivity()).getNextStartedActivity();
        assertEquals(LinkActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/davmu/live/l1", opened.getStringExtra("linkUrl"));
        assertTrue(opened.getBooleanExtra("isLive", false));

        // A second call builds a whole new search screen, so the empty case is checked on a fresh
        // fragment and not on the one above.
        SearchLiveFragment none = liveTab("没有这场直播");
        // The binding null check comes first because the fragment's view may not exist yet when
        // polling starts; the empty state is recognised by the hint text.
        AppTestSupport.waitUntil("no results", () -> none.binding != null
                && "没有找到相关内容".equals(((android.widget.TextView) none.binding.loadingView.findViewById(com.pdmi.studio.newmedia.people.video.R.id.tvHint)).getText().toString()));
        assertEquals(0, none.liveAdapter.getData().size());
    }

    private static SearchLiveFragment liveTab(String words) throws Exception {
        SearchActivity search = SearchJobTest.openSearch();
        search.binding.etSearch.setText(words);
        search.binding.tvSearch.performClick();
        AppTestSupport.waitUntil("the tabs", () -> search.binding.viewPagerContainer.getChildCount() == 1);
        ViewPager pager = (ViewPager) search.binding.viewPagerContainer.getChildAt(0);
        SearchMainAdapter tabs = (SearchMainAdapter) pager.getAdapter();
        // The live tab's position is looked up by key instead of hard-coded; if no menu has the
        // key "live", get(i) eventually throws IndexOutOfBoundsException.
        int i = 0;
        while (!"live".equals(tabs.menuList.get(i).key)) i++;
        // Passing false switches pages without smooth scrolling, so the page changes at once.
        pager.setCurrentItem(i, false);
        return (SearchLiveFragment) tabs.getItem(i);
    }
}
