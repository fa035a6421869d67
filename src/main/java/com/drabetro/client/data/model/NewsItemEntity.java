/*
 * Models one item in a news feed or list, such as an article, gallery, activity or component, and
 * keeps the raw server JSON next to the parsed fields. The main factory reads the flat fields and
 * then the optional nested style, extra, component, highlight and payload objects. A list helper
 * and an isTop overload are both built on that factory. Equality and hashing use only post id,
 * title and content type. thumb, topImageUrl, startTimeStr and status are derived from nested
 * objects rather than read directly.
 */
package com.drabetro.client.data.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsItemEntity implements Serializable {
    public String columns;
    public String postId;
    public String recId;
    public String groupId;
    public String title;
    public String alias;
    public String author; // 信源
    public String mediaUid;
    public String contentLink;  // 外链地址
    public String brief;        // 简介
    public String sourceAvatar; // 信源头像
    public long publishAt;   // 稿件发布时间戳
    public String publishAtStr;  // 稿件发布格式化时间
    public String mpUserId;
    public boolean isFollow;// 是否关注
    public String sourceAlias;    // 来源媒体名称
    public String contentType;    // 稿件内容类型
    public String contentFormat;    // 稿件内容格式
    public int slipType;    // 跳转类型
    public String slipUrl;    // 跳转链接
    public String durationStr;   // 时长格式化 00:00
    public boolean enableLike;      // 是否允许点赞
    public int commentCount;     // 稿件评论数
    public int likeCount;        // 稿件点赞数
    public int viewCount;        // 稿件阅读数
    public int count;
    public boolean isLiked;// 是否点赞
    public boolean isCollect;// 是否收藏
    public String shareLink;     // 分享链接
    public String thumb;         // 列表展示小图
    public Style style;         // 内容类型样式
    public Component component;
    public Poster poster;
    public PayLoad payload;         // 内容样式
    public boolean enableComment;//评论开关
    public boolean rec;
    public String traceId;// 追踪 id
    public String sceneId;// 场景 id
    public List<PayLoad> gallery;
    public HighLightEntity highlight;

    public boolean isTop;

    public boolean mp;
    /**
     * Read from the state key first, then replaced by the payload's status when the payload is a
     * JSON object.
     */
    public String status;//状态
    /**
     * Set only from an object payload, and set to an empty string when that payload parses to
     * null.
     */
    public String startTimeStr;//开始时间格式化
    public String topImageUrl;// 置顶图
    /**
     * 服务器返回的原始 json Object 数据
     */
    public JSONObject jsonObject;

    public VoteEntity vote;
    public MenuNewsEntity extra;
    public boolean isSelect;
    public boolean origin;


    public int rewardType;//	发稿奖励类型

    public int publishEnable;//	是否支持创作者投稿

    public int userNumber;//用户数量，和user_avatar对应
    public int contentCount;//稿件数量
    /**
     * Copied as strings from the user_avatar array; left null when that key is absent.
     */
    public List<String> userAvatars;
    public int cutoffDay;
    public int startDay;//活动开始时间
    public boolean showContributeBtn;

    /**
     * Sets isTop after calling the plain factory. That factory constructs the entity before
     * anything can throw, so it always returns a non-null object here.
     */
    public static NewsItemEntity createNewsItemEntityFromJson(JSONObject jsonObject, boolean isTop) {
        NewsItemEntity entity = createNewsItemEntityFromJson(jsonObject);
        entity.isTop = isTop;
        return entity;
    }

    /**
     * Builds one entity per element of the array stored under key id, in array order. A missing
     * key gives an empty list. The jsonObject itself must be non-null, because this lookup is not
     * inside any try.
     */
    public static List<NewsItemEntity> createNewsItemEntityListFromJson(JSONObject jsonObject, String id) {

        List<NewsItemEntity> list = new ArrayList<>();

        JSONArray jsonArray = jsonObject.getJSONArray(id);
        if (null == jsonArray) return list;

        for (int i = 0; i < jsonArray.size(); i++) {
            NewsItemEntity item = createNewsItemEntityFromJson(jsonArray.getJSONObject(i));
            list.add(item);
        }

        return list;
    }

    /**
     * There is no null guard. A null argument fails on the first getString, the exception is
     * caught, and the returned entity holds only a null jsonObject and default values.
     */
    public static NewsItemEntity createNewsItemEntityFromJson(JSONObject jsonObject) {

        NewsItemEntity entity = null;
        try {
            entity = new NewsItemEntity();
            // The raw object is stored before any parsing, so it stays available even when a later
            // step throws.
            entity.jsonObject = jsonObject;
            entity.columns = jsonObject.getString("columns");
            entity.postId = jsonObject.getString("post_id");
            entity.recId = jsonObject.getString("rec_id");
            entity.groupId = jsonObject.getString("group_id");
            entity.title = jsonObject.getString("title");
            entity.alias = jsonObject.getString("alias");
            entity.author = jsonObject.getString("author");
            entity.mediaUid = jsonObject.getString("media_uid");
            entity.contentLink = jsonObject.getString("content_link");
            entity.brief = jsonObject.getString("brief");
            entity.sourceAvatar = jsonObject.getString("source_avatar");
            entity.publishAt = jsonObject.getLongValue("publish_at");
            entity.publishAtStr = jsonObject.getString("publish_at_str");
            entity.mpUserId = jsonObject.getString("mp_user_id");
            entity.isFollow = jsonObject.getBooleanValue("is_follow");
            entity.sourceAlias = jsonObject.getString("source_alias");
            entity.contentType = jsonObject.getString("content_type");
            entity.contentFormat = jsonObject.getString("content_format");

            // slip_type is read as an int here, while NewsDetailEntity reads the same key as a
            // string. getIntValue yields 0 when the key is absent.
            entity.slipType = jsonObject.getIntValue("slip_type");

            entity.slipUrl = jsonObject.getString("slip_url");
            entity.durationStr = jsonObject.getString("duration_str");
            entity.enableLike = jsonObject.getBooleanValue("enable_like");
            entity.commentCount = jsonObject.getIntValue("comment_count");
            entity.likeCount = jsonObject.getIntValue("like_count");
            entity.viewCount = jsonObject.getIntValue("view_count");
            entity.count = jsonObject.getIntValue("count");
            entity.isLiked = jsonObject.getBooleanValue("is_liked");
            entity.isCollect = jsonObject.getBooleanValue("is_collect");
            entity.shareLink = jsonObject.getString("share_link");
            entity.enableComment = jsonObject.getBooleanValue("enable_comment");
            entity.rec = jsonObject.getBooleanValue("rec");
            entity.traceId = jsonObject.getString("trace_id");
            entity.sceneId = jsonObject.getString("scene_id");

            entity.mp = jsonObject.getBooleanValue("mp");
            entity.isSelect = jsonObject.getBooleanValue("select");//是否选中
            entity.origin = jsonObject.getBooleanValue("origin");//是否原创

            entity.rewardType = jsonObject.getIntValue("reward_type");
            entity.publishEnable = jsonObject.getIntValue("publish_enable");
            entity.cutoffDay = jsonObject.getIntValue("cutoff_day");
            entity.startDay = jsonObject.getIntValue("start_day");
            entity.showContributeBtn = jsonObject.getBooleanValue("show_contribute_btn");
            // This branch runs only when a style object exists. thumb comes from the first style
            // data entry, and topImageUrl is copied from the style itself.
            if (jsonObject.getJSONObject("style") != null) {
                entity.style = Style.createStyleFromJson(jsonObject.getJSONObject("style"));
                if (null != entity.style && null != entity.style.data && entity.style.data.size() != 0) {
                    entity.thumb = entity.style.data.get(0).thumb;
                }
                entity.topImageUrl = entity.style.topImageUrl;
            }
            if (jsonObject.getJSONObject("extra") != null) {
                //使用{@link MenuNewsEntity}解析
                entity.extra = MenuNewsEntity.createMenuNewsEntityFromJson(jsonObject.getJSONObject("extra"));
            }
            if (jsonObject.getJSONObject("component") != null) {
                //使用{@link Component}解析
                entity.component = Component.createComponentFromJson(jsonObject.getJSONObject("component"));
            }

            // The value comes from the user_count key even though the field is named userNumber.
            // Its count is meant to pair with the user_avatar list read below.
            entity.userNumber = jsonObject.getIntValue("user_count");//用户数量，和user_avatar对应
            entity.contentCount = jsonObject.getIntValue("content_count");

            JSONArray jsonArray = jsonObject.getJSONArray("user_avatar");
            if (null != jsonArray) {
                entity.userAvatars = jsonArray.toJavaList(String.class);
            }
            // highlight is passed even when absent, which leaves the null case to
            // HighLightEntity's factory.
            entity.highlight = HighLightEntity.createHighLightEntityFromJson(jsonObject.getJSONObject("highlight"));

            String payloadStr = jsonObject.getString("payload");
            // status first takes the state key. An object payload below overwrites it, and a
            // gallery payload leaves it as read here.
            entity.status = jsonObject.getString("state");

            // payload 可能是单个对象，也可能是图集数组
            if (!TextUtils.isEmpty(payloadStr)) {
                Object object = JSON.parse(payloadStr);
                if (object instanceof JSONObject) {
                    entity.payload = PayLoad.createPayLoadFromJson(jsonObject.getJSONObject("payload"));
                    // When the payload object parses to null, both derived strings become empty
                    // rather than null.
                    entity.startTimeStr = entity.payload != null ? entity.payload.startTimeStr : "";
                    entity.status = entity.payload != null ? entity.payload.status : "";
                } else if (object instanceof JSONArray) {
                    entity.gallery = new ArrayList<>();
                    JSONArray array = JSON.parseArray(payloadStr);
                    for (int i = 0; i < array.size(); i++) {
                        PayLoad load = PayLoad.createPayLoadFromJson(array.getJSONObject(i));
                        entity.gallery.add(load);
                    }
                    // A gallery supplies the thumbnail only when the style gave none. For example,
                    // with no style and payload [{"thumb":"x"}], thumb becomes x.
                    if (TextUtils.isEmpty(entity.thumb)) {
                        entity.thumb = entity.gallery.get(0).thumb;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entity;
    }

    /**
     * Two items are equal when post id, title and content type all match under TextUtils.equals,
     * which treats two nulls as equal. Counters, like state and the raw JSON are ignored, so an
     * item with updated counts still equals its older copy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NewsItemEntity that = (NewsItemEntity) o;
        if (!TextUtils.equals(this.postId, that.postId)) {
            return false;
        }
        if (!TextUtils.equals(this.title, that.title)) {
            return false;
        }
        if (!TextUtils.equals(this.contentType, that.contentType)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same three fields used by equals with a multiplier of 31, counting null as 0,
     * so equal items always get the same hash.
     */
    @Override
    public int hashCode() {
        int result = postId != null ? postId.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (contentType != null ? contentType.hashCode() : 0);
        return result;
    }


    /**
     * Small descriptor for a component entry, holding an id, icon, type and display count.
     */
    public static class Component {
        public String id;
        public String icon;
        public String type;
        public int show_count;


        /**
         * Unlike PayLoad's factory, a null argument returns an empty Component instead of null, so
         * the caller always gets an object.
         */
        public static Component createComponentFromJson(JSONObject jsonObject) {

            Component entity = null;
            try {
                entity = new Component();
                if (null == jsonObject) {
                    return entity;
                }

                entity.id = jsonObject.getString("id");
                entity.icon = jsonObject.getString("icon");
                entity.type = jsonObject.getString("type");
                entity.show_count = jsonObject.getIntValue("show_count");


            } catch (Exception e) {
                e.printStackTrace();
            }

            return entity;
        }
    }
}
