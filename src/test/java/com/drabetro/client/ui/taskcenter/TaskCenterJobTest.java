/*
 * Drives the task center for a signed-in user against a local backend. On the first open the
 * points total reaches 5 and a dialog shows; on a second open the total stays 5 and no dialog
 * shows. Task buttons open their screens or close the center, and after a publish the points log
 * shows 55 and pages one entry at a time. setUp resets the app, starts the backend and signs in a
 * test account; tearDown stops the backend.
 */
package com.drabetro.client.ui.taskcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.drabetro.client.ui.integral.IntegralActivity;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTestSupport;
import testing.JobSupport;
import testing.CreatorWorks;

@RunWith(RobolectricTestRunner.class)
public class TaskCenterJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        JobSupport.signIn(server, "13800000012");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks a task's state button and returns the simple class name of the activity it started;
     * the regex drops everything up to the last dot, e.g. "x.y.SettingActivity" gives
     * "SettingActivity". The row index skips the list's first child, so row 0 is child 1.
     */
    private static String taskButton(TaskCenterActivity a, int viewId, int row) {
        ViewGroup tasks = a.findViewById(viewId);
        TextView button = tasks.getChildAt(row + 1).findViewById(R.id.tvTaskState);
        button.performClick();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void signInOnceTaskButtonsAndPointsLogPaging() throws Exception {
        TaskCenterActivity a = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        TextView points = a.binding.tvIntegral;
        AppTestSupport.waitUntil("signed in", () -> "5".equals(points.getText().toString()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        TaskCenterActivity again = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        TextView pointsAgain = again.binding.tvIntegral;
        AppTestSupport.waitUntil("task center", () -> "5".equals(pointsAgain.getText().toString()));
        AppTestSupport.settle();
        // A second open leaves the total at 5 and shows no dialog, so the sign-in is counted once.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        assertEquals("UserInfoActivity", taskButton(again, R.id.newUserTask, 0));
        assertEquals("SettingActivity", taskButton(again, R.id.newUserTask, 1));
        ((ViewGroup) again.findViewById(R.id.dailyTask)).getChildAt(1).findViewById(R.id.tvTaskState).performClick();
        // The first daily task's button finishes the task center instead of starting an activity.
        assertTrue(again.isFinishing());

        // After this publish, the total checked below is 55.
        CreatorWorks.publishWork(server, "新手作品", null, null);
        again.binding.tvIntegral.performClick();
        ActivityController<IntegralActivity> c = Robolectric.buildActivity(IntegralActivity.class, shadowOf(again).getNextStartedActivity());
        IntegralActivity log = c.get();
        // Set after get() but before setup(), so the log's first load already uses one entry per
        // page; onLoadMore then brings the second page, for two items.
        log.pageSize = 1;
        c.setup();
        TextView total = log.findViewById(R.id.tvTotalIntegral);
        AppTestSupport.waitUntil("points", () -> "55".equals(total.getText().toString()) && log.adapter.getItemCount() == 1);
        log.onLoadMore(null);
        AppTestSupport.waitUntil("page 2", () -> log.adapter.getItemCount() == 2);
    }
}
