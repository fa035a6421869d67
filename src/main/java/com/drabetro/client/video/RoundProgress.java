/*
 * Draws the parent's progress ring, then writes the progress as a whole-number percentage of max
 * in white at its centre.
 */
package com.drabetro.client.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.drabetro.client.view.RoundProgressBar;

/**
 * 视频合成进度：a ring with the percentage in its middle (progress of 100).
 */
public class RoundProgress extends RoundProgressBar {

    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 12sp, converted with the font scale so it follows the user's text size.
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Ascent is negative. Subtracting half of descent plus ascent centres the glyphs
        // vertically, not their baseline.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(getProgress() * 100 / max + "%", getWidth() / 2f, y, textPaint);
    }
}
