/*
 * Holds a personal home page profile built from a server JSON object. It covers text fields,
 * counters, upgrade flags, a list of works, and nested modify and degree objects. The static
 * factory fills every field in one pass and hands nested objects to the factories of
 * BlogWorksEntity, BlogModifyEntity and DegreeInfo.
 */
package com.drabetro.client.data.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyHomePageEntity implements Serializable {

    public String mpUserId;
    public String mpName;
    public String mpLogo;
    public String mpRemark;// 个人简介
    public String mpUserName;//作者
    public String mpCatalogId;
    public String mpIntroduce;
    public String mpGroupId;
    public String shareLink;
    public int mpType;
    public int followCount;//关注数
    public int followerCount;//粉丝数
    public int starCount;//点赞数
    public int integral;//积分数
    public int upgradeStatus;
    public int contentCount;
    public boolean isUpgrade;
    public BlogModifyEntity modifyInfo;
    public DegreeInfo mpDegree;

    public List<BlogWorksEntity> contents;



    /**
     * Returns null only for null input. Otherwise the entity is created before any lookup, so if a
     * later step throws, the caught exception still leaves a partly filled entity to return, with
     * later fields at their defaults.
     */
    public static MyHomePageEntity createMyHomePageEntityFromJson(JSONObject jsonObject) {

        if (null == jsonObject) return null;

        MyHomePageEntity entity = null;
        try {
            entity = new MyHomePageEntity();

            entity.mpUserId = jsonObject.getString("mp_user_id");
            entity.mpName = jsonObject.getString("mp_name");
            entity.mpLogo = jsonObject.getString("mp_logo");
            entity.mpRemark = jsonObject.getString("mp_remark");
            entity.mpUserName = jsonObject.getString("mp_user_name");
            entity.mpCatalogId = jsonObject.getString("mp_catalog_id");
            entity.mpIntroduce = jsonObject.getString("mp_introduce");
            entity.mpGroupId = jsonObject.getString("mp_group_id");
            entity.shareLink = jsonObject.getString("share_link");
            // Numeric and boolean fields use fastjson's value getters, so a missing key reads as 0
            // or false instead of failing.
            entity.mpType = jsonObject.getIntValue("mp_type");
            entity.followCount = jsonObject.getIntValue("follow_count");
            entity.followerCount = jsonObject.getIntValue("follower_count");
            entity.starCount = jsonObject.getIntValue("star_count");
            entity.integral = jsonObject.getIntValue("integral");
            entity.upgradeStatus = jsonObject.getIntValue("upgrade_status");
            entity.contentCount = jsonObject.getIntValue("content_count");
            entity.isUpgrade = jsonObject.getBooleanValue("is_upgrade");

            // getString turns an array value into its JSON text, so this check skips only a
            // missing, null or empty value. An empty array still gives an empty, non-null list.
            if (!TextUtils.isEmpty(jsonObject.getString("contents"))) {
                JSONArray jsonArray = jsonObject.getJSONArray("contents");
                if (null != jsonArray) {
                    entity.contents = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        // Each array element is converted in order, and the factory's result is
                        // added as is, so the list keeps one entry per element.
                        BlogWorksEntity blogWorksEntity = BlogWorksEntity.createBlogWorksEntityFromJson(jsonArray.getJSONObject(i));
                        entity.contents.add(blogWorksEntity);
                    }
                }
            }
            // modify_info and mp_degree are optional; when they are absent the fields stay null
            // rather than holding empty objects.
            JSONObject modifyInfoObject = jsonObject.getJSONObject("modify_info");
            if (null != modifyInfoObject) {
                entity.modifyInfo = BlogModifyEntity.createBlogModifyEntityFromJson(modifyInfoObject);
            }
            JSONObject mp_degree = jsonObject.getJSONObject("mp_degree");
            if (null != mp_degree) {
                entity.mpDegree = DegreeInfo.createDegreeInfoFromJson(mp_degree);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return entity;
    }
}
