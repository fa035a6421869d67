package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The labels of the first-start picker (/peony/v1/label): interests to follow and contents to
 * recommend. The lists are ArrayLists, so they can go into a Bundle as Serializable.
 */
public class LabelEntity implements Serializable {
    public List<InterestEntity> interests;
    public List<InterestEntity> introduces;

    /**
     * Returns null only for null input. Each list element may be a label string or an object
     * {label, select}.
     */
    public static LabelEntity createLabelEntityFromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        LabelEntity entity = null;
        try {
            entity = new LabelEntity();
            entity.interests = createInterests(obj.getJSONArray("interests"));
            entity.introduces = createInterests(obj.getJSONArray("introduces"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    private static ArrayList<InterestEntity> createInterests(JSONArray array) {
        ArrayList<InterestEntity> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.size(); i++) {
            Object item = array.get(i);
            InterestEntity interest = new InterestEntity();
            if (item instanceof JSONObject) {
                interest.label = ((JSONObject) item).getString("label");
                interest.select = ((JSONObject) item).getBooleanValue("select");
            } else if (item != null) {
                interest.label = item.toString();
            } else {
                continue;
            }
            list.add(interest);
        }
        return list;
    }
}
