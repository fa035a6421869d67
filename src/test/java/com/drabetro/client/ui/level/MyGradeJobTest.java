/*
 * Opens the grade screen for a freshly signed-in account against a local backend, waits for the
 * level to read "Lv 1", and checks that the task button starts the task center activity.
 */
package com.drabetro.client.ui.level;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import backend.BackendServer;

import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class MyGradeJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        JobSupport.signIn(server, "13800000011");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myGradeShowsTheLevelAndLeadsToTheTaskCenter() throws Exception {
        MyGradeActivity a = Robolectric.buildActivity(MyGradeActivity.class).setup().get();
        TextView level = a.findViewById(R.id.tvLevel);
        // The level is shown only once the backend answers, so the text is polled rather than read
        // straight after setup.
        AppTestSupport.waitUntil("grade", () -> "Lv 1".equals(level.getText().toString()));
        a.findViewById(R.id.tvDoTask).performClick();
        assertEquals("com.drabetro.client.ui.taskcenter.TaskCenterActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
