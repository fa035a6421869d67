/*
 * Walks the rows of the settings screen with a signed-in user. opened clicks a row and returns the
 * started activity's simple class name, optionally followed by one string extra. account queries
 * the server directly with the user's token. The test checks the agreement and privacy links and
 * the cancel-account notice. It also checks that the server recorded the push task as finished,
 * that tapping the large font stores size 2, and that the permission screen shows the camera as
 * opened and the microphone as still to set.
 */
package com.drabetro.client.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.mine.FontSettingActivity;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class SettingScreensJobTest {
    private BackendServer server;
    /**
     * Kept from setUp and sent as the raw Authorization header by account().
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        token = JobSupport.signIn(server, "13800000016").token;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String opened(SettingActivity a, int row, String extra) {
        a.findViewById(row).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The regex strips everything up to the last dot, so a class name ending in
        // ".PrivacyActivity" becomes "PrivacyActivity"; when an extra name is given its value
        // follows after a space, and a missing extra appends the text "null". If the click started
        // nothing, next is null and this line throws.
        return next.getComponent().getClassName().replaceAll(".*\\.", "") + (extra == null ? "" : " " + next.getStringExtra(extra));
    }

    private JSONObject account(String path) throws Exception {
        // getInputStream throws IOException on an error status, which fails the test; the body is
        // decoded as UTF-8 before parsing.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("Authorization", token);
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void settingsRowsPushFontSizeAndPermissions() throws Exception {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String base = server.baseUrl();
        // The query string is dropped, so only the base URL and path of the agreement link are
        // compared.
        assertEquals("PrivacyActivity " + base + "/davmu/agreement/user_agreement", opened(a, R.id.rlUserAgreement, "linkUrl").replaceAll("\\?.*", ""));
        assertTrue(opened(a, R.id.rlPrivacyPolicy, "linkUrl").startsWith("PrivacyActivity " + base));
        assertTrue(opened(a, R.id.rlThirdInformation, "linkUrl").startsWith("PrivacyActivity " + base));
        assertEquals("CancelAccountNoticeActivity", opened(a, R.id.llCancellation, null));

        // push switch: notifications are on, so the open-push task reached the server
        AppTestSupport.settle();
        // The entry at index 1 of new_user_tasks is the one expected to be finished after the
        // settings screen was shown.
        assertTrue(account("/peony/v1/taskcenter").getJSONObject("data").getJSONObject("task_info")
                .getJSONArray("new_user_tasks").getJSONObject(1).getBooleanValue("finished"));

        assertEquals("FontSettingActivity", opened(a, R.id.rlFontSetting, null));
        // FontSettingActivity is built directly rather than from the recorded intent; the font
        // size is then read through the settings activity.
        FontSettingActivity font = Robolectric.buildActivity(FontSettingActivity.class).setup().get();
        font.findViewById(R.id.rlLargeFont).performClick();
        assertEquals(2, FontUtils.getFontSize(a));

        assertEquals("PermissionSettingActivity", opened(a, R.id.rlPermissionSetting, null));
        // The camera permission is granted before the permission screen is built, so the screen
        // shows it as opened when it is created; the microphone is never granted, so it shows the
        // to_set text.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionSettingActivity perms = Robolectric.buildActivity(PermissionSettingActivity.class).setup().get();
        assertEquals(a.getString(R.string.opened), ((TextView) perms.findViewById(R.id.tvCameraOperator)).getText().toString());
        assertEquals(a.getString(R.string.to_set), ((TextView) perms.findViewById(R.id.tvMicrophoneOperator)).getText().toString());
    }
}
