/*
 * Parses a display style block from JSON into text and banner settings, a list of Thumb images
 * from the data array, and a shortcut thumb holding the first image's address. The factories of
 * both Style and its nested Thumb return non-null objects, and TaskEntity and TaskDetailEntity
 * call createStyleFromJson and then read data.get(0).thumb.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Style implements Serializable {
    public static final String MODEL_VERTICAL = "1-";

    public String topImageUrl;
    public String desc;
    public List<Thumb> data;
    public String model;
    public boolean banner;
    public String bannerUrl;
    public String bannerThemeColor;
    public String thumb;//取data中第一张图

    public static Style createStyleFromJson(JSONObject obj) {
        // Always returns a Style; for null input every field stays null or false, including data.
        Style entity = new Style();
        if (obj != null) {
            try {
                entity.desc = obj.getString("desc");
                entity.topImageUrl = obj.getString("top_image_url");
                JSONArray array = obj.getJSONArray("data");
                // data is created before the loop, so a style that is present but has no data
                // array still gets an empty list.
                entity.data = new ArrayList<>();
                entity.model = obj.getString("model");
                entity.bannerUrl = obj.getString("banner_url");
                entity.banner = obj.getBooleanValue("banner");
                entity.bannerThemeColor = obj.getString("banner_theme_color");
                // The array null check sits in the loop condition, which skips the loop when data
                // is absent.
                for (int i = 0; array != null && i < array.size(); i++) {
                    Thumb thumb = Thumb.createThumbFromJson(array.getJSONObject(i));
                    entity.data.add(thumb);
                    // Example: data holding thumbs a and b fills data with two entries and sets
                    // thumb to a.
                    if (i == 0 && thumb != null) {
                        entity.thumb = thumb.thumb;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return entity;
    }

    public static class Thumb implements Serializable {
        public String thumb;

        public static Thumb createThumbFromJson(JSONObject obj) {
            // The Thumb is built before reading, so a null element gives a Thumb whose thumb is
            // null rather than a null entry.
            Thumb entity = null;
            try {
                entity = new Thumb();
                entity.thumb = obj.getString("thumb");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return entity;
        }
    }
}
