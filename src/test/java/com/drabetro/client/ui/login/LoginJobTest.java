/*
 * Drives the sign-in screens end to end under Robolectric against a BackendServer that setUp
 * starts and tearDown stops for each test. Each step builds the next activity by hand from the
 * intent the previous screen started (JobSupport.nextStarted), types into its binding and clicks,
 * then waits on AccountUtils for the signed-in state. SMS codes are read back from the server with
 * lastSmsCode, so no test needs to know a code in advance. Codes and password resets go through
 * JobSupport.answerCaptcha before the server acts, and the login buttons refuse to proceed until
 * the agreement is ticked with privacyBtnClick.
 */
package com.drabetro.client.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.dialog.CaptchaDialog;
import app.dialog.CommonDialog;

import backend.BackendServer;

import com.drabetro.client.databinding.ToastViewBinding;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ThirdLoginManager;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestSupport;
import testing.JobSupport;

/** Signing in: one-click falls back to the phone screen, SMS-code sign-in, password sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    /**
     * One test account for every case: the masked mobile checked later, "138****0011", keeps its
     * first three and last four digits.
     */
    private static final String PHONE = "13800000011";
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Kept because AccountUtils reads and clears the signed-in account through this
        // application.
        app = JobSupport.freshApp();
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Stopping here pairs with startBackend in setUp, so each test runs against a new backend.
        server.stop();
    }

    @Test
    public void smsCodeSignInFromThePublishButton() throws Exception {
        MainActivity main = JobSupport.launchMain().get();
        // Child 2 of the bottom navigation is clicked while signed out, and the next started
        // activity must be the phone-login screen.
        main.binding.bottomNavigationView.getChildAt(2).performClick();
        // one-click login is unavailable here: the phone-login screen opens instead
        Intent phoneIntent = JobSupport.nextStarted(PhoneLoginActivity.class);
        // Robolectric only records started intents, so the activity is built from the recorded
        // intent to carry its extras.
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class, phoneIntent).setup().get();
        phone.binding.etPhoneInput.setText(PHONE);
        // A typed phone number alone is enough to enable the button, yet the click below still
        // does nothing without the agreement.
        assertTrue(phone.binding.tvLoginBtn.isEnabled());
        // the agreement is not yet ticked: no captcha
        phone.binding.tvLoginBtn.performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof CaptchaDialog);
        phone.binding.thirdLoginAndPrivacyView.privacyBtnClick();
        phone.binding.tvLoginBtn.performClick();
        // The code is only sent, and VerifyActivity only started, once the server-side captcha is
        // answered.
        JobSupport.answerCaptcha(server);
        Intent verifyIntent = JobSupport.nextStarted(VerifyActivity.class);
        assertEquals(PHONE, verifyIntent.getStringExtra("phoneNum"));
        assertNotNull(server.lastSmsCode(PHONE));

        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, verifyIntent).setup().get();
        // after the countdown a new code can be asked for, behind the captcha again
        String first = server.lastSmsCode(PHONE);
        // Moves the main looper clock 61 seconds ahead so the resend countdown has run out and the
        // send button accepts a click.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        verify.binding.tvCodeSendBtn.performClick();
        JobSupport.answerCaptcha(server);
        // Comparing against the first code proves a second code was issued rather than the old one
        // being reused.
        AppTestSupport.waitUntil("a new code sent", () -> !first.equals(server.lastSmsCode(PHONE)));
        // The button is disabled again because a new countdown started with the second code.
        assertFalse(verify.binding.tvCodeSendBtn.isEnabled());
        // Picks a code that is surely wrong: "111111" if the server's code happens to be "000000",
        // otherwise "000000", and puts the whole string into the first cell.
        verify.binding.slNumberInput.codeViews.get(0).setText("000000".equals(server.lastSmsCode(PHONE)) ? "111111" : "000000");
        AppTestSupport.settle();
        assertFalse(AccountUtils.isLogin(app));
        assertFalse(verify.isFinishing());
        // All six cells are cleared so digits left from the wrong attempt do not mix with the
        // right code typed next.
        for (int i = 0; i < 6; i++) verify.binding.slNumberInput.codeViews.get(i).setText("");
        verify.binding.slNumberInput.codeViews.get(0).setText(server.lastSmsCode(PHONE));
        AppTestSupport.waitUntil("signed in", () -> AccountUtils.isLogin(app) && verify.isFinishing());
        // the profile is loaded after sign-in: it brings the prize notice only GET /account/{uid} gives
        String prize = app.getString(R.string.win_prize_notice);
        // The dialog titled with the prize notice only appears once the profile has been fetched
        // after sign-in.
        AppTestSupport.waitUntil("profile loaded", () -> JobSupport.dialogTitled(prize) != null);
        assertEquals("138****0011", AccountUtils.getMobile(app));
    }

    @Test
    public void retrievePasswordFromPasswordLoginThenSignInWithIt() throws Exception {
        // an account that signed in by SMS before, now signed out
        JobSupport.launchMain();
        // Creates the account on the server and signs it in locally.
        JobSupport.signIn(server, PHONE);
        // Clearing only the local account signs out on the device while the server keeps the
        // account and its phone.
        AccountUtils.clearUserInfo(app);
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        phone.findViewById(R.id.tvPasswordLogin).performClick();
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class,
                JobSupport.nextStarted(PasswordLoginActivity.class)).setup().get();
        login.binding.etPhoneInput.setText(PHONE);
        login.findViewById(R.id.tvRetrievePassword).performClick();
        // Retrieving the password is also gated by the captcha; only then does
        // RetrievePasswordActivity start with the phone.
        JobSupport.answerCaptcha(server);
        Intent retrieveIntent = JobSupport.nextStarted(RetrievePasswordActivity.class);
        assertEquals(PHONE, retrieveIntent.getStringExtra("phoneNum"));
        RetrievePasswordActivity retrieve = Robolectric.buildActivity(RetrievePasswordActivity.class, retrieveIntent).setup().get();
        retrieve.binding.etCodeInput.setText(server.lastSmsCode(PHONE));
        retrieve.binding.etPasswordInput.setText("abc12345");
        retrieve.binding.tvFinishBtn.performClick();
        // The reset screen finishes once the server accepted the SMS code and the new password.
        AppTestSupport.waitUntil("password set", retrieve::isFinishing);

        // a wrong password is refused; the new one signs in
        login.binding.etPasswordInput.setText("abc12399");
        // First click is without the agreement, so nothing is sent and the account stays signed
        // out.
        login.binding.tvLoginBtn.performClick();
        assertFalse(AccountUtils.isLogin(app));
        login.binding.thirdLoginAndPrivacyView.privacyBtnClick();
        login.binding.tvLoginBtn.performClick();
        // With the agreement ticked, the wrong password reaches the server; settle lets the
        // refusal arrive before checking that the screen stays open.
        AppTestSupport.settle();
        assertFalse(AccountUtils.isLogin(app));
        assertFalse(login.isFinishing());
        login.binding.etPasswordInput.setText("abc12345");
        login.binding.tvLoginBtn.performClick();
        // The login screen closes only on a successful sign-in.
        AppTestSupport.waitUntil("signed in", () -> AccountUtils.isLogin(app) && login.isFinishing());
        assertEquals("138****0011", AccountUtils.getMobile(app));
    }

    @Test
    public void aSpaceTypedAfterTwoDigitsIsDroppedOnEveryPhoneField() throws Exception {
        JobSupport.launchMain();
        Intent bindIntent = new Intent(app, BindMobileActivity.class)
                .putExtra("loginType", ThirdLoginManager.LOGIN_WECHAT).putExtra("openId", "wx-open-1");
        // The same check runs on all three phone inputs; the bind screen is given the WeChat
        // loginType and openId it expects.
        EditText[] fields = {
                Robolectric.buildActivity(PhoneLoginActivity.class).setup().get().binding.etPhoneInput,
                Robolectric.buildActivity(PasswordLoginActivity.class).setup().get().binding.etPhoneInput,
                Robolectric.buildActivity(BindMobileActivity.class, bindIntent).setup().get().binding.etPhoneInput};
        for (EditText field : fields) {
            field.setText("12");
            // Appending a space after "12" must leave the text at "12" in every field.
            field.append(" ");
            assertEquals("12", field.getText().toString());
        }
    }

    private static String toastText() {
        // Toasts use a custom view, so the text is read through ToastViewBinding from the latest
        // toast's view.
        return ToastViewBinding.bind(ShadowToast.getLatestToast().getView()).textView.getText().toString();
    }

    @Test
    public void weChatLoginReportsTheClientMissing() throws Exception {
        JobSupport.launchMain();
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        View weChat = phone.binding.thirdLoginAndPrivacyView.findViewById(R.id.ivWeChat);
        weChat.performClick();
        // Without the agreement the WeChat icon only shows the please-check toast.
        assertEquals(app.getString(R.string.please_check_the_agreement), toastText());
        phone.binding.thirdLoginAndPrivacyView.privacyBtnClick();
        weChat.performClick();
        // With the agreement ticked the click gets as far as reporting that the WeChat client is
        // unavailable.
        assertEquals(app.getString(R.string.wechat_client_inavailable), toastText());
    }

    /** The phone binding WeChat's code 20018 leads to, with the extras ThirdLoginManager gives it. */
    private VerifyActivity bindPhone(String openId) throws Exception {
        // The bind screen needs the login type and the WeChat openId; different openIds stand for
        // different WeChat accounts.
        Intent intent = new Intent(app, BindMobileActivity.class)
                .putExtra("loginType", ThirdLoginManager.LOGIN_WECHAT).putExtra("openId", openId);
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, intent).setup().get();
        bind.binding.etPhoneInput.setText(PHONE);
        bind.binding.tvLoginBtn.performClick();
        // The captcha must be answered before the code is sent and VerifyActivity starts.
        JobSupport.answerCaptcha(server);
        Intent verifyIntent = JobSupport.nextStarted(VerifyActivity.class);
        // The default 10 makes a missing extra fail the check; the bind flow must pass operator 0.
        assertEquals(0, verifyIntent.getIntExtra("operator", 10));
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, verifyIntent).setup().get();
        // Entering the server's code starts the bind request; the caller waits for its outcome.
        verify.binding.slNumberInput.codeViews.get(0).setText(server.lastSmsCode(PHONE));
        return verify;
    }

    @Test
    public void bindPhoneAfterWeChatAndRebindAPhoneBoundToAnotherWeChat() throws Exception {
        JobSupport.launchMain();
        VerifyActivity verify = bindPhone("wx-open-1");
        // Binding with a phone new to the server both binds and signs in, and closes the verify
        // screen.
        AppTestSupport.waitUntil("bound and signed in", () -> AccountUtils.isLogin(app) && verify.isFinishing());
        // Kept to prove the rebind below lands in the same account.
        String userId = AccountUtils.getUserId(app);

        // the same phone from another WeChat: 20037, confirmed rebinding signs in to the same account
        AppTestSupport.settle();
        // Pending work from the first sign-in is settled before the local account is cleared, so
        // nothing signs in again afterwards.
        AccountUtils.clearUserInfo(app);
        // Same phone, different openId: the server reports the phone as bound elsewhere.
        VerifyActivity again = bindPhone("wx-open-2");
        String bound = app.getString(R.string.mobile_phone_has_been_bound_to_other_account);
        AppTestSupport.waitUntil("rebind offered", () -> JobSupport.dialogTitled(bound) != null);
        // The bound-elsewhere dialog waits for a choice; nothing is signed in yet.
        assertFalse(AccountUtils.isLogin(app));
        // The right button confirms rebinding this phone to the new WeChat account.
        JobSupport.dialogTitled(bound).binding.tvRightBtn.performClick();
        AppTestSupport.waitUntil("rebound and signed in", () -> AccountUtils.isLogin(app) && again.isFinishing());
        // The rebind signs in to the account created by the first binding, not a new one.
        assertEquals(userId, AccountUtils.getUserId(app));
    }
}
