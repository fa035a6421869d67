/*
 * Checks the creation center screen against a local backend with a signed-in account: its module
 * list must load nine entries, the creator info block must be visible, and every module plus three
 * header views must each start the expected activity. Navigation is read from Robolectric's record
 * of started activities, not from real launches.
 */
package com.drabetro.client.ui.creative;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class CreativeCenterJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        JobSupport.signIn(server, "13800000002");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks the view, lets pending work run, then takes the next started intent and drops the
     * package from its class name, so "a.b.LinkActivity" gives "LinkActivity"; gives null when
     * nothing was started.
     */
    static String opened(Activity a, View v) throws Exception {
        v.performClick();
        AppTestSupport.settle();
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void creationCenterShowsTheCreatorAndOpensEachModule() throws Exception {
        CreativeCenterActivity center = Robolectric.buildActivity(CreativeCenterActivity.class).setup().get();
        RecyclerView modules = center.findViewById(R.id.rvModules);
        AppTestSupport.waitUntil("modules", () -> modules.getAdapter().getItemCount() == 9);
        assertEquals(View.VISIBLE, center.findViewById(R.id.rlDegreeInfo).getVisibility());
        List<String> screens = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            // Each module is scrolled to and the main looper idled so its view holder is bound; a
            // row that has not been laid out has no holder to click.
            modules.scrollToPosition(i);
            shadowOf(center.getMainLooper()).idle();
            screens.add(opened(center, modules.findViewHolderForAdapterPosition(i).itemView));
        }
        // The first and last modules both open LinkActivity, so the order of screens is checked,
        // not only which screens appear.
        assertEquals(Arrays.asList("LinkActivity", "WorksManagerActivity", "InteractiveActivity", "HotTopicActivity",
                "SolicitationActivitiesActivity", "AwardListActivity", "WalletActivity", "CopyrightManageActivity",
                "LinkActivity"), screens);
        assertEquals("BlogNoticeActivity", opened(center, center.findViewById(R.id.tvMoreAnnouncementIcon)));
        assertEquals("MembershipLevelActivity", opened(center, center.findViewById(R.id.rlDegreeInfo)));
        assertEquals("MedalActivity", opened(center, center.findViewById(R.id.rlMedal)));
    }
}
