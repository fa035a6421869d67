package testing;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import app.api.captcha.AccountApi;
import app.api.captcha.ContentApi;
import app.config.AppConfigManager;
import app.manager.ActivityManager2;
import app.model.SwitchConfig;
import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.video.cache.VideoCache;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.Shadows;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * What the app holds after its start and a sign-in, got from the backend stand-in through the
 * app's own code: the menus as StartPresenter.onMenuResponse stores them; a real SMS sign-in against the backend stand-in through the app's own AccountApi (captcha, code
 * request, code login), stored the way LoginPresent.onCodeLoginResponse stores it.
 */
public final class AppSession {
    private AppSession() {
    }

    public static UserInfo signIn(BackendServer server, String phone) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JSONObject captcha = get(server, "/peony/v1/captcha").getJSONObject("data");
        String[] reply = new String[1];
        AccountApi.getInstance(app).sendVerifyCode(6, phone, captcha.getString("id"),
                String.valueOf(server.captchaAnswer(captcha.getString("id"))), r -> reply[0] = r);
        AppTestSupport.waitUntil("sms code", () -> reply[0] != null);
        reply[0] = null;
        AccountApi.getInstance(app).loginByVerifyCode(phone, server.lastSmsCode(phone), r -> reply[0] = r);
        AppTestSupport.waitUntil("code login", () -> reply[0] != null);
        UserInfo user = UserInfo.userFromJSON(JSON.parseObject(reply[0]).getJSONObject("data"));
        AccountUtils.saveUserInfo(app, user);
        CloudBlobRequest.getInstance().setToken(user.token);
        EventBus.getDefault().post(new SwitchConfig(true));
        return user;
    }

    /** What the app's start leaves: the menus and app info stored as the splash screen stores them, its start mode set. */
    public static void started(BackendServer server) throws Exception {
        ActivityManager2.getInstance().setMode(1);
        Context app = RuntimeEnvironment.getApplication();
        MenuListEntity menuList = MenuListEntity.createMenuListEntityFromJson(get(server, "/peony/v1/group").getJSONObject("data"));
        AppConfigManager.getInstance().filterAndSaveMenus(app, menuList.groups);
        AppConfigManager.getInstance().saveAppInfo(app, menuList.appInfo);
        // and the login setting the main screen fetches and caches when it starts
        String[] setting = new String[1];
        ContentApi.getInstance(app).getLoginSetting(r -> setting[0] = r);
        AppTestSupport.waitUntil("login setting", () -> setting[0] != null);
    }

    /** Lets the player "play" the stand-in's videos: their URLs and the files the app's cache makes of them. */
    public static void registerVideos(BackendServer server) {
        for (String name : new String[]{"metro", "hinge", "tomato", "street"}) {
            String url = server.baseUrl() + "/media/" + name + ".mp4";
            for (String source : new String[]{url, VideoCache.getInstance(RuntimeEnvironment.getApplication()).cacheFile(url).getAbsolutePath()}) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(15000, 0));
            }
        }
    }

    /** Whether the app's own toast (CustomToastUtils) has shown this text. */
    public static boolean toastShown(String text) {
        for (Toast t : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView v = t.getView() == null ? null : t.getView().findViewById(R.id.textView);
            if (v != null && text.equals(v.getText().toString())) return true;
        }
        return false;
    }

    /** A JSON POST on the stand-in with the stored user's token, as the app would send it. */
    public static JSONObject post(BackendServer server, String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", AccountUtils.getToken(RuntimeEnvironment.getApplication()));
        c.getOutputStream().write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A GET on the stand-in with the stored user's token, as the app would send it. */
    public static JSONObject get(BackendServer server, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        String token = AccountUtils.getToken(RuntimeEnvironment.getApplication());
        if (token != null) c.setRequestProperty("Authorization", token);
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
