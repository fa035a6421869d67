/*
 * Lays a crop frame over a picture that the user can drag and pinch, and cuts the framed part out
 * of the picture. resetMatrix places the frame in view coordinates and fits the picture around it.
 * Every later change to matrix, whether from a pinch or a one-finger drag, goes through
 * applyMatrix. applyMatrix scales the picture up and shifts it back so it still covers the frame,
 * shows it, and reports the clip size. clipRect and getClipBitmap map the frame back through the
 * inverse of that same matrix. onDraw only paints the mask and border over what the matrix shows.
 */
package com.drabetro.client.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 封面裁剪视图：图片可拖动、双指缩放，裁剪框按 setAspectRatio 的比例居中、左右留 clipPadding，框外
 * 盖上 maskColor. The picture always covers the frame. getClipBitmap cuts the part inside the
 * frame out of the original picture, and the listener hears that part's size in picture pixels
 * whenever it changes.
 */
public class ClipImageView extends AppCompatImageView {

    /**
     * Sizes are in the drawable's intrinsic units, rounded. The listener is called only when
     * either value differs from the last one reported.
     */
    public interface OnClipListener {
        void onClipSizeChanged(int width, int height);
    }

    public OnClipListener clipListener;
    public int aspectWidth = 1;
    public int aspectHeight = 1;
    public int clipPadding;
    /**
     * ARGB: black at alpha 0x99, about 60% opaque.
     */
    public int maskColor = 0x99000000;

