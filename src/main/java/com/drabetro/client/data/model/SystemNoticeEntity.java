/*
 * Parses system notifications from JSON into a count and a list of SystemNoticeInfo, one for each
 * element of notices_info. Null input returns null.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统通知bean，包括数量和具体通知
 */
public class SystemNoticeEntity {

    public int count;//数量
    public List<SystemNoticeInfo> noticeInfoList;

    public static SystemNoticeEntity createSystemNoticeEntityFromJson(JSONObject obj) {
        if (obj == null) return null;
        SystemNoticeEntity entity = null;
        try {
            entity = new SystemNoticeEntity();
            // count is taken from the count key as sent; it is not derived from the list size.
            entity.count = obj.getIntValue("count");
            JSONArray noticesInfoArray = obj.getJSONArray("notices_info");
            // The list stays null when notices_info is absent.
            if (noticesInfoArray != null) {
                entity.noticeInfoList = new ArrayList<>();
                for (int i = 0; i < noticesInfoArray.size(); i++) {
                    SystemNoticeInfo info = SystemNoticeInfo.createSystemNoticeInfoFromJson(noticesInfoArray.getJSONObject(i));
                    // Keeps each notice's raw JSON text on the parsed object, read from the same
                    // array index.
                    info.json = noticesInfoArray.getString(i);
                    entity.noticeInfoList.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
