package testing;

import android.widget.TextView;
import android.widget.Toast;

import app.config.AppConfigManager;
import app.manager.ActivityManager2;
import app.model.SwitchConfig;
import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.utils.AccountUtils;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * What the app holds after its start and a sign-in, got from the backend stand-in through the
 * app's own code, and reads of the stand-in as the app would make them.
 */
public final class AppSession {
    private AppSession() {
    }

    /** The app's SMS sign-in, then the SwitchConfig(true) its login screen posts for the screens behind it. */
    public static UserInfo signIn(BackendServer server, String phone) throws Exception {
        UserInfo user = JobSupport.signIn(server, phone);
        EventBus.getDefault().post(new SwitchConfig(true));
        return user;
    }

    /** What the app's start leaves: the menus and app info stored as the splash screen stores them, its start mode set. */
    public static void started(BackendServer server) throws Exception {
        ActivityManager2.getInstance().setMode(1);
        android.content.Context app = RuntimeEnvironment.getApplication();
        MenuListEntity menuList = MenuListEntity.createMenuListEntityFromJson(get(server, "/peony/v1/group").getJSONObject("data"));
        AppConfigManager.getInstance().filterAndSaveMenus(app, menuList.groups);
        AppConfigManager.getInstance().saveAppInfo(app, menuList.appInfo);
        JobSupport.loadLoginSetting();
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
