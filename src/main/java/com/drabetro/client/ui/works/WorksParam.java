/*
 * Holds one tab's query for the works list. Being Serializable lets the adapter put it into a
 * fragment's argument Bundle, and the no-argument constructor leaves asc false.
 */
package com.drabetro.client.ui.works;

import java.io.Serializable;

/**
 * 我的作品 排序参数类
 */
public class WorksParam implements Serializable {
    /**
     * 10审核中列表 13审核未通过列表 14已发布列表
     */
    public String status;
    /**
     * 排序字段，如 submit_time
     */
    public String order;
    /**
     * true 升序，false 降序
     */
    public boolean asc;

    /**
     * 搜索关键字
     */
    public String keyword;

    public WorksParam() {
    }

    public WorksParam(String status, String order, boolean asc, String keyword) {
        this.status = status;
        this.order = order;
        this.asc = asc;
        this.keyword = keyword;
    }
}
