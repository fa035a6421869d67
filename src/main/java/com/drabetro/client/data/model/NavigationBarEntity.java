/*
 * Describes a navigation bar component read from JSON: light and dark variants of the background
 * and logo images, a status bar colour stored as an int, and a linked application parsed by
 * ApplicationEntity.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class NavigationBarEntity implements Serializable {

    public String componentId;
    public String backgroundImg;
    public String backgroundImgDark;
    public String logo;
    public String logoDark;
    public int statusBarColor;
    public boolean personalShow;
    public ApplicationEntity application;

    /**
     * Keys here are camelCase, unlike the snake_case keys of the other entities. Returns null for
     * null input. Any other exception is swallowed without logging, so the entity comes back
     * holding whatever fields were set before the failure.
     */
    public static NavigationBarEntity createNavigationBarEntityFromJson(JSONObject jsonObject) {

        if (null == jsonObject) return null;

        NavigationBarEntity entity = null;
        try {
            entity = new NavigationBarEntity();

            entity.componentId = jsonObject.getString("componentId");
            entity.backgroundImg = jsonObject.getString("backgroundImg");
            entity.backgroundImgDark = jsonObject.getString("backgroundImgDark");
            entity.logo = jsonObject.getString("logo");
            entity.logoDark = jsonObject.getString("logoDark");
            entity.statusBarColor = jsonObject.getIntValue("statusBarColor");
            entity.personalShow = jsonObject.getBooleanValue("personalShow");

            JSONObject payloadObject = jsonObject.getJSONObject("application");
            if (null != payloadObject) {
                entity.application = ApplicationEntity.createApplicationEntityFromJson(payloadObject);
            }
        } catch (Exception e) {
        }

        return entity;
    }
}
