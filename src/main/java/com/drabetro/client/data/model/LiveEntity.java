/*
 * Maps one live channel record into public fields: ids, name, watch status and url, images,
 * publisher, and a start time read as a long. Its keys are camelCase, unlike most other payloads
 * here.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.common.LogUtil;

import java.io.Serializable;

public class LiveEntity implements Serializable {

    public static final String TAG = LiveEntity.class.getSimpleName();

    public LiveEntity() {
    }

    public static LiveEntity createLiveEntity(JSONObject jsonObject) {
        LiveEntity list = null;
        try {
            // The instance is created before any read, so a null or malformed object still returns
            // an instance. The exception message is logged, and fields not yet reached keep their
            // defaults, for example startTime 0.
            list = new LiveEntity();

            list.channelId = jsonObject.getString("channelId");
            list.categoryId = jsonObject.getString("categoryId");
            list.name = jsonObject.getString("name");
            list.watchStatus = jsonObject.getString("watchStatus");
            list.watchUrl = jsonObject.getString("watchUrl");
            list.content = jsonObject.getString("content");
            list.splashImg = jsonObject.getString("splashImg");
            list.channelLogo = jsonObject.getString("channelLogo");
            // splashEnabled is kept as text, not converted to a boolean.
            list.splashEnabled = jsonObject.getString("splashEnabled");
            list.publisher = jsonObject.getString("publisher");
            list.startTime = jsonObject.getLongValue("startTime");

        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return list;
    }

    public String channelId;
    public String categoryId;
    public String name;
    public String watchStatus;
    public String watchUrl;
    public String content;
    public String splashImg;
    public String channelLogo;
    public String splashEnabled;
    public String publisher;
    public long startTime;

}
