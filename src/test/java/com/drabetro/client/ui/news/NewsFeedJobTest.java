/*
 * Robolectric tests of the channel pages: which row types a feed shows and which screen each click
 * opens, refresh and paging, strip items that arrive without their posts, rebinding an activity
 * card, replacing the banner, and the page each saved menu gets. startWithMenus is public because
 * other test classes call it from their setUp: it resets the app, starts the backend,
 * authenticates as a guest, saves the channel groups and loads the login setting, so a
 * MainActivity built afterwards has its pager pages. The tests build MainActivity, select a page
 * and wait for its fragment's adapter. The helpers layOut, item and row then give tall layouts, an
 * item by its content type, and that item's row view.
 */
package com.drabetro.client.ui.news;

import static org.junit.Assert.*;

import android.app.Application;

import org.robolectric.RobolectricTestRunner;

import app.api.captcha.AccountApi;
import app.api.captcha.ContentApi;
import app.config.AppConfigManager;
import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.activity.detail.ActivityDetailActivity;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.ui.main.MainFragment;
import com.pdmi.studio.newmedia.people.video.R;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedJobTest {
    /**
     * Kept so tearDown can stop the server started in setUp.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = startWithMenus();
    }

    /** The backend stand-in with a guest session and the channels saved, as the splash screen leaves them. */
    public static BackendServer startWithMenus() throws Exception {
        // Runs first so that no state from an earlier test is carried into this one.
        JobSupport.freshApp();
        BackendServer server = AppTestSupport.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // One flag per callback, in an array because a lambda can only capture effectively final
        // locals; each waitUntil blocks until its callback sets its flag, so getGroups is only
        // called after authenticate has called back.
        boolean[] done = new boolean[2];
        AccountApi.getInstance(app).authenticate(t -> done[0] = true);
        AppTestSupport.waitUntil("auth", () -> done[0]);
        ContentApi.getInstance(app).getGroups(s -> {
            // Reads the response's "data" object into a MenuListEntity and hands its groups to
            // filterAndSaveMenus, the menus MainActivity later builds its pages from.
            AppConfigManager.getInstance().filterAndSaveMenus(app, MenuListEntity.createMenuListEntityFromJson(JSON.parseObject(s).getJSONObject("data")).groups);
            done[1] = true;
        });
        AppTestSupport.waitUntil("groups", () -> done[1]);
        JobSupport.loadLoginSetting();
        return server;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The 专题 channel: every item type shows and each opens its screen; refresh and paging to the count. */
    @Test
    public void channelFeedShowsEveryItemTypeOpensEachAndPages() throws Exception {
        // Sorted collections, so a failure message lists the view types and screen names in order.
        Set<Integer> types = new TreeSet<>();
        Map<String, Intent> opened = new TreeMap<>();
        NewsFragment news = tapEveryItem(types, opened);
        // containsAll lets the feed show further types besides these without failing.
        assertTrue(types.toString(), types.containsAll(Arrays.asList(0, 3, 4, 6, 11, 12, 13, 14, 15, 16, 17, 18, 19)));
        for (String screen : new String[]{"link.LinkActivity", "article.ManuscriptDetailActivity", "atlas.AtlasActivity",
                "videodetail.VideoDetailActivity", "shotvideo.ShortVideoActivity", "blog.main.BlogHomePageActivity",
                "topic.topicdetail.TaskDetailActivity", "activity.detail.ActivityDetailActivity", "activity.MoreActivity",
                "topic.more.TopicMoreActivity"}) {
            // Keys are full class names as clickAll records them, so each short name gets the
            // package prefix.
            assertTrue(screen + " in " + opened.keySet(), opened.containsKey("com.drabetro.client.ui." + screen));
        }
        // The creator's card shows the creator; the activity card the state of its activity, which it opens.
        assertEquals("城市观察", ((TextView) row(news, "mp").findViewById(R.id.tvBlogName)).getText().toString());
        assertEquals("进行中", ((TextView) row(news, "mp_activity").findViewById(R.id.tvActivityStatus)).getText().toString());
        // Opens the activity card; its started intent is kept and later used to build the detail
        // screen.
        news.openItemDetail(news.adapter.getData().indexOf(item(news, "mp_activity")));
        Intent activity = Shadows.shadowOf(news.getActivity()).getNextStartedActivity();

        // With 6 per page the feed's 15 items take three loads: 6 on refresh, 6 on the first load
        // more and 3 on the second, and page goes 2, 3, 4 as each one arrives. loadedCount then
        // equals the count reported by the feed.
        news.pageSize = 6;
        news.onRefresh(news.binding.smartRefreshLayout);
        AppTestSupport.waitUntil("page 1", () -> news.page == 2);
        assertEquals(6, news.adapter.getData().size());
        news.onLoadMore(news.binding.smartRefreshLayout);
        AppTestSupport.waitUntil("page 2", () -> news.page == 3);
        news.onLoadMore(news.binding.smartRefreshLayout);
        AppTestSupport.waitUntil("page 3", () -> news.page == 4);
        assertEquals(15, news.adapter.getData().size());
        assertEquals(news.menuNews.count, news.loadedCount);

        // Builds the detail screen from the intent the activity card started earlier.
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, activity).setup().get();
        AppTestSupport.waitUntil("activity", () -> detail.detailEntity != null);
        assertEquals("街头摄影征集", ((TextView) detail.findViewById(R.id.tvActivityTitle)).getText().toString());
        assertEquals("进行中", ((TextView) detail.findViewById(R.id.tvActivityStatus)).getText().toString());
    }

    /** A refreshed page whose video and short-video strips come without their posts (no extra) shows them, strips hidden. */
    @Test
    public void stripItemsWithoutExtraShowWithStripHidden() throws Exception {
        NewsFragment news = openSpecialChannel();
        // Setting page to 1 makes showNewsItem take this data as a refreshed first page.
        news.page = 1;
        news.showNewsItem(MenuNewsEntity.createMenuNewsEntityFromJson(JSON.parseObject("{\"count\": 2, \"posts\": ["
                + "{\"post_id\": \"3009\", \"title\": \"视频集锦\", \"content_type\": \"video_list\"},"
                + "{\"post_id\": \"3010\", \"title\": \"短视频精选\", \"content_type\": \"svideo_list\"}]}")));
        // The rows just shown have to be laid out before row can find their holders.
        layOut(news);
        assertEquals(View.GONE, row(news, "video_list").findViewById(R.id.slideView).getVisibility());
        assertEquals(View.GONE, row(news, "svideo_list").findViewById(R.id.videoHorizontal).getVisibility());
    }

    /** An activity card bound again (as when its row is recycled) shows its participants' avatars once. */
    @Test
    public void reboundActivityCardShowsItsAvatarsOnce() throws Exception {
        NewsFragment news = openSpecialChannel();
        NewsItemEntity activity = item(news, "mp_activity");
        int position = news.adapter.getData().indexOf(activity) + news.adapter.getHeaderLayoutCount();
        BaseViewHolder holder = (BaseViewHolder) news.binding.recyclerView.findViewHolderForAdapterPosition(position);
        // Binds the same row a second time, as recycling does; both the item's avatar list and the
        // participants container must still hold 2, so a second bind does not add to them.
        news.adapter.bindViewHolder(holder, position);
        assertEquals(2, activity.userAvatars.size());
        assertEquals(2, ((ViewGroup) holder.getView(R.id.rlParticipants)).getChildCount());
    }

    /** A refreshed feed builds its banner anew; the banner it replaced stops its pointer's timer. */
    @Test
    public void replacedBannerStopsItsPointerTimer() throws Exception {
        MainFragment main = (MainFragment) Robolectric.buildActivity(MainActivity.class).setup().get().currentFragment;
        main.viewPager.setCurrentItem(0);
        NewsFragment news = (NewsFragment) main.newsAdapter.getItem(0);
        AppTestSupport.waitUntil("the feed", () -> news.bannerView != null);
        AppTestSupport.settle();
        // a banner of two posts, whose pointer runs its timer
        news.page = 1;
        news.showNewsItem(MenuNewsEntity.createMenuNewsEntityFromJson(JSON.parseObject("{\"count\": 1, \"posts\": ["
                + "{\"post_id\": \"1001\", \"title\": \"城市公园焕新开放\", \"content_type\": \"article\"}], \"banners\": {\"show\": true, \"posts\": ["
                + "{\"post_id\": \"1001\", \"title\": \"城市公园焕新开放\", \"content_type\": \"article\"},"
                + "{\"post_id\": \"1002\", \"title\": \"新闻二\", \"content_type\": \"article\"}]}, \"tops\": {\"posts\": []}}")));
        // Kept to check this banner after the refresh has replaced it.
        com.drabetro.client.view.BannerView first = news.bannerView;
        layOut(news);
        // Checked while attached, so that being detached after the refresh shows the replaced
        // banner was removed from the window.
        assertTrue(first.isAttachedToWindow());
        news.onRefresh(news.binding.smartRefreshLayout);
        AppTestSupport.waitUntil("a new banner", () -> news.bannerView != first);
        assertFalse(first.isAttachedToWindow());
        // The pointer's timer field is private, so reflection reads it from the old banner's
        // pointerView.
        java.lang.reflect.Field timer = com.drabetro.client.view.BannerPointerView.class.getDeclaredField("timer");
        timer.setAccessible(true);
        java.util.Timer old = (java.util.Timer) timer.get(first.findViewById(R.id.pointerView));
        // java.util.Timer.schedule throws IllegalStateException once the timer has been cancelled,
        // so this shows the old banner's timer was stopped.
        assertThrows(IllegalStateException.class, () -> old.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
            }
        }, 60_000));
    }

    /** Opens the 专题 channel on the home tab, its feed loaded and laid out. */
    private static NewsFragment openSpecialChannel() throws Exception {
        MainFragment main = (MainFragment) Robolectric.buildActivity(MainActivity.class).setup().get().currentFragment;
        main.viewPager.setCurrentItem(6);
        NewsFragment news = (NewsFragment) main.newsAdapter.getItem(6);
        AppTestSupport.waitUntil("feed", () -> news.adapter != null && news.adapter.getData().size() > 0);
        AppTestSupport.settle();
        layOut(news);
        return news;
    }

    /**
     * Lays the list out at 1080 by 20000 so that rows far down the feed get view holders; without
     * it findViewHolderForAdapterPosition returns null for them.
     */
    private static void layOut(NewsFragment news) {
        RecyclerView rv = news.binding.recyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }

    /**
     * Returns the first item of the content type; calling equals on the argument means an item
     * with a null type is skipped rather than throwing. A missing type fails the test with the
     * type named.
     */
    private static NewsItemEntity item(NewsFragment news, String contentType) {
        for (NewsItemEntity e : news.adapter.getData()) if (contentType.equals(e.contentType)) return e;
        throw new AssertionError("no " + contentType + " item");
    }

    /** The shown row of the feed's first item of a content type. */
    private static View row(NewsFragment news, String contentType) {
        // Data index plus the header rows gives the adapter position the RecyclerView uses.
        int position = news.adapter.getData().indexOf(item(news, contentType)) + news.adapter.getHeaderLayoutCount();
        return news.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Each saved menu gets its page: news, the creators' "selected" channel with its sub-menus, rankings, a link page. */
    @Test
    public void channelPagesFollowTheirMenus() throws Exception {
        // Pages 4 and 5 show a rankings page and a link page; these are checked without selecting
        // them.
        MainFragment main = (MainFragment) Robolectric.buildActivity(MainActivity.class).setup().get().currentFragment;
        assertTrue(main.newsAdapter.getItem(4) instanceof com.drabetro.client.ui.rank.RankHomeFragment);
        assertTrue(main.newsAdapter.getItem(5) instanceof com.drabetro.client.ui.link.LinkFragment);
        main.viewPager.setCurrentItem(7);
        CopyRightFragment copyright = (CopyRightFragment) main.newsAdapter.getItem(7);
        // Waits for exactly the two works of this menu, not just for any data.
        AppTestSupport.waitUntil("copyright works", () -> copyright.adapter != null && copyright.adapter.getData().size() == 2);
        assertEquals("早高峰的地铁站", copyright.adapter.getData().get(0).title);
        main.viewPager.setCurrentItem(3);
        com.drabetro.client.ui.blog.select.BlogSelectMainFragment selected = (com.drabetro.client.ui.blog.select.BlogSelectMainFragment) main.newsAdapter.getItem(3);
        AppTestSupport.waitUntil("sub-menus", () -> selected.pagerAdapter != null);
        // The selected page has two sub-menus; the second, at index 1, is the one checked below.
        assertEquals(2, selected.pagerAdapter.getCount());
        com.drabetro.client.ui.blog.select.BlogSelectFragment tech = (com.drabetro.client.ui.blog.select.BlogSelectFragment) selected.pagerAdapter.getItem(1);
        AppTestSupport.waitUntil("creators' works", () -> tech.blogAdapter != null && tech.blogAdapter.getData().size() > 0);
        assertEquals("mp2", tech.blogAdapter.getData().get(0).id);
        assertEquals("折叠屏是怎么折的", tech.blogAdapter.getData().get(0).blogWorks.get(0).title);
        // llNoWorks stays hidden for a creator who has works.
        assertEquals(View.GONE, tech.blogAdapter.getViewByPosition(0, R.id.llNoWorks).getVisibility());
    }

    /** Opens the 专题 channel on the home tab and taps every clickable view of every item; started screens by class. */
    public static NewsFragment tapEveryItem(Set<Integer> types, Map<String, Intent> opened) throws Exception {
        // The controller is kept so that c.get() gives the activity whose shadow records the
        // screens started by clicks.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainFragment main = (MainFragment) c.get().currentFragment;
        main.viewPager.setCurrentItem(6);
        NewsFragment news = (NewsFragment) main.newsAdapter.getItem(6);
        AppTestSupport.waitUntil("feed", () -> news.adapter != null && news.adapter.getData().size() > 0);
        AppTestSupport.settle();
        RecyclerView rv = news.binding.recyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        // i runs over adapter positions, header rows included, since getItemCount counts the whole
        // adapter.
        for (int i = 0; i < news.adapter.getItemCount(); i++) {
            types.add(news.adapter.getItemViewType(i));
            clickAll(rv.findViewHolderForAdapterPosition(i).itemView, c.get(), opened);
        }
        return news;
    }

    /**
     * Walks the view tree depth first, a parent before its children, clicking each view that has a
     * listener and then taking every intent started since. Intents without a component are keyed
     * by their action; a key seen again is overwritten, so the map keeps the last intent for each
     * screen.
     */
    private static void clickAll(View v, android.app.Activity a, Map<String, Intent> opened) {
        if (v.hasOnClickListeners()) {
            v.performClick();
            Intent next;
            while ((next = Shadows.shadowOf(a).getNextStartedActivity()) != null) {
                opened.put(next.getComponent() == null ? next.getAction() : next.getComponent().getClassName(), next);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickAll(((ViewGroup) v).getChildAt(i), a, opened);
        }
    }
}
