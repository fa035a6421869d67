/*
 * Assembles a search response from JSON into separate typed lists and a result count, handing each
 * element to its model's own factory. The keys are read in a fixed order: category, result, tasks,
 * topics, contents and follow_mps, then the counts. All reads share one try block, so an exception
 * in any step stops the later ones, which leaves their fields null and count at 0.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索对象：
 * count - int
 * category - array - 分类
 * result - array - 列表
 * tasks - array - 活动
 * topics - array - 话题
 * contents - array - 内容
 * follow_mps - array - 号
 */
public class SearchEntity implements Serializable {
    public int count;
    public List<MenuEntity> categoryList;//搜索分类
    public List<NewsItemEntity> result;
    public List<NewsItemEntity> activities;
    public List<TaskEntity> topics;//话题
    public List<BlogWorksEntity> contents;
    public List<BlogEntity> followMps;

    /**
     * Each list stays null when its key is absent and becomes an empty list when the array is
     * present but empty, so callers must tell the two cases apart.
     */
    public static SearchEntity createSearchEntityFromJson(JSONObject obj) {
        SearchEntity entity = new SearchEntity();
        try {
            JSONArray categoryArray = obj.getJSONArray("category");
            if (categoryArray != null) {
                entity.categoryList = new ArrayList<>();
                for (int i = 0; i < categoryArray.size(); i++) {
                    entity.categoryList.add(MenuEntity.createMenuEntityFromJson(categoryArray.getJSONObject(i)));
                }
            }
            JSONArray result = obj.getJSONArray("result");
            if (result != null) {
                entity.result = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    entity.result.add(NewsItemEntity.createNewsItemEntityFromJson(result.getJSONObject(i)));
                }
            }

            // The tasks array is parsed with the news item factory and stored as activities, not
            // as topics.
            JSONArray tasks = obj.getJSONArray("tasks");
            if (tasks != null) {
                entity.activities = new ArrayList<>();
                for (int i = 0; i < tasks.size(); i++) {
                    entity.activities.add(NewsItemEntity.createNewsItemEntityFromJson(tasks.getJSONObject(i)));
                }
            }
            // The topics array is the one that is parsed into TaskEntity objects.
            JSONArray topics = obj.getJSONArray("topics");
            if (topics != null) {
                entity.topics = new ArrayList<>();
                for (int i = 0; i < topics.size(); i++) {
                    entity.topics.add(TaskEntity.createTaskEntityFromJson(topics.getJSONObject(i)));
                }
            }
            JSONArray contents = obj.getJSONArray("contents");
            if (contents != null) {
                entity.contents = new ArrayList<>();
                for (int i = 0; i < contents.size(); i++) {
                    entity.contents.add(BlogWorksEntity.createBlogWorksEntityFromJson(contents.getJSONObject(i)));
                }
            }
            JSONArray follow_mps = obj.getJSONArray("follow_mps");
            if (follow_mps != null) {
                entity.followMps = new ArrayList<>();
                for (int i = 0; i < follow_mps.size(); i++) {
                    entity.followMps.add(BlogEntity.createBlogInfoFromJson(follow_mps.getJSONObject(i)));
                }
            }
            entity.count = obj.getIntValue("count");
            //count为0时取content_count
            if (entity.count == 0) {
                entity.count = obj.getIntValue("content_count");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
