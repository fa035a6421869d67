/*
 * Describes a poster or advertising creative parsed from JSON. It holds display flags stored as
 * ints, a video payload, a bottom image and a list of image payloads. The factory hands every
 * nested media object to PayLoad and derives thumb from the first image in the list. Equality and
 * hashing use the same six fields, so posters with the same id, url, title, model, style and
 * position count as one.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Poster implements Serializable {

  public String posterId;
  public String creativeId;  // 创意 Id
  public int model;
  public int style; // 海报样式
  public int showAd;   // 是否显示广告
  public int canSkip;    // 是否可跳过
  public int isMute;   // 是否静音
  public int position;
  public String thumb;  // 第一张图片地址
  public String url;
  public String frontTitle;
  public PayLoad thumbBottom;
  public List<PayLoad> thumbs;
  public PayLoad video; // 视频信息
  public String advertiser; // 广告主
  public String requestUrl;
  public int time;
  public long duration;
  public boolean isOpening;//开场视频
  public boolean isEnding;//结束视频

  /**
   * Returns null for null input. After construction, any exception is printed and the partly
   * filled poster is returned.
   */
  public static Poster createPosterFromJson(JSONObject jsonObject) {

    if (null == jsonObject) return null;

    Poster entity = null;
    try {
      entity = new Poster();

      entity.posterId = jsonObject.getString("poster_id");
      entity.creativeId = jsonObject.getString("creative_id");
      entity.model = jsonObject.getIntValue("model");
      entity.style = jsonObject.getIntValue("style");
      // These flags are kept as ints rather than booleans, so a missing key reads as 0.
      entity.showAd = jsonObject.getIntValue("show_ad");
      entity.canSkip = jsonObject.getIntValue("can_skip");
      entity.isMute = jsonObject.getIntValue("is_mute");
      entity.position = jsonObject.getIntValue("position");
      entity.url = jsonObject.getString("url");
      entity.frontTitle = jsonObject.getString("front_title");
      entity.advertiser = jsonObject.getString("advertiser");
      entity.requestUrl = jsonObject.getString("request_url");
      entity.time = jsonObject.getIntValue("time");
      entity.duration = jsonObject.getLongValue("duration");

      entity.isOpening = jsonObject.getBooleanValue("is_openning");
      entity.isEnding = jsonObject.getBooleanValue("is_ending");

      if (null != jsonObject.getJSONObject("video")) {
        entity.video = PayLoad.createPayLoadFromJson(jsonObject.getJSONObject("video"));
      }

      if (null != jsonObject.getJSONObject("thumb_bottom")) {
        entity.thumbBottom = PayLoad.createPayLoadFromJson(jsonObject.getJSONObject("thumb_bottom"));
      }
      // thumbs stays null when the key is missing, while a present empty array gives an empty
      // list.
      JSONArray jsonArray = jsonObject.getJSONArray("thumbs");
      if (null != jsonArray) {
        entity.thumbs = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
          PayLoad payLoad = PayLoad.createPayLoadFromJson(jsonArray.getJSONObject(i));
          entity.thumbs.add(payLoad);
        }
      }
      // thumb takes the url, not the thumb, of the first entry. For example, thumbs
      // [{"url":"a"},{"url":"b"}] give thumb a.
      if (null != entity.thumbs && entity.thumbs.size() > 0) {
        entity.thumb = entity.thumbs.get(0).url;
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    return entity;
  }

  /**
   * Compares model, style, position, posterId, url and frontTitle. Media, ad flags and timing are
   * ignored.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Poster poster = (Poster) o;
    return model == poster.model &&
            style == poster.style &&
            position == poster.position &&
            Objects.equals(posterId, poster.posterId) &&
            Objects.equals(url, poster.url) &&
            Objects.equals(frontTitle, poster.frontTitle);
  }

  /**
   * Hashes the same six fields that equals compares, so equal posters share a hash code.
   */
  @Override
  public int hashCode() {
    return Objects.hash(posterId, model, style, url, frontTitle, position);
  }
}
