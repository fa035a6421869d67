/*
 * Robolectric tests of what opening a push notification starts. The first test opens a
 * notification through JPMessageService while the main screen runs and expects VideoDetailActivity
 * to start directly. The second hands the vendor channel's extra JSON to PushOpenClickActivity and
 * expects it to finish after starting SplashActivity on a cleared task, carrying the detail
 * parameters. Both tests carry the same payload, which is JSON text nested as a string inside the
 * extras. Each test starts from a fresh app and a local backend that tearDown stops.
 */
package com.drabetro.client.jg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.ui.start.SplashActivity;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.JobSupport;
import testing.AppTestSupport;

/** A push notification opened: from the JPush service or the vendor channel's activity. */
@RunWith(RobolectricTestRunner.class)
public class PushOpenJobTest {
    /**
     * The payload the app turns into a detail target: post 1007, content type video. It is put
     * into the extras as text, not as an object.
     */
    private static final String DATA = "{\"push_type\":\"1\",\"post_id\":\"1007\",\"content_type\":\"video\",\"mp\":false}";
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = JobSupport.freshApp();
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void notificationOpenedWithMainRunningOpensTheDetail() throws Exception {
        JobSupport.launchMain();
        // Drains every activity started by the launch, so the next getNextStartedActivity returns
        // only what the notification opens.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        NotificationMessage message = new NotificationMessage();
        // notificationExtras is JSON text whose data field itself holds the payload text.
        message.notificationExtras = new com.alibaba.fastjson.JSONObject().fluentPut("data", DATA).toJSONString();
        Robolectric.buildService(JPMessageService.class).create().get().onNotifyMessageOpened(app, message);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1007", detail.getStringExtra("postId"));
    }

    @Test
    public void vendorChannelOpenGoesThroughTheSplashWithTheDetail() {
        // Builds the vendor extra from a message id, a title, a content, rom_type 2 and n_extras.
        // n_extras is an object whose data field holds the payload text.
        String extra = new com.alibaba.fastjson.JSONObject().fluentPut("msg_id", "m1").fluentPut("n_title", "t")
                .fluentPut("n_content", "c").fluentPut("rom_type", 2)
                .fluentPut("n_extras", new com.alibaba.fastjson.JSONObject().fluentPut("data", DATA)).toJSONString();
        PushOpenClickActivity activity = Robolectric.buildActivity(PushOpenClickActivity.class,
                new Intent(app, PushOpenClickActivity.class).putExtra("JMessageExtra", extra)).setup().get();
        // The click activity only forwards the open, so it has already finished once setup
        // returns.
        assertTrue(activity.isFinishing());
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The splash must start with FLAG_ACTIVITY_CLEAR_TASK set, and the detail target rides
        // along in it as a serialized DetailParams.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        DetailParams params = (DetailParams) splash.getSerializableExtra("detailParams");
        assertEquals("1007", params.postId);
        assertEquals("video", params.contentType);

        // an open without the message extras opens nothing
        activity = Robolectric.buildActivity(PushOpenClickActivity.class,
                new Intent(app, PushOpenClickActivity.class).putExtra("JMessageExtra", "{\"msg_id\":\"m2\"}")).setup().get();
        assertTrue(activity.isFinishing());
        // Without n_extras nothing is started, yet the activity still finishes.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
