/*
 * Reads highlight text and a list of title strings from JSON. Unlike the sibling factories, a null
 * object yields an empty instance rather than null, and no exceptions are caught.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

public class HighLightEntity implements Serializable {
    public String content;
    public List<String> title;

    public static HighLightEntity createHighLightEntityFromJson(JSONObject jsonObject) {
        HighLightEntity highLightEntity = new HighLightEntity();
        if (jsonObject == null) {
            return highLightEntity;
        }
        highLightEntity.content = jsonObject.getString("content");
        JSONArray array = jsonObject.getJSONArray("title");
        if (array != null) {
            // toJavaList converts each array element to a String.
            highLightEntity.title = array.toJavaList(String.class);
        }
        return highLightEntity;
    }
}
