/*
 * Runs the account actions of the settings screen, with a user signed in by phone in setUp. To
 * modify the password, the test confirms a dialog, answers the captcha and uses the SMS code the
 * server recorded in RetrievePasswordActivity's modify mode. A password that is too short leaves
 * that screen open, and a valid one closes it and consumes the code. Logout must leave an
 * anonymous user holding a different token. Account cancellation runs through the notice screen,
 * refuses a wrong code, then succeeds with the right code, clears the stored user and finishes the
 * notice once it gets the result.
 */
package com.drabetro.client.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.dialog.CommonDialog;

import backend.BackendServer;

import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.login.CancelAccountActivity;
import com.drabetro.client.ui.login.RetrievePasswordActivity;
import com.drabetro.client.ui.mine.CancelAccountNoticeActivity;
import com.drabetro.client.utils.AccountUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTestSupport;
import testing.JobSupport;

/** The account jobs of the settings screen: modify the password, log out, cancel the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobTest {
    /**
     * All three tests sign in with this number, and the server's recorded SMS code is looked up by
     * it.
     */
    private static final String PHONE = "13800000021";
    private BackendServer server;
    private Application app;
    private UserInfo user;

    @Before
    public void setUp() throws Exception {
        // The Application returned by freshApp is kept for the AccountUtils reads.
        app = JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        JobSupport.launchMain();
        // The signed-in user is kept so logout can compare its token with the one stored
        // afterwards.
        user = JobSupport.signIn(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void modifyPasswordWithTheCodeSentToTheStoredPhone() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.binding.rlModifyPassword.performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).binding.tvRightBtn.performClick();
        // The captcha must be answered before the modify screen's intent can be expected.
        JobSupport.answerCaptcha(server);
        Intent modifyIntent = JobSupport.nextStarted(RetrievePasswordActivity.class);
        // Only the modify flag is checked; the same activity also serves password retrieval.
        assertTrue(modifyIntent.getBooleanExtra("isModify", false));
        RetrievePasswordActivity modify = Robolectric.buildActivity(RetrievePasswordActivity.class, modifyIntent).setup().get();
        modify.binding.etCodeInput.setText(server.lastSmsCode(PHONE));
        // too short a password is refused before anything is sent
        modify.binding.etPasswordInput.setText("abc");
        modify.binding.tvFinishBtn.performClick();
        AppTestSupport.settle();
        // The screen still running shows that the short password was refused.
        assertFalse(modify.isFinishing());
        modify.binding.etPasswordInput.setText("newpass123");
        modify.binding.tvFinishBtn.performClick();
        AppTestSupport.waitUntil("password modified", modify::isFinishing);
        // The server holds no code for the phone afterwards, so the successful change used it up.
        assertNull(server.lastSmsCode(PHONE));
    }

    @Test
    public void logoutGoesBackToAnAnonymousSession() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.binding.tvLoginOut.performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).binding.tvRightBtn.performClick();
        // Both conditions are awaited: the settings screen finishing, and user info present again,
        // which the anonymous session stores after logout.
        AppTestSupport.waitUntil("anonymous again", () -> setting.isFinishing() && AccountUtils.getUserInfo(app) != null);
        assertEquals(AccountUtils.ANONYMOUS, AccountUtils.getUserId(app));
        // The token must differ from the signed-in user's token, not merely exist.
        assertFalse(user.token.equals(AccountUtils.getToken(app)));
    }

    @Test
    public void cancelAccountFromTheNoticeWithCaptchaAndCode() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.binding.llCancellation.performClick();
        CancelAccountNoticeActivity notice = Robolectric.buildActivity(CancelAccountNoticeActivity.class,
                JobSupport.nextStarted(CancelAccountNoticeActivity.class)).setup().get();
        notice.binding.tvHasReadNotice.performClick();
        Intent cancelIntent = JobSupport.nextStarted(CancelAccountActivity.class);
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class, cancelIntent).setup().get();
        JobSupport.answerCaptcha(server);
        // The code is sent asynchronously after the captcha, so the test polls until the server
        // has recorded it.
        AppTestSupport.waitUntil("code sent", () -> server.lastSmsCode(PHONE) != null);
        // a wrong code is refused and the account stays
        String code = server.lastSmsCode(PHONE);
        // One of two fixed codes is chosen so that it always differs from the real one: if the
        // server sent 000000 the test enters 111111, otherwise it enters 000000.
        cancel.binding.etCodeInput.setText(code.equals("000000") ? "111111" : "000000");
        cancel.binding.etPasswordInput.setText("whatever1");
        cancel.binding.tvCancelAccountBtn.performClick();
        AppTestSupport.settle();
        assertFalse(cancel.isFinishing());
        // Only the code changes; the password typed for the failed attempt stays in its field.
        cancel.binding.etCodeInput.setText(code);
        cancel.binding.tvCancelAccountBtn.performClick();
        AppTestSupport.waitUntil("account cancelled", cancel::isFinishing);
        assertNull(AccountUtils.getUserInfo(app));
        // receiveResult hands the cancel screen's RESULT_OK to the notice screen's result
        // handling, which must then finish it.
        shadowOf(notice).receiveResult(cancelIntent, Activity.RESULT_OK, null);
        assertTrue(notice.isFinishing());
    }
}
