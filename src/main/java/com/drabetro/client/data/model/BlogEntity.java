/*
 * Parses a creator profile from mostly "mp_"-prefixed keys: the follow state, the creator's works
 * from "posts" via BlogWorksEntity, and homepage access, view and fan statistics as current and
 * previous-day totals. Two entities count as equal when their ids match.
 */
package com.drabetro.client.data.model;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BlogEntity implements Serializable {
    public String id;
    public String name;
    // 头像
    public String avatar;
    // 备注
    public String mark;
    // 描述信息
    public String introduce;
    // 签名
    public String sign;
    public String alias;
    // 粉丝数
    public int fans;
    public int type;
    // 是否已关注
    public boolean isFollow;
    // 作品
    public List<BlogWorksEntity> blogWorks;
    // 首页访问量
    public int homePageAccessCount;
    // 昨日首页访问量
    public int yesterdayHomePageAccessCount;
    // 浏览量
    public int viewCount;
    // 昨日浏览量
    public int yesterdayViewCount;
    // 粉丝数
    public int fansCount;
    // 昨日粉丝数
    public int yesterdayFansCount;

    /**
     * The entity is created outside the try and only JSONException is caught. A null json
     * therefore throws NullPointerException to the caller instead of yielding an empty entity,
     * while a JSON type error leaves the later fields at their defaults.
     */
    public static BlogEntity createBlogInfoFromJson(JSONObject json) {
        BlogEntity blogEntity = new BlogEntity();
        try {
            blogEntity.id = json.getString("mp_user_id");
            blogEntity.name = json.getString("mp_name");
            blogEntity.avatar = json.getString("mp_logo");
            blogEntity.mark = json.getString("mp_remark");
            blogEntity.introduce = json.getString("mp_introduce");
            blogEntity.alias = json.getString("alias");
            // fans and fansCount come from the separate keys "fans" and "fans_count", and nothing
            // here keeps them in step.
            blogEntity.fans = json.getIntValue("fans");
            blogEntity.type = json.getIntValue("mp_type");
            // getBooleanValue returns false when the field is missing.
            blogEntity.isFollow = json.getBooleanValue("is_follow");
            JSONArray posts = json.getJSONArray("posts");
            // blogWorks stays null when "posts" is absent, so a missing key differs from an empty
            // array, which gives an empty list.
            if (posts != null) {
                List<BlogWorksEntity> blogWorksEntityList = new ArrayList<>();
                for (int i = 0; i < posts.size(); i++) {
                    blogWorksEntityList.add(BlogWorksEntity.createBlogWorksEntityFromJson(posts.getJSONObject(i)));
                }
                blogEntity.blogWorks = blogWorksEntityList;
            }
            blogEntity.homePageAccessCount = json.getIntValue("home_page_access_count");
            blogEntity.yesterdayHomePageAccessCount = json.getIntValue("yesterday_home_page_access_count");
            blogEntity.viewCount = json.getIntValue("view_count");
            blogEntity.yesterdayViewCount = json.getIntValue("yesterday_view_count");
            blogEntity.fansCount = json.getIntValue("fans_count");
            blogEntity.yesterdayFansCount = json.getIntValue("yesterday_fans_count");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return blogEntity;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj != null) {
            if (obj instanceof BlogEntity &&
                    ((BlogEntity) obj).id.equals(id)) {
                return true;
            }
        }

        return false;
    }
}
