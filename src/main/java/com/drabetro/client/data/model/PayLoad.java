/*
 * Carries one media payload read from JSON: urls, thumbnail, duration and type, plus activity
 * fields such as start time, status, reward type and cutoff day. The feed, detail and poster
 * entities reuse it both for single payloads and for lists.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class PayLoad implements Serializable {
    public int cutoffDay;
    public String title;//标题
    public String description;//描述
    public String id;
    public String url;
    public int type;
    public float duration;// 播放时长
    public String thumb;//缩略图
    public String durationStr;//时长格式化
    public String realUrl;
    public String watchUrl;
    public int rewardType;//发稿奖励类型
    public String startTimeStr;//开始时间格式化
    public String status;//状态


    /**
     * Returns null for null input. Any other failure is swallowed without logging, and the partly
     * filled entity is returned. The watch url is read from the camelCase key watchUrl, while the
     * other keys are snake_case.
     */
    public static PayLoad createPayLoadFromJson(JSONObject jsonObject) {

        if (null == jsonObject) return null;

        PayLoad entity = null;
        try {
            entity = new PayLoad();

            entity.durationStr = jsonObject.getString("duration_str");

            entity.url = jsonObject.getString("url");

            entity.realUrl = jsonObject.getString("real_url");
            entity.watchUrl = jsonObject.getString("watchUrl");

            entity.thumb = jsonObject.getString("thumb");

            // duration is a float read with getFloatValue, so a missing key gives 0.0. The
            // formatted duration is kept separately as text in durationStr.
            entity.duration = jsonObject.getFloatValue("duration");
            entity.type = jsonObject.getIntValue("type");
            entity.cutoffDay = jsonObject.getIntValue("cutoff_day");
            entity.rewardType = jsonObject.getIntValue("reward_type");
            entity.id = jsonObject.getString("id");
            entity.title = jsonObject.getString("title");
            entity.description = jsonObject.getString("description");
            entity.startTimeStr = jsonObject.getString("start_time_str");
            entity.status = jsonObject.getString("status");
        } catch (Exception e) {
        }

        return entity;
    }

}
