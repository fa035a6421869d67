/*
 * Runs the app's start path under Robolectric against a local backend. It covers where the splash
 * goes on a later launch, the interest pages for a new user, recovery from a rejected saved
 * session, deep links through WakeActivity with and without the main screen, and moving to another
 * server from the server setting screen. setUp gives each test a reset app from
 * JobSupport.freshApp() and its own started backend, and tearDown stops that backend. Most tests
 * drive the splash with JobSupport.runSplash, take the Intent it ends on, and then check the next
 * started activity or the account data the app saved.
 */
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
    /**
     * Started in setUp and stopped in tearDown, so each test talks to its own backend instance.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The application returned here is the context for every Intent built below and for every
        // AccountUtils lookup.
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
        // A token is present while isLogin is false: the splash gave this launch a session without
        // signing a user in.
        assertNotNull(AccountUtils.getToken(app));
        assertFalse(AccountUtils.isLogin(app));
    }

    /** A new user's interest pages: a changed pick on the second page sends only the final pick. */
    @Test
    public void changedIntroducePickReplacesTheEarlierOne() throws Exception {
        // Saved before the splash is built, so the flag is already in place when the splash
        // starts; the loop below then waits for the interest panel (rlInterest).
        com.drabetro.common.SharedPreferencesHelper.getInstance(app).saveKey("user_interest", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)).setup().get();
        // Up to 300 rounds, each moving the main looper 100 ms and sleeping 20 ms of real time:
        // about 30 s of looper time and 6 s of wall time. The loop stops early once rlInterest is
        // visible, and it does not fail by itself if the panel never appears.
        for (int i = 0; i < 300 && splash.binding.rlInterest.getVisibility() != android.view.View.VISIBLE; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The first interest page is found under fragment tag "0" and the second, after the
        // next-step click, under tag "1".
        tapRow(((InterestFragment) splash.getSupportFragmentManager().findFragmentByTag("0")).binding.recyclerView, 0);
        splash.binding.tvNextStep.performClick();
        androidx.recyclerview.widget.RecyclerView introduces =
                ((IntroducesFragment) splash.getSupportFragmentManager().findFragmentByTag("1")).binding.recyclerView;
        tapRow(introduces, 0);
        // settle runs between the two taps so the first pick is handled before the second one
        // changes it.
        AppTestSupport.settle();
        tapRow(introduces, 1);
        AppTestSupport.settle();
        splash.binding.tvNextStep.performClick();
        // The check is on the server's saved labels, not on the screen. The wait passes only once
        // row 1 is saved as selected, and row 0 must then be unselected, which shows the later
        // pick replaced the earlier one.
        AppTestSupport.waitUntil("the picks saved", () -> introducesSaved().getJSONObject(1).getBooleanValue("select"));
        assertFalse(introducesSaved().getJSONObject(0).getBooleanValue("select"));
    }

    /** The introduce labels as the server keeps them for this session. */
    private com.alibaba.fastjson.JSONArray introducesSaved() {
        // Reads the label route for this session through AppSession and returns data.introduces.
        // Any exception is wrapped in IllegalStateException, so callers such as the waitUntil
        // condition need not handle checked exceptions.
        try {
            return testing.AppSession.get(server, "/peony/v1/label").getJSONObject("data").getJSONArray("introduces");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A RecyclerView has no child views until it is measured and laid out. Measuring at exactly
     * 1080x1920 and laying out creates holders for the rows that fit, so
     * findViewHolderForAdapterPosition finds the row; a position outside the laid-out rows would
     * give null and a NullPointerException.
     */
    private static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void laterLaunchWithAnExpiredSessionSignsInAnew() throws Exception {
        // The saved user carries a token the backend will reject, set up before the splash runs.
        UserInfo stale = new UserInfo();
        stale.userId = "10001";
        stale.token = "expired-token";
        AccountUtils.saveUserInfo(app, stale);
        // Called after saveUserInfo so the request setup runs with the stale user already saved.
        CloudBlobApplication.initCloudRequest(app);
        Intent next = JobSupport.runSplash(new Intent(app, SplashActivity.class));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Both checks together show the splash dropped the rejected session and saved a new
        // anonymous one.
        assertEquals(AccountUtils.ANONYMOUS, AccountUtils.getUserId(app));
        assertFalse("expired-token".equals(AccountUtils.getToken(app)));
    }

    @Test
    public void deepLinkWithoutMainGoesThroughTheSplashToTheDetail() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("drabetro://open?stype=docDetailspage&id=1001"));
        Robolectric.buildActivity(WakeActivity.class, link).setup();
        // With no main screen running, WakeActivity hands the link to the splash instead of
        // opening the detail itself.
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // the most recent start first: the detail, opened over the main screen
        Intent detail = JobSupport.runSplash(splash);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ManuscriptDetailActivity.class.getName(), detail.getComponent().getClassName());
        // On this path the post id and content type arrive inside one DetailParams extra; a
        // document detail link becomes content type "article".
        DetailParams params = (DetailParams) detail.getSerializableExtra("DetailParams");
        assertEquals("1001", params.postId);
        assertEquals("article", params.contentType);
    }

    @Test
    public void deepLinkWithMainRunningOpensTheDetailDirectly() throws Exception {
        JobSupport.launchMain();
        // The empty loop drains every start launchMain queued, so the next read below returns the
        // start WakeActivity makes.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("drabetro://open?stype=videoDetailspage&id=1007"));
        Robolectric.buildActivity(WakeActivity.class, link).setup();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // With the main screen running, WakeActivity opens the video detail directly, and the id
        // and type travel as plain string extras rather than DetailParams.
        assertEquals("1007", detail.getStringExtra("postId"));
        assertEquals("video", detail.getStringExtra("contentType"));
    }

    @Test
    public void serverSettingSavesThreeAddressesAndRestartsAtTheSplashOnTheNewServer() throws Exception {
        // A second backend is the server to move to. It is stopped in finally so a failed
        // assertion does not leave it running.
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
            // With the H5 field still empty, confirm leaves the setting screen open.
            assertFalse(setting.isFinishing());
            setting.binding.etH5Domain.setText(other.baseUrl());
            setting.binding.tvConfirm.performClick();
            assertTrue(setting.isFinishing());
            Intent[] splash = new Intent[1];
            // The one-element array lets the lambda hand back the Intent it found, since a lambda
            // may only capture effectively final locals.
            AppTestSupport.waitUntil("restart", () -> (splash[0] = shadowOf(app).getNextStartedActivity()) != null);
            assertEquals(SplashActivity.class.getName(), splash[0].getComponent().getClassName());
            assertEquals(other.baseUrl(), SwitchServerUtils.getUploadDomain(app));
            assertEquals(other.baseUrl(), SwitchServerUtils.getH5Domain(app));
            // The splash run against the new server still ends on the main screen.
            assertEquals(MainActivity.class.getName(), JobSupport.runSplash(splash[0]).getComponent().getClassName());
            // the session the splash made is the new server's: it knows the token
            assertEquals(AccountUtils.ANONYMOUS, JobSupport.profile().getString("user_id"));
        } finally {
            other.stop();
        }
    }
}
