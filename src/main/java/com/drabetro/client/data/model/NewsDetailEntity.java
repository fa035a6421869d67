/*
 * Models the full detail of one article: metadata, editors, timestamps, counters, like and
 * collection state, a rich-media payload and three lists of related items. The factory reads the
 * flat fields directly and derives the list thumbnail from the first style entry. It then builds
 * the related lists through NewsItemEntity and finally decides whether the payload is a single
 * media object or a gallery. All parsing happens in one try block, so a failure part way through
 * leaves the later fields at their defaults.
 */
package com.drabetro.client.data.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsDetailEntity implements Serializable {

    public String postId;
    public String groupId;
    public String title;
    public String subTitle;// 副标题
    public String mpUserId;
    public boolean isLiked;// 是否点赞过
    public boolean isCollection;// 是否收藏过
    public boolean enableComment;//评论开关
    public boolean mp;

    public String durationStr;
    public String author;//信源名称
    public String editor;// 编辑
    public String dutyEditor;// 责任编辑
    public String commitEditor;// 提稿人
    public long publishAt;    // 稿件发布时间戳
    public String publishAtStr;  // 稿件发布格式化时间
    public String originalPublishAt; // 稿件原始发布时间
    public String lastModifyAt;   // 稿件最后修改时间


    public String tags; // 文章标签
    public String brief;
    public String sourceAlias;// 来源名称
    public String sourceDesc; // 来源描述
    public String keywords;      // 文章关键词
    public String summary;       // 文章简介
    public String content;       // 文章内容
    public String contentLink;   // 内容链接
    public String headTitle;
    public String contentType;   // 稿件内容类型
    public String slipType;    // 跳转类型
    public String slipUrl;     // 跳转链接
    public String sourceType;    // 稿件来源类型
    public String category;      // 栏目名称
    public String sourceAvatar;  // 信源头像
    public String shareLink;     // 分享链接

    public String thumb;         // 列表展示小图
    public Style style;         // 内容类型样式
    public PayLoad payload;       // 富媒体内容

    public int commentCount;     // 稿件评论数
    public int likeCount;        // 稿件点赞数
    public int readCount;        // 稿件阅读数

    public List<NewsItemEntity> hotContents;// 相关热文
    public List<NewsItemEntity> relations;// 相关文章
    public List<NewsItemEntity> moreNews;// 更多新闻
    /**
     * Filled only when the payload JSON is an array, while payload is filled only when it is an
     * object, so the factory sets at most one of the two.
     */
    public List<PayLoad> gallery;

    //是否是用户声明
    public boolean statement;

    /**
     * There is no null guard. A null argument makes the first lookup throw, the exception is
     * caught, and a blank entity with default values is returned, never null.
     */
    public static NewsDetailEntity createNewsDetailEntityFromJson(JSONObject jsonObject) {

        NewsDetailEntity entity = new NewsDetailEntity();
        try {

            entity.postId = jsonObject.getString("post_id");
            entity.groupId = jsonObject.getString("group_id");
            entity.title = jsonObject.getString("title");
            entity.subTitle = jsonObject.getString("sub_title");
            entity.author = jsonObject.getString("author");
            entity.editor = jsonObject.getString("editor");
            // getLongValue and getIntValue give 0 for a missing key, so a missing counter cannot
            // be told apart from a real zero.
            entity.publishAt = jsonObject.getLongValue("publish_at");
            entity.publishAtStr = jsonObject.getString("publish_at_str");
            entity.originalPublishAt = jsonObject.getString("original_publish_at");
            entity.lastModifyAt = jsonObject.getString("last_modify_at");
            entity.brief = jsonObject.getString("brief");
            entity.keywords = jsonObject.getString("keywords");
            entity.summary = jsonObject.getString("summary");
            entity.tags = jsonObject.getString("tags");
            entity.mpUserId = jsonObject.getString("mp_user_id");
            entity.sourceAlias = jsonObject.getString("source_alias");
            entity.sourceAvatar = jsonObject.getString("source_avatar");
            entity.sourceDesc = jsonObject.getString("source_desc");
            entity.sourceType = jsonObject.getString("source_type");
            entity.category = jsonObject.getString("category");
            entity.readCount = jsonObject.getIntValue("read_count");
            entity.commentCount = jsonObject.getIntValue("comment_count");
            entity.likeCount = jsonObject.getIntValue("like_count");
            entity.isLiked = jsonObject.getBooleanValue("is_liked");
            entity.isCollection = jsonObject.getBooleanValue("is_collection");
            entity.shareLink = jsonObject.getString("share_link");
            entity.contentType = jsonObject.getString("content_type");
            entity.content = jsonObject.getString("content");
            entity.contentLink = jsonObject.getString("content_link");
            entity.durationStr = jsonObject.getString("duration_str");
            entity.dutyEditor = jsonObject.getString("duty_editor");
            entity.headTitle = jsonObject.getString("head_title");
            entity.slipType = jsonObject.getString("slip_type");
            entity.slipUrl = jsonObject.getString("slip_url");
            entity.commitEditor = jsonObject.getString("commit_editor");
            entity.mp = jsonObject.getBooleanValue("mp");
            entity.statement = jsonObject.getBooleanValue("statement");
            entity.enableComment = jsonObject.getBooleanValue("enable_comment");
            // The style object is passed as looked up, possibly null. The checks that follow guard
            // against a null style or an empty data list before the first entry's thumb is copied.
            entity.style = Style.createStyleFromJson(jsonObject.getJSONObject("style"));
            if (null != entity.style && null != entity.style.data && entity.style.data.size() != 0) {
                entity.thumb = entity.style.data.get(0).thumb;
            }

            List<NewsItemEntity> newsList;
            // The list helper returns an empty list when the key is missing, so once this point is
            // reached these three lists are non-null.
            newsList = NewsItemEntity.createNewsItemEntityListFromJson(jsonObject, "hot_contents");
            entity.hotContents = newsList;

            List<NewsItemEntity> relatedList;
            relatedList = NewsItemEntity.createNewsItemEntityListFromJson(jsonObject, "relations");
            entity.relations = relatedList;

            List<NewsItemEntity> moreNews;
            moreNews = NewsItemEntity.createNewsItemEntityListFromJson(jsonObject, "more_news");
            entity.moreNews = moreNews;

            // payload 可能是单个对象，也可能是图集数组
            String payloadStr = jsonObject.getString("payload");
            // getString returns the raw JSON text for an object or array value, and JSON.parse
            // inspects that text. For example, [{"thumb":"a"},{"thumb":"b"}] parses to a JSONArray
            // and yields a two-item gallery, with payload left null.
            if (!TextUtils.isEmpty(payloadStr)) {
                Object object = JSON.parse(payloadStr);
                if (object instanceof JSONObject) {
                    // In the object case the payload is looked up again as a JSONObject instead of
                    // reusing the parsed value; both come from the same JSON.
                    entity.payload = PayLoad.createPayLoadFromJson(jsonObject.getJSONObject("payload"));
                } else if (object instanceof JSONArray) {
                    entity.gallery = new ArrayList<>();
                    // The text is parsed a second time as an array. Each element goes through
                    // PayLoad's factory, which returns null for a null element, so the gallery can
                    // contain null entries.
                    JSONArray array = JSON.parseArray(payloadStr);
                    for (int i = 0; i < array.size(); i++) {
                        PayLoad load = PayLoad.createPayLoadFromJson(array.getJSONObject(i));
                        entity.gallery.add(load);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entity;
    }

}
