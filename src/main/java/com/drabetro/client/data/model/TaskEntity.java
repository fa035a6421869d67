/*
 * Represents a topic or activity task, built either from JSON by the static factory or directly by
 * the three-argument constructor as a selectable list entry. The factory reads ids, text, counters
 * and flags, derives taskId and thumb through fallbacks, and then attaches parsed Style and
 * PayLoad objects.
 */
package com.drabetro.client.data.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

public class TaskEntity implements Serializable{
    public String taskId;//topic_id，为空时取id
    public int state;
    public String slug;
    public String activityId;
    public String activityAlias;
    public String taskName;
    public String brief;
    public String thumb;//style.data有图时取第一张图
    public boolean top;
    public int count;
    public int readCount;
    public int likeCount;
    public int rewardType;
    public int publishEnable;
    public Style style;
    public PayLoad payLoad;
    /**
     * Selection state set by the three-argument constructor; the JSON factory leaves it false.
     */
    public boolean isSelect;

    public TaskEntity() {
    }

    public TaskEntity(boolean isSelect,String taskName, String taskId) {
        this.isSelect = isSelect;
        this.taskName = taskName;
        this.taskId = taskId;
    }

    public static TaskEntity createTaskEntityFromJson(JSONObject obj) {
        // Always returns an entity. An exception stops parsing and leaves the later fields at
        // their defaults, so style and payLoad can be null.
        TaskEntity entity = new TaskEntity();
        try {
            entity.activityAlias=obj.getString("activity_alias");
            // The task name comes from the alias key, not from a name key.
            entity.taskName = obj.getString("alias");
            entity.slug = obj.getString("slug");
            entity.taskId = obj.getString("topic_id");
            // Example: an object with id 42 and no topic_id gives taskId 42. TextUtils.isEmpty
            // also treats an empty topic_id as missing, so it falls back the same way.
            if (TextUtils.isEmpty(entity.taskId)){
                entity.taskId = obj.getString("id");
            }
            entity.brief = obj.getString("brief");
            entity.thumb = obj.getString("thumb");
            entity.top = obj.getBooleanValue("top");
            entity.count = obj.getIntValue("count");
            entity.readCount = obj.getIntValue("read_count");
            entity.likeCount = obj.getIntValue("like_count");
            entity.rewardType = obj.getIntValue("reward_type");
            entity.publishEnable = obj.getIntValue("publish_enable");
            entity.state = obj.getIntValue("state");
            entity.style = Style.createStyleFromJson(obj.getJSONObject("style"));
            // This overrides the thumb key: when the style has at least one image, that image's
            // address replaces thumb; otherwise the thumb key's value stays.
            if (entity.style != null && entity.style.data != null && entity.style.data.size() != 0) {
                entity.thumb = entity.style.data.get(0).thumb;
            }
            entity.payLoad = PayLoad.createPayLoadFromJson(obj.getJSONObject("payload"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
