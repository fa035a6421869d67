package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Sign-in state of the task center: checked = signed in today, lastDays = days in a row,
 * integral = points of the last sign-in, indexes = the signed days, settings = the rewards of each
 * day.
 */
public class SignEntity implements Serializable {
    public boolean checked;
    public int lastDays;
    public int integral;
    public List<Integer> indexes;
    public List<SignSettingEntity> settings;

    /**
     * Returns null only for null input. Missing lists come back empty.
     */
    public static SignEntity createSignEntityFromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        SignEntity entity = null;
        try {
            entity = new SignEntity();
            entity.checked = obj.getBooleanValue("checked");
            entity.lastDays = obj.getIntValue("last_days");
            entity.integral = obj.getIntValue("integral");
            entity.indexes = new ArrayList<>();
            JSONArray indexes = obj.getJSONArray("indexes");
            if (indexes != null) {
                for (int i = 0; i < indexes.size(); i++) {
                    entity.indexes.add(indexes.getIntValue(i));
                }
            }
            entity.settings = new ArrayList<>();
            JSONArray settings = obj.getJSONArray("settings");
            if (settings != null) {
                for (int i = 0; i < settings.size(); i++) {
                    JSONObject item = settings.getJSONObject(i);
                    SignSettingEntity setting = new SignSettingEntity();
                    setting.growth = item.getIntValue("growth");
                    setting.integral = item.getIntValue("integral");
                    entity.settings.add(setting);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
