/*
 * Parses a menu list response: each entry in groups becomes a MenuEntity, and app_info, when
 * present, becomes an AppInfoEntity.
 */
package com.drabetro.client.data.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuListEntity implements Serializable {

    public static final String TAG = MenuListEntity.class.getSimpleName();

    public MenuListEntity() {
    }

    public int code;
    public List<MenuEntity> groups;
    public AppInfoEntity appInfo;

    public static MenuListEntity createMenuListEntityFromJson(JSONObject jsonObject) {
        // Null input returns null rather than an empty list entity.
        if (jsonObject == null) {
            return null;
        }
        MenuListEntity menuListEntity = new MenuListEntity();
        try {
            JSONArray array = jsonObject.getJSONArray("groups");
            List<MenuEntity> entities = new ArrayList<>();
            // The array is not null-checked: a missing groups key throws here, the error is
            // printed, and the instance returns with groups and appInfo null.
            for (int i = 0; i < array.size(); i++) {
                MenuEntity entity = MenuEntity.createMenuEntityFromJson(array.getJSONObject(i));
                entities.add(entity);
            }
            menuListEntity.groups = entities;

            // app_info is read as text and reparsed, so it works whether it arrives as a nested
            // object or as a JSON string.
            String appInfoStr = jsonObject.getString("app_info");
            // An empty or missing app_info returns early with appInfo null; groups is already set
            // by then.
            if (TextUtils.isEmpty(appInfoStr)) {
                return menuListEntity;
            }
            JSONObject appInfoObj = JSON.parseObject(appInfoStr);
            if (appInfoObj != null) {
                menuListEntity.appInfo = AppInfoEntity.createAppInfoEntityFromJson(appInfoObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return menuListEntity;
    }
}
