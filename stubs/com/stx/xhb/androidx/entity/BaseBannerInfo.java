// Stand-in for XBanner's BaseBannerInfo (not served): a banner data item.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {

    Object getXBannerUrl();

    String getXBannerTitle();
}
