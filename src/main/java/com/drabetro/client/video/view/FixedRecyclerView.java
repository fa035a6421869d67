/*
 * Extends RecyclerView so that every constructor installs MyItemAnimator and turns nested
 * scrolling off, and so that the upward scroll check also answers true while the first visible
 * child is pushed partly above the top edge.
 */
package com.drabetro.client.video.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.video.utils.MyItemAnimator;

public class FixedRecyclerView extends RecyclerView {

	public FixedRecyclerView(Context context) {
		super(context);
		setNestedScrollingEnabled(false);
		setItemAnimator(new MyItemAnimator());
	}

	public FixedRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setNestedScrollingEnabled(false);
		setItemAnimator(new MyItemAnimator());
	}

	public FixedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setNestedScrollingEnabled(false);
		setItemAnimator(new MyItemAnimator());
	}


	@Override
	public boolean canScrollVertically(int direction) {
		// Negative directions mean upward and are the only ones widened here; zero is also routed
		// through this branch, while positive (downward) queries go straight to RecyclerView.
		if (direction < 1) {
			boolean original = super.canScrollVertically(direction);
			// Also report scrollable upwards while the first child is still partly above the top edge
			boolean result = original || (getChildAt(0) != null && getChildAt(0).getTop() < 0);
			return result;
		}
		return super.canScrollVertically(direction);
	}
}
