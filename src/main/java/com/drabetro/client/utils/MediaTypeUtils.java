package com.drabetro.client.utils;

/**
 * Reads the accept types of a WebView file chooser.
 */
public final class MediaTypeUtils {

    private MediaTypeUtils() {
    }

    /**
     * True when the page asks for images: an accept type "image/..." or an image file extension.
     * No or only empty types mean anything, which is not images only, so false.
     */
    public static boolean isImage(String[] acceptTypes) {
        if (acceptTypes == null) {
            return false;
        }
        for (String type : acceptTypes) {
            if (type == null) {
                continue;
            }
            for (String part : type.split(",")) {
                String value = part.trim().toLowerCase();
                if (value.startsWith("image/") || value.matches("\\.(jpe?g|png|gif|webp|bmp|heic)")) {
                    return true;
                }
            }
        }
        return false;
    }
}