    /**
     * Maps intrinsic picture coordinates to view coordinates and is the single source for display,
     * bounds and clipping.
     */
    public final Matrix matrix = new Matrix();
    /**
     * View coordinates. It stays empty until the view has a size, and onDraw skips the mask while
     * it is empty.
     */
    public final RectF frame = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path maskPath = new Path();
    public ScaleGestureDetector scaleDetector;
    public float lastX;
    public float lastY;
    /**
     * Start at 0, so the first non-zero clip size is always reported.
     */
    public int lastClipWidth;
    public int lastClipHeight;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes the view draw with the image matrix as given instead of fitting the picture
        // itself.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales about the fingers' midpoint. applyMatrix then undoes any zoom-out that
                // would leave a gap inside the frame.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    public void setCLipImageListener(OnClipListener listener) {
        this.clipListener = listener;
    }

    public void setAspectRatio(int width, int height) {
        aspectWidth = width;
        aspectHeight = height;
        // Changing the ratio or padding throws away the user's pan and zoom.
        resetMatrix();
    }

    public void setClipPadding(int padding) {
        clipPadding = padding;
        resetMatrix();
    }

    public void setMaskColor(int color) {
        maskColor = color;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Before the first layout the size is 0 and resetMatrix returns at once, so the picture is
        // fitted later in onSizeChanged.
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    /**
     * Puts the frame in the middle and scales the picture to cover it, centred.
     */
    public void resetMatrix() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        // With no size there is no frame to place. onSizeChanged calls this again once there is.
        if (width == 0 || height == 0) {
            return;
        }
        // Example: a 1080x1920 view with padding 40 gives a 1000-wide frame. At 1:1 it is 1000
        // high, from y 460 to 1460.
        float frameWidth = width - 2f * clipPadding;
        float frameHeight = frameWidth * aspectHeight / aspectWidth;
        frame.set(clipPadding, (height - frameHeight) / 2, clipPadding + frameWidth, (height + frameHeight) / 2);
        // The frame is already set, so the mask still draws when there is no usable picture.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // The larger ratio makes both sides cover the frame. A 2000x1000 picture on a 1000x1000
        // frame takes max(0.5, 1) = 1 and overhangs left and right.
        float scale = Math.max(frameWidth / drawable.getIntrinsicWidth(), frameHeight / drawable.getIntrinsicHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        // Centres the scaled picture on the frame. In that example x = 540 - 2000/2 = -460.
        matrix.postTranslate(frame.centerX() - drawable.getIntrinsicWidth() * scale / 2,
                frame.centerY() - drawable.getIntrinsicHeight() * scale / 2);
        applyMatrix();
    }

    /**
     * Keeps the picture covering the frame (scaling up and moving back where needed), shows it and
     * reports a changed clip size.
     */
    public void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF bounds = pictureBounds();
        // After a zoom-out, this scales up about the frame centre just enough to cover, then
        // measures again.
        if (bounds.width() < frame.width() || bounds.height() < frame.height()) {
            float scale = Math.max(frame.width() / bounds.width(), frame.height() / bounds.height());
            matrix.postScale(scale, scale, frame.centerX(), frame.centerY());
            bounds = pictureBounds();
        }
        float dx = 0;
        float dy = 0;
        // Once the picture is at least as wide as the frame, a gap can open on one side only, so
        // one shift per axis is enough.
        if (bounds.left > frame.left) {
            dx = frame.left - bounds.left;
        } else if (bounds.right < frame.right) {
            dx = frame.right - bounds.right;
        }
        if (bounds.top > frame.top) {
            dy = frame.top - bounds.top;
        } else if (bounds.bottom < frame.bottom) {
            dy = frame.bottom - bounds.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
        RectF clip = clipRect();
        // Rounded intrinsic picture units, not view pixels.
        int clipWidth = Math.round(clip.width());
        int clipHeight = Math.round(clip.height());
        if (clipListener != null && (clipWidth != lastClipWidth || clipHeight != lastClipHeight)) {
            clipListener.onClipSizeChanged(clipWidth, clipHeight);
        }
        // Updated even with no listener, so a listener set later hears only further changes.
        lastClipWidth = clipWidth;
        lastClipHeight = clipHeight;
    }

    public RectF pictureBounds() {
        Drawable drawable = getDrawable();
        // Callers check for a drawable first, because this reads its size directly.
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    /**
     * The frame in picture pixels, within the picture.
     */
    public RectF clipRect() {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF clip = new RectF(frame);
        inverse.mapRect(clip);
        Drawable drawable = getDrawable();
        // Trims the mapped frame to the picture, so float error at the edges cannot reach past it.
        clip.intersect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return clip;
    }

    /**
     * The part of the picture inside the frame, at the picture's resolution; null without a
     * picture.
     */
    public Bitmap getClipBitmap() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        RectF clip = clipRect();
        // The drawable's size may differ from the bitmap's by density.
        float sx = (float) source.getWidth() / drawable.getIntrinsicWidth();
        float sy = (float) source.getHeight() / drawable.getIntrinsicHeight();
        // Example: a 4000x2000 bitmap with a 2000x1000 intrinsic size gives sx = 2, so clip left
        // 500 becomes pixel 1000.
        int left = Math.max(0, Math.round(clip.left * sx));
        int top = Math.max(0, Math.round(clip.top * sy));
        // At least 1, and never past the bitmap's right or bottom edge, so createBitmap gets a
        // region inside the source.
        int width = Math.max(1, Math.min(source.getWidth() - left, Math.round(clip.width() * sx)));
        int height = Math.max(1, Math.min(source.getHeight() - top, Math.round(clip.height() * sy)));
        return Bitmap.createBitmap(source, left, top, width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return false;
        }
        // The detector sees every event first, so isInProgress is current by the time a MOVE is
        // handled.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves by one finger only, and not while a pinch runs. The last position is still
                // updated, so no jump follows a pinch.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen goes on dragging from where it is.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
        }
        // Claims the whole gesture, so MOVE and POINTER_UP keep arriving.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame.isEmpty()) {
            return;
        }
        maskPath.reset();
        // Even-odd leaves the area covered by both rectangles unfilled, so the mask falls only
        // outside the frame.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        maskPath.addRect(frame, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        canvas.drawPath(maskPath, paint);
        paint.setStyle(Paint.Style.STROKE);
        // A 2px stroke centred on the frame's edge.
        paint.setStrokeWidth(2);
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);
    }
}
