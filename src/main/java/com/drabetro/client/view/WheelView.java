/*
 * Draws a list of strings as a vertical wheel and turns touch drags into a pixel offset around the
 * selected index. onTouchEvent adds up the offset and clamps it at both ends of the list. onDraw
 * places each row from selectedIndex and offset. settle turns the offset into a new index on
 * release and sets the offset back to zero. setItems resets both index and offset and asks for a
 * new layout.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: the items in rows of equal height, the selected one in the middle row between
 * two lines. Dragging turns the wheel; on release it settles on the nearest item and tells the
 * OnItemSelectedListener.
 */
public class WheelView extends View {
    /**
     * The wanted height is five rows plus padding, and the middle row holds the selection.
     */
    public static final int VISIBLE_ROWS = 5;

    public List<String> items = new ArrayList<>();
    public int selectedIndex;
    /**
     * How far the wheel is turned past selectedIndex, in pixels; positive shows later items.
     */
    public float offset;
    public float lastY;
    public int itemHeight;
    public Paint textPaint;
    public Paint linePaint;
    public OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(1);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                getResources().getDisplayMetrics());
    }

    /**
     * An index outside the list selects the first item.
     */
    public void setItems(List<String> items, int selectedIndex) {
        this.items = items == null ? new ArrayList<>() : items;
        // Example: index 7 with a list of 5 selects item 0; an empty list also gives 0.
        this.selectedIndex = selectedIndex >= 0 && selectedIndex < this.items.size() ? selectedIndex : 0;
        this.offset = 0;
        requestLayout();
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the five-row height unless the parent's spec is exact or smaller.
        int height = resolveSize(itemHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < items.size(); i++) {
            // Example: with selectedIndex 2, itemHeight 100 and offset 30, item 3 is drawn at
            // centerY + 70, moving toward the middle as the wheel turns.
            float y = centerY + (i - selectedIndex) * itemHeight - offset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // Rows fade with their distance from the middle.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (VISIBLE_ROWS / 2f + 0.5f)));
            textPaint.setColor(Color.BLACK);
            // Alpha falls from 255 in the middle to 76 at three rows away or more.
            textPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            canvas.drawText(items.get(i), centerX, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the view takes no touches, so settle never indexes an empty list.
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Asks the parent not to intercept, so a scrolling container does not take over
                // the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up increases the offset and shows later items.
                offset += lastY - event.getY();
                lastY = event.getY();
                // The wheel stops at the first and the last item.
                float min = -selectedIndex * itemHeight;
                // Example: with 10 items, selectedIndex 3 and itemHeight 100, the offset stays
                // between -300 and 600.
                float max = (items.size() - 1 - selectedIndex) * itemHeight;
                offset = Math.max(min, Math.min(max, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public final void settle() {
        // Math.round picks the nearest row: an offset of 160 with itemHeight 100 moves the
        // selection two items on, and an offset of 40 leaves it where it is.
        int index = selectedIndex + Math.round(offset / itemHeight);
        index = Math.max(0, Math.min(items.size() - 1, index));
        offset = 0;
        boolean changed = index != selectedIndex;
        selectedIndex = index;
        invalidate();
        // The listener is called only when the index actually changed, after the redraw has been
        // requested.
        if (changed && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index, items.get(index));
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index, String item);
    }
}
