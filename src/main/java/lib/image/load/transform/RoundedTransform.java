/*
 * Glide transformation that draws the source bitmap through a clamped BitmapShader into a round
 * rectangle, on a pooled ARGB_8888 bitmap of the same size. equals, hashCode and
 * updateDiskCacheKey all depend on radius and margin. As a result, Glide's memory and disk caches
 * keep the results of different settings apart and reuse the results of equal ones.
 */
package lib.image.load.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the image's corners with the given radius (px), drawing it
 * margin px inside its edges; the margin stays transparent.
 */
public class RoundedTransform extends BitmapTransformation {
    /**
     * Prefix of both the hash and the disk cache key. It keeps this transformation's cached
     * results apart from those of other transformations.
     */
    private static final String ID = "lib.image.load.transform.RoundedTransform";

    public final int radius;
    public final int margin;

    public RoundedTransform(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source size, and outWidth and outHeight are not read. Any resizing
        // must therefore come from an earlier transformation in the chain.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // BitmapPool.get hands back a bitmap erased to transparent, so the margin and the cut
        // corners stay transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the result as carrying alpha, so its transparent corners survive drawing and
        // compression.
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With no shader matrix and an output of the same size, each source pixel lands at its own
        // position. The rect lies inside the bitmap, so the CLAMP edge repeat is never reached.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: a 200x100 image with margin 4 is drawn into the rect from (4,4) to (196,96),
        // with corners of the given radius.
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedTransform && ((RoundedTransform) o).radius == radius
                && ((RoundedTransform) o).margin == margin;
    }

    @Override
    public int hashCode() {
        // Example: radius 8 and margin 2 add 8000 + 20 to the hash of the ID.
        return ID.hashCode() + radius * 1000 + margin * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Example: radius 8 and margin 2 write the ID followed by "8,2". The comma keeps radius 1
        // with margin 23 apart from radius 12 with margin 3.
        messageDigest.update((ID + radius + "," + margin).getBytes(Charset.forName("UTF-8")));
    }
}
