package com.drabetro.client.video.edit.data;

/**
 * 一个滤镜或主题：内置的 (an image resource, or an image file) 或素材包 (an image url, downloaded
 * by package id).
 */
public class FilterItem {

    public static final int FILTERMODE_BUILTIN = 0;

    /**
     * 0 = not downloaded or failed, 2 = downloading, 4 = downloaded.
     */
    public int downloadStatus;
    public int downloadProgress;

    /**
     * FILTERMODE_BUILTIN, or another value for a package.
     */
    public int filterMode = FILTERMODE_BUILTIN;
    public String filterName;
    public int imageId;
    public String imageUrl;
    public String packageId;

    public int getFilterMode() {
        return filterMode;
    }

    public String getFilterName() {
        return filterName;
    }

    public int getImageId() {
        return imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPackageId() {
        return packageId;
    }
}
