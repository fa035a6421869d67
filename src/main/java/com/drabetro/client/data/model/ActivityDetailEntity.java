/*
 * Builds an activity detail model from a server JSON object. Scalar fields are copied by
 * snake_case key, and the "topics", "degrees" and "user_avatar" arrays become lists through the
 * TaskEntity and DegreeInfo factories and plain string conversion. The static factory fills every
 * public field in one pass. An exception stops the pass where it happens and is swallowed, so
 * callers can get an object whose later fields still hold their defaults.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityDetailEntity implements Serializable {
    public String id;
    public String alias;
    public String brief;
    public String thumb;
    public Style style;
    public boolean adEnable;
    public String adImg;
    public String adLink;
    public String shareLink;
    public String contentLink;
    public long startTime;
    public long endTime;
    // 参与主题
    public List<TaskEntity> taskEntityList;
    // 0-积分，1-赏金
    public int rewardType;
    // 0-默认 1-未开始 2-进行中 3-已结束
    public int state;
    // 截稿天数
    public int cutoffDay;
    // 活动作品量
    public int contentCount;
    public int userCount;
    // 赛程天数
    public int startDay;
    // 是否可以创建内容 0-否 1-是
    public int publishEnable;
    // 作者等级列表
    public List<DegreeInfo> degreeInfoList;
    // 用户头像列表
    public List<String> userAvatars;

    /**
     * The object is created before any key is read, so the result is never null. With a null json
     * the first getString throws, the exception is swallowed, and an entity with every field at
     * its default is returned.
     */
    public static ActivityDetailEntity createActivityDetailEntityFromJson(JSONObject json) {
        ActivityDetailEntity activityDetailEntity = null;
        try {
            activityDetailEntity = new ActivityDetailEntity();
            activityDetailEntity.id = json.getString("post_id");
            activityDetailEntity.alias = json.getString("alias");
            activityDetailEntity.brief = json.getString("brief");
            JSONObject styleJson = json.getJSONObject("style");
            if (styleJson != null) {
                activityDetailEntity.style = Style.createStyleFromJson(styleJson);
                // thumb is only a copy of the style's thumb, so it stays null whenever the "style"
                // object is absent.
                activityDetailEntity.thumb = activityDetailEntity.style.thumb;
            }
            activityDetailEntity.adEnable = json.getBooleanValue("ad_enable");
            activityDetailEntity.adImg = json.getString("ad_img");
            activityDetailEntity.adLink = json.getString("ad_link");
            activityDetailEntity.shareLink = json.getString("share_link");
            activityDetailEntity.contentLink = json.getString("content_link");
            activityDetailEntity.startTime = json.getLongValue("start_time");
            activityDetailEntity.endTime = json.getLongValue("end_time");
            JSONArray taskEntityArray = json.getJSONArray("topics");
            if (taskEntityArray != null) {
                // The list is created only when the array is present. A missing "topics" key
                // leaves taskEntityList null, while an empty array gives an empty list, so callers
                // must handle both.
                activityDetailEntity.taskEntityList = new ArrayList<>();
                for (int i = 0; i < taskEntityArray.size(); i++) {
                    activityDetailEntity.taskEntityList.add(TaskEntity.createTaskEntityFromJson(taskEntityArray.getJSONObject(i)));
                }
            }
            // getIntValue yields 0 for an absent key, so rewardType, state and the counts below
            // read 0 both when the server sends 0 and when the key is missing.
            activityDetailEntity.rewardType = json.getIntValue("reward_type");
            activityDetailEntity.state = json.getIntValue("state");
            activityDetailEntity.cutoffDay = json.getIntValue("cutoff_day");
            activityDetailEntity.contentCount = json.getIntValue("content_count");
            activityDetailEntity.userCount = json.getIntValue("user_count");
            activityDetailEntity.startDay = json.getIntValue("start_day");
            activityDetailEntity.publishEnable = json.getIntValue("publish_enable");
            JSONArray degreeArray = json.getJSONArray("degrees");
            if (degreeArray != null) {
                activityDetailEntity.degreeInfoList = new ArrayList<>();
                for (int i = 0; i < degreeArray.size(); i++) {
                    activityDetailEntity.degreeInfoList.add(DegreeInfo.createDegreeInfoFromJson(degreeArray.getJSONObject(i)));
                }
            }
            JSONArray avatarsArray = json.getJSONArray("user_avatar");
            if (avatarsArray != null) {
                activityDetailEntity.userAvatars = new ArrayList<>();
                for (int i = 0; i < avatarsArray.size(); i++) {
                    // Each element is converted with toString, so a non-string element is stored
                    // as its text form. A null element throws, leaving userAvatars with only the
                    // entries before it.
                    activityDetailEntity.userAvatars.add(avatarsArray.get(i).toString());
                }
            }
        } catch (Exception e) {

        }

        return activityDetailEntity;
    }
}
