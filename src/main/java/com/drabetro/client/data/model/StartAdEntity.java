/*
 * Parses a launch advertisement from JSON into its fields: ids, the linked post, display and
 * download addresses, timing and type codes, and a list of image payloads built by PayLoad's
 * factory. Null input returns null.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 开机广告实体类
 */
public class StartAdEntity implements Serializable {
    public String adId;//广告id
    public String requestUrl;
    public String appDownUrl;
    public String postId;//文章id
    public String contentType;//文章类型
    public String ratio;
    public String appName;
    public String advertiser;//广告主
    public String videoUrl;//视频广告地址
    public String showUrl;
    public String thumbBottom;
    /**
     * Read from the timesize key, and 0 when that key is absent.
     */
    public int timeSize;
    public int model;
    public int type;
    public List<PayLoad> imageUrl;
    public boolean isMp;

    public static StartAdEntity createStartAdEntityFromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        StartAdEntity entity = null;
        // Only JSONException is caught here, so any other runtime exception raised while parsing
        // propagates to the caller instead of producing a partial entity.
        try {
            entity = new StartAdEntity();
            entity.adId = obj.getString("ad_id");
            entity.appDownUrl = obj.getString("app_downurl");
            entity.requestUrl = obj.getString("request_url");
            entity.postId = obj.getString("post_id");
            entity.contentType = obj.getString("content_type");
            entity.ratio = obj.getString("ratio");
            entity.appName = obj.getString("app_name");
            entity.advertiser = obj.getString("advertiser");
            entity.videoUrl = obj.getString("video_url");
            entity.showUrl = obj.getString("show_url");
            entity.thumbBottom = obj.getString("thumb_bottom");
            entity.timeSize = obj.getIntValue("timesize");
            entity.type = obj.getIntValue("type");
            entity.model = obj.getIntValue("model");
            entity.isMp = obj.getBooleanValue("mp");
            JSONArray imageUrl = obj.getJSONArray("image_url");
            // imageUrl stays null when image_url is absent and becomes an empty list for an empty
            // array.
            if (imageUrl != null) {
                entity.imageUrl = new ArrayList<>();
                for (int i = 0; i < imageUrl.size(); i++) {
                    entity.imageUrl.add(PayLoad.createPayLoadFromJson(imageUrl.getJSONObject(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entity;
    }
}
