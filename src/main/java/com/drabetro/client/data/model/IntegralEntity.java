package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * My points (/peony/v1/taskcenter/integral): the total, the points that expire soon and their
 * date, and the header background.
 */
public class IntegralEntity implements Serializable {
    public int integral;
    public int expireIntegral;
    public String date;
    public String background;

    /**
     * Returns null only for null input.
     */
    public static IntegralEntity createIntegralEntityFromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        IntegralEntity entity = null;
        try {
            entity = new IntegralEntity();
            entity.integral = obj.getIntValue("integral");
            entity.expireIntegral = obj.getIntValue("expire_integral");
            entity.date = obj.getString("date");
            entity.background = obj.getString("background");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
