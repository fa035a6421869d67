package testing;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import app.api.captcha.AccountApi;
import app.api.captcha.AccountApi2;
import app.api.captcha.ContentApi;
import app.config.AppConfigManager;
import app.dialog.CaptchaDialog;
import app.dialog.CommonDialog;
import app.manager.ActivityManager2;

import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.ui.start.SplashActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.common.SharedPreferencesHelper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import java.util.concurrent.atomic.AtomicReference;

/** Accounts for a test, made through the app's own account calls, and the app launched as its launcher does. */
public final class JobSupport {
    private JobSupport() {
    }

    private static void forget(String singleton) throws ReflectiveOperationException {
        try {
            java.lang.reflect.Field f = Class.forName(singleton).getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (NoSuchFieldException e) {
            // a class that keeps no instance
        }
    }

    /** The login setting, which the main screen beneath every other fetches and caches at its start. */
    public static void loadLoginSetting() throws InterruptedException {
        boolean[] done = new boolean[1];
        ContentApi.getInstance(RuntimeEnvironment.getApplication()).getLoginSetting(r -> done[0] = true);
        AppTestSupport.waitUntil("login setting", () -> done[0]);
    }

    /** Forgets the singletons an earlier test's application left behind and stores the agreement. */
    public static Application freshApp() {
        Application app = RuntimeEnvironment.getApplication();
        AccountApi.instance = null;
        AccountApi2.instance = null;
        ContentApi.instance = null;
        AppConfigManager.instance = null;
        ActivityUtils.isMainActivityRunning = false;
        ActivityManager2.getInstance().activityStack.clear();
        try {
            // the screens of earlier tests stay subscribed to the default bus: a new bus for this app
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // more of the app's singletons that keep the Application they were first made with
            for (String name : "CommentApi MediaPlatformApi PosterApi RankApi SearchApi ShareApi TaskCenterApi TaskCenterApi2 TopicApi UserInfoApi".split(" ")) {
                forget("app.api.captcha." + name);
            }
            forget("app.news.adapter.VoteLoader");
            forget("app.comment.CommentRepository");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AccountUtils.clearUserInfo(app);
        SharedPreferencesHelper.getInstance(app).saveKey("user_agreement", true);
        SharedPreferencesHelper.getInstance(app).saveKey("user_interest", false);
        return app;
    }

    /** An SMS-code sign-in of this phone: captcha, code sent, code given; the user is stored. */
    public static UserInfo signIn(BackendServer server, String phone) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountApi api = AccountApi.getInstance(app);
        AtomicReference<String> reply = new AtomicReference<>();
        api.requestCaptcha(reply::set);
        AppTestSupport.waitUntil("captcha", () -> reply.get() != null);
        String id = JSON.parseObject(reply.get()).getJSONObject("data").getString("id");
        reply.set(null);
        api.sendVerifyCode(6, phone, id, String.valueOf(server.captchaAnswer(id)), reply::set);
        AppTestSupport.waitUntil("code sent", () -> reply.get() != null);
        reply.set(null);
        api.loginByVerifyCode(phone, server.lastSmsCode(phone), reply::set);
        AppTestSupport.waitUntil("signed in", () -> reply.get() != null);
        UserInfo user = UserInfo.userFromJSON(JSON.parseObject(reply.get()).getJSONObject("data"));
        AccountUtils.saveUserInfo(app, user);
        CloudBlobRequest.getInstance().setToken(user.token);
        return user;
    }

    /** The signed-in user's profile as the server now keeps it (GET /peony/v1/account/{uid}). */
    public static com.alibaba.fastjson.JSONObject profile() throws Exception {
        AtomicReference<String> reply = new AtomicReference<>();
        AccountApi.getInstance(RuntimeEnvironment.getApplication()).getUserInfo(reply::set);
        AppTestSupport.waitUntil("profile", () -> reply.get() != null);
        return JSON.parseObject(reply.get()).getJSONObject("data");
    }

    /** Runs the splash screen (its requests and its ad countdown) until it starts the next screen. */
    public static Intent runSplash(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        for (int i = 0; i < 300; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null) {
                if (splash.get().agreementDialog != null) throw new AssertionError("agreement asked again");
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the splash screen started nothing");
    }

    /** A later launch from the launcher: the main screen the splash screen opens. */
    public static ActivityController<MainActivity> launchMain() throws Exception {
        Intent main = runSplash(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    /** The screen the app starts next (waiting for it), which must be of this type. */
    public static Intent nextStarted(Class<? extends Activity> type) throws Exception {
        Intent[] next = new Intent[1];
        AppTestSupport.waitUntil(type.getSimpleName() + " started",
                () -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName() + ", not " + type.getName());
        }
        return next[0];
    }

    /** Answers the captcha dialog just shown, as the user reads the sum off its image. */
    public static void answerCaptcha(BackendServer server) throws Exception {
        CaptchaDialog dialog = (CaptchaDialog) ShadowDialog.getLatestDialog();
        AppTestSupport.waitUntil("captcha", () -> dialog.captcha != null);
        dialog.binding.etCalculationResult.setText(String.valueOf(server.captchaAnswer(dialog.captcha.id)));
        dialog.binding.tvConfirm.performClick();
    }

    /** The shown common dialog with this title, or null. */
    public static CommonDialog dialogTitled(String title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CommonDialog && d.isShowing()
                    && title.equals(((CommonDialog) d).binding.tvTitle.getText().toString())) {
                return (CommonDialog) d;
            }
        }
        return null;
    }
}
