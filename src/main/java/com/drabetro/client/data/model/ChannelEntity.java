package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * A content category a work is published into.
 */
public class ChannelEntity implements Serializable {
    public String id;
    public String name;

    public ChannelEntity() {
    }

    public ChannelEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Returns null only for null input.
     */
    public static ChannelEntity createChannelEntityFromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        ChannelEntity entity = null;
        try {
            entity = new ChannelEntity();
            entity.id = obj.getString("id");
            entity.name = obj.getString("name");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
