/*
 * Parses a page of comments, the count and the total. The second overload also pairs each parsed
 * comment with a CommentSection carrying the caller's haveTitle flag.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentDetailEntity implements Serializable {


	public int total;
	public int count;
	public List<CommentEntity> comments;
	public List<CommentSection> sections;


	/**
	 * A null argument throws inside the try; the catch swallows it and returns an empty entity
	 * whose comments is null.
	 */
	public static CommentDetailEntity createCommentDetailEntityFromJson(JSONObject jsonObject) {
		CommentDetailEntity commentDetailEntity = null;
		try {
			commentDetailEntity = new CommentDetailEntity();
			commentDetailEntity.count = jsonObject.getIntValue("count");
			commentDetailEntity.total = jsonObject.getIntValue("total");

			JSONArray commentJsonArray = jsonObject.getJSONArray("comments");

			List<CommentEntity> comments = new ArrayList<CommentEntity>();
			// comments stays null when "comments" is missing, but becomes an empty list when the
			// array is present and empty.
			if (commentJsonArray != null) {
				for (int i = 0; i < commentJsonArray.size(); i++) {
					JSONObject commentEntityJson = commentJsonArray.getJSONObject(i);
					// CommentEntity's factory creates its object before reading, so each element
					// added here is non-null, even for a null array slot.
					CommentEntity commentEntity = CommentEntity.createCommentDetailEntityFromJson(commentEntityJson);
					comments.add(commentEntity);
				}
				commentDetailEntity.comments = comments;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return commentDetailEntity;
	}

	/**
	 * Builds sections in the same loop as comments, so sections.get(i) always wraps
	 * comments.get(i). Both lists stay null when the array is missing.
	 */
	public static CommentDetailEntity createCommentDetailEntityFromJson(JSONObject jsonObject, boolean haveTitle) {
		CommentDetailEntity commentDetailEntity = null;
		try {
			commentDetailEntity = new CommentDetailEntity();
			commentDetailEntity.count = jsonObject.getIntValue("count");
			commentDetailEntity.total = jsonObject.getIntValue("total");

			JSONArray commentJsonArray = jsonObject.getJSONArray("comments");

			List<CommentEntity> comments = new ArrayList<CommentEntity>();
			List<CommentSection> commentSections = new ArrayList<CommentSection>();


			if (commentJsonArray != null) {
				for (int i = 0; i < commentJsonArray.size(); i++) {
					JSONObject commentEntityJson = commentJsonArray.getJSONObject(i);
					CommentEntity commentEntity = CommentEntity.createCommentDetailEntityFromJson(commentEntityJson);
					comments.add(commentEntity);
					CommentSection commentSection = new CommentSection(haveTitle,commentEntity);
					commentSections.add(commentSection);
				}
				commentDetailEntity.comments = comments;
				commentDetailEntity.sections = commentSections;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return commentDetailEntity;
	}
}
