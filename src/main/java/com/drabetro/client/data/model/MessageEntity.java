/*
 * Parses a notice count, the notices array as NoticeInfoEntity items in array order, and a
 * timestamp.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MessageEntity {
    public int count;
    public List<NoticeInfoEntity> notices;
    public long timestamp;

    public static MessageEntity createMessageEntityFromJson(JSONObject jsonObject) {
        MessageEntity messageEntity = null;
        try {
            // Errors are swallowed silently. A failure in the notices loop returns the instance
            // with timestamp 0, since timestamp is read last. Null input yields an instance with
            // count 0 and notices null.
            messageEntity = new MessageEntity();
            messageEntity.count = jsonObject.getIntValue("count");
            JSONArray array = jsonObject.getJSONArray("notices");
            if (array != null) {
                messageEntity.notices = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    messageEntity.notices.add(NoticeInfoEntity.createNoticeInfoEntityFromJson(array.getJSONObject(i)));
                }
            }
            messageEntity.timestamp = jsonObject.getLongValue("timestamp");
        } catch (Exception e) {
        }

        return messageEntity;
    }
}
