/*
 * Parses a count plus a list of post records, each built with BlogWorksEntity's parser.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CopyrightManagerEntity implements Serializable {

	public int count;

	public List<BlogWorksEntity> records;

	public static CopyrightManagerEntity createCopyrightManagerEntityFromJson(JSONObject jsonObject) {
		// No try block: a null argument throws a NullPointerException to the caller.
		CopyrightManagerEntity entity = new CopyrightManagerEntity();
		entity.count = jsonObject.getIntValue("count");

		JSONArray jsonArray = jsonObject.getJSONArray("records");

		// records stays null when "records" is missing. Each element is non-null, because
		// BlogWorksEntity's parser always returns an object.
		if (jsonArray != null) {
			entity.records = new ArrayList<BlogWorksEntity>();
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject json = jsonArray.getJSONObject(i);
				BlogWorksEntity blogWorksEntity = BlogWorksEntity.createBlogWorksEntityFromJson(json);
				entity.records.add(blogWorksEntity);
			}

		}
		return entity;
	}

}
