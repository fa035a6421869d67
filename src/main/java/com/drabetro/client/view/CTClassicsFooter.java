/*
 * Classic refresh footer that applies its no-more-data state two seconds late: setNoMoreData posts
 * the superclass call to the view's handler and reports success at once.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;

public class CTClassicsFooter extends ClassicsFooter {

    public CTClassicsFooter(Context context) {
        super(context);
    }

    public CTClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Calls the superclass version from inside the Runnable, so the value passed at
                // call time is applied 2000 ms later.
                CTClassicsFooter.super.setNoMoreData(noMoreData);
            }
        }, 2000);
        return true;
    }
}
