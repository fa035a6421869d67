/*
 * Holds one medal's full details: id, alias, descriptions, bright and dark logos, ownership and
 * wear flags, and a task action with its target and current values. Owner time is kept both as a
 * long and as a preformatted string.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class MedalDetailEntity implements Serializable {
    public String medalId;
    public String alias;
    public String taskDescription;
    public String description;
    public String brightLogo;
    public String darkLogo;
    public boolean isOwner;
    public boolean isWear;
    public String taskAction;
    public int taskTargetValue;
    public int currentValue;
    public long ownerTime;
    public String ownerTimeStr;

    public static MedalDetailEntity createMedalDetailEntityFromJson(JSONObject jsonObject) {
        MedalDetailEntity entity = null;
        try {
            // Any failure is swallowed without logging, and the instance created here is still
            // returned with the fields set before the failure. Null input therefore returns an
            // all-default instance, not null.
            entity = new MedalDetailEntity();
            entity.medalId = jsonObject.getString("medal_id");
            entity.alias = jsonObject.getString("alias");
            entity.taskDescription = jsonObject.getString("task_description");
            entity.description = jsonObject.getString("description");
            entity.brightLogo = jsonObject.getString("bright_logo");
            entity.darkLogo = jsonObject.getString("dark_logo");
            entity.isOwner = jsonObject.getBooleanValue("is_owner");
            entity.taskAction = jsonObject.getString("task_action");
            // Missing numbers read as 0, so a payload with only current_value 3 ends with
            // taskTargetValue 0.
            entity.taskTargetValue = jsonObject.getIntValue("task_target_value");
            entity.currentValue = jsonObject.getIntValue("current_value");
            entity.ownerTime = jsonObject.getLongValue("owner_time");
            entity.ownerTimeStr = jsonObject.getString("owner_time_str");
            entity.isWear = jsonObject.getBooleanValue("is_wear");
        } catch (Exception e) {
        }

        return entity;
    }
}
