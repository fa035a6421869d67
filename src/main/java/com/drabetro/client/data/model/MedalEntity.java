/*
 * Reads a medal summary from one JSON object for use in MedalListEntity: id, three logo keys,
 * alias, ownership flag and owner time text.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.common.LogUtil;

import java.io.Serializable;

public class MedalEntity implements Serializable {
    public String medalId;
    public String logo;
    public String brightLogo;
    public String darkLogo;
    public String alias;
    public boolean isOwner;
    public String ownerTimeStr;

    private static final String TAG = MedalEntity.class.getSimpleName();

    public static MedalEntity createMedalEntityFromJson(JSONObject jsonObject) {
        MedalEntity medalEntity = null;
        try {
            // The instance exists before the reads, so a failure logs the message and returns it
            // partly filled; null input gives an all-default instance.
            medalEntity = new MedalEntity();
            medalEntity.medalId = jsonObject.getString("medal_id");
            // logo is read from its own key, separate from the bright and dark variants.
            medalEntity.logo = jsonObject.getString("logo");
            medalEntity.alias = jsonObject.getString("alias");
            medalEntity.brightLogo = jsonObject.getString("bright_logo");
            medalEntity.darkLogo = jsonObject.getString("dark_logo");
            medalEntity.ownerTimeStr = jsonObject.getString("owner_time_str");
            medalEntity.isOwner = jsonObject.getBooleanValue("is_owner");
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }

        return medalEntity;
    }
}
