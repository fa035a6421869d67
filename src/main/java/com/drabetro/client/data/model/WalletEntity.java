/*
 * Parses a paged wallet response: the "data" array becomes a RevenueRecord list and the "meta"
 * object becomes WalletMetaEntity.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

public class WalletEntity implements Serializable {

    public List<RevenueRecord> list;
    public WalletMetaEntity meta;

    /**
     * The entity is created before any read, so a null objs or a parse error is caught and yields
     * a non-null entity whose list and meta are null.
     */
    public static WalletEntity createWalletEntityFromJson(JSONObject objs) {
        WalletEntity w = null;
        try {
            w = new WalletEntity();
            JSONArray list = objs.getJSONArray("data");
            if (null != list) {
                w.list = RevenueRecord.getRevenueRecord(list);
            }
            JSONObject metaObj = objs.getJSONObject("meta");
            if (null != metaObj) {
                w.meta = WalletMetaEntity.createWalletMetaEntityFromJson(metaObj);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return w;
    }
}
