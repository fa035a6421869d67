/*
 * Checks channel editing from the home tab, against a server started with channel menus by
 * NewsFeedJobTest.startWithMenus. The edit icon opens MenuActivity; the test then drives its
 * DragCallback directly instead of touch gestures, checking that the first channel is fixed and
 * that positions 1 and 2 swap. Finishing the editor must both reorder the home tab's menus and
 * reach the server, which is read back through ContentApi.getGroups.
 */
package com.drabetro.client.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.captcha.ContentApi;
import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.ui.main.MainFragment;
import com.drabetro.client.ui.news.NewsFeedJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testing.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class MenuJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // This server already holds channel menus with ids such as m2 and m3.
        server = NewsFeedJobTest.startWithMenus();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The edit icon opens the channel editor; a dragged order is sent, kept by the server and rebuilds the home tab. */
    @Test
    public void editIconOpensEditorAndNewOrderIsSavedAndSent() throws Exception {
        // MainActivity is built directly; its current fragment on start is the home MainFragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment home = (MainFragment) main.currentFragment;
        home.binding.ivMenuEdit.performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), intent.getComponent().getClassName());

        MenuActivity editor = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        RecyclerView grid = editor.binding.mainRecyclerView;
        // A RecyclerView creates view holders only after measure and layout, and
        // findViewHolderForAdapterPosition would return null without them.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        // DragCallback is an inner class, so it is created on the editor instance.
        MenuActivity.DragCallback drag = editor.new DragCallback();
        // The first channel is fixed: it can't be dragged, nor can another be dropped on it.
        assertEquals(0, drag.getMovementFlags(grid, grid.findViewHolderForAdapterPosition(0)));
        // Dropping position 1 onto position 0 is refused, so the first channel stays first.
        assertFalse(drag.onMove(grid, grid.findViewHolderForAdapterPosition(1), grid.findViewHolderForAdapterPosition(0)));
        // Moving 1 onto 2 is accepted and swaps the two channels.
        assertTrue(drag.onMove(grid, grid.findViewHolderForAdapterPosition(1), grid.findViewHolderForAdapterPosition(2)));
        // The new order is sent and applied to the home tab when the editor finishes; settle lets
        // that complete.
        editor.finish();
        AppTestSupport.settle();
        // After the swap m3 sits at index 1 and m2 at index 2.
        assertEquals("m3", home.menus.get(1).id);
        assertEquals("m2", home.menus.get(2).id);

        // One-element array so the callback lambda can hand the response out.
        String[] groups = new String[1];
        ContentApi.getInstance(RuntimeEnvironment.getApplication()).getGroups(s -> groups[0] = s);
        AppTestSupport.waitUntil("groups", () -> groups[0] != null);
        // The server kept the order: the groups in its response have m3 at index 1.
        assertEquals("m3", JSON.parseObject(groups[0]).getJSONObject("data").getJSONArray("groups").getJSONObject(1).getString("id"));
    }
}
