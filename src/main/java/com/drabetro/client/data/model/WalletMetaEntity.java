/*
 * Holds the pagination block of a wallet response: page numbers, page size, item range, total and
 * path.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class WalletMetaEntity implements Serializable {
    public int currentPage;
    public int from;
    public int lastPage;
    public int perPage;
    public int to;
    public int total;
    /**
     * 路径
     */
    public String path;

    /**
     * Missing numeric keys become 0 and a missing path stays null. A null objs throws inside the
     * try, so the caller gets an all-default instance instead of null.
     */
    public static WalletMetaEntity createWalletMetaEntityFromJson(JSONObject objs) {
        WalletMetaEntity w = null;
        try {
            w = new WalletMetaEntity();
            w.currentPage = objs.getIntValue("current_page");
            w.from = objs.getIntValue("from");
            w.lastPage = objs.getIntValue("last_page");
            w.perPage = objs.getIntValue("per_page");
            w.to = objs.getIntValue("to");
            w.total = objs.getIntValue("total");
            w.path = objs.getString("path");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return w;
    }

}
