/*
 * Parses a page of award records: a total count, a server timestamp and the "records" array, with
 * each element passed to AwardEntity.createAwardEntityFromJso.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AwardListEntity implements Serializable {
    public int count;
    public long timestamp;
    // 奖励列表
    public List<AwardEntity> records;

    /**
     * records stays null when the key is absent, and an empty array gives an empty list. An
     * exception is printed and the partial entity returned.
     */
    public static AwardListEntity createAwardListEntityFromJson(JSONObject json) {
        AwardListEntity awardListEntity = null;
        try {
            awardListEntity = new AwardListEntity();
            awardListEntity.count = json.getIntValue("count");
            awardListEntity.timestamp = json.getLongValue("timestamp");
            JSONArray records = json.getJSONArray("records");
            if (records != null) {
                awardListEntity.records = new ArrayList<>();
                for (int i = 0; i < records.size(); i++) {
                    awardListEntity.records.add(AwardEntity.createAwardEntityFromJso(records.getJSONObject(i)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return awardListEntity;
    }
}
