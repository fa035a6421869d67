/*
 * Checks how an account whose saved mpStatus is 1 is routed: the state check on the creation
 * center must fail and start the apply form page on the local backend, and a jsPushApplyState call
 * from that page must reload the user info, then holding mpStatus 3, and start the apply state
 * page.
 */
package com.drabetro.client.ui.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendServer;

import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.creative.CreativeCenterActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class ApplyStateJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        JobSupport.freshApp();
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aUserUnderReviewIsSentToTheApplyPagesAndTheStateIsReReadWhenThePageSaysSo() throws Exception {
        UserInfo user = JobSupport.signIn(server, "13800000017");
        // The status is changed on the returned user and saved, so the state check below sees 1.
        user.mpStatus = 1;
        AccountUtils.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        // The host is built but not set up, so none of its own startup code runs, and the next
        // started activity can only come from the check.
        CreativeCenterActivity host = Robolectric.buildActivity(CreativeCenterActivity.class).get();
        assertFalse(ActivityUtils.checkUserMpState(host));
        Intent form = shadowOf(host).getNextStartedActivity();
        // The query string is removed so only the backend's base URL and path are compared.
        assertEquals(server.baseUrl() + "/davmu/apply/form", form.getStringExtra("linkUrl").replaceAll("\\?.*", ""));

        StateActivity page = Robolectric.buildActivity(StateActivity.class, form).setup().get();
        page.jsBridge.jsFunction("{\"funcType\":\"jsPushApplyState\"}");
        AppTestSupport.waitUntil("state re-read", () -> AccountUtils.getUserInfo(page).mpStatus == 3);
        Intent state = shadowOf(page).getNextStartedActivity();
        assertEquals(server.baseUrl() + "/davmu/apply/state", state.getStringExtra("linkUrl").replaceAll("\\?.*", ""));
    }
}
