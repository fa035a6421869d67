/*
 * A selectable blog category with an id, an alias and a selection flag, built either directly or
 * from JSON.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class BlogSortEntity implements Serializable {
    public String id;
    public String alias;
    // 是否被选中
    public boolean isSelected;

    /**
     * isSelected starts as false with this constructor.
     */
    public BlogSortEntity(String id, String alias) {
        this.id = id;
        this.alias = alias;
    }

    public BlogSortEntity(String id, String alias, boolean isSelected) {
        this.id = id;
        this.alias = alias;
        this.isSelected = isSelected;
    }

    /**
     * Always returns a new entity, built from "catalog_id" and "alias" with isSelected false. If
     * reading fails, for example on a null json, the exception is printed and both id and alias
     * are null.
     */
    public static BlogSortEntity createBlogSortFromJson(JSONObject json) {
        String id = null;
        String alias = null;
        try {
            id = json.getString("catalog_id");
            alias = json.getString("alias");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new BlogSortEntity(id, alias);
    }
}
