/*
 * Drives the web page activity's JavaScript bridge against a local backend by passing it JSON
 * commands directly. One test opens a live page through the app's link helper and checks each
 * command's effect: the user info callback, the video, browser and special pages started, and the
 * web view's height; it then closes the page and waits for the live task's progress on the server
 * to reach 1. The other test builds a page on a foreign host and checks that the token stays out
 * of its script. liveTask reads that progress from the task center response.
 */
package com.drabetro.client.ui.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;
import com.drabetro.client.utils.ActivityUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.AppSession;
import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class LinkPageJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        app.manager.ActivityManager2.getInstance().setMode(1); // as the launcher's splash screen sets it
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A live page opened as a live result opens it: the page's MediaClient calls, and its watch time sent on close. */
    @Test
    public void livePageBridgeCallsAndWatchTimeOnClose() throws Exception {
        // The returned user's token is what a page on the backend's host must receive.
        UserInfo user = AppSession.signIn(server, "13800001304");
        Activity host = Robolectric.setupActivity(Activity.class);
        DetailParams params = new DetailParams();
        params.url = server.baseUrl() + "/davmu/live/l1";
        params.isLive = true;
        ActivityUtils.openLinkActivity(host, new Intent(), params);
        // The link helper only records a started intent; that intent builds the page, and the
        // controller is kept so the page can be driven to destroy at the end.
        ActivityController<LinkActivity> controller = Robolectric.buildActivity(LinkActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        LinkActivity page = controller.get();
        // The live URL must reach the web view unchanged.
        assertEquals(params.url, shadowOf(page.webView).getLastLoadedUrl());

        page.jsBridge.jsFunction("{\"funcType\":\"jsGetUserInfo\"}");
        AppTestSupport.settle();
        String js = shadowOf(page.webView).getLastEvaluatedJavascript();
        // The evaluated script is the failure message, so a mismatch shows exactly what was sent.
        assertTrue(js, js.startsWith("javascript:HtmlJsGetUserInfo(") && js.contains(user.token));

        page.jsBridge.jsFunction("{\"funcType\":\"jsPushVideo\"}"); // no parm: nothing opens
        assertNull(shadowOf(page).getNextStartedActivity());
        page.jsBridge.jsFunction("{\"funcType\":\"jsPushVideo\",\"parm\":{\"id\":\"1007\"}}");
        Intent video = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        // An outside URL must leave the app as a VIEW intent carrying the URL as its data.
        page.jsBridge.jsFunction("{\"funcType\":\"jsOpenBrowser\",\"parm\":{\"url\":\"https://example.org/a\"}}");
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/a", browser.getDataString());
        // A special topic must open a new LinkActivity whose linkUrl is the content_link as
        // passed.
        page.jsBridge.jsFunction("{\"funcType\":\"jsPushSpecial\",\"parm\":{\"content_link\":\"" + server.baseUrl() + "/davmu/special/1009\",\"name\":\"城市更新专题\"}}");
        Intent special = shadowOf(page).getNextStartedActivity();
        assertEquals(LinkActivity.class.getName(), special.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/davmu/special/1009", special.getStringExtra("linkUrl"));
        // The height is given in dp and must be set on the web view in pixels, here dip2px of 300.
        page.jsBridge.jsFunction("{\"funcType\":\"jsContentHeight\",\"parm\":{\"height\":300}}");
        AppTestSupport.settle();
        assertEquals(com.drabetro.common.DeviceUtils.dip2px(page, 300), page.webView.getLayoutParams().height);

        // Progress is read as 0 before closing, so the later 1 can only come from this page.
        assertEquals(0, liveTask());
        page.jsBridge.jsFunction("{\"funcType\":\"jsClosePage\"}");
        assertTrue(page.isFinishing());
        // Closing only finishes the page; the lifecycle is then run to destroy by hand, and the
        // watch time is waited for after that.
        controller.pause().stop().destroy();
        AppTestSupport.waitUntil("watch time sent", () -> liveTask() == 1);
    }

    /** A page from another site that asks for the user's info is given no session token. */
    @Test
    public void pageFromAnotherSiteGetsNoToken() throws Exception {
        UserInfo user = AppSession.signIn(server, "13800001305");
        // The page is built straight from an intent with a foreign linkUrl; no script at all and a
        // script without the token both pass.
        LinkActivity page = Robolectric.buildActivity(LinkActivity.class,
                new Intent().putExtra("linkUrl", "https://elsewhere.example/page")).setup().get();
        page.jsBridge.jsFunction("{\"funcType\":\"jsGetUserInfo\"}");
        AppTestSupport.settle();
        String js = shadowOf(page.webView).getLastEvaluatedJavascript();
        assertTrue(js, js == null || !js.contains(user.token));
    }

    /** The daily "view_live" task's progress on the user's task center. */
    private int liveTask() {
        String all;
        try {
            // A failed request is wrapped unchecked, so liveTask declares no checked exception and
            // the waitUntil condition can call it.
            all = AppSession.get(server, "/peony/v1/taskcenter").toJSONString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The response is searched as text: the pattern finds the first JSON object without nested
        // braces whose action is view_live, and its current_value is returned; -1 tells a missing
        // task apart from progress 0.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{[^{}]*\"action\":\"view_live\"[^{}]*\\}").matcher(all);
        return m.find() ? JSON.parseObject(m.group()).getIntValue("current_value") : -1;
    }
}
