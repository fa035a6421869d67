// Stand-in for the pre-androidx XBanner's BaseBannerInfo (not served), which BannerInfo still
// names: the same type as com.stx.xhb.androidx.entity.BaseBannerInfo, so either kind of item can
// go into one XBanner.
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo extends com.stx.xhb.androidx.entity.BaseBannerInfo {
}
