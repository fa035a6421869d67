/*
 * Parses one membership level: alias, logo, theme color, background image, progress counts,
 * current flag and degree id. It also builds privilege and task lists through PrivilegeEntity and
 * TaskInfoDetail. The instance is created before parsing, so it is returned even when input is
 * null or a read fails. In that case the failure message is logged, and unread fields stay at
 * their defaults.
 */
package com.drabetro.client.data.model;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.common.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * getXBannerTitle overrides BaseBannerInfo. Together with getXBannerUrl it exposes alias and backgroundImg
 * for a banner view. degreeId and the other fields come from the payload.
 */
public class MembershipLevelEntity implements BaseBannerInfo, Serializable {
    private static final String TAG = MembershipLevelEntity.class.getSimpleName();
    public String alias;
    public boolean isCurrent;
    public String logo;
    public String backgroundImg;
    public String themeColor;
    public String degreeId;
    public int totalCount;
    public int finishCount;
    public List<PrivilegeEntity> privileges;
    public List<TaskInfoDetail> tasks;


    public static MembershipLevelEntity createMembershipLevelEntityFromJson(JSONObject jsonObject) {
        MembershipLevelEntity membershipLevelEntity = new MembershipLevelEntity();

        try {
            membershipLevelEntity.alias = jsonObject.getString("alias");
            membershipLevelEntity.logo = jsonObject.getString("logo");
            membershipLevelEntity.themeColor = jsonObject.getString("theme_color");
            membershipLevelEntity.backgroundImg = jsonObject.getString("background_img");
            // Missing counts read as 0, so a level with neither key shows 0 of 0.
            membershipLevelEntity.finishCount = jsonObject.getIntValue("finish_count");
            membershipLevelEntity.totalCount = jsonObject.getIntValue("total_count");
            membershipLevelEntity.isCurrent = jsonObject.getBooleanValue("is_current");
            membershipLevelEntity.degreeId = jsonObject.getString("degree_id");
            JSONArray privileges = jsonObject.getJSONArray("privileges");
            // privileges and tasks stay null when their keys are absent, and become empty lists
            // for empty arrays.
            if (privileges != null) {
                membershipLevelEntity.privileges = new ArrayList<>();
                for (int i = 0; i < privileges.size(); i++) {
                    membershipLevelEntity.privileges.add(PrivilegeEntity.createPrivilegeEntityFromJson(privileges.getJSONObject(i)));
                }
            }

            // Tasks are parsed after privileges, so a failure inside the privileges loop leaves
            // tasks null.
            JSONArray tasks = jsonObject.getJSONArray("tasks");
            if (tasks != null) {
                membershipLevelEntity.tasks = new ArrayList<>();
                for (int i = 0; i < tasks.size(); i++) {
                    membershipLevelEntity.tasks.add(TaskInfoDetail.createTaskInfoDetailFromJson(tasks.getJSONObject(i)));
                }
            }

        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }

        return membershipLevelEntity;
    }

    /**
     * Returns the background image text as an Object, null when background_img was missing.
     */
    public Object getXBannerUrl() {
        return backgroundImg;
    }

    @Override
    public String getXBannerTitle() {
        return alias;
    }

}
