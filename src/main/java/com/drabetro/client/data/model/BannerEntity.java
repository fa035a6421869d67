/*
 * Builds banner carousel data from a "posts" array, keeping two lists of equal length: plain news
 * items, and BannerInfo wrappers for the banner view.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerEntity implements Serializable {
    public List<NewsItemEntity> posts;
    public List<BannerInfo> banners;
    public boolean show;

    /**
     * Returns null when "posts" is absent, and also when json is null, since the caught exception
     * leaves the result unset. Each element is parsed twice, once with savePosts into posts and
     * once with the one-argument overload for banners. Index i of both lists therefore describes
     * the same post, but through separate objects.
     */
    public static BannerEntity createBannerEntityFromJson(JSONObject json, boolean savePosts) {
        BannerEntity bannerEntity = null;
        try {
            JSONArray col = json.getJSONArray("posts");
            if (col == null) {
                return null;
            }
            bannerEntity = new BannerEntity();
            bannerEntity.show = json.getBooleanValue("show");
            List<NewsItemEntity> postList = new ArrayList<>();
            List<BannerInfo> bannerList = new ArrayList<>();
            for (int i = 0; i < col.size(); i++) {
                postList.add(NewsItemEntity.createNewsItemEntityFromJson(col.getJSONObject(i), savePosts));
                bannerList.add(new BannerInfo(NewsItemEntity.createNewsItemEntityFromJson(col.getJSONObject(i))));
            }
            bannerEntity.posts = postList;
            bannerEntity.banners = bannerList;
        } catch (Exception e) {
            e.printStackTrace();

        }

        return bannerEntity;
    }
}
