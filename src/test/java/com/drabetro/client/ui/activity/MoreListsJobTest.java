/*
 * Robolectric test of the two "more" lists reached from the news feed. NewsFeedJobTest's helper
 * taps every feed item and records the started intents by activity class name. The test then
 * builds MoreActivity and TopicMoreActivity from those intents. For each, it waits for the adapter
 * to load from the local backend and checks the first entry and where a click on it leads.
 */
package com.drabetro.client.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import backend.BackendServer;

import com.drabetro.client.ui.activity.detail.ActivityDetailActivity;
import com.drabetro.client.ui.news.NewsFeedJobTest;
import com.drabetro.client.ui.topic.more.TopicMoreActivity;
import com.drabetro.client.ui.topic.topicdetail.TaskDetailActivity;

import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testing.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class MoreListsJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Starts the local backend with home menus, so the news feed has items to tap.
        server = NewsFeedJobTest.startWithMenus();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** "More" of an activity slide and of a topic component lists the grouped posts; an entry opens its page. */
    @Test
    public void moreListsOfActivitySlideAndTopicComponent() throws Exception {
        // Keyed by activity class name, so each target screen is looked up below by its class.
        Map<String, Intent> opened = new TreeMap<>();
        NewsFeedJobTest.tapEveryItem(new HashSet<>(), opened);

        Intent more = opened.get(MoreActivity.class.getName());
        // The activity slide's more page is opened for post 3007 from the backend data.
        assertEquals("3007", more.getStringExtra("postId"));
        MoreActivity activities = Robolectric.buildActivity(MoreActivity.class, more).setup().get();
        // Loading runs asynchronously, so the test polls the adapter instead of asserting right
        // after setup.
        AppTestSupport.waitUntil("activities", () -> activities.adapter.getItemCount() > 0);
        assertEquals("街巷故事征集", activities.adapter.getItem(0).title);
        // Calls the click listener directly with a null view and position 0, instead of tapping a
        // row.
        activities.adapter.getOnItemClickListener().onItemClick(activities.adapter, null, 0);
        assertEquals(ActivityDetailActivity.class.getName(), Shadows.shadowOf(activities).getNextStartedActivity().getComponent().getClassName());

        TopicMoreActivity topics = Robolectric.buildActivity(TopicMoreActivity.class, opened.get(TopicMoreActivity.class.getName())).setup().get();
        AppTestSupport.waitUntil("topics", () -> topics.adapter.getItemCount() > 0);
        assertEquals("街角一瞥", topics.adapter.getItem(0).title);
        topics.adapter.getOnItemClickListener().onItemClick(topics.adapter, null, 0);
        Intent topic = Shadows.shadowOf(topics).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), topic.getComponent().getClassName());
        // Topic entries pass their id as taskId, not postId.
        assertEquals("30081", topic.getStringExtra("taskId"));
    }
}
