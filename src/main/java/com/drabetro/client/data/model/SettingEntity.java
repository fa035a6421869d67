/*
 * Reads app switches from JSON: boolean flags for three sharing channels, login and poster, plus a
 * recommendation text. Null input returns null.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class SettingEntity implements Serializable {
    public boolean isQQ;
    public boolean isWechat;
    public boolean isWeibo;
    public boolean isLogin;
    public boolean isPoster;
    public String recommendText;

    public static SettingEntity createSettingEntityFromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        SettingEntity entity = null;
        try {
            entity = new SettingEntity();
            // The keys here are camel case, unlike the snake case used by the other models. A
            // missing flag reads as false.
            entity.isQQ = obj.getBooleanValue("isQQ");
            entity.isWechat = obj.getBooleanValue("isWechat");
            entity.isWeibo = obj.getBooleanValue("isWeibo");
            entity.isLogin = obj.getBooleanValue("isLogin");
            entity.isPoster = obj.getBooleanValue("isPoster");
            // The text comes from the recommendedText key, not from recommendText.
            entity.recommendText = obj.getString("recommendedText");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
