/*
 * Wraps the live channel array found under data, turning each element into a LiveEntity in array
 * order.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.common.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveListEntity implements Serializable {
    public static final String TAG = LiveListEntity.class.getSimpleName();

    public LiveListEntity() {
    }

    public List<LiveEntity> data;

    public static LiveListEntity createLiveListEntityFromJson(JSONObject jsonObject) {
        LiveListEntity liveEntity = new LiveListEntity();
        try {
            JSONArray array = jsonObject.getJSONArray("data");
            // This is set only after the array lookup succeeds, so a null jsonObject leaves data
            // null, while a missing array gives an empty list.
            liveEntity.data = new ArrayList<>();
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    // A null element still adds an entry, because LiveEntity returns an empty
                    // instance when its reads fail.
                    liveEntity.data.add(LiveEntity.createLiveEntity(obj));
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }

        return liveEntity;
    }
}
