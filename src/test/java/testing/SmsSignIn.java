package testing;

import app.api.captcha.AccountApi;
import app.api.captcha.MediaPlatformApi;

import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Signs in through the app's own SMS login requests against the backend stand-in (captcha, SMS code,
 * code login) and stores the login as LoginPresent's code-login reply does.
 */
public final class SmsSignIn {
    private SmsSignIn() {
    }

    public static UserInfo signIn(BackendServer server, String tel) throws Exception {
        AccountApi api = AccountApi.getInstance(RuntimeEnvironment.getApplication());
        AtomicReference<String> reply = new AtomicReference<>();
        api.requestCaptcha(reply::set);
        AppTestSupport.waitUntil("captcha", () -> reply.get() != null);
        String id = JSON.parseObject(reply.get()).getJSONObject("data").getString("id");
        reply.set(null);
        api.sendVerifyCode(1, tel, id, String.valueOf(server.captchaAnswer(id)), reply::set);
        AppTestSupport.waitUntil("sms code", () -> reply.get() != null);
        String code = server.lastSmsCode(tel);
        reply.set(null);
        api.loginByVerifyCode(tel, code, reply::set);
        AppTestSupport.waitUntil("login", () -> reply.get() != null);
        JSONObject json = JSON.parseObject(reply.get());
        UserInfo user = UserInfo.userFromJSON(json.getJSONObject("data"));
        AccountUtils.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        CloudBlobRequest.getInstance().setToken(user.token);
        return user;
    }

    /** Submits a work (on a topic, or null) through the app's publishing request and, when pass is given, ends its review; returns its id. */
    public static String publishWork(BackendServer server, String title, String topic, Boolean pass) throws Exception {
        MediaPlatformApi api = MediaPlatformApi.getInstance(RuntimeEnvironment.getApplication());
        BlogReleaseEntity work = new BlogReleaseEntity();
        work.title = title;
        work.topicIds = topic;
        work.videoUrl = server.baseUrl() + "/media/" + title + ".mp4";
        work.thumbnail = server.baseUrl() + "/media/blue.png";
        work.duration = "15";
        AtomicReference<String> reply = new AtomicReference<>();
        api.createVideo(work, reply::set);
        AppTestSupport.waitUntil("work submitted", () -> reply.get() != null);
        reply.set(null);
        api.searchContents("10", 1, 20, title, null, false, reply::set);
        AppTestSupport.waitUntil("work listed", () -> reply.get() != null);
        String id = JSON.parseObject(reply.get()).getJSONObject("data").getJSONArray("contents").getJSONObject(0).getString("post_id");
        if (pass != null) {
            server.review(id, pass, pass ? null : "画面不清晰");
        }
        return id;
    }
}
