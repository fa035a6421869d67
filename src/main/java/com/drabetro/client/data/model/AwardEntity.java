/*
 * Parses one award record: identifiers, the reward medium's name and logo, a coin amount, bank
 * details, a title, a state code and a rank order. Creation and cutoff times are kept both as
 * numbers and as strings.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class AwardEntity implements Serializable {
    public String id;
    public String postId;
    // 介质名称
    public String rewardName;
    // 介质logo
    public String rewardLogo;
    /**
     * Read with getLongValue.
     */
    public long coin;
    // 赛事的别名
    public String activityAlias;
    public String bankName;
    public String cardNumber;
    public String title;
    public long createTime;
    public long rewardCutoffTime;
    // 0-审核中 1-审核通过 2-审核拒绝 3-领取成功 4-领取失败
    public int state;
    // 投稿的顺序，标记综合排名或是单独的排名
    public int rewardOrder;
    /**
     * These strings are read from their own keys and not computed from the numeric times, so the
     * two forms can disagree if only one key is sent.
     */
    public String createTimeStr;
    public String rewardCutoffTimeStr;

    /**
     * Every key is read in one pass, and an exception is printed before the entity is returned
     * with whatever was set up to that point. A null json still returns an entity, with all fields
     * null or 0. Absent numeric keys read as 0, so a state of 0 cannot be told apart from a
     * missing state.
     */
    public static AwardEntity createAwardEntityFromJso(JSONObject json) {
        AwardEntity awardEntity = null;
        try {
            awardEntity = new AwardEntity();
            awardEntity.id = json.getString("id");
            awardEntity.postId = json.getString("post_id");
            awardEntity.rewardName = json.getString("reward_name");
            awardEntity.rewardLogo = json.getString("reward_logo");
            awardEntity.activityAlias = json.getString("activity_alias");
            awardEntity.bankName = json.getString("bank_name");
            awardEntity.cardNumber = json.getString("card_number");
            awardEntity.title = json.getString("title");
            awardEntity.createTimeStr = json.getString("create_time_str");
            awardEntity.rewardCutoffTimeStr = json.getString("reward_cutoff_time_str");
            awardEntity.coin = json.getLongValue("coin");
            awardEntity.createTime = json.getLongValue("create_time");
            awardEntity.rewardCutoffTime = json.getLongValue("reward_cutoff_time");
            awardEntity.state = json.getIntValue("state");
            awardEntity.rewardOrder = json.getIntValue("reward_order");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return awardEntity;
    }
}
