/*
 * Drives ShortVideoActivity against a local backend. setUp marks the session as started through
 * AppSession. Each test opens the player through ActivityUtils and builds the activity from the
 * intent that the helper starts on the application. The first test plays one work, then likes,
 * collects and follows it and checks the server's record of it. It also opens the comments and the
 * share sheet, and checks that pausing sends the watch time to the task center. The second test
 * hands the player a list of search results and a news list, checking that a refresh searches
 * again and that the news player starts on the tapped item.
 */
package com.drabetro.client.ui.shotvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.SearchEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.ui.comment.CommentDialog;
import com.drabetro.client.ui.share.ShareDialogActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testing.AppTestSupport;
import testing.JobSupport;
import testing.AppSession;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoJobTest {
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


    /** The daily progress of a task on the signed-in user's task center. */
    private int taskValue(String action) throws Exception {
        // The whole response is serialised without spaces, then the regex finds the first
        // brace-free object holding "action":"<action>", for example
        // {"action":"view_video","current_value":1} gives 1; -1 means no match. The action is
        // placed into the pattern unescaped, and a matching object that itself contains braces is
        // missed.
        String all = AppSession.get(server, "/peony/v1/taskcenter").toJSONString();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{[^{}]*\"action\":\"" + action + "\"[^{}]*\\}").matcher(all);
        return m.find() ? JSON.parseObject(m.group()).getIntValue("current_value") : -1;
    }

    @Test
    public void singleWorkPlaysWithItsActions() throws Exception {
        AppSession.signIn(server, "13800000001");
        ActivityUtils.openBlogVideoDetail(Robolectric.setupActivity(Activity.class), new Intent(), "2001");
        ActivityController<ShortVideoActivity> controller = Robolectric.buildActivity(ShortVideoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        ShortVideoActivity activity = controller.get();
        ShortVideoFragment fragment = activity.fragment;
        // Both are required: exactly one item in the adapter and a play state of at least 2.
        AppTestSupport.waitUntil("work shown", () -> fragment.adapter.getItemCount() == 1
                && fragment.videoView.getCurrentPlayState() >= 2);
        TextView like = (TextView) fragment.adapter.getViewByPosition(0, R.id.tvLike);
        // This work starts with 40 likes on the backend, so a successful like shows 41.
        assertEquals("40", like.getText().toString());
        fragment.adapter.getViewByPosition(0, R.id.llLike).performClick();
        AppTestSupport.waitUntil("liked", () -> "41".equals(like.getText().toString()));
        fragment.adapter.getViewByPosition(0, R.id.llCollect).performClick();
        AppTestSupport.waitUntil("collected", () -> fragment.adapter.getItem(0).isCollect);
        fragment.adapter.getViewByPosition(0, R.id.ivFollow).performClick();
        AppTestSupport.waitUntil("followed", () -> fragment.adapter.getItem(0).isFollowed);
        // Opening the work and playing it count two views; this read counts the third.
        JSONObject work = AppSession.get(server, "/guzzle/v1/content/2001").getJSONObject("data");
        assertTrue(work.getBooleanValue("is_liked"));
        assertTrue(work.getBooleanValue("is_collect"));
        assertTrue(work.getBooleanValue("is_follow"));
        assertEquals(903, work.getIntValue("view_count"));

        fragment.adapter.getViewByPosition(0, R.id.llComment).performClick();
        AppTestSupport.settle();
        // The comment dialog is looked up in the fragment's child manager under the tag "0".
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("0") instanceof CommentDialog);
        fragment.adapter.getViewByPosition(0, R.id.llShare).performClick();
        assertEquals(ShareDialogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Leaving the screen sends the watch time.
        assertEquals(0, taskValue("view_video"));
        // The task value was 0 before the pause, so the pause is what sends the watch time.
        controller.pause();
        AppTestSupport.waitUntil("watch time sent", () -> {
            try {
                // taskValue throws checked exceptions, so a failed read returns false and polling
                // continues.
                return taskValue("view_video") == 1;
            } catch (Exception e) {
                return false;
            }
        });
    }

    /**
     * Waits only for a play state of at least 2; callers check the adapter themselves.
     */
    private ShortVideoFragment play(VideoParams params) throws Exception {
        ActivityUtils.openBlogVideoDetail(Robolectric.setupActivity(Activity.class), new Intent(), params);
        ShortVideoFragment fragment = Robolectric.buildActivity(ShortVideoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get().fragment;
        AppTestSupport.waitUntil("playing", () -> fragment.videoView.getCurrentPlayState() >= 2);
        return fragment;
    }

    @Test
    public void searchResultsAndNewsListsPlayAndReloadFromTheirSource() throws Exception {
        // Search results, as the search screen hands them over; a refresh searches again.
        JSONObject found = AppSession.get(server, "/guzzle/v1/search?keyword=%E5%9F%8E%E5%B8%82&content_type=svideo&pageindex=1&pagesize=20")
                .getJSONObject("data");
        VideoParams search = new VideoParams();
        search.list = SearchEntity.createSearchEntityFromJson(found).contents;
        search.dataType = DataType.BLOG_SEARCH;
        search.keyword = "城市";
        search.contentType = "svideo";
        // pageNo is 2 because the first page is already in the list.
        search.pageNo = 2;
        assertEquals(2, search.list.size());
        ShortVideoFragment fromSearch = play(search);
        // The refresh is triggered by calling the handler directly with the fragment's refresh
        // layout.
        fromSearch.onRefresh(fromSearch.binding.smartRefreshLayout);
        // requesting going false marks the end of the new search.
        AppTestSupport.waitUntil("search again", () -> !fromSearch.requesting);
        assertEquals(2, fromSearch.adapter.getItemCount());
        // After the refresh the adapter again holds the two results, and the page number in the
        // view model is still 2.
        assertEquals(2, fromSearch.viewModel.params.pageNo);

        // A news list: only its short videos play, from the one tapped.
        List<NewsItemEntity> news = MenuNewsEntity.createMenuNewsEntityFromJson(
                AppSession.get(server, "/guzzle/v1/content?gid=m4&pageindex=1&pagesize=20").getJSONObject("data")).posts;
        // createParams takes the full list and the tapped item, and the assertion below checks
        // that the player's current position lands on that item.
        VideoParams fromNews = VideoParams.createParams(news, news.get(1));
        // createParams picks NEWS_LIST for a list built from a news channel.
        assertEquals(DataType.NEWS_LIST, fromNews.dataType);
        ShortVideoFragment newsPlayer = play(fromNews);
        assertEquals(news.get(1).postId, newsPlayer.adapter.getItem(newsPlayer.currentPosition).postId);
    }
}
