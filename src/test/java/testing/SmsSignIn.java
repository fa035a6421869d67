package testing;

import app.api.captcha.AccountApi;

import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
}
