/*
 * Lays out a RecyclerView grid across the full screen width by giving each column its own left and
 * right insets. An outer padding comes from screen width, span count and spacing. Column 0 gets
 * that padding on the left, and each later column's left inset is padding minus the right inset of
 * the column before it. For every item that gets insets, left plus right equals itemWidth minus
 * spacing.
 */
package com.drabetro.client.video.main;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.video.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds per-item horizontal insets for a grid; each insert depends on the right inset of the item
 * before it in the row.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public int screenWidth;
    public List<Integer> offsets;

    public GridSpacingItemDecoration(Context context, int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        screenWidth  = ScreenUtils.getScreenWidth(context);
        offsets = new ArrayList<>();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if(position == RecyclerView.NO_POSITION) return;
        // Leaves the insets unset when spacing uses up the whole width, because padding would then
        // be zero or negative. spanCount must be at least 1, or the division into itemWidth below
        // throws.
        if(screenWidth - spanCount * spacing <= 0) return;
        int padding = (screenWidth - spanCount * spacing) / (spanCount + 1);
        int itemWidth = screenWidth / spanCount;
        int positionInRow = position % spanCount;
        if(positionInRow == 0){
            outRect.left = padding;
            outRect.right = itemWidth - spacing - padding;
            offsets.add(outRect.right);
        }else if(positionInRow == (spanCount - 1)){
            outRect.left = padding - rightInset(positionInRow - 1, padding, itemWidth);
            outRect.right = itemWidth - spacing - outRect.left;
            offsets.add(outRect.right);
        }else{
            outRect.left = padding - rightInset(positionInRow - 1, padding, itemWidth);
            outRect.right = itemWidth - spacing - outRect.left;
            offsets.add(outRect.right);
        }
    }

    /**
     * Replays the chain from column 0 up to the given column and returns that column's right
     * inset. Example with width 1080, 3 columns and spacing 10: padding 262 and itemWidth 360, so
     * column 0 gets right 88, column 1 gets left 174 and right 176, and column 2 gets left 86 and
     * right 264.
     */
    private int rightInset(int column, int padding, int itemWidth) {
        int right = itemWidth - spacing - padding;
        for (int i = 1; i <= column; i++) {
            int left = padding - right;
            right = itemWidth - spacing - left;
        }
        return right;
    }
}
