// Stand-in for XBanner's BasePageTransformer (not served): a page transformer that hands each page
// to one of three handlers by where it lies.
package com.stx.xhb.androidx.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    /**
     * position is the page's offset from the centre in page widths: 0 in place, -1 one page to
     * the left, 1 one page to the right.
     */
    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            handleInvisiblePage(view, position);
        } else if (position <= 0) {
            handleLeftPage(view, position);
        } else {
            handleRightPage(view, position);
        }
    }

    /**
     * A page more than one page width away from the centre.
     */
    public abstract void handleInvisiblePage(View view, float position);

    /**
     * The centred page or one moving off to the left (position in [-1, 0]).
     */
    public abstract void handleLeftPage(View view, float position);

    /**
     * A page to the right of the centre (position in (0, 1]).
     */
    public abstract void handleRightPage(View view, float position);
}
