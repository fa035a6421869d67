/*
 * Parses the works submitted to an activity: a total from "content_count", and each element of
 * "contents" as a NewsItemEntity.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityWorksEntity implements Serializable {
    public int contentCount;
    public List<NewsItemEntity> contents;

    /**
     * contentCount is taken from the server, not derived from contents, so the two can differ,
     * e.g. a total of 120 with a page of 20 items. Exceptions are printed and the partial entity
     * returned, and contents is null when the array is absent.
     */
    public static ActivityWorksEntity createActivityWorksEntityFromJson(JSONObject json) {
        ActivityWorksEntity activityWorksEntity = null;
        try {
            activityWorksEntity = new ActivityWorksEntity();
            activityWorksEntity.contentCount = json.getIntValue("content_count");
            JSONArray contentArray = json.getJSONArray("contents");
            if (contentArray != null) {
                activityWorksEntity.contents = new ArrayList<>();
                for (int i = 0; i < contentArray.size(); i++) {
                    activityWorksEntity.contents.add(NewsItemEntity.createNewsItemEntityFromJson(contentArray.getJSONObject(i)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return activityWorksEntity;
    }
}
