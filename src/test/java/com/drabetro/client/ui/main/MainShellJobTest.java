/*
 * Checks the main activity shell against a fresh backend per test: switching bottom tabs, the
 * calls it makes on start (login settings, device registration, version check), the update dialog
 * in its optional and forced forms, a failed forced download, and an expired session. startMain
 * keeps the ActivityController so tearDown can pause, stop and destroy the activity before the
 * server goes down. Versions are published on the server before startMain, because the version
 * check runs as the activity starts and the tests wait for its dialog afterwards.
 */
package com.drabetro.client.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialog.CommonDialog;
import app.update.UpdateDialog;

import backend.BackendServer;

import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.blog.main.BlogMainFragment;
import com.drabetro.client.ui.link.LinkFragment;
import com.drabetro.client.ui.mine.MineFragment;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import testing.JobSupport;
import testing.AppTestSupport;

/** The main shell: tabs, its start-up calls, the update dialog and an expired session. */
@RunWith(RobolectricTestRunner.class)
public class MainShellJobTest {
    private BackendServer server;
    private Application app;
    /**
     * Null in tests that never call startMain; tearDown checks for that.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = JobSupport.freshApp();
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // The activity is taken down before the server stops so it is not left running against a
        // stopped server.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Uses JobSupport.launchMain and keeps its controller for tearDown and for the pause/resume in
     * the session test.
     */
    private MainActivity startMain() throws Exception {
        controller = JobSupport.launchMain();
        return controller.get();
    }

    @Test
    public void tabsSwitchAndStartReadsLoginSettingsRegistersDeviceAndChecksVersion() throws Exception {
        UserInfo user = JobSupport.signIn(server, "13800000001");
        MainActivity main = startMain();
        // pendingUrl is set from the login settings the server returns, so this value showing up
        // proves that start-up call finished.
        AppTestSupport.waitUntil("login settings read", () -> "推荐".equals(main.mainViewModel.pendingUrl));
        assertTrue(main.currentFragment instanceof MainFragment);
        // Tabs 0, 1, 3 and 4 each swap currentFragment; index 2 is left out as it is not a tab
        // here.
        main.binding.bottomNavigationView.getChildAt(1).performClick();
        assertTrue(main.currentFragment instanceof BlogMainFragment);
        main.binding.bottomNavigationView.getChildAt(3).performClick();
        assertTrue(main.currentFragment instanceof LinkFragment);
        main.binding.bottomNavigationView.getChildAt(4).performClick();
        assertTrue(main.currentFragment instanceof MineFragment);
        main.binding.bottomNavigationView.getChildAt(0).performClick();
        assertTrue(main.currentFragment instanceof MainFragment);
        // the device registered under the signed-in account reaches the profile the server keeps
        AppTestSupport.settle();
        // The device id the app reports is stored on the server as jpush_id in the signed-in
        // user's profile.
        assertEquals(DeviceUtils.getDeviceId(app), JobSupport.profile().getString("jpush_id"));
        // same version as the server: no update dialog
        AppTestSupport.settle();
        // Left unpublished, the server's version equals the app's and no update dialog appears.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }

    @Test
    public void updateDownloadsIntoTheAppFolderAndAsksToInstall() throws Exception {
        // Version code 202501222, name 4.2.16; the last argument is false here and true in the
        // forced tests, which is what shows or hides the later button.
        server.publishVersion(202501222, "4.2.16", false);
        startMain();
        AppTestSupport.waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.binding.tvUpdateLater.getVisibility());
        // The dialog prefixes the version name with "V".
        assertEquals("V4.2.16", dialog.binding.tvVersion.getText().toString());
        dialog.binding.tvUpdateNow.performClick();
        // For an optional update the dialog closes as soon as the download starts.
        assertFalse(dialog.isShowing());
        // The package is written as colud.apk in the app's external "people" folder.
        File apk = new File(app.getExternalFilesDir("people"), "colud.apk");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Finished means the file has content and a notification carries a content intent to
        // install it.
        AppTestSupport.waitUntil("download finished", () -> apk.length() > 0
                && !shadowOf(nm).getAllNotifications().isEmpty()
                && shadowOf(nm).getAllNotifications().get(0).contentIntent != null);
        // The notification's pending intent holds the install intent, read back through its
        // shadow.
        Intent install = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void forcedUpdateLeavesNoWayPast() throws Exception {
        server.publishVersion(202501222, "4.2.16", true);
        startMain();
        AppTestSupport.waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        // Forced: the later button is gone, and back does not dismiss the dialog.
        assertEquals(View.GONE, dialog.binding.tvUpdateLater.getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.binding.tvUpdateNow.performClick();
        assertTrue(dialog.isShowing());
        // Starting a forced download sends the user to the home screen while the dialog stays up.
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // The button's tag turning to "2" is what marks the download as finished.
        AppTestSupport.waitUntil("download finished", () -> "2".equals(dialog.binding.tvUpdateNow.getTag()));
        // A second click now starts the install view intent, and the forced dialog still does not
        // close.
        dialog.binding.tvUpdateNow.performClick();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void forcedUpdateWhoseDownloadFailsCanBeRetried() throws Exception {
        server.publishVersion(202501222, "4.2.16", true);
        startMain();
        AppTestSupport.waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        // the package is missing on the server: the download answers 404
        dialog.update.url = server.baseUrl() + "/media/app-4.2.16.missing";
        // The url is replaced after the dialog shows and before the click, so the download goes to
        // a path the server does not have.
        dialog.binding.tvUpdateNow.performClick();
        // downloading is set at the click and cleared when the download ends, here by failing.
        assertTrue(dialog.downloading);
        AppTestSupport.waitUntil("download failed", () -> !dialog.downloading);
        AppTestSupport.settle();
        assertTrue(dialog.isShowing());
        // After the failure the button is back to tag "0", enabled and labelled update-now, so the
        // user can retry.
        assertEquals("0", dialog.binding.tvUpdateNow.getTag());
        assertTrue(dialog.binding.tvUpdateNow.isEnabled());
        assertEquals(app.getString(R.string.update_apk_now), dialog.binding.tvUpdateNow.getText().toString());
    }

    @Test
    public void expiredSessionShowsDialogSignsInAnonymouslyAndRestartsMain() throws Exception {
        UserInfo user = JobSupport.signIn(server, "13800000002");
        MainActivity main = startMain();
        AppTestSupport.settle();
        // the server forgets the session (signed out elsewhere): the next call answers 402
        server.stop();
        // A new server holds none of the old sessions.
        server = AppTestSupport.startBackend();
        // Pausing and resuming makes the activity call the server again, and that call meets the
        // expired session.
        controller.pause().resume();
        String expired = app.getString(R.string.login_has_expired_please_login_again);
        AppTestSupport.waitUntil("login-expired dialog", () -> JobSupport.dialogTitled(expired) != null);
        CommonDialog dialog = JobSupport.dialogTitled(expired);
        // The expired-session dialog offers a single button.
        assertEquals(View.GONE, dialog.binding.tvLeftBtn.getVisibility());
        dialog.binding.tvRightBtn.performClick();
        // Confirming signs in anonymously: a user is stored and its id is AccountUtils.ANONYMOUS.
        AppTestSupport.waitUntil("anonymous session", () -> AccountUtils.getUserInfo(app) != null
                && AccountUtils.ANONYMOUS.equals(AccountUtils.getUserId(app)));
        // The anonymous session brings a token different from the expired one.
        assertFalse(user.token.equals(AccountUtils.getToken(app)));
        // Main restarts itself: a new MainActivity is started and the current one finishes.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
