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

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestSupport;
import testing.AppSession;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoJobTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AccountUtils.clearUserInfo(app);
        server = AppTestSupport.startBackend();
        AppSession.started(server);
        AppSession.registerVideos(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ShortVideoActivity open() {
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ShortVideoActivity.class, started).setup().get();
    }

    @Test
    public void singleWorkPlaysAndIsLiked() throws Exception {
        AppSession.signIn(server, "13800000001");
        ActivityUtils.openBlogVideoDetail(Robolectric.setupActivity(Activity.class), new Intent(), "2001");
        ShortVideoActivity activity = open();
        ShortVideoFragment fragment = activity.fragment;
        AppTestSupport.waitUntil("work shown", () -> fragment.adapter.getItemCount() == 1
                && fragment.videoView.getCurrentPlayState() >= 2);
        TextView like = (TextView) fragment.adapter.getViewByPosition(0, R.id.tvLike);
        assertEquals("40", like.getText().toString());
        fragment.adapter.getViewByPosition(0, R.id.llLike).performClick();
        AppTestSupport.waitUntil("liked", () -> "41".equals(like.getText().toString()));
        JSONObject work = AppSession.get(server, "/guzzle/v1/content/2001").getJSONObject("data");
        assertTrue(work.getBooleanValue("is_liked"));
    }
}
