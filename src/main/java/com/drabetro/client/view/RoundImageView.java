/*
 * Draws the image drawable clipped to a circle or rounded rectangle, with an optional stroked
 * border on top; a negative mRadius selects the circle. Attributes read at construction set the
 * radius, border and scale type. onSizeChanged rebuilds mPath for the new size and drops the
 * cached mask, and onDraw renders the drawable offscreen, rebuilds the mask from mPath when
 * missing, composites the two with SRC_IN inside a saved layer, then adds the border.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.res.attrs.StyleableAttributes;

import com.pdmi.studio.newmedia.people.video.R;

/**
 * View that supports displaying image in a rect with rounded corner or circle
 */
public class RoundImageView extends AppCompatImageView
{
    /**
     * Maps the integer scale type attribute to a ScaleType by its position in this array.
     */
    private static final ScaleType[] sScaleTypeArray = {
            ScaleType.MATRIX,
            ScaleType.FIT_XY,
            ScaleType.FIT_START,
            ScaleType.FIT_CENTER,
            ScaleType.FIT_END,
            ScaleType.CENTER,
            ScaleType.CENTER_CROP,
            ScaleType.CENTER_INSIDE
    };

    /**
     * Cached mask filled with mPath; null until the first sized draw and again after each size
     * change.
     */
    private Bitmap bitmapFrame;
    private Path mPath;
    /**
     * Corner radius in pixels; a negative value, the default when the attribute is absent, means
     * circle mode.
     */
    private float mRadius;
    private RectF mRect;
    /**
     * Shared by the mask and content draws in onDraw; its transfer mode is set only around the
     * content draw.
     */
    private Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float borderWidth;
    private int borderColor;

    public RoundImageView(Context context)
    {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        getAttributes(context, attrs);
        initView();
    }

    private void clipCircle(int width, int height)
    {
        // The circle is centred and fits the shorter side: for 100x80 the centre is (50, 40) and
        // the radius 40.
        int radius = Math.min(width, height) / 2;
        mPath.addCircle(width / 2, height / 2, radius, Path.Direction.CW);
    }

    private void clipRoundRect(int width, int height)
    {
        mRect.left = 0;
        mRect.top = 0;
        mRect.right = width;
        mRect.bottom = height;
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }


    private void getAttributes(Context context, AttributeSet attrs)
    {
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.ROUND_IMAGE_VIEW);
        mRadius = a.getDimension(4, -1);
        // Without a border attribute, circle mode and a zero radius get a 1 px border, while a
        // positive radius gets none.
        borderWidth = a.getDimension(1, mRadius > 0 ? 0f : 1f);
        borderColor = a.getColor(0, Color.GRAY);
        // Only values above zero are applied; without the attribute, circle mode uses index 1
        // (FIT_XY) and other modes keep the current scale type.
        int scaleTypeIndex = a.getInt(3, mRadius < 0 ? 1 : -1);
        if (scaleTypeIndex > 0)
        {
            setScaleType(sScaleTypeArray[scaleTypeIndex]);
        }
        setBackgroundColor(a.getColor(2, ContextCompat.getColor(getContext(), R.color.primaryBackground)));
        a.recycle();
    }

    private void initView()
    {
        mRect = new RectF();
        mPath = new Path();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
        {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }
        else
        {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }


    /**
     * Only the alpha of this mask matters: the SRC_IN draw in onDraw keeps content pixels where
     * the filled path is opaque.
     */
    private Bitmap makeRoundRectFrame(int width, int height)
    {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.primaryBackground));
        canvas.drawPath(mPath, paint);
        return bitmap;
    }

    public void drawBorder(Canvas canvas, int width, int height)
    {
        if (borderWidth <= 0)
            return;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        paint.setStyle(Paint.Style.STROKE);
        if (mRadius < 0)
        {
            // The stroke is centred on the path, so the radius is inset by half the width. For
            // example, a 100x80 view with border 2 draws at (50, 40) with radius 39.
            int radius = Math.min(width, height) / 2;
            canvas.drawCircle(width / 2, height / 2, radius - borderWidth / 2, paint);
        }
        else
        {
            RectF rect = new RectF();
            rect.left = 0;
            rect.top = 0;
            rect.right = width;
            rect.bottom = height;
            canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        int width = getWidth();
        int height = getHeight();
        // Bitmap.createBitmap throws on a zero width or height, so that case draws unmasked.
        if (width > 0 && height > 0)
        {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Drawing into an offscreen bitmap lets the drawable be masked as a whole; the
            // background color set in getAttributes is drawn by View.draw before onDraw and stays
            // unclipped.
            super.onDraw(new Canvas(bitmap));

            // The mask is built at the first draw with a non-zero size after each size change, and
            // is reused afterwards.
            if (bitmapFrame == null)
            {
                bitmapFrame = makeRoundRectFrame(width, height);
            }

            // The layer isolates the compositing so SRC_IN works against the mask alone, not
            // against what is already on the canvas.
            int saved = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);

            canvas.drawBitmap(bitmapFrame, 0, 0, bitmapPaint);

            bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
            // Clearing the mode restores normal drawing for the mask draw on the next frame.
            bitmapPaint.setXfermode(null);
            canvas.restoreToCount(saved);
            // Drawn after the restore so the border itself is not masked.
            this.drawBorder(canvas, width, height);
        }
        else
        {
            super.onDraw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resetting keeps shapes from earlier sizes out of the path, and clearing bitmapFrame
        // makes onDraw rebuild the mask at the new size.
        mPath.reset();
        bitmapFrame = null;
        if (mRadius < 0)
        {
            clipCircle(w, h);
        }
        else
        {
            clipRoundRect(w, h);
        }
    }

    /**
     * The path is rebuilt only in onSizeChanged, so a new value reaches the mask after the next
     * size change, while drawBorder uses it on the next draw.
     */
    public void setRadius(int radius)
    {
        this.mRadius = radius;
    }
}
