/*
 * Holds one task's progress and rewards as read from JSON: action, text and images, reward
 * amounts, completion and target counters, state, the finished flag and the period. Null input
 * gives null; otherwise a TaskInfoDetail is always returned, with missing numbers as 0 and missing
 * text as null.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

public class TaskInfoDetail {

    public String action;
    public String name;
    public String description;
    public String pic;
    public String logo;
    public int rewardGrowth;
    public int rewardIntegral;
    public int rewardMpIntegral;
    public int rewardTimes;
    public int completeTimes;
    public int targetValue;
    public int value;
    public int targetType;
    public int currentValue;
    public int state;
    public boolean finished;
    public String period;

    public static TaskInfoDetail createTaskInfoDetailFromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        TaskInfoDetail info = new TaskInfoDetail();
        try {
            info.action = obj.getString("action");
            info.name = obj.getString("name");
            info.description = obj.getString("description");
            info.pic = obj.getString("pic");
            info.logo = obj.getString("logo");
            info.rewardGrowth = obj.getIntValue("reward_growth");
            info.rewardIntegral = obj.getIntValue("reward_integral");
            // Read from the reward_mpintegral key, which has no underscore before integral.
            info.rewardMpIntegral = obj.getIntValue("reward_mpintegral");
            info.rewardTimes = obj.getIntValue("reward_times");
            info.completeTimes = obj.getIntValue("complete_times");
            // targetValue, value and currentValue are stored as sent; nothing here compares them
            // or derives finished from them.
            info.targetValue = obj.getIntValue("target_value");
            info.value = obj.getIntValue("value");
            info.targetType = obj.getIntValue("target_type");
            info.currentValue = obj.getIntValue("current_value");
            info.state = obj.getIntValue("state");
            info.finished = obj.getBooleanValue("finished");
            info.period = obj.getString("period");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
}
