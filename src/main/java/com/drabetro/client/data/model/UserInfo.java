/*
 * Turns a fastjson user object into a mutable record of account, session, counter and review-flag
 * fields. userFromJSON is the only parsing path. It copies each snake_case key into its public
 * field and passes the nested degree_info and notice objects to the DegreeInfo and
 * NoticeInfoEntity factories. Missing numeric or boolean keys become 0 or false, and missing
 * string keys leave the field null.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

/**
 * 用户信息类
 */
public class UserInfo {

    public String userId;
    public String alias;
    public String avatar;
    public String inviteLink;
    public String jPushId;
    public int state;
    public String tel;
    public String token;
    public int collectNum;
    public int followersNum;
    public int fansNum;
    public int contentsNum;
    public int starsNum;
    public int commentCount;
    public int integral;
    public String inviteCode;
    public NoticeInfoEntity notice;
    public String mpUserId;
    public String mpIdCard;
    public String sign;
    public long expAt;
    public int mpStatus;
    public boolean aliasReviewing;
    public boolean avatarReviewing;
    public boolean signReviewing;
    public DegreeInfo degreeInfo;
    public boolean showDegree;
    public boolean showTaskCenter;
    public String refreshToken;
    /**
     * userFromJSON never sets device_id or statusBarHeight, so after parsing they keep their
     * defaults of null and 0.
     */
    public String device_id;
    public int statusBarHeight;
    public UserInfo(){

    }

    /**
     * A null input returns null, and any other input returns a non-null UserInfo. If a read throws
     * partway, the exception is caught and printed. Fields set before the failure keep their
     * values and later ones stay at their defaults. For example, a failure inside the degree_info
     * factory leaves notice null.
     */
    public static UserInfo userFromJSON(JSONObject user) {
        if (user == null) return null;

        UserInfo info = new UserInfo();

        try {
            info.refreshToken = user.getString("refresh_token");
            info.userId = user.getString("user_id");
            info.alias = user.getString("alias");
            info.avatar = user.getString("avatar");
            info.jPushId = user.getString("jpush_id");
            info.state = user.getIntValue("state");
            info.tel = user.getString("tel");
            info.token = user.getString("token");
            info.sign = user.getString("sign");

            info.mpUserId = user.getString("mp_user_id");
            info.mpStatus = user.getIntValue("mp_status");
            info.expAt = user.getLongValue("exp_at");
            info.fansNum = user.getIntValue("fans_num");
            info.starsNum = user.getIntValue("stars_num");
            info.collectNum = user.getIntValue("collect_num");
            info.commentCount = user.getIntValue("comment_count");
            info.contentsNum = user.getIntValue("contents_num");
            info.followersNum = user.getIntValue("followers_num");
            info.integral = user.getIntValue("integral");
            info.inviteLink = user.getString("invite_link");
            info.inviteCode = user.getString("invite_code");
            info.mpIdCard = user.getString("mp_id_card");

            info.aliasReviewing = user.getBooleanValue("alias_reviewing");
            info.avatarReviewing = user.getBooleanValue("avatar_reviewing");
            info.signReviewing = user.getBooleanValue("sign_reviewing");
            info.showDegree = user.getBooleanValue("show_degree");
            info.showTaskCenter = user.getBooleanValue("show_taskcenter");
            JSONObject degree_info = user.getJSONObject("degree_info");
            // Each nested object is parsed only when its key holds a JSON object, so an absent key
            // leaves degreeInfo or notice null rather than empty.
            if (degree_info != null) {
                info.degreeInfo = DegreeInfo.createDegreeInfoFromJson(degree_info);
            }
            JSONObject notice = user.getJSONObject("notice");
            if (notice != null) {
                info.notice = NoticeInfoEntity.createNoticeInfoEntityFromJson(notice);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }


}
