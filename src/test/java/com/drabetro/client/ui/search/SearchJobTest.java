/*
 * Exercises the search screen, from opening it through the header's search box to its result tabs
 * and kept history. openSearch builds SearchActivity from the intent that the header's search box
 * starts. listOf finds a result tab's adapter by reflection, and texts gathers the strings shown
 * under a view. With these, the test checks the hot words and that an empty query leaves the hot
 * words shown. It checks that each of the seven category tabs opens the expected screen from its
 * first result. It also checks that the history carries over into a new search screen until it is
 * deleted there.
 */
package com.drabetro.client.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.ui.search.adapter.SearchMainAdapter;
import com.drabetro.client.view.HeaderView;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testing.AppTestSupport;
import testing.JobSupport;

/** Search from the header's search box: hot words, the category tabs, their results, the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {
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

    /**
     * A plain FragmentActivity hosts a new HeaderView only so its search box can be clicked; the
     * intent it records is then used to build the search screen, so whatever extras the header
     * sends are part of the test.
     */
    static SearchActivity openSearch() {
        Activity home = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        new HeaderView(home).findViewById(R.id.rlSearch).performClick();
        return Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** The list a result tab shows (each tab keeps its adapter in a field of its own name). */
    static BaseQuickAdapter<?, ?> listOf(Fragment tab) {
        try {
            for (Field f : tab.getClass().getFields()) {
                if (BaseQuickAdapter.class.isAssignableFrom(f.getType())) return (BaseQuickAdapter<?, ?>) f.get(tab);
            }
            return null;
        } catch (IllegalAccessException e) {
            // The checked exception is wrapped so that a reflection failure fails the test
            // directly.
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the texts in depth-first order, each parent before its children; when no view has
     * the id, findViewById gives null, collect adds nothing and the list is empty.
     */
    static List<String> texts(View parent, int id) {
        List<String> out = new ArrayList<>();
        collect(parent.findViewById(id), out);
        return out;
    }

    /**
     * A view that is both a TextView and a ViewGroup would be added and also descended into; null
     * matches neither check.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void searchBuildsTabsWhoseResultsOpenAndKeepsHistory() throws Exception {
        SearchActivity search = openSearch();
        RecyclerView hot = search.findViewById(R.id.rvHotSearch);
        // The backend serves exactly three hot words.
        AppTestSupport.waitUntil("the hot words", () -> hot.getAdapter().getItemCount() == 3);
        assertTrue(((BaseQuickAdapter<?, ?>) hot.getAdapter()).getData().contains("高铁"));

        // an empty search sends nothing and keeps the hot words
        search.binding.tvSearch.performClick();
        AppTestSupport.settle();
        // The hot-word view staying visible is how the test sees that no search ran.
        assertEquals(View.VISIBLE, search.binding.hotSearchView.getVisibility());

        search.binding.etSearch.setText("城市");
        search.binding.tvSearch.performClick();
        // The result pager is added to the container once a search runs, so one child means the
        // tabs exist.
        AppTestSupport.waitUntil("the tabs", () -> search.binding.viewPagerContainer.getChildCount() == 1);
        ViewPager pager = (ViewPager) search.binding.viewPagerContainer.getChildAt(0);
        SearchMainAdapter tabs = (SearchMainAdapter) pager.getAdapter();
        List<String> keys = new ArrayList<>();
        for (com.drabetro.client.data.model.MenuEntity m : tabs.menuList) keys.add(m.key);
        assertEquals(Arrays.asList("task", "svideo", "mp", "topic", "live", "video", "activity"), keys);
        // Entries pair up with keys by index; the topic and live tabs both open LinkActivity.
        String[] opens = {"topic.topicdetail.TaskDetailActivity", "shotvideo.ShortVideoActivity", "blog.main.BlogHomePageActivity",
                "link.LinkActivity", "link.LinkActivity", "videodetail.VideoDetailActivity", "activity.detail.ActivityDetailActivity"};
        for (int i = 0; i < keys.size(); i++) {
            // Each page is selected before its fragment's list is awaited, and its first row is
            // clicked once the list is laid out.
            pager.setCurrentItem(i, false);
            Fragment tab = tabs.getItem(i);
            AppTestSupport.waitUntil("the " + keys.get(i) + " results", () -> listOf(tab) != null && listOf(tab).getData().size() > 0);
            RecyclerView list = listOf(tab).getRecyclerView();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent opened = shadowOf(search).getNextStartedActivity();
            // The tab key is the assertion message, so a failure names the tab that opened the
            // wrong screen.
            assertEquals(keys.get(i), "com.drabetro.client.ui." + opens[i], opened.getComponent().getClassName());
        }

        // the history is kept for the next search screen, and cleared there
        assertEquals(Arrays.asList("城市"), texts(search.binding.hotSearchView, R.id.searchHistory));
        // Finishing this screen and opening another shows that the history is stored outside the
        // activity instance.
        search.finish();
        SearchActivity again = openSearch();
        AppTestSupport.waitUntil("the kept history", () -> texts(again.binding.hotSearchView, R.id.searchHistory).contains("城市"));
        again.findViewById(R.id.ivDelete).performClick();
        // Deleting hides the history view at once; the third screen then checks that the cleared
        // history was stored as well.
        assertEquals(View.GONE, again.findViewById(R.id.searchHistory).getVisibility());
        AppTestSupport.settle();
        SearchActivity third = openSearch();
        AppTestSupport.settle();
        assertTrue(texts(third.binding.hotSearchView, R.id.searchHistory).isEmpty());
    }
}
