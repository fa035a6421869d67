/*
 * Runs the topic screens against a local backend. It opens the topic list from the main screen's
 * hub, opens a topic's detail with its newest and hottest tabs, plays a topic work in the
 * short-video screen, and checks that publishing into a topic goes through the server's check.
 * openTopic builds a detail screen for a given topic id, and tab() finds a detail tab by its
 * cType. setUp resets the app, starts the backend and calls AppSession.started; tearDown stops the
 * backend.
 */
package com.drabetro.client.ui.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.BackendServer;

import com.drabetro.client.ui.blog.main.BlogMainFragment;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.ui.shotvideo.DataType;
import com.drabetro.client.ui.shotvideo.ShortVideoActivity;
import com.drabetro.client.ui.topic.topicdetail.TaskDetailActivity;
import com.drabetro.client.ui.topic.topicdetail.TaskDetailFragment;
import com.drabetro.client.ui.topic.topiclist.TaskFragment;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.video.CaptureActivity;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppSession;
import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class TopicJobTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        AppSession.started(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private TaskDetailActivity openTopic(String taskId) {
        // The topic id goes in the "taskId" extra, the same extra the topic list puts on its
        // Intent.
        Intent intent = new Intent(app, TaskDetailActivity.class).putExtra("taskId", taskId);
        return Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
    }

    /**
     * Matches tabs by cType rather than pager position; the tests use 0 for the newest works and 1
     * for the hottest. A missing tab fails the test with AssertionError.
     */
    private TaskDetailFragment tab(TaskDetailActivity topic, int index) {
        for (Fragment f : topic.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskDetailFragment && ((TaskDetailFragment) f).cType == index) return (TaskDetailFragment) f;
        }
        throw new AssertionError("no tab " + index);
    }

    @Test
    public void topicListOpensDetailWithNewestAndHottestWorks() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicks the bottom navigation view with id 1; the hub fragment is then looked up under
        // tag "1".
        main.findViewById(R.id.bottomNavigationView).findViewById(1).performClick();
        AppTestSupport.settle();
        BlogMainFragment hub = (BlogMainFragment) main.getSupportFragmentManager().findFragmentByTag("1");
        // Page 2 of the hub pager is the topic list. Without a smooth scroll the pager switches at
        // once.
        hub.binding.viewPager.setCurrentItem(2, false);
        TaskFragment topics = (TaskFragment) hub.adapter.getItem(2);
        // The backend's topic list has three topics, and the first row is topic t1.
        AppTestSupport.waitUntil("topics", () -> topics.adapter != null && topics.adapter.getItemCount() == 3);
        topics.binding.recyclerView.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("t1", detail.getStringExtra("taskId"));

        TaskDetailActivity topic = Robolectric.buildActivity(TaskDetailActivity.class, detail).setup().get();
        AppTestSupport.waitUntil("newest works", () -> topic.taskDetail != null && tab(topic, 0).worksAdapter.getItemCount() == 2);
        assertEquals("我的城市", ((TextView) topic.findViewById(R.id.tvTaskName)).getText().toString());
        // A work of the topic plays in the short-video screen with the topic's list.
        tab(topic, 0).binding.recyclerView.getChildAt(0).performClick();
        Intent play = shadowOf(topic).getNextStartedActivity();
        assertEquals(ShortVideoActivity.class.getName(), play.getComponent().getClassName());
        VideoParams params = (VideoParams) play.getSerializableExtra("videoParams");
        // The play screen gets the topic's whole list of two works, start position 0, the TASK_ALL
        // type and the topic id, so it can page through that list.
        assertEquals(DataType.TASK_ALL, params.dataType);
        assertEquals(0, params.pos);
        assertEquals(2, params.list.size());
        assertEquals("t1", params.taskId);
        ShortVideoActivity player = Robolectric.buildActivity(ShortVideoActivity.class, play).setup().get();
        AppTestSupport.waitUntil("topic work playing", () -> player.fragment.videoView.getCurrentPlayState() >= 2);
        // The post playing at currentPosition must be the first work of the list that was handed
        // over.
        assertEquals(params.list.get(0).postId, player.fragment.adapter.getItem(player.fragment.currentPosition).postId);

        topic.binding.viewPager.setCurrentItem(1, false);
        // Moving the pager to page 1 loads the hottest tab, whose cType is 1.
        AppTestSupport.waitUntil("hottest works", () -> tab(topic, 1).worksAdapter.getItemCount() == 2);
        assertEquals(1, tab(topic, 1).cType);
    }

    @Test
    public void publishingIntoATopicNeedsTheServersCheck() throws Exception {
        AppSession.signIn(server, "13800000003");
        // Permissions are granted first, so a publish click is stopped only by the server's answer
        // and not by a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A topic that no longer takes works: the server's refusal is shown, capture does not open.
        TaskDetailActivity closed = openTopic("t3");
        AppTestSupport.waitUntil("closed topic", () -> closed.taskDetail != null);
        closed.binding.llPublish.performClick();
        AppTestSupport.waitUntil("refusal", () -> AppSession.toastShown("该话题已停止投稿"));
        // For topic t3 the server's message is shown as a toast and nothing is started.
        assertNull(shadowOf(closed).getNextStartedActivity());

        TaskDetailActivity open = openTopic("t1");
        AppTestSupport.waitUntil("open topic", () -> open.taskDetail != null);
        open.binding.llPublish.performClick();
        // peek waits without taking the Intent, so the next line can still take it with
        // getNextStartedActivity.
        AppTestSupport.waitUntil("capture", () -> shadowOf(open).peekNextStartedActivity() != null);
        assertEquals(CaptureActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
    }
}
