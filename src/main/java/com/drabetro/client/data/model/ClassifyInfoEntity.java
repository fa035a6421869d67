/*
 * Builds a category from JSON on top of ChannelEntity, which supplies the inherited id and name
 * fields.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class ClassifyInfoEntity extends ChannelEntity implements Serializable {
    public String parentId;
    public String alias;
    public String brief;

    /**
     * No try block: getter exceptions reach the caller. Only a null object returns null.
     */
    public static ClassifyInfoEntity createClassifyInfoFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        ClassifyInfoEntity classifyInfo = null;
        classifyInfo = new ClassifyInfoEntity();
        classifyInfo.id = jsonObject.getString("id");
        classifyInfo.parentId = jsonObject.getString("parent_id");
        // name and alias both come from the "alias" key, so the two fields always hold the same
        // text after parsing.
        classifyInfo.name = jsonObject.getString("alias");
        classifyInfo.alias = jsonObject.getString("alias");
        classifyInfo.brief = jsonObject.getString("brief");
        return classifyInfo;
    }
}
