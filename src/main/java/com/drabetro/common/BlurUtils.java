/*
 * Makes a small blurred copy of a bitmap. blur scales the bitmap down and copies it into a mutable
 * ARGB_8888 bitmap. It then runs boxBlur in alternating horizontal and vertical passes between two
 * int arrays and writes the pixels back.
 */
package com.drabetro.common;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A soft blur for header backgrounds: the bitmap is scaled down to an eighth, box-blurred
 * (two passes each way) and returned at that small size; the ImageView scales it back up.
 */
public final class BlurUtils {
    private static final float SCALE = 0.125f;
    private static final int RADIUS = 4;

    private BlurUtils() {
    }

    public static Bitmap blur(Context context, Bitmap source) {
        if (source == null) {
            return null;
        }
        // Example: a 1080x400 source becomes 135x50; Math.max keeps a tiny source at least 1x1, so
        // count in boxBlur is never zero.
        int width = Math.max(1, Math.round(source.getWidth() * SCALE));
        int height = Math.max(1, Math.round(source.getHeight() * SCALE));
        // copy yields a mutable bitmap, which setPixels requires.
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // Each pass blurs pixels into buffer horizontally, then buffer back into pixels
        // vertically, so the final result is always in pixels.
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, buffer, width, height, true);
            boxBlur(buffer, pixels, width, height, false);
        }
        small.setPixels(pixels, 0, width, 0, 0, width, height);
        return small;
    }

    private static void boxBlur(int[] in, int[] out, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges: with RADIUS 4 it holds 5 samples at an end
                // and up to 9 in the middle, and dividing by count averages only real neighbours.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int p = horizontal ? in[line * width + k] : in[k * width + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                int index = horizontal ? line * width + i : i * width + line;
                out[index] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
    }
}
