/*
 * Parses a module's name, alias and logo URL from JSON.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.common.LogUtil;

import java.io.Serializable;

public class CreativeModuleEntity implements Serializable {
	private static final String TAG = CreativeModuleEntity.class.getSimpleName();

	public String name;
	public String alias;

	public String logo;


	/**
	 * get creative module from json
	 * @param jsonObject
	 * @return CreativeModuleEntity object
	 */
	public static CreativeModuleEntity createCreativeModuleEntityFromJson(JSONObject jsonObject) {
		// The entity exists before the first read, so a null argument returns an empty module,
		// logged through LogUtil instead of a printed stack trace.
		CreativeModuleEntity entity = null;
		try {
			entity = new CreativeModuleEntity();
			entity.name = jsonObject.getString("name");
			entity.alias = jsonObject.getString("alias");
			entity.logo = jsonObject.getString("logo");
		} catch (Exception e) {
			LogUtil.e(TAG,e.getMessage());
		}

		return entity;
	}
}
