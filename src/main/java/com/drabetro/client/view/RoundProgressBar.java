package com.drabetro.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A ring: the whole circle in circleColor, and from the top, clockwise, the part progress/max in
 * circleProgressColor. The setters may be called from any thread; they redraw with postInvalidate.
 */
public class RoundProgressBar extends View {
    public Paint paint;
    public RectF oval;
    public int circleColor = Color.LTGRAY;
    public int circleProgressColor = Color.WHITE;
    public int roundWidth = 6;
    public int max = 100;
    public int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        oval = new RectF();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        postInvalidate();
    }

    public void setCircleProgressColor(int circleProgressColor) {
        this.circleProgressColor = circleProgressColor;
        postInvalidate();
    }

    public void setRoundWidth(int roundWidth) {
        this.roundWidth = roundWidth;
        postInvalidate();
    }

    /**
     * A max below 1 is ignored.
     */
    public synchronized void setMax(int max) {
        if (max < 1) {
            return;
        }
        this.max = max;
        postInvalidate();
    }

    /**
     * The progress is kept within 0..max.
     */
    public synchronized void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is drawn inside the view: the ring's centre line is half a stroke in.
        float half = roundWidth / 2f;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(circleColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(circleProgressColor);
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
    }
}
