/*
 * Holds a notice read from JSON: its resource id, title, link, type and description, plus its
 * publication time both as a timestamp and as a formatted string.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class NoticeInfoEntity implements Serializable {

    public String postId; //资源ID
    public String title;//标题
    public String contentLink;
    public long pubTime;//发布时间戳
    public String noticeType;
    public String description;//描述
    public String pubTimeStr;//发布时间日期格式化

    /**
     * A null argument is not checked. The first lookup throws, the exception is swallowed
     * silently, and an empty entity is returned, never null.
     */
    public static NoticeInfoEntity createNoticeInfoEntityFromJson(JSONObject jsonObject) {

        NoticeInfoEntity entity = null;
        try {
            entity = new NoticeInfoEntity();
            entity.postId = jsonObject.getString("post_id");
            entity.title = jsonObject.getString("title");
            entity.contentLink = jsonObject.getString("content_link");
            entity.noticeType = jsonObject.getString("notice_type");
            entity.description = jsonObject.getString("description");
            entity.pubTimeStr = jsonObject.getString("pub_time_str");
            entity.pubTime = jsonObject.getLongValue("pub_time");

        } catch (Exception e) {
        }

        return entity;

    }
}
