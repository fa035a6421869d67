/*
 * Holds one application entry: a category, light and dark icon URLs and a link URL, read as
 * strings from camelCase keys.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class ApplicationEntity implements Serializable {
    public String category;
    public String icon;
    public String iconDark;
    public String linkUrl;

    public static ApplicationEntity createApplicationEntityFromJson(JSONObject json) {
        // A null input returns null. An absent key just leaves that field null, since getString
        // returns null for missing keys.
        if (json == null) {
            return null;
        }

        ApplicationEntity applicationEntity = null;
        try {
            applicationEntity = new ApplicationEntity();
            applicationEntity.category = json.getString("category");
            applicationEntity.icon = json.getString("icon");
            applicationEntity.iconDark = json.getString("iconDark");
            applicationEntity.linkUrl = json.getString("linkUrl");
        } catch (Exception e) {

        }

        return applicationEntity;
    }
}
