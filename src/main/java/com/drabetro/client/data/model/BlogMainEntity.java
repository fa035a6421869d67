/*
 * Parses a creator's home page: profile strings, a share link, type codes, follow and upgrade
 * flags, fan and star counts, a page of works from "contents" and an optional degree from the
 * nested "mp_degree" object.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BlogMainEntity implements Serializable {
    public String id;
    public String name;
    public String avatar;
    public String remark;
    public String introduce;
    public DegreeInfo mpDegree;
    public String shareLink;
    public int type;
    public int stars;
    public boolean isFollow;
    public boolean isUpgrade;
    public int mpType;
    public int fans;

    public int contentCount;
    public List<BlogWorksEntity> contents;

    /**
     * Only JSONException is caught, so a null json throws NullPointerException to the caller. A
     * type error during the pass returns the entity with the later fields, including contents and
     * mpDegree, left unset.
     */
    public static BlogMainEntity createBlogMainEntityFromJson(JSONObject json) {
        BlogMainEntity blogMainEntity = new BlogMainEntity();
        // The list is built up front but attached only when "contents" exists, so contents is null
        // for an absent key and an empty list for an empty array.
        List<BlogWorksEntity> worksEntityList = new ArrayList<>();
        try {
            blogMainEntity.id = json.getString("id");
            blogMainEntity.name = json.getString("name");
            blogMainEntity.avatar = json.getString("avatar");
            blogMainEntity.introduce = json.getString("introduce");
            blogMainEntity.remark = json.getString("remark");
            blogMainEntity.shareLink = json.getString("share_link");
            // type and mpType are read from the different keys "type" and "mp_type", and both are
            // kept.
            blogMainEntity.type = json.getIntValue("type");
            blogMainEntity.mpType = json.getIntValue("mp_type");
            blogMainEntity.isFollow = json.getBooleanValue("is_follow");
            blogMainEntity.isUpgrade = json.getBooleanValue("is_upgrade");
            blogMainEntity.fans = json.getIntValue("fans");
            blogMainEntity.stars = json.getIntValue("stars");
            blogMainEntity.contentCount = json.getIntValue("content_count");
            JSONArray contentArray = json.getJSONArray("contents");
            if (contentArray != null) {
                for (int i = 0; i < contentArray.size(); i++) {
                    worksEntityList.add(BlogWorksEntity.createBlogWorksEntityFromJson(contentArray.getJSONObject(i)));
                }
                blogMainEntity.contents = worksEntityList;
            }

            // mpDegree stays null when the nested object is absent, so DegreeInfo is never handed
            // a null.
            JSONObject degreeJson = json.getJSONObject("mp_degree");
            if (degreeJson != null) {
                blogMainEntity.mpDegree = DegreeInfo.createDegreeInfoFromJson(degreeJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return blogMainEntity;
    }
}
