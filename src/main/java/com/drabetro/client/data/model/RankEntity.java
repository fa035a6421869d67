/*
 * Holds one ranked post read from a JSON object, with its post, account, label and topic fields.
 * The static factory copies each key into a public field and returns the filled entity, or null
 * for a null input.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

public class RankEntity {
    public String postId;
    public String title;
    public String contentType;
    public boolean mp;
    public String mpUserId;
    public String mpName;
    public String mpLogo;
    public int mpType;
    public String label;
    public int labelType;
    public boolean isFollow;
    public String topicId;
    public String alias;

    /**
     * Missing keys leave strings null, ints 0 and booleans false, because getIntValue and
     * getBooleanValue fall back to defaults. An exception after construction still returns the
     * partly filled entity.
     */
    public static RankEntity createRankEntityFromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        RankEntity entity = null;
        try {
            entity = new RankEntity();
            entity.postId = obj.getString("post_id");
            entity.title = obj.getString("title");
            entity.contentType = obj.getString("content_type");
            entity.mp = obj.getBooleanValue("mp");
            entity.label = obj.getString("label");
            entity.labelType = obj.getIntValue("label_type");
            entity.mpUserId = obj.getString("mp_user_id");
            entity.mpName = obj.getString("mp_name");
            entity.mpLogo = obj.getString("mp_logo");
            entity.mpType = obj.getIntValue("mp_type");
            entity.isFollow = obj.getBooleanValue("is_follow");
            entity.topicId = obj.getString("topic_id");
            entity.alias = obj.getString("alias");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
