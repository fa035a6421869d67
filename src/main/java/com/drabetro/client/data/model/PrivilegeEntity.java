/*
 * Holds one privilege entry with a type, alias, logo and description read from JSON.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class PrivilegeEntity implements Serializable {

  public String type;
  public String alias;
  public String logo;
  public String description;

  /**
   * There is no null check. A null object throws on the first lookup, the exception is printed,
   * and an empty entity is returned.
   */
  public static PrivilegeEntity createPrivilegeEntityFromJson(JSONObject object) {
    PrivilegeEntity privilegeEntity = null;
    try {
      privilegeEntity = new PrivilegeEntity();
      privilegeEntity.type = object.getString("type");
      privilegeEntity.alias = object.getString("alias");
      privilegeEntity.logo = object.getString("logo");
      privilegeEntity.description = object.getString("description");
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return privilegeEntity;
  }
}
