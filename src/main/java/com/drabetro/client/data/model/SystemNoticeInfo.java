package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * One system announcement or message notification (/guzzle/v1/message). json is the element's
 * raw JSON, handed to the H5 detail page.
 */
public class SystemNoticeInfo implements Serializable {
    public String systemArticleTitle;
    public String systemArticleThumb;
    public String contentLink;
    public int noticeType;
    public long noticeTime;
    public String noticeTimeStr;
    public String json;

    /**
     * Returns null only for null input.
     */
    public static SystemNoticeInfo createSystemNoticeInfoFromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        SystemNoticeInfo entity = null;
        try {
            entity = new SystemNoticeInfo();
            entity.systemArticleTitle = obj.getString("system_article_title");
            entity.systemArticleThumb = obj.getString("system_article_thumb");
            entity.contentLink = obj.getString("content_link");
            entity.noticeType = obj.getIntValue("notice_type");
            entity.noticeTime = obj.getLongValue("notice_time");
            entity.noticeTimeStr = obj.getString("notice_time_str");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
