/*
 * Carries the arguments for opening a detail view: a post id, content type, flags and an optional
 * title or url. An instance is filled either by one of the constructors or from a push payload
 * string. createDetailParamsFromJson parses that string with fastjson and copies named keys into a
 * new instance. The other constructors set only the fields they take and leave the rest at Java
 * defaults.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class DetailParams implements Serializable {


    public DetailParams() {

    }

    /**
     * 推送跳转
     */
    public static DetailParams createDetailParamsFromJson(String extraParams) {
        // Stays null only if parseObject throws; once the instance below exists, any later failure
        // is caught and the partly filled instance is returned instead.
        DetailParams detailParams = null;
        try {
            JSONObject json = JSON.parseObject(extraParams);

            detailParams = new DetailParams();
            detailParams.push_type = json.getString("push_type");
            // msgId comes from a notification message key, not from a post field.
            detailParams.msgId = json.getString("_ALIYUN_NOTIFICATION_MSG_ID_");
            detailParams.postId = json.getString("post_id");
            detailParams.contentType = json.getString("content_type");
            // getBooleanValue yields false when mp is absent, so such payloads leave isMp false.
            detailParams.isMp = json.getBooleanValue("mp");
            detailParams.url = json.getString("post_id");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return detailParams;
    }


    public String postId;
    public String contentType;
    public boolean isMp;
    public boolean openComment;
    public String title;
    public String url;
    public boolean hideTitle;
    public boolean isLive;
    public boolean isNewsTask;

    /**
     * 推送类型
     */
    public String push_type;
    /**
     * 推送消息 id
     */
    public String msgId;


    public DetailParams(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public DetailParams(String postId) {
        this.postId = postId;
    }

    public DetailParams(boolean isMp, String postId, String contentType) {
        this.isMp = isMp;
        this.postId = postId;
        this.contentType = contentType;
    }

    /**
     * Only this constructor sets openComment; the other constructors and the JSON factory leave it
     * false.
     */
    public DetailParams(boolean isMp, String postId, String contentType, boolean openComment) {
        this.isMp = isMp;
        this.postId = postId;
        this.contentType = contentType;
        this.openComment = openComment;
    }
}
