/*
 * Builds a ranking page from JSON: a total count plus a list holding one RankEntity for each
 * element of the records array.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankListEntity implements Serializable {
    public int count;
    public List<RankEntity> records;

    public static RankListEntity createRankListEntityFromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        RankListEntity entity = new RankListEntity();
        try {
            entity.count = obj.getIntValue("count");
            JSONArray records = obj.getJSONArray("records");
            // A missing or empty records array returns early, so records stays null rather than
            // becoming an empty list, while count has already been read.
            if (records == null || records.size() == 0) {
                return entity;
            }
            List<RankEntity> list = new ArrayList<>();
            for (int i = 0; i < records.size(); i++) {
                // A null element gives a null entry, because RankEntity's factory returns null for
                // null input.
                list.add(RankEntity.createRankEntityFromJson(records.getJSONObject(i)));
            }
            entity.records = list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
