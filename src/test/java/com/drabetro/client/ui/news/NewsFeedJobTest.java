package com.drabetro.client.ui.news;

import static org.junit.Assert.*;

import android.app.Application;

import org.robolectric.RobolectricTestRunner;

import app.api.captcha.AccountApi;
import app.api.captcha.ContentApi;
import app.config.AppConfigManager;
import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.ui.main.MainFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testing.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = startWithMenus();
    }

    /** The backend stand-in with a guest session and the channels saved, as the splash screen leaves them. */
    public static BackendServer startWithMenus() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        boolean[] done = new boolean[2];
        AccountApi.getInstance(app).authenticate(t -> done[0] = true);
        AppTestSupport.waitUntil("auth", () -> done[0]);
        ContentApi.getInstance(app).getGroups(s -> {
            AppConfigManager.getInstance().filterAndSaveMenus(app, MenuListEntity.createMenuListEntityFromJson(JSON.parseObject(s).getJSONObject("data")).groups);
            done[1] = true;
        });
        AppTestSupport.waitUntil("groups", () -> done[1]);
        return server;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The 专题 channel: every item type shows and each opens its screen; refresh and paging to the count. */
    @Test
    public void channelFeedShowsEveryItemTypeOpensEachAndPages() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainFragment main = (MainFragment) c.get().currentFragment;
        main.viewPager.setCurrentItem(6);
        NewsFragment news = (NewsFragment) main.newsAdapter.getItem(6);
        AppTestSupport.waitUntil("feed", () -> news.adapter != null && news.adapter.getData().size() > 0);
        AppTestSupport.settle();
        RecyclerView rv = news.binding.recyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        Set<Integer> types = new TreeSet<>();
        Set<String> opened = new TreeSet<>();
        for (int i = 0; i < news.adapter.getItemCount(); i++) {
            types.add(news.adapter.getItemViewType(i));
            clickAll(rv.findViewHolderForAdapterPosition(i).itemView, c.get(), opened);
        }
        assertTrue(types.toString(), types.containsAll(Arrays.asList(0, 3, 4, 6, 11, 12, 13, 14, 15, 16, 17, 18, 19)));
        for (String screen : new String[]{"link.LinkActivity", "article.ManuscriptDetailActivity", "atlas.AtlasActivity",
                "videodetail.VideoDetailActivity", "shotvideo.ShortVideoActivity", "blog.main.BlogHomePageActivity",
                "topic.topicdetail.TaskDetailActivity", "activity.detail.ActivityDetailActivity", "activity.MoreActivity",
                "topic.more.TopicMoreActivity"}) {
            assertTrue(screen + " in " + opened, opened.contains("com.drabetro.client.ui." + screen));
        }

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
    }

    private static void clickAll(android.view.View v, android.app.Activity a, java.util.Set<String> opened) {
        if (v.hasOnClickListeners()) {
            v.performClick();
            android.content.Intent next;
            while ((next = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity()) != null) {
                opened.add(next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName());
            }
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) clickAll(((android.view.ViewGroup) v).getChildAt(i), a, opened);
        }
    }
}
