/*
 * Adapts a NewsItemEntity to the XBanner library's banner item. No title is supplied, and the
 * image comes from the item style's bannerUrl, which is null when the item or its style is
 * missing.
 */
package com.drabetro.client.data.model;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

import java.io.Serializable;

public class BannerInfo implements BaseBannerInfo, Serializable {
    public NewsItemEntity newsItem;

    public BannerInfo(NewsItemEntity newsItem) {
        this.newsItem = newsItem;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }

    @Override
    public Object getXBannerUrl() {
        return getXBannerUrlString();
    }

    /**
     * Returns "" only when there is no news item; an item without durationStr yields null.
     */
    public String getDuration() {
        if (newsItem == null) {
            return "";
        }
        return newsItem.durationStr;
    }

    public String getXBannerUrlString() {
        return newsItem != null && newsItem.style != null ? newsItem.style.bannerUrl : null;
    }
}
