package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the points log (/peony/v1/taskcenter/integrallog): the total count and the page's
 * lines (empty, not null, when there are none).
 */
public class IntegralDetail implements Serializable {
    public int count;
    public List<IntegralLogEntity> logs;

    public static IntegralDetail createIntegralDetailFromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        IntegralDetail entity = null;
        try {
            entity = new IntegralDetail();
            entity.count = obj.getIntValue("count");
            entity.logs = new ArrayList<>();
            JSONArray array = obj.getJSONArray("logs");
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    IntegralLogEntity log = new IntegralLogEntity();
                    log.name = item.getString("name");
                    log.num = item.getIntValue("num");
                    log.createdAt = item.getString("created_at");
                    entity.logs.add(log);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
