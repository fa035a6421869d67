/*
 * Parses a medal list header (mp name, logo and owned count) and the medals array, with each entry
 * built by MedalEntity in array order.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MedalListEntity implements Serializable {
    public String mpName;
    public String mpLogo;
    public int ownerMedalCount;
    public List<MedalEntity> medals;

    public static MedalListEntity createMedalListEntityFromJson(JSONObject jsonObject) {
        MedalListEntity medalListEntity = null;
        try {
            // Exceptions are swallowed silently and the partly filled instance is returned; null
            // input yields an instance with every field at its default.
            medalListEntity = new MedalListEntity();
            medalListEntity.mpName = jsonObject.getString("mp_name");
            medalListEntity.mpLogo = jsonObject.getString("mp_logo");
            medalListEntity.ownerMedalCount = jsonObject.getIntValue("owner_medal_count");
            JSONArray medals = jsonObject.getJSONArray("medals");
            // medals stays null when the key is absent; an empty array yields an empty list.
            if (medals != null) {
                medalListEntity.medals = new ArrayList<>();
                for (int i = 0; i < medals.size(); i++) {
                    medalListEntity.medals.add(MedalEntity.createMedalEntityFromJson(medals.getJSONObject(i)));
                }
            }
        } catch (Exception e) {
        }

        return medalListEntity;
    }
}
