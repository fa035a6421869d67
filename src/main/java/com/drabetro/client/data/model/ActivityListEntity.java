/*
 * Parses a paged list of activities: "count" and "share_link" are copied, and each element of the
 * "tasks" array becomes a NewsItemEntity, so activities are carried as generic news items.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityListEntity implements Serializable {
    public int count;
    public String shareLink;
    public List<NewsItemEntity> tasks;

    /**
     * An exception from any step is dropped without logging and the partly filled entity is
     * returned. tasks stays null when the "tasks" key is missing, and a null json yields an entity
     * with count 0 and nothing else set.
     */
    public static ActivityListEntity createActivityListEntityFromJson(JSONObject json) {
        ActivityListEntity activityListEntity = null;
        try {
            activityListEntity = new ActivityListEntity();
            activityListEntity.count = json.getIntValue("count");
            activityListEntity.shareLink = json.getString("share_link");
            JSONArray activities = json.getJSONArray("tasks");
            if (activities != null) {
                activityListEntity.tasks = new ArrayList<>();
                for (int i = 0; i < activities.size(); i++) {
                    NewsItemEntity newsItemEntity = NewsItemEntity.createNewsItemEntityFromJson(activities.getJSONObject(i));
                    activityListEntity.tasks.add(newsItemEntity);
                }
            }
        } catch (Exception e) {
        }

        return activityListEntity;
    }
}
