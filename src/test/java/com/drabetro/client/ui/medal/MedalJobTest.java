/*
 * Opens the medal list as a signed-in creator, then the detail of a medal not owned and of one
 * owned, and wears the owned one. setUp signs the account in before each test; the test publishes
 * one work first and then expects the first of the three medals to be owned. detail() fires the
 * adapter's item click listener directly, builds the detail activity from the intent it started
 * and waits until medalDetail has loaded.
 */
package com.drabetro.client.ui.medal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.drabetro.client.ui.medaldetail.MedalDetailActivity;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.AppTestSupport;
import testing.JobSupport;
import testing.CreatorWorks;

@RunWith(RobolectricTestRunner.class)
public class MedalJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        // Every test runs signed in to this account.
        JobSupport.signIn(server, "13800000009");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MedalDetailActivity detail(MedalActivity list, int position) throws Exception {
        // The listener is called with a null view, so it must act on the adapter and position
        // alone.
        list.medalAdapter.getOnItemClickListener().onItemClick(list.medalAdapter, null, position);
        Intent intent = shadowOf(list).getNextStartedActivity();
        MedalDetailActivity d = Robolectric.buildActivity(MedalDetailActivity.class, intent).setup().get();
        // medalDetail stays null until the detail request returns; callers read the screen only
        // after that.
        AppTestSupport.waitUntil("medal", () -> d.medalDetail != null);
        return d;
    }

    @Test
    public void medalsListDetailAndWearAnOwnedOne() throws Exception {
        // One published work before the list opens; the test then expects item 0 to be owned.
        CreatorWorks.publishWork(server, "第一条作品", null, null);
        MedalActivity list = Robolectric.buildActivity(MedalActivity.class).setup().get();
        // The list is ready when the adapter holds all three medals.
        AppTestSupport.waitUntil("medals", () -> list.medalAdapter.getItemCount() == 3);
        assertTrue(list.medalAdapter.getItem(0).isOwner);

        MedalDetailActivity notOwned = detail(list, 1);
        // A medal not owned keeps its wear button invisible rather than gone.
        assertEquals(View.INVISIBLE, notOwned.findViewById(R.id.tvWearMedal).getVisibility());

        MedalDetailActivity owned = detail(list, 0);
        owned.findViewById(R.id.tvWearMedal).performClick();
        // Wearing succeeded once the button text turns to the wearing-medal string.
        AppTestSupport.waitUntil("worn", () -> owned.getString(R.string.wearing_medals)
                .equals(((TextView) owned.findViewById(R.id.tvWearMedal)).getText().toString()));
    }
}
