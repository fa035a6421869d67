/*
 * Checks the works manager screen. Four works published through the backend with different review
 * outcomes land on three status tabs. Tab 0's order is reversed through the filter dialog, and a
 * search narrows it to one title. titles reads what a tab's fragment adapter currently holds, and
 * expectTitles first runs the pager's delayed loads on the main looper, then polls until the tab
 * lists exactly the expected titles in that order.
 */
package com.drabetro.client.ui.works;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.drabetro.client.data.model.BlogWorksEntity;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testing.AppTestSupport;
import testing.JobSupport;
import testing.CreatorWorks;

@RunWith(RobolectricTestRunner.class)
public class WorksManagerJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        JobSupport.signIn(server, "13800000003");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the list fragment of that tab from the pager adapter; an empty adapter gives an empty
     * list.
     */
    private static List<String> titles(WorksManagerActivity a, int tab) {
        List<String> out = new ArrayList<>();
        for (BlogWorksEntity w : a.pageAdapter.getItem(tab).adapter.getData()) out.add(w.title);
        return out;
    }

    /** Waits (lists load on real threads, after the pager's delayed loads) for the tab to list these titles. */
    private static void expectTitles(WorksManagerActivity a, int tab, String... expected) throws Exception {
        // The main looper is paused under Robolectric, so the delayed loads run only once it is
        // advanced; without this the poll would see no list at all.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        try {
            AppTestSupport.waitUntil("tab " + tab + " to list " + Arrays.asList(expected),
                    () -> titles(a, tab).equals(Arrays.asList(expected)));
        } catch (AssertionError timedOut) {
            assertEquals(Arrays.asList(expected), titles(a, tab));
        }
    }

    @Test
    public void myWorksByStatusTabSearchedAndSorted() throws Exception {
        // As the expectations below show, the last argument sorts a work onto a tab: true goes to
        // tab 0, null to tab 1 and false to tab 2.
        CreatorWorks.publishWork(server, "城市甲", null, true);
        CreatorWorks.publishWork(server, "城市乙", null, true);
        CreatorWorks.publishWork(server, "待审丙", null, null);
        CreatorWorks.publishWork(server, "退回丁", null, false);
        WorksManagerActivity a = Robolectric.buildActivity(WorksManagerActivity.class).setup().get();
        // In the default order the work published later comes first.
        expectTitles(a, 0, "城市乙", "城市甲");
        ViewPager pager = a.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        expectTitles(a, 1, "待审丙");
        pager.setCurrentItem(2);
        expectTitles(a, 2, "退回丁");

        pager.setCurrentItem(0);
        a.findViewById(R.id.tvFilterIcon).performClick();
        // Ascending is picked in the filter dialog and applied with finish, so tab 0 flips to
        // publish order.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAsc).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvFinish).performClick();
        expectTitles(a, 0, "城市甲", "城市乙");

        // the pager's delayed loads of the tab may still be in flight: let them land before searching
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppTestSupport.settle();
        EditText search = a.findViewById(R.id.etSearch);
        search.setText("乙");
        // Calling onEditorAction with the search action runs the field's listener the same way the
        // keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        expectTitles(a, 0, "城市乙");
    }
}
