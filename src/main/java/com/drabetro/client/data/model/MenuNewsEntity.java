/*
 * Parses a menu page payload into ads, banners, posts, tops, style and mp blogs, delegating each
 * part to its type's factory. Posts are kept twice: as NewsItemEntity items and as BannerInfo
 * wrappers built from them. Parsing runs in a fixed order inside one try block. A failure partway
 * therefore leaves every later field at its default, while earlier fields stay set.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuNewsEntity implements Serializable {

    public StartAdEntity popupAd;


    public BannerEntity banners;

    public StartAdEntity bigPopupAd;

    public List<NewsItemEntity> posts;
    public List<BannerInfo> bannerInfos;

    public String title;
    public String brief;
    public int postsCount;
    public int count;
    public List<BlogEntity> mps;
    public BannerEntity tops;

    public Style style;

    public static MenuNewsEntity createMenuNewsEntityFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        MenuNewsEntity menuNewsEntity = null;
        try {
            menuNewsEntity = new MenuNewsEntity();
            // Popup ads are built only when their keys are present; otherwise they stay null.
            JSONObject popupAd = jsonObject.getJSONObject("popup_ad");
            if (popupAd != null) {
                menuNewsEntity.popupAd = StartAdEntity.createStartAdEntityFromJson(popupAd);
            }

            JSONObject bigPopupAd = jsonObject.getJSONObject("big_popup_ad");
            if (bigPopupAd != null) {
                menuNewsEntity.bigPopupAd = StartAdEntity.createStartAdEntityFromJson(bigPopupAd);
            }

            menuNewsEntity.title = jsonObject.getString("title");
            menuNewsEntity.brief = jsonObject.getString("brief");
            menuNewsEntity.count = jsonObject.getIntValue("count");
            menuNewsEntity.postsCount = jsonObject.getIntValue("posts_count");
            // Unlike the ads, banners and tops are passed to their factory even when the key is
            // missing; the boolean argument is false here and true for tops.
            menuNewsEntity.banners = BannerEntity.createBannerEntityFromJson(jsonObject.getJSONObject("banners"), false);
            JSONArray posts = jsonObject.getJSONArray("posts");
            if (posts != null) {
                List<BannerInfo> bannerInfos = new ArrayList<>();
                List<NewsItemEntity> newsItemEntities = new ArrayList<>();
                for (int i = 0; i < posts.size(); i++) {
                    JSONObject obj = posts.getJSONObject(i);
                    NewsItemEntity newsItemEntity = NewsItemEntity.createNewsItemEntityFromJson(obj);
                    newsItemEntities.add(newsItemEntity);
                    // Both lists grow together, so bannerInfos.get(i) wraps the same object as
                    // posts.get(i); for example, three posts give two three-item lists.
                    bannerInfos.add(new BannerInfo(newsItemEntity));
                }

                menuNewsEntity.posts = newsItemEntities;
                menuNewsEntity.bannerInfos = bannerInfos;
            }

            menuNewsEntity.tops = BannerEntity.createBannerEntityFromJson(jsonObject.getJSONObject("tops"), true);
            menuNewsEntity.style = Style.createStyleFromJson(jsonObject.getJSONObject("style"));
            JSONArray mps = jsonObject.getJSONArray("mps");
            // mps stays null when the key is absent and becomes an empty list for an empty array.
            if (mps != null) {
                List<BlogEntity> list = new ArrayList<>();
                for (int i = 0; i < mps.size(); i++) {
                    JSONObject obj = mps.getJSONObject(i);
                    BlogEntity blogEntity = BlogEntity.createBlogInfoFromJson(obj);
                    list.add(blogEntity);
                }

                menuNewsEntity.mps = list;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return menuNewsEntity;
    }


}
