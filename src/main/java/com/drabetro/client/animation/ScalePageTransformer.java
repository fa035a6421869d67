/*
 * Scales pager pages between 90% and full size: off-screen pages stay at 0.9, and a page to the
 * left or right shrinks as its offset grows.
 */
package com.drabetro.client.animation;

import android.view.View;

import com.stx.xhb.androidx.transformers.BasePageTransformer;

public class ScalePageTransformer extends BasePageTransformer {
    @Override
    public void handleInvisiblePage(View view, float percent) {
        view.setScaleY(0.9f);
        view.setScaleX(0.9f);
    }

    @Override
    public void handleLeftPage(View view, float percent) {
        // Scale is 1 - |percent|, floored at 0.9; for example, percent -0.05 gives 0.95, and -0.5
        // gives 0.5, which is raised to 0.9.
        float x1= Math.max(0.9f, 1 - Math.abs(percent));
        view.setScaleY(x1);
        view.setScaleX(x1);
    }

    @Override
    public void handleRightPage(View view, float percent) {
        float y1 = Math.max(0.9f, 1 - Math.abs(percent));
        view.setScaleY(y1);
        view.setScaleX(y1);
    }
}
