/*
 * Carries paging, filter and playlist state for a short-video screen, and implements Serializable.
 * createParams builds an instance from a news feed. It tags the instance as NEWS_LIST with
 * TYPE_RECOMMEND, then getBlogWorks narrows the feed to "svideo" items and records where the
 * tapped item sits in that narrowed list.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.shotvideo.DataType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoParams implements Serializable {
    /**
     * 系统推荐
     */
    public static final int TYPE_RECOMMEND = 7;
    /**
     * 任务
     */
    public static final int TYPE_TASK = 2;
    public String taskId;
    public int pos;
    public String lastId;
    public String maxId;
    /**
     * Paging starts at page 1 with 20 items per page unless the caller overrides it.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    public int cType;
    public String keyword;
    public String status;
    public int type;
    public String contentType;
    public boolean openComment;
    public String blogId;
    public List<BlogWorksEntity> list;
    public DataType dataType;

    public static VideoParams createParams(List<NewsItemEntity> list, NewsItemEntity itemEntity) {
        VideoParams param = new VideoParams();
        param.dataType = DataType.NEWS_LIST;
        param.type = TYPE_RECOMMEND;
        param.blogId = itemEntity.postId;
        getBlogWorks(list, param, itemEntity);
        return param;
    }

    /**
     * index counts only svideo entries, so pos is a position in the filtered list, not in
     * newsList. For example, with a feed of [article, svideo A, article, svideo B] and item B,
     * list becomes [A, B] and pos is 1. If no entry matches, pos keeps its previous value.
     */
    public static void getBlogWorks(List<NewsItemEntity> newsList, VideoParams param, NewsItemEntity item) {
        List<BlogWorksEntity> list = new ArrayList<>();
        int index = 0;
        for (int j = 0; j < newsList.size(); j++) {
            NewsItemEntity data = newsList.get(j);
            JSONObject json = newsList.get(j).jsonObject;
            if ("svideo".equals(data.contentType)) {
                // Writes the entity's current follow, like and collect state into its own JSON
                // before parsing. This mutates the shared jsonObject in place, and BlogWorksEntity
                // then sees the live values instead of the originally fetched ones.
                json.put("is_follow", data.isFollow);
                json.put("like_count", data.likeCount);
                json.put("is_liked", data.isLiked);
                json.put("is_collect", data.isCollect);
                BlogWorksEntity blogWorks = BlogWorksEntity.createBlogWorksEntityFromJson(newsList.get(j).jsonObject);
                if (blogWorks.postId.equals(item.postId)) {
                    param.pos = index;
                }
                list.add(blogWorks);

                index++;
            }
        }
        param.list = list;
    }

}
