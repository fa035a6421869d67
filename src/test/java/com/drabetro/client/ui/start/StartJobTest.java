package com.drabetro.client.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import backend.BackendServer;

import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.article.ManuscriptDetailActivity;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;
import com.drabetro.client.ui.setting.ServerSettingActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.SwitchServerUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.JobSupport;
import testing.AppTestSupport;

/** A later launch of the app, and a deep link into it (WakeActivity). */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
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
    public void laterLaunchSkipsTheAgreementAndGoesToTheMainTabs() throws Exception {
        Intent next = JobSupport.runSplash(new Intent(app, SplashActivity.class));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(AccountUtils.getToken(app));
        assertFalse(AccountUtils.isLogin(app));
    }

    @Test
    public void laterLaunchWithAnExpiredSessionSignsInAnew() throws Exception {
        UserInfo stale = new UserInfo();
        stale.userId = "10001";
        stale.token = "expired-token";
        AccountUtils.saveUserInfo(app, stale);
        CloudBlobApplication.initCloudRequest(app);
        Intent next = JobSupport.runSplash(new Intent(app, SplashActivity.class));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AccountUtils.ANONYMOUS, AccountUtils.getUserId(app));
        assertFalse("expired-token".equals(AccountUtils.getToken(app)));
    }

    @Test
    public void deepLinkWithoutMainGoesThroughTheSplashToTheDetail() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("drabetro://open?stype=docDetailspage&id=1001"));
        Robolectric.buildActivity(WakeActivity.class, link).setup();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // the most recent start first: the detail, opened over the main screen
        Intent detail = JobSupport.runSplash(splash);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ManuscriptDetailActivity.class.getName(), detail.getComponent().getClassName());
        DetailParams params = (DetailParams) detail.getSerializableExtra("DetailParams");
        assertEquals("1001", params.postId);
        assertEquals("article", params.contentType);
    }

    @Test
    public void deepLinkWithMainRunningOpensTheDetailDirectly() throws Exception {
        JobSupport.launchMain();
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("drabetro://open?stype=videoDetailspage&id=1007"));
        Robolectric.buildActivity(WakeActivity.class, link).setup();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1007", detail.getStringExtra("postId"));
        assertEquals("video", detail.getStringExtra("contentType"));
    }

    @Test
    public void serverSettingSavesThreeAddressesAndRestartsAtTheSplashOnTheNewServer() throws Exception {
        BackendServer other = BackendServer.start(0);
        try {
            JobSupport.launchMain();
            while (shadowOf(app).getNextStartedActivity() != null) {
            }
            ServerSettingActivity setting = Robolectric.buildActivity(ServerSettingActivity.class).setup().get();
            setting.binding.etLocalDomain.setText(other.baseUrl());
            setting.binding.etUploadDomain.setText(other.baseUrl());
            // one address missing: nothing happens
            setting.binding.tvConfirm.performClick();
            assertFalse(setting.isFinishing());
            setting.binding.etH5Domain.setText(other.baseUrl());
            setting.binding.tvConfirm.performClick();
            assertTrue(setting.isFinishing());
            Intent[] splash = new Intent[1];
            AppTestSupport.waitUntil("restart", () -> (splash[0] = shadowOf(app).getNextStartedActivity()) != null);
            assertEquals(SplashActivity.class.getName(), splash[0].getComponent().getClassName());
            assertEquals(other.baseUrl(), SwitchServerUtils.getUploadDomain(app));
            assertEquals(other.baseUrl(), SwitchServerUtils.getH5Domain(app));
            assertEquals(MainActivity.class.getName(), JobSupport.runSplash(splash[0]).getComponent().getClassName());
            // the session the splash made is the new server's: it knows the token
            assertEquals(AccountUtils.ANONYMOUS, JobSupport.profile().getString("user_id"));
        } finally {
            other.stop();
        }
    }
}
