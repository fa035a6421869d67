/*
 * Drives the rankings channel of the main screen against a local backend started with menus. It
 * selects the fifth page of the main pager and waits for the hot, task and blog ranking tabs to
 * fill their lists. It then taps the follow control of the first blog entry twice. The first tap,
 * made before any sign-in, must start the phone login screen. After signing in through AppSession,
 * the second tap must mark the entry followed, both in the adapter and in the creator info the
 * server returns.
 */
package com.drabetro.client.ui.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.drabetro.client.ui.login.PhoneLoginActivity;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.ui.main.MainFragment;
import com.drabetro.client.ui.news.NewsFeedJobTest;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.AppSession;
import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class RankJobTest {
    /**
     * Created in setUp and stopped in tearDown, so each test gets its own backend.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // NewsFeedJobTest.startWithMenus starts the backend; it returns the server so tearDown can
        // stop it.
        server = NewsFeedJobTest.startWithMenus();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The rankings channel: hot, blog and task tabs load; a guest's follow asks login, a signed-in follow reaches the creator. */
    @Test
    public void rankTabsLoadAndFollowFromBlogList() throws Exception {
        MainFragment main = (MainFragment) Robolectric.buildActivity(MainActivity.class).setup().get().currentFragment;
        // Index 4 is the rankings page; the cast on the next line throws ClassCastException if the
        // main adapter holds another fragment there.
        main.viewPager.setCurrentItem(4);
        RankHomeFragment rank = (RankHomeFragment) main.newsAdapter.getItem(4);
        // pagerAdapter is set asynchronously, so nothing reads the tabs until it exists.
        AppTestSupport.waitUntil("tabs", () -> rank.pagerAdapter != null);
        HotRankListFragment hot = (HotRankListFragment) rank.pagerAdapter.getItem(0);
        AppTestSupport.waitUntil("hot list", () -> hot.hotRankAdapter != null && hot.hotRankAdapter.getData().size() > 0);
        // Each tab is selected before its fragment is read and its list awaited; the blog tab is
        // selected last, so it is the current page when follow() taps it.
        rank.binding.viewPager.setCurrentItem(2);
        TaskRankListFragment task = (TaskRankListFragment) rank.pagerAdapter.getItem(2);
        AppTestSupport.waitUntil("task list", () -> task.adapter != null && task.adapter.getData().size() > 0);
        rank.binding.viewPager.setCurrentItem(1);
        BlogRankListFragment blog = (BlogRankListFragment) rank.pagerAdapter.getItem(1);
        AppTestSupport.waitUntil("blog list", () -> blog.blogRankAdapter != null && blog.blogRankAdapter.getData().size() > 0);
        AppTestSupport.settle();

        follow(blog);
        JobSupport.nextStarted(PhoneLoginActivity.class);
        AppSession.signIn(server, "13800001302");
        // The creator id is read from the same first row that follow() taps, so the server query
        // below checks the creator that was followed.
        String mp = blog.blogRankAdapter.getItem(0).mpUserId;
        follow(blog);
        AppTestSupport.waitUntil("followed", () -> blog.blogRankAdapter.getItem(0).isFollow);
        assertTrue(AppSession.get(server, "/guzzle/v1/mp/info/" + mp).getJSONObject("data").getBooleanValue("is_follow"));
    }

    /**
     * The list is measured and laid out by hand at 1080 by 5000 pixels; without a layout pass
     * RecyclerView has no view holders, findViewHolderForAdapterPosition(0) returns null and the
     * click throws NullPointerException.
     */
    private static void follow(BlogRankListFragment blog) {
        RecyclerView rv = blog.binding.recyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llAttention).performClick();
    }
}
