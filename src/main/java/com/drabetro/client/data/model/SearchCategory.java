/*
 * Turns one search category object into a SearchCategory, reading the content type from the key
 * field along with the display name and the mp flag.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

/**
 * 搜索分类：
 * name - string
 * key - string（内容类型）
 * mp - boolean
 */
public class SearchCategory extends MenuEntity {
    public String contentType;
    public String name;
    public boolean isMp;

    /**
     * A null obj throws inside the try and is caught, so the result is a non-null entity with null
     * strings and false.
     */
    public static SearchCategory createSearchCategoryFromJson(JSONObject obj) {
        SearchCategory entity = null;
        try {
            entity = new SearchCategory();
            entity.contentType = obj.getString("key");
            entity.name = obj.getString("name");
            entity.isMp = obj.getBooleanValue("mp");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }


}
