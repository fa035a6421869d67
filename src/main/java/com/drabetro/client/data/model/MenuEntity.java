/*
 * Models a menu node parsed from JSON: identity, naming, timestamps, ordering, display flags,
 * style and logo, plus a tree of child menus from category_list. createMenuEntityFromJson fills
 * the node and derives isMp from type. It then recurses into each category, so each child carries
 * the parent's id and type. Equality is by id alone. Two extra constructors build lightweight
 * entries with just a name and either a status or an id.
 */
package com.drabetro.client.data.model;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuEntity implements Serializable {

    public String id;
    public String name;
    public String slug;
    public String desc;
    public String key;
    public long lastUpdateAt;
    public long createdAt;
    public int order;
    public int count;
    public int location;
    public String type;
    public String appType;
    public String contentType;
    public boolean draggable;
    public String link;
    public String module;
    public String channelId;
    public Style style;
    public boolean isRecommend;
    public boolean is_target;
    public boolean isMp;
    public boolean notShowHome;
    public boolean deliverUser;
    public Logo logo;
    /**
     * select, parentId and isHomePage are not read from JSON; parentId is set only on children
     * built during parsing.
     */
    public boolean select;
    public String parentId;
    public boolean isHomePage;
    // 状态
    public int status;
    public MenuEntity() {
    }

    public static MenuEntity createMenuEntityFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        MenuEntity menuEntity = null;
        try {
            menuEntity = new MenuEntity();
            menuEntity.id = jsonObject.getString("id");
            menuEntity.name = jsonObject.getString("name");
            menuEntity.slug = jsonObject.getString("slug");
            menuEntity.desc = jsonObject.getString("desc");
            menuEntity.key = jsonObject.getString("key");
            menuEntity.lastUpdateAt = jsonObject.getLongValue("last_update_at");
            menuEntity.createdAt = jsonObject.getLongValue("created_at");
            menuEntity.order = jsonObject.getIntValue("order");
            menuEntity.count = jsonObject.getIntValue("count");
            menuEntity.location = jsonObject.getIntValue("location");
            menuEntity.type = jsonObject.getString("type");
            menuEntity.appType = jsonObject.getString("app_type");
            menuEntity.contentType = jsonObject.getString("content_type");
            menuEntity.draggable = jsonObject.getBooleanValue("draggable");
            menuEntity.link = jsonObject.getString("link");
            menuEntity.module = jsonObject.getString("module");
            menuEntity.channelId = jsonObject.getString("channel_id");
            // Style and logo are parsed through nested factories, and Logo returns null when the
            // logo key is absent.
            menuEntity.style = Style.createStyleFromJson(jsonObject.getJSONObject("style"));
            menuEntity.isRecommend = jsonObject.getBooleanValue("is_recommend");
            menuEntity.is_target = jsonObject.getBooleanValue("is_target");
            menuEntity.isMp = jsonObject.getBooleanValue("mp");
            menuEntity.notShowHome = jsonObject.getBooleanValue("not_show_home");
            // This must run after the mp read above: a node whose type is app gets isMp true
            // regardless of its mp value.
            if ("app".equals(menuEntity.type)) {
                menuEntity.isMp = true;
            }
            // The value is read from the key delive_user.
            menuEntity.deliverUser = jsonObject.getBooleanValue("delive_user");
            menuEntity.logo = Logo.createLogoFromJson(jsonObject.getJSONObject("logo"));
            JSONArray categories = jsonObject.getJSONArray("category_list");
            // subMenus becomes an empty list when category_list is absent.
            List<MenuEntity> subMenus = new ArrayList<>();

            if (categories != null) {
                for (int i = 0; i < categories.size(); i++) {
                    JSONObject obj = categories.getJSONObject(i);
                    MenuEntity subMenuEntity = createMenuEntityFromJson(obj);
                    // Each child is fully parsed first, including its own app check, and only then
                    // takes the parent's id and type. For example, a child typed video under an
                    // app parent ends with type app but keeps isMp from its own mp value.
                    subMenuEntity.parentId = menuEntity.id;
                    subMenuEntity.type = menuEntity.type;
                    subMenus.add(subMenuEntity);
                }
            }
            menuEntity.subMenus = subMenus;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return menuEntity;
    }

    public List<MenuEntity> subMenus;

    /**
     * Pairs a logo url with a scale factor; a missing scale reads as 0.0.
     */
    public static class Logo implements Serializable {
        public String url;
        public float scale;

        public static Logo createLogoFromJson(JSONObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            Logo logo = null;
            try {
                logo = new Logo();
                logo.url = jsonObject.getString("url");
                logo.scale = jsonObject.getFloatValue("scale");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return logo;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Only id is compared: two menus with id 7 and different names are equal, and two menus
        // with null ids are equal too.
        if ((obj != null) && (obj instanceof MenuEntity)) {
            MenuEntity menu = (MenuEntity) obj;
            return menu.id == null ? this.id == null : menu.id.equals(this.id);
        }
        return false;
    }



    /**
     * Sets only status and name; id stays null, so entries built this way are all equal under
     * equals.
     */
    public MenuEntity(int status, String name) {
        this.name = name;
        this.status = status;
    }

    public MenuEntity(String id, String name) {
        this.name = name;
        this.id = id;
    }
}
