/*
 * Supplies app configuration from SharedPreferences and a local file cache through a lazily
 * created singleton. App info is parsed once from the "app_info" JSON and kept in appInfo. The
 * navigation getters load it on first use and fall back to null, false or Color.TRANSPARENT when
 * it or its topNavigationBar is missing. Menus are filtered through MenuFilter, stored as JSON
 * under "app_menu_list" and parsed again on every read. saveAppInfo writes preferences but leaves
 * the cached appInfo as it was.
 */
package app.config;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.drabetro.client.data.model.AppInfoEntity;
import com.drabetro.client.data.model.ApplicationEntity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.NavigationBarEntity;
import com.drabetro.client.data.model.SettingEntity;
import com.drabetro.common.FastJsonTools;
import com.drabetro.common.FileUtils;
import com.drabetro.common.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class AppConfigManager {


    /**
     * Cache filled by getAppInfo. While parsing yields nothing it stays null, so each later getter
     * retries the read.
     */
    public AppInfoEntity appInfo;


    public static AppConfigManager instance;


    public static AppConfigManager getInstance() {

        if (instance == null) instance = new AppConfigManager();
        return instance;
    }


    /**
     * Keeps an entry if either its type or its appType is allowed; for example, type "tab" with
     * appType "mp" passes. A null list leaves the stored menus untouched, and an empty list stores
     * an empty list.
     */
    public void filterAndSaveMenus(Context context, List<MenuEntity> list) {
        if (list == null) return;
        List<MenuEntity> newList = new ArrayList<>();


        for (int i = 0; i < list.size(); i++) {
            MenuEntity menuEntity = list.get(i);
            if (MenuFilter.isMenuTypeAllowed(menuEntity.type) ||
                    MenuFilter.isAppTypeAllowed(menuEntity.appType)) {
                newList.add(menuEntity);
            }
        }


        saveMenuList(context, newList);
    }


    public AppInfoEntity getAppInfo(Context context) {

        // Returns the cached value when present. A parse exception is swallowed and leaves appInfo
        // null.
        if (appInfo != null) return appInfo;
        String json = SharedPreferencesHelper.getInstance(context).getKeyStringValue("app_info", null);
        try {
            appInfo = FastJsonTools.createJsonBean(json, AppInfoEntity.class);
        } catch (Exception ignored) {
        }
        return appInfo;
    }


    public ApplicationEntity getNavigationApplication(Context context) {

        if (appInfo == null) {

            appInfo = getAppInfo(context);
        }


        if (appInfo != null && appInfo.topNavigationBar != null) {


            return appInfo.topNavigationBar.application;
        }
        return null;
    }


    public SettingEntity getLoginSetting(Context context) {
        // The cached file object is cast to SettingEntity; an object of another type raises
        // ClassCastException, which is caught, and null is returned.
        Object object = FileUtils.loadDataFromLocate(context, "login_setting_cache");
        if (object == null) return null;
        SettingEntity entity = null;
        try {
            entity = (SettingEntity) object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }


    public String getNavigationLogo(Context context) {

        if (appInfo == null) {
            appInfo = getAppInfo(context);
        }
        if (appInfo != null && appInfo.topNavigationBar != null) {
            return appInfo.topNavigationBar.logo;
        } else {
            return null;
        }
    }


    public String getNavigationLogoDark(Context context) {
        if (appInfo == null) {
            appInfo = getAppInfo(context);
        }
        if (appInfo != null && appInfo.topNavigationBar != null) {
            return appInfo.topNavigationBar.logoDark;
        } else {
            return null;
        }
    }


    public List<MenuEntity> getMenuList(Context context) {

        String value = SharedPreferencesHelper.getInstance(context).getKeyStringValue("app_menu_list", null);
        return parseMenuList(value);
    }


    public final List<MenuEntity> parseMenuList(String json) {
        // Null or empty text returns null without parsing. A parse error prints its trace and also
        // returns null, so callers must handle null rather than an empty list.
        if (TextUtils.isEmpty(json)) return null;
        List<MenuEntity> list = null;
        try {
            list = FastJsonTools.createJsonToListBean(json, MenuEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Returns null when no login setting is cached.
     */
    public String getRecommendText(Context context) {
        SettingEntity entity = getLoginSetting(context);
        if (entity == null) return null;
        return entity.recommendText;
    }


    public int getStatusBarColor(Context context) {
        if (appInfo == null) {
            appInfo = getAppInfo(context);
        }
        if (appInfo != null && appInfo.topNavigationBar != null) {

            return appInfo.topNavigationBar.statusBarColor;
        } else {
            // Color.TRANSPARENT is 0, so callers get a fully transparent color when no config
            // exists.
            return Color.TRANSPARENT;
        }
    }


    public String getBackgroundImg(Context context) {
        if (appInfo == null) {

            appInfo = getAppInfo(context);
        }
        if (appInfo != null && appInfo.topNavigationBar != null) {
            return appInfo.topNavigationBar.backgroundImg;
        } else {
            return null;
        }
    }


    public String getBackgroundImgDark(Context context) {
        if (appInfo == null) {
            appInfo = getAppInfo(context);
        }
        if (appInfo != null && appInfo.topNavigationBar != null) {
            return appInfo.topNavigationBar.backgroundImgDark;
        } else {
            return null;
        }
    }


    /**
     * CommonDialog reads this flag. With no stored app info it is false, so grayscale stays off.
     */
    public boolean isSilenceModeEnabled(Context context) {
        if (appInfo == null) {

            appInfo = getAppInfo(context);
        }
        if (appInfo != null) {
            return appInfo.isSilenceModeEnabled;
        } else {
            return false;
        }
    }


    public boolean isPersonalShow(Context context) {
        if (appInfo == null) {

            appInfo = getAppInfo(context);
        }
        if (appInfo != null && appInfo.topNavigationBar != null) {
            return appInfo.topNavigationBar.personalShow;
        } else {
            return false;
        }
    }


    public void saveAppInfo(Context context, AppInfoEntity info) {
        String json = null;
        try {
            // If serialization throws, json stays null and that null is passed to saveKey.
            json = FastJsonTools.createJsonString(info);
        } catch (Exception ignored) {
        }
        SharedPreferencesHelper.getInstance(context).saveKey("app_info", json);
    }


    public void saveMenuList(Context context, List<MenuEntity> list) {
        String json = null;
        try {
            // Same fallback as saveAppInfo: a failed serialization stores null under the menu key.
            json = FastJsonTools.createJsonString(list);
        } catch (Exception e) {

            e.printStackTrace();
        }
        SharedPreferencesHelper.getInstance(context).saveKey("app_menu_list", json);
    }

}
