/*
 * Opens the membership level screen as a signed-in creator after publishing one work and checks
 * its parts: three levels with the first one's alias, four task rows, the task states and buttons,
 * and the privilege list. Task row 3 is already done and its button disabled, while row 1 starts
 * the capture screen. A click on the first privilege item, fired through the adapter's listener,
 * must show a dialog.
 */
package com.drabetro.client.ui.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTestSupport;
import testing.JobSupport;
import testing.CreatorWorks;

@RunWith(RobolectricTestRunner.class)
public class MembershipJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        // Every test runs signed in to this account.
        JobSupport.signIn(server, "13800000010");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void levelsBannerPrivilegesAndTaskButtonsAct() throws Exception {
        CreatorWorks.publishWork(server, "升级作品", null, null);
        MembershipLevelActivity a = Robolectric.buildActivity(MembershipLevelActivity.class).setup().get();
        // Levels load asynchronously; the test waits for all three before reading them.
        AppTestSupport.waitUntil("levels", () -> a.levels != null && a.levels.size() == 3);
        assertEquals("青铜创作者", a.levels.get(0).alias);
        ViewGroup tasks = a.findViewById(R.id.taskView);
        // taskView holds one child per task, four in all; the checks below use rows 1 and 3.
        assertEquals(4, tasks.getChildCount());
        // the contribution task is done, its button is off; publishing goes to capture
        assertFalse(tasks.getChildAt(3).findViewById(R.id.tvTaskState).isEnabled());
        // Row 1's button starts the capture activity, named here by its class name.
        tasks.getChildAt(1).findViewById(R.id.tvTaskState).performClick();
        assertEquals("com.drabetro.client.video.CaptureActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The adapter is cast to BaseQuickAdapter to reach its item click listener, which is
        // called with a null view.
        BaseQuickAdapter<?, ?> privileges = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rvPrivilege)).getAdapter();
        privileges.getOnItemClickListener().onItemClick(privileges, null, 0);
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
