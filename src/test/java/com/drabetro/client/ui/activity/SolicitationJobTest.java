/*
 * Robolectric test of the solicitation flow against a local backend, with a user signed in. After
 * one work is published through CreatorWorks, it checks both pages of the activities screen: all
 * and joined. It then opens the first activity's detail and checks its time text, the selected
 * works page and the introduction web page. Finally it taps contribute, which starts capture and
 * records the activity on the application's task.
 */
package com.drabetro.client.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.ui.activity.detail.ActivityDetailActivity;
import com.drabetro.client.ui.activity.works.SelectedWorksFragment;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestSupport;
import testing.JobSupport;
import testing.CreatorWorks;

@RunWith(RobolectricTestRunner.class)
public class SolicitationJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Starts from a fresh application before the backend and sign-in are set up.
        JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        JobSupport.signIn(server, "13800000007");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void activitiesAllAndJoinedDetailAndContribute() throws Exception {
        CreatorWorks.publishWork(server, "我的城市一角", "t1", true);
        SolicitationActivitiesActivity a = Robolectric.buildActivity(SolicitationActivitiesActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.viewPager);
        // instantiateItem returns the fragment the adapter holds for that position, which lets the
        // test reach its listAdapter.
        ActivityFragment all = (ActivityFragment) pager.getAdapter().instantiateItem(pager, 0);
        AppTestSupport.waitUntil("all activities", () -> all.listAdapter.getItemCount() == 3);
        // Switches to the second page. Its listAdapter can still be null while loading, so the
        // wait checks for null first.
        pager.setCurrentItem(1);
        ActivityFragment joined = (ActivityFragment) pager.getAdapter().instantiateItem(pager, 1);
        AppTestSupport.waitUntil("joined activities", () -> joined.listAdapter != null && joined.listAdapter.getItemCount() == 1);

        // Opens the first activity of the all list. The intent it starts is used to build the
        // detail screen.
        all.listAdapter.getOnItemClickListener().onItemClick(all.listAdapter, null, 0);
        Intent detailIntent = shadowOf(a).getNextStartedActivity();
        ActivityDetailActivity d = Robolectric.buildActivity(ActivityDetailActivity.class, detailIntent).setup().get();
        AppTestSupport.waitUntil("detail", () -> d.pageAdapter != null);
        assertEquals("活动时间：2024/12/31 - 2029/12/31", ((TextView) d.findViewById(R.id.tvActivityTime)).getText().toString());
        // Page 1 of the detail pager holds the selected works, and the wait expects three entries
        // from the backend.
        SelectedWorksFragment works = (SelectedWorksFragment) d.pageAdapter.getItem(1);
        AppTestSupport.waitUntil("selected works", () -> works.adapter != null && works.adapter.getItemCount() == 3);
        ((ViewPager) d.findViewById(R.id.viewPager)).setCurrentItem(0);
        // Lets the page change and the web view load run before the loaded URL is read.
        AppTestSupport.settle();
        WebView intro = d.pageAdapter.getItem(0).getView().findViewById(R.id.wvActivityDetail);
        // The introduction page must load the detail's contentLink exactly as given.
        assertEquals(d.detailEntity.contentLink, shadowOf(intro).getLastLoadedUrl());

        d.findViewById(R.id.llContribute).performClick();
        Intent capture = shadowOf(d).getNextStartedActivity();
        assertEquals("com.drabetro.client.video.CaptureActivity", capture.getComponent().getClassName());
        // After contribute, the application's task carries activity id a1, and the capture screen
        // is named by its class name string.
        assertEquals("a1", ((CloudBlobApplication) RuntimeEnvironment.getApplication()).getTask().activityId);
    }
}
