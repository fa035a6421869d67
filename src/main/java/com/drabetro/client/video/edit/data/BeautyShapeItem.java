package com.drabetro.client.video.edit.data;

/**
 * 美型列表的一项：图标和名称.
 */
public class BeautyShapeItem {

    /**
     * Drawable resource of the icon.
     */
    public int imageId;
    public String name;
}
