/*
 * Names the feed source that ShortVideoPresenter.loadData switches on, each with an int value.
 */
package com.drabetro.client.ui.shotvideo;

import java.io.Serializable;

public enum DataType implements Serializable {
    NEWS_LIST(1),
    TASK_ALL(2),
    BLOG_SEARCH(3),
    BLOG(4),
    RECOMMEND_BLOG(5),
    /**
     * Shares value 5 with RECOMMEND_BLOG, so value alone cannot tell them apart; loadData handles
     * both the same way.
     */
    SELECT_BLOG(5),
    PERSONAL_BLOG(6);
    public int value;

    DataType(int value) {
        this.value = value;
    }
}
