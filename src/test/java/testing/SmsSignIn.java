package testing;

import android.app.Application;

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
 * Signs in by SMS code against the stand-in through the app's own account calls (captcha, code,
 * code login) and stores the user the way LoginPresent does after a code login.
 */
public final class SmsSignIn {
    private SmsSignIn() {
    }

    public static UserInfo signIn(BackendServer server, String phone) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountApi api = AccountApi.getInstance(app);
        JSONObject captcha = call(r -> api.requestCaptcha(r::set));
        String id = captcha.getJSONObject("data").getString("id");
        call(r -> api.sendVerifyCode(6, phone, id, String.valueOf(server.captchaAnswer(id)), r::set));
        JSONObject login = call(r -> api.loginByVerifyCode(phone, server.lastSmsCode(phone), r::set));
        UserInfo user = UserInfo.userFromJSON(login.getJSONObject("data"));
        AccountUtils.saveUserInfo(app, user);
        CloudBlobRequest.getInstance().setToken(user.token);
        return user;
    }

    private static JSONObject call(java.util.function.Consumer<AtomicReference<String>> request) throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        request.accept(result);
        AppTestSupport.waitUntil("an account call", () -> result.get() != null);
        JSONObject o = JSON.parseObject(result.get());
        if (o.getIntValue("code") != 0) throw new AssertionError(result.get());
        return o;
    }
}
