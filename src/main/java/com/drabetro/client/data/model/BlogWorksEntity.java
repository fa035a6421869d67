/*
 * Maps one post record from a fastjson object into public fields, using nested parsers for topic,
 * style, payload, modify info and attribute. createBlogWorksEntityFromJson first copies the flat
 * keys. It then fills fields that depend on others: the title fallback, the thumb picked from
 * style or top level, and the video thumb and URL copied from the payload. The nested URL,
 * Attribute and Topic classes each have their own static factory, and Attribute calls URL's
 * factory for every entry in its url array.
 */
package com.drabetro.client.data.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BlogWorksEntity implements Serializable {
	public String avatar;
	/**
	 * Read from the "alias" key, and used as the title when "title" is empty.
	 */
	public String taskName;  //task name
	public String userId;//user id
	public String title; // 文章标题
	/**
	 * Holds the first style item's thumb when style has data, otherwise the top-level "thumb" key.
	 */
	public String thumb; // thumb
	/**
	 * videoThumb and videoUrl are not read from top-level keys; they are copied from the parsed
	 * payload, and stay null when there is no "payload" object.
	 */
	public String videoThumb;
	public String videoUrl;
	public String brief; // 内容摘要
	public String author; // 作者
	public String durationStr;
	public String contentType; // 内容类型
	public String contentFormat; // 内容格式
	public String publishAtStr;
	public String postId;
	public String order; // 排序
	public boolean top; // 是否置顶
	public String sourceAvatar;
	public int mpType;
	public boolean enableComment; // 是否允许评论
	public int status; // 状态
	public int count;
	public int readCount;
	public PayLoad payLoad;
	public Attribute attribute;
	public int likeCount;
	public int collectCount;
	public int commentCount;//comment count
	public int shareCount;
	public boolean isLiked;
	public boolean isFollowed;
	public String reason; // 不通过原因
	public int popupResult; // 弹窗选择
	public String shareLink; // 分享链接
	/**
	 * Set only when style has at least one data item; otherwise stays null.
	 */
	public String model; // 样式

	/**
	 * Not read by createBlogWorksEntityFromJson, so it is false after parsing.
	 */
	public boolean isChecked; //is checked


	/**
	 * Stays null unless the JSON carries a "modify_info" object.
	 */
	public BlogModifyEntity modifyEntity; // 不通过,已修改版

	public boolean select; // if is select
	public String cid; // 栏目id
	public String cAlias; // 栏目alias
	public long publishAt;
	public long duration;
	public boolean isCollect; // if is collect
	public boolean origin; // if is origin

	public int videoHeight;
	public int videoWidth;

	public String categoryInfo; //category info
	/**
	 * Not read by the parser, unlike categoryInfo and categoryId.
	 */
	public String categoryName; //category name


	public String categoryId; //category id
	public Topic topic; // 话题
	public Style style;

	/**
	 * Not read by createBlogWorksEntityFromJson, so it is null after parsing.
	 */
	public ChannelEntity channel;

    /**
     * Not read by the parser; false after parsing.
     */
    public boolean delete; // 是否删除



	public String mpMediaUid;
	public int mpMediaType;

	public int id;

	/**
	 * Read from the "personal_price" key, while enterprisePrice comes from "enterprise_price".
	 */
	public double individualPrice;

	public double enterprisePrice;

	public String opTimeStr;

	/**
	 * 内容授权
	 */
	public int isSole;

	/**
	 * get blog works from json
	 *
	 * @param jsonObject
	 * @return BlogWorksEntity object
	 */
	public static BlogWorksEntity createBlogWorksEntityFromJson(JSONObject jsonObject) {
		// Built before the try block, so the method never returns null. With a null argument the
		// first getter throws, the catch swallows the exception, and the caller gets an entity
		// with every default.
		BlogWorksEntity blogWorksEntity = new BlogWorksEntity();
		try {

			// The fastjson value getters give 0 or false for a missing key and getString gives
			// null, so absent keys never throw here.
			blogWorksEntity.videoWidth = jsonObject.getIntValue("video_width");
			blogWorksEntity.videoHeight = jsonObject.getIntValue("video_height");
			blogWorksEntity.categoryId = jsonObject.getString("category_id");
			blogWorksEntity.categoryInfo = jsonObject.getString("category_info");
			blogWorksEntity.mpMediaUid = jsonObject.getString("mp_media_uid");
			blogWorksEntity.mpMediaType = jsonObject.getIntValue("mp_media_type");
			blogWorksEntity.id = jsonObject.getIntValue("id");
			blogWorksEntity.individualPrice = jsonObject.getDoubleValue("personal_price");
			blogWorksEntity.enterprisePrice = jsonObject.getDoubleValue("enterprise_price");
			blogWorksEntity.opTimeStr = jsonObject.getString("op_time_str");
			blogWorksEntity.isSole = jsonObject.getIntValue("is_sole");

			blogWorksEntity.avatar = jsonObject.getString("avatar");
			blogWorksEntity.taskName = jsonObject.getString("alias");
			blogWorksEntity.userId = jsonObject.getString("mp_user_id");
			blogWorksEntity.title = jsonObject.getString("title");
			blogWorksEntity.brief = jsonObject.getString("brief");
			blogWorksEntity.author = jsonObject.getString("author");
			blogWorksEntity.durationStr = jsonObject.getString("duration_str");
			blogWorksEntity.contentType = jsonObject.getString("content_type");
			blogWorksEntity.contentFormat = jsonObject.getString("content_format");
			blogWorksEntity.publishAtStr = jsonObject.getString("publish_at_str");
			blogWorksEntity.postId = jsonObject.getString("post_id");
			blogWorksEntity.order = jsonObject.getString("order");
			blogWorksEntity.top = jsonObject.getBooleanValue("top");
			blogWorksEntity.sourceAvatar = jsonObject.getString("source_avatar");
			blogWorksEntity.mpType = jsonObject.getIntValue("mp_type");
			blogWorksEntity.enableComment = jsonObject.getBooleanValue("enable_comment");
			blogWorksEntity.status = jsonObject.getIntValue("status");
			blogWorksEntity.count = jsonObject.getIntValue("count");
			blogWorksEntity.readCount = jsonObject.getIntValue("read_count");
			blogWorksEntity.likeCount = jsonObject.getIntValue("like_count");
			blogWorksEntity.shareCount = jsonObject.getIntValue("share_count");
			blogWorksEntity.isLiked = jsonObject.getBooleanValue("is_liked");
			// The key is "is_follow", not "is_followed".
			blogWorksEntity.isFollowed = jsonObject.getBooleanValue("is_follow");
			blogWorksEntity.select = jsonObject.getBooleanValue("select");
			blogWorksEntity.shareLink = jsonObject.getString("share_link");
			blogWorksEntity.reason = jsonObject.getString("reason");
			blogWorksEntity.popupResult = jsonObject.getIntValue("popup_result");
			blogWorksEntity.cid = jsonObject.getString("cid");
			blogWorksEntity.cAlias = jsonObject.getString("c_alias");
			blogWorksEntity.commentCount = jsonObject.getIntValue("comment_count");
			blogWorksEntity.publishAt = jsonObject.getLongValue("publish_at");
			blogWorksEntity.duration = jsonObject.getLongValue("duration");
			blogWorksEntity.isCollect = jsonObject.getBooleanValue("is_collect");
			blogWorksEntity.origin = jsonObject.getBooleanValue("origin");
			blogWorksEntity.collectCount = jsonObject.getIntValue("collect_count");

			JSONObject styleJson = jsonObject.getJSONObject("style");
			JSONObject topicJson = jsonObject.getJSONObject("topic");

			// Example: a record with "title" "" and "alias" "Spring task" ends with title "Spring
			// task". Both topic and style are fetched before this step, and both may be null.
			if (TextUtils.isEmpty(blogWorksEntity.title)) blogWorksEntity.title = blogWorksEntity.taskName;

			// Topic.createTopicFromJson returns an empty Topic for a null object, so topic is
			// non-null after this line unless an earlier line threw.
			blogWorksEntity.topic = Topic.createTopicFromJson(topicJson);

			blogWorksEntity.style = Style.createStyleFromJson(styleJson);

			// Example: style with data [{thumb:"a.jpg"}] gives thumb "a.jpg" and copies
			// style.model. A null style, or one with no data, falls back to the top-level "thumb"
			// key and leaves model null.
			if (blogWorksEntity.style == null || blogWorksEntity.style.data == null || blogWorksEntity.style.data.size() == 0) {
				blogWorksEntity.thumb = jsonObject.getString("thumb");
			} else {
				blogWorksEntity.thumb = blogWorksEntity.style.data.get(0).thumb;
				blogWorksEntity.model = blogWorksEntity.style.model;
			}

			JSONObject payloadJson = jsonObject.getJSONObject("payload");
			// The payload is parsed only when present, so payLoad, videoThumb and videoUrl all
			// stay null for records without one.
			if (payloadJson != null) {
				blogWorksEntity.payLoad = PayLoad.createPayLoadFromJson(jsonObject.getJSONObject("payload"));
				if (blogWorksEntity.payLoad != null) {
					blogWorksEntity.videoThumb = blogWorksEntity.payLoad.thumb;
					blogWorksEntity.videoUrl = blogWorksEntity.payLoad.url;
				}
			}


			if (jsonObject.getJSONObject("modify_info") != null) {
				blogWorksEntity.modifyEntity = BlogModifyEntity.createBlogModifyEntityFromJson(jsonObject.getJSONObject("modify_info"));
			}
			// Attribute is parsed only for a present object, so attribute is null here instead of
			// the empty Attribute the factory would give for null.
			JSONObject attributeObject = jsonObject.getJSONObject("attribute");
			if (attributeObject != null) {
				blogWorksEntity.attribute = Attribute.createAttributeFromJson(attributeObject);
			}
		} catch (Exception e) {
			// The first exception ends parsing; fields assigned before it keep their values, and
			// the rest stay at defaults.
			e.printStackTrace();
		}
		return blogWorksEntity;
	}


	/**
	 * Describes one rendition of a video by its resolution label and pixel size.
	 */
	public static class URL implements Serializable {


		/**
		 * These int constants are not compared with the String resolution field anywhere in this
		 * class.
		 */
		public static final int RESOLUTION_720P = 720;//720p
		public static final int RESOLUTION_1080P = 1080;//1080p
		public static final int RESOLUTION_4K = 2160;//4k


		public String resolution;//resolution
		public long width;
		public long height;

		public static URL createURLFromJson(JSONObject jsonObject) {
			// Returns null for a missing object, which lets createAttributeFromJson skip that
			// array slot.
			if (jsonObject == null) {
				return null;
			}
			URL entity = null;
			try {
				entity = new URL();
				entity.resolution = jsonObject.getString("resolution");
				entity.width = jsonObject.getLongValue("width");
				entity.height = jsonObject.getLongValue("height");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return entity;
		}
	}

	/**
	 * Video metadata plus a list of renditions, built from the "attribute" object.
	 */
	public static class Attribute implements Serializable {


		public String originVideoUrl;//origin video url
		public long duration;//video duration
		public long frameRate;//frame rate
		public String codeType;//codetype
		public String resolution;//resolution
		public String resolutionStr;//resolution str
		public int isVertical;//if is vertical
		public List<URL> urls;


		public static Attribute createAttributeFromJson(JSONObject jsonObject) {
			Attribute attribute = null;
			try {
				// Created before the null check, so a null argument yields an empty Attribute, not
				// null.
				attribute = new Attribute();
				if (jsonObject == null)
					return attribute;
				attribute.duration = jsonObject.getLongValue("duration");
				attribute.frameRate = jsonObject.getLongValue("frame_rate");
				attribute.codeType = jsonObject.getString("code_type");
				attribute.originVideoUrl = jsonObject.getString("origin_video_url");
				attribute.resolution = jsonObject.getString("resolution");
				attribute.resolutionStr = jsonObject.getString("resolution_str");
				attribute.isVertical = jsonObject.getIntValue("is_vertical");
				JSONArray payload = jsonObject.getJSONArray("urls");
				// urls is left null when "urls" is absent or empty, so callers see null rather
				// than an empty list.
				if (payload != null && payload.size() != 0) {
					attribute.urls = new ArrayList<URL>();
					for (int i = 0; i < payload.size(); i++) {
						JSONObject urlPayloadOnject = payload.getJSONObject(i);
						URL url = URL.createURLFromJson(urlPayloadOnject);
						// Null array slots give null from createURLFromJson and are dropped, so
						// urls may be shorter than the JSON array.
						if (url != null) {
							attribute.urls.add(url);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return attribute;
		}

	}

	public static class Topic implements Serializable {
		public String topicId;//topic id
		public String topicName;// topic name
		public String alias; // 化名

		public static Topic createTopicFromJson(JSONObject jsonObject) {
			Topic topic = null;
			try {
				// As with Attribute, a null argument returns an empty Topic rather than null.
				topic = new Topic();

				if (jsonObject == null) {
					return topic;
				}

				topic.topicId = jsonObject.getString("topic_id");
				topic.topicName = jsonObject.getString("topic_name");
				topic.alias = jsonObject.getString("alias");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return topic;
		}
	}
}
