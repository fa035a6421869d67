/*
 * Maps revenue ledger entries from JSON. One factory turns a single object into a RevenueRecord,
 * and getRevenueRecord applies it to each element of an array, keeping the array's order.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RevenueRecord implements Serializable {
    public String recordId;
    public String userId;
    public String bindId;
    public String type;
    public String remark;
    /**
     * Starts at -1, so a record whose parsing failed before change_type was read still carries -1;
     * a present record without the key reads 0.
     */
    public int changeType = -1;
    public double amount;
    public double balance;
    public String createdAt;
    public String updatedAt;

    /**
     * The exception is swallowed without logging. A null obj throws on the first read, so the
     * caller gets an otherwise empty record with changeType -1, never null.
     */
    public static RevenueRecord createRevenueRecordFromJson(JSONObject obj) {
        RevenueRecord entity = null;
        try {
            entity = new RevenueRecord();
            entity.recordId = obj.getString("updated_at");
            entity.userId = obj.getString("user_id");
            entity.bindId = obj.getString("bind_id");
            entity.type = obj.getString("type");
            entity.remark = obj.getString("remark");
            entity.changeType = obj.getIntValue("change_type");
            entity.amount = obj.getDoubleValue("amount");
            entity.balance = obj.getDoubleValue("balance");
            entity.createdAt = obj.getString("created_at");
            entity.updatedAt = obj.getString("updated_at");
        } catch (Exception e) {
        }
        return entity;
    }

    public static List<RevenueRecord> getRevenueRecord(JSONArray jsonArray) {
        // Returns null for a null array, but an empty list for an empty one.
        if (jsonArray == null) return null;
        List<RevenueRecord> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(RevenueRecord.createRevenueRecordFromJson(jsonArray.getJSONObject(i)));
        }
        return list;
    }
}
