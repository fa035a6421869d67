// Stand-in for MagicIndicator's LinePagerIndicator (not served): a line along the bottom, under the
// selected title, that follows the pager while it scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /**
     * The line is lineWidth wide, centred under the title. In any other mode it spans the title.
     */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Rect> titleBounds = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private int mode;
    private float lineWidth;
    private float lineHeight;
    private int position;
    private float positionOffset;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    /**
     * The line takes the colour at the selected index, the list repeating when shorter than the
     * titles; with no colour it is white.
     */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleBounds.isEmpty()) {
            return;
        }
        int index = Math.min(position, titleBounds.size() - 1);
        int next = Math.min(index + 1, titleBounds.size() - 1);
        float left = lerp(lineLeft(titleBounds.get(index)), lineLeft(titleBounds.get(next)));
        float right = lerp(lineRight(titleBounds.get(index)), lineRight(titleBounds.get(next)));
        int selected = positionOffset < 0.5f ? index : next;
        paint.setColor(colors.isEmpty() ? Color.WHITE : colors.get(selected % colors.size()));
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }

    private float lerp(float from, float to) {
        return from + (to - from) * positionOffset;
    }

    private float lineLeft(Rect title) {
        return mode == MODE_EXACTLY ? title.exactCenterX() - lineWidth / 2 : title.left;
    }

    private float lineRight(Rect title) {
        return mode == MODE_EXACTLY ? title.exactCenterX() + lineWidth / 2 : title.right;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // While the pager scrolls, onPageScrolled moves the line; a selection at rest moves it
        // straight to the title.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            this.position = position;
            this.positionOffset = 0;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }
}
