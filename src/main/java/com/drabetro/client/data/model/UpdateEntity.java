/*
 * Parses an app update check reply from JSON into the platform, version strings, description,
 * download url, md5 text and two update flags.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class UpdateEntity implements Serializable {
    public String platform;
    public String version;
    public String versionName;
    public String description;
    public String url;
    public String md5;
    public boolean update;
    public boolean forceUpdate;

    public static UpdateEntity createUpdateEntityFromJson(JSONObject obj) {
        // Built before the try, so a null obj still returns an entity after the
        // NullPointerException is logged, with null strings and both flags false.
        UpdateEntity entity = new UpdateEntity();
        try {
            entity.platform = obj.getString("platform");
            entity.version = obj.getString("version");
            entity.versionName = obj.getString("version_name");
            entity.description = obj.getString("description");
            entity.url = obj.getString("url");
            entity.md5 = obj.getString("md5");
            // update and forceUpdate are read separately, and nothing here makes one imply the
            // other.
            entity.update = obj.getBooleanValue("update");
            entity.forceUpdate = obj.getBooleanValue("force_update");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
