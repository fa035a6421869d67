/*
 * Parses a captcha's id and image string from JSON.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class CaptchaEntity implements Serializable {
    public String id;
    public String img;

    public static CaptchaEntity createCaptcha(JSONObject jsonObject) {
        // Null input gives null; any getter exception is swallowed silently and the partly filled
        // entity is returned.
        if (jsonObject == null) return null;
        CaptchaEntity entity = null;
        try {
            entity = new CaptchaEntity();
            entity.id = jsonObject.getString("id");
            entity.img = jsonObject.getString("img");
        } catch (Exception ex) {
        }
        return entity;
    }
}
