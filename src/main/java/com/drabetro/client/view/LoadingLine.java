/*
 * Shows a pulsing line as a loading indicator. initView inflates line_layout, finds its
 * loadingView child and starts an endless animation on it before adding the layout to this
 * FrameLayout.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.pdmi.studio.newmedia.people.video.R;

public class LoadingLine extends FrameLayout {

    private View loadView;

    public LoadingLine(Context context) {
        super(context);
        initView(context);
    }

    public LoadingLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied
        // and addView falls back to FrameLayout default params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.line_layout, null);
        loadView = inflate.findViewById(R.id.loadingView);
        startAnimation();
        addView(inflate);
    }

    public void startAnimation() {
        // Scales only the x axis, from 30% to full width around the view's centre, while y stays
        // at 1; the alpha fades from 1 to 0.2 alongside.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.2f);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        // Passing true makes both animations share the set's interpolator, and the 500 ms duration
        // set on the set applies to both children.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        set.setDuration(500);
        loadView.startAnimation(set);

    }
}
