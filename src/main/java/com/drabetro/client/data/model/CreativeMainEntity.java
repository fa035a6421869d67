/*
 * Assembles a creator's main-page data from one JSON object: level info, posts, medal, profile
 * statistics, modules and notices. Each section is parsed by its own factory, and only when its
 * key is present, so any field may remain null. The outer catch swallows every exception without
 * logging. A failure midway therefore returns the sections parsed so far, and leaves the later
 * ones null.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreativeMainEntity implements Serializable {


	public MpInfoEntity mpInfo;

	public DegreeInfo mpDegree;

	public List<NewsItemEntity> posts;

	public MedalEntity medal;

	public List<CreativeModuleEntity> modules;
	public List<NoticeInfoEntity> notices;

	public static CreativeMainEntity createCreativeMainEntityFromJson(JSONObject jsonObject) {
		// Creation happens inside the try, but it is the first statement, so the method returns
		// non-null unless the constructor itself fails. A null argument throws on the first read,
		// and the caller gets an empty entity.
		CreativeMainEntity creativeMainEntity = null;
		try {

			creativeMainEntity = new CreativeMainEntity();

			JSONObject mpDegree = jsonObject.getJSONObject("mp_degree");
			if(mpDegree != null) {
				creativeMainEntity.mpDegree = DegreeInfo.createDegreeInfoFromJson(mpDegree);
			}


			JSONArray postsJsonArray = jsonObject.getJSONArray("posts");


			// posts, modules and notices each become an empty list when their array is present but
			// empty, and null when it is missing.
			if(postsJsonArray != null) {
				creativeMainEntity.posts = new ArrayList<NewsItemEntity>();
				for (int i = 0; i < postsJsonArray.size(); i++) {

					creativeMainEntity.posts.add(NewsItemEntity.createNewsItemEntityFromJson(postsJsonArray.getJSONObject(i)));
				}
			}

			// The local is named modelJson but holds the "medal" object.
			JSONObject modelJson = jsonObject.getJSONObject("medal");
			if(modelJson != null) {
				creativeMainEntity.medal = MedalEntity.createMedalEntityFromJson(modelJson);
			}


			JSONObject mpInfo = jsonObject.getJSONObject("mp_info");
			if(mpInfo != null) {
				creativeMainEntity.mpInfo = MpInfoEntity.createBlogInfoFromJson(mpInfo);
			}


			JSONArray modules = jsonObject.getJSONArray("modules");

			if(modules != null) {
				creativeMainEntity.modules = new ArrayList<CreativeModuleEntity>();
				for (int i = 0; i < modules.size(); i++) {

					creativeMainEntity.modules.add(CreativeModuleEntity.createCreativeModuleEntityFromJson(modules.getJSONObject(i)));
				}
			}

			JSONArray notices = jsonObject.getJSONArray("notices");

			if(notices != null) {
				creativeMainEntity.notices = new ArrayList<NoticeInfoEntity>();
				for (int i = 0; i < notices.size(); i++) {

					creativeMainEntity.notices.add(NoticeInfoEntity.createNoticeInfoEntityFromJson(notices.getJSONObject(i)));
				}
			}


		}catch (Exception ex){
		}
		return creativeMainEntity;
	}

	/**
	 * Profile counters for the creator, each paired with yesterday's figure. The three alias
	 * strings come from separate keys, next to the counts they accompany.
	 */
	public static class MpInfoEntity implements Serializable {


		public String contentCountAlias;              /*选题数alias*/
		public String selectCountAlias;               /*选中数alias*/
		public String activityIncomeAlias;            /*活动收益alias*/

		/**
		 * Read from the "mp_user_id" key, not "id".
		 */
		public String id;						/*创作者*/
		public String name;					    /*姓名*/
		public String avatar;			        /*头像*/
		public String introduce;				/*介绍*/
		public String alias;					/*化名*/
		public int type;							/*类型*/
		public int homePageAccessCount;      /*访问量*/
		public int yesterdayHomePageAccessCount;         /*获取主页昨日访问量*/

		public int viewCount;              /*浏览量*/
		public int yesterdayViewCount;         /*获取昨日浏览量*/

		public int fansCount;                /* 粉丝数*/
		public int yesterdayFansCount;         /*获取昨日粉丝数*/

		public double activityIncome;         /*获取活动收益*/
		public double yesterdayActivityIncome;   /*获取昨日活动收益*/

		public int selectCount;                 /*选中数*/
		public int yesterdaySelectCount;         /*获取昨日选中数*/

		public int yesterdayContentCount;         /*获取昨日选题数*/
		public int contentCount;                /*选题数*/

		/**
		 * Catches only JSONException, so a null argument's NullPointerException would reach the
		 * caller. The caller here invokes it only after checking for null.
		 */
		public static MpInfoEntity createBlogInfoFromJson(JSONObject jsonObject) {
			MpInfoEntity entity = new MpInfoEntity();
			try {
				entity.contentCountAlias = jsonObject.getString("content_count_alias");
				entity.selectCountAlias = jsonObject.getString("select_count_alias");
				entity.activityIncomeAlias = jsonObject.getString("activity_income_alias");




				entity.id = jsonObject.getString("mp_user_id");
				entity.name = jsonObject.getString("name");
				entity.avatar = jsonObject.getString("avatar");
				entity.introduce = jsonObject.getString("introduce");
				entity.alias = jsonObject.getString("alias");
				// type comes from "mp_type"; missing counts read as 0 and missing incomes as 0.0.
				entity.type = jsonObject.getIntValue("mp_type");
				entity.homePageAccessCount = jsonObject.getIntValue("home_page_access_count");
				entity.yesterdayHomePageAccessCount = jsonObject.getIntValue("yesterday_home_page_access_count");
				entity.viewCount = jsonObject.getIntValue("view_count");
				entity.yesterdayViewCount = jsonObject.getIntValue("yesterday_view_count");
				entity.fansCount = jsonObject.getIntValue("fans_count");
				entity.yesterdayFansCount = jsonObject.getIntValue("yesterday_fans_count");
				entity.activityIncome = jsonObject.getDoubleValue("activity_income");
				entity.yesterdayActivityIncome = jsonObject.getDoubleValue("yesterday_activity_income");
				entity.selectCount = jsonObject.getIntValue("select_count");
				entity.yesterdaySelectCount = jsonObject.getIntValue("yesterday_select_count");
				entity.yesterdayContentCount = jsonObject.getIntValue("yesterday_content_count");
				entity.contentCount = jsonObject.getIntValue("content_count");

			} catch (JSONException e) {
				e.printStackTrace();
			}
			return entity;
		}
	}
}
