package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The ads of one place (/peony/v1/ad/system): list = inline feed posters, slide = banner
 * posters, menu = float/popup ad of a channel, detail = content-detail posters, video = video
 * pre-roll. A list missing from the JSON stays null.
 */
public class PosterEntity implements Serializable {
    public List<Poster> list;
    public List<Poster> slide;
    public List<Poster> menu;
    public List<Poster> detail;
    public List<Poster> video;

    public static PosterEntity createPosterEntityFromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        PosterEntity entity = null;
        try {
            entity = new PosterEntity();
            entity.list = createPosters(obj.getJSONArray("list"));
            entity.slide = createPosters(obj.getJSONArray("slide"));
            entity.menu = createPosters(obj.getJSONArray("menu"));
            entity.detail = createPosters(obj.getJSONArray("detail"));
            entity.video = createPosters(obj.getJSONArray("video"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    private static List<Poster> createPosters(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<Poster> posters = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            Poster poster = Poster.createPosterFromJson(array.getJSONObject(i));
            if (poster != null) {
                posters.add(poster);
            }
        }
        return posters;
    }
}
