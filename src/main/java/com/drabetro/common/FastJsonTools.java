package com.drabetro.common;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * fastjson conversions for the objects kept as JSON text in the settings (user, menus, app info).
 * A parse error returns null, as an empty setting does.
 */
public final class FastJsonTools {

    private FastJsonTools() {
    }

    public static String createJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T createJsonBean(String json, Class<T> cls) {
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> List<T> createJsonToListBean(String json, Class<T> cls) {
        try {
            return JSON.parseArray(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
