/*
 * Parses a topic detail page from JSON into counters, name and brief, a page of BlogWorksEntity
 * items from data, and a Style whose first image becomes thumb. An entity is always returned, with
 * default values for null input.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskDetailEntity implements Serializable {
    public boolean endPage;
    public int count;
    public String shareLink;
    public int readCount;
    public int userCount;
    public String name;
    public String brief;
    public List<BlogWorksEntity> data;
    public Style style;
    public String thumb;//取style.data中第一张图

    public static TaskDetailEntity createTaskDetailEntityFromJson(JSONObject obj) {
        TaskDetailEntity entity = new TaskDetailEntity();
        if (obj != null) {
            try {
                entity.shareLink = obj.getString("share_link");
                entity.count = obj.getIntValue("count");
                entity.readCount = obj.getIntValue("read_count");
                entity.userCount = obj.getIntValue("user_count");
                entity.name = obj.getString("name");
                entity.brief = obj.getString("brief");
                entity.endPage = obj.getBooleanValue("end_page");
                // When the data key is absent, list.size() throws and the catch ends parsing
                // there. Data, style and thumb then stay null, while the fields read above keep
                // their values.
                JSONArray list = obj.getJSONArray("data");
                List<BlogWorksEntity> data = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    data.add(BlogWorksEntity.createBlogWorksEntityFromJson(list.getJSONObject(i)));
                }
                entity.data = data;
                entity.style = Style.createStyleFromJson(obj.getJSONObject("style"));
                // Style's factory never returns null, so the check turns on data: a style with at
                // least one image sets thumb to that first image's address.
                if (entity.style != null && entity.style.data != null && entity.style.data.size() != 0) {
                    entity.thumb = entity.style.data.get(0).thumb;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return entity;
    }
}
