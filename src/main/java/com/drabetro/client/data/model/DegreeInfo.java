/*
 * Parses a level description with display fields, the numeric degree and its rewards.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DegreeInfo implements Serializable {
	public String backgroundImg; // 背景
	public String themeColor; // 颜色
	public String logo; // logo
	public String pic;   // pic
	public String alias; // 名称
	public String remark; // 简介
	public int degree; // 等级
	public int value; // value
	public List<Rewards> rewards;
	public int upgrade;


	/**
	 * get degree from json
	 * @param jsonObject
	 * @return DegreeInfo object
	 */
	public static DegreeInfo createDegreeInfoFromJson(JSONObject jsonObject) {
		// Null input returns null, unlike factories here that return empty objects.
		if(jsonObject == null)return null;
		DegreeInfo entity = null;
		try {
			entity = new DegreeInfo();
			entity.backgroundImg = jsonObject.getString("background_img");
			entity.themeColor = jsonObject.getString("theme_color");
			entity.logo = jsonObject.getString("logo");
			entity.pic = jsonObject.getString("pic");
			entity.alias = jsonObject.getString("alias");
			entity.remark = jsonObject.getString("remark");
			// degree must be read before the rewards loop, since each Rewards is built with it.
			// Moving that read later would pass the default 0.
			entity.degree = jsonObject.getIntValue("degree");
			entity.value = jsonObject.getIntValue("value");
			entity.upgrade = jsonObject.getIntValue("upgrade");

			JSONArray rewardsJsonArray = jsonObject.getJSONArray("rewards");

			// rewards stays null when the array is missing, and is an empty list when the array is
			// empty.
			if(rewardsJsonArray != null) {
				List<Rewards> rewards = new ArrayList<>();
				for (int i = 0; i < rewardsJsonArray.size(); i++) {

					rewards.add(Rewards.createRewardsFromJson(rewardsJsonArray.getJSONObject(i),entity.degree));
				}
				entity.rewards = rewards;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}

}
