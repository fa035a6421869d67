/*
 * Reads app-wide display settings: a silence-mode flag, a primary colour string and an optional
 * top navigation bar parsed by NavigationBarEntity.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class AppInfoEntity implements Serializable {
    public boolean isSilenceModeEnabled;
    public String primaryColor;
    public NavigationBarEntity topNavigationBar;

    public static AppInfoEntity createAppInfoEntityFromJson(JSONObject json) {
        // A null input gives null here rather than an empty entity, so callers must null-check.
        // The keys are camelCase, not snake_case.
        if (json == null) {
            return null;
        }
        AppInfoEntity entity = null;
        try {
            entity = new AppInfoEntity();
            entity.isSilenceModeEnabled = json.getBooleanValue("isSilenceModeEnabled");
            entity.primaryColor = json.getString("primaryColor");
            JSONObject navigationBarJson = json.getJSONObject("topNavigationBar");
            if (navigationBarJson != null){
                entity.topNavigationBar = NavigationBarEntity.createNavigationBarEntityFromJson(navigationBarJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entity;
    }
}
