/*
 * Runs view animations (slide in and out from the top, blink, spin, pop and shake) and applies
 * activity transitions. The SLIDE_* and other int constants are codes for setActivityAnimation,
 * which starts the intent and right after calls overridePendingTransition with the matching pair
 * of anim resources. A context that is not an Activity still gets its intent started, but with the
 * system's default transition. Animators with infinite repeat keep running until the view or
 * animator is cancelled elsewhere.
 */
package com.drabetro.client.utils;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import android.animation.ObjectAnimator;

import com.pdmi.studio.newmedia.people.video.R;

public class AnimationUtil {
    public static final int SLIDE_RIGHT_IN_LEFT_OUT = 0;
    public static final int SLIDE_LEFT_IN_RIGHT_OUT = 1;
    public static final int SLIDE_LEFT_IN_LFET_OUT = 2;
    public static final int SLIDE_RIGHT_IN_RIGHT_OUT = 3;
    public static final int ZOOM_IN_ZOOM_OUT = 4;
    public static final int ALPHA_ENTER_ALPHA_LEAVE = 5;
    public static final int ANIM_ENLAGER = 6;
    public static final int SLIDE_BOTTOM_IN_TOP_OUT = 7;


    /**
     * The view is made visible and any running animation is cleared before the entry animation
     * starts; a null view does nothing and the listener is optional.
     */
    public static void entryFromTop(Context context, View view, Animation.AnimationListener listener) {
        if (view == null)
            return;
        view.setVisibility(View.VISIBLE);
        view.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.option_entry_from_top);
        if (listener != null)
            animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    /**
     * The view must not be null.
     */
    public static void clearAnimation(View view) {
        view.clearAnimation();
    }

    /**
     * Fades 0 to 1 over 800 ms, and REVERSE with infinite repeat makes it fade back out, so one
     * full blink takes 1.6 s and never stops on its own.
     */
    public static void flicker(View imageView) {
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation1.setDuration(800);//设置动画持续时间
        alphaAnimation1.setInterpolator(new LinearInterpolator());
        alphaAnimation1.setRepeatCount(Animation.INFINITE);
        alphaAnimation1.setRepeatMode(Animation.REVERSE);
        imageView.startAnimation(alphaAnimation1);
    }

    /**
     * Spins from 0 to 359 degrees every 5 seconds at a constant rate, without end. Stopping at 359
     * means the wrap back to 0 does not show the same angle twice.
     */
    public static void rotation(View view) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", 0f, 359f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.setDuration(5000);
        anim.start();
    }

    /**
     * Pops the view in over 500 ms: the scale goes 0, 1.18, 0.86, 1, overshooting and settling,
     * while alpha goes 0, 1, 0.8, 1. All three animators run together.
     */
    public static void scale(View view) {

        AnimatorSet set = new AnimatorSet();

        android.animation.ObjectAnimator scalex = android.animation.ObjectAnimator.ofFloat(view, "scaleX", new float[]{0, 1.18f, 0.86f, 1}).setDuration(500);
        scalex.setRepeatCount(0);
        android.animation.ObjectAnimator scaley = android.animation.ObjectAnimator.ofFloat(view, "scaleY", new float[]{0, 1.18f, 0.86f, 1}).setDuration(500);
        scaley.setRepeatCount(0);
        android.animation.ObjectAnimator alpha = android.animation.ObjectAnimator.ofFloat(view, "alpha", new float[]{0, 1, 0.8f, 1}).setDuration(500);
        alpha.setRepeatCount(0);
        set.play(scalex).with(scaley).with(alpha);
        set.start();
    }

    /**
     * Moves the view sideways through 0, -6, 6, -3, 3, 0 pixels in 500 ms and vibrates for 30 ms
     * at the same time. Vibration needs the VIBRATE permission.
     */
    public static void shake(View view) {
        Vibrator vibrator = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        android.animation.ObjectAnimator animator = android.animation.ObjectAnimator.ofFloat(view, "translationX", new float[]{0, -6, 6, -3, 3, 0}).setDuration(500);
        animator.setRepeatCount(0);
        animator.start();
        vibrator.vibrate(30);
    }


    /**
     * Unlike entryFromTop, the view is set invisible before the leave animation and the listener
     * is set even when null.
     */
    public static void leaveFromTop(Context context, View view, Animation.AnimationListener listener) {
        if (view == null)
            return;
        view.clearAnimation();
        view.setVisibility(View.INVISIBLE);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.option_leave_from_top);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    /**
     * Same as entryFromTop but uses the faster entry animation resource.
     */
    public static void entryFromTopSpeed(Context context, View view, Animation.AnimationListener listener) {
        if (view == null)
            return;
        view.setVisibility(View.VISIBLE);
        view.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.option_entry_from_top_speed);
        if (listener != null)
            animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    /**
     * startActivity must come first: overridePendingTransition applies to the transition that has
     * just been requested.
     */
    public static void setActivityAnimation(Context context, Intent intent, int animType) {
        context.startActivity(intent);
        setActivityAnimation(context, animType);
    }

    /**
     * Unknown codes and non-Activity contexts leave the default transition unchanged.
     */
    public static void setActivityAnimation(Context context, int animType) {
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        switch (animType) {
            case SLIDE_RIGHT_IN_LEFT_OUT:
                //右手滑入，左手滑出
                activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case SLIDE_LEFT_IN_RIGHT_OUT:
                //左手滑入，右手滑出
                activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                break;
            case SLIDE_LEFT_IN_LFET_OUT:
                //左手滑入，左手滑出
                activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                break;
            case SLIDE_RIGHT_IN_RIGHT_OUT:
                //右手滑入，右手滑出
                activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                break;
            case ZOOM_IN_ZOOM_OUT:
                //缩放出现，缩放消失
                activity.overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
                break;
            case ALPHA_ENTER_ALPHA_LEAVE:
                // 透明度动画
                activity.overridePendingTransition(R.anim.alpha_enter, R.anim.alpha_leave);
                break;
            // The same resource serves as both the enter and the exit animation.
            case ANIM_ENLAGER:
                activity.overridePendingTransition(R.anim.anim_enlager, R.anim.anim_enlager);
                break;
            case SLIDE_BOTTOM_IN_TOP_OUT:
                //底部进入
                activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_top_to_bottom);
                break;
            default:
                break;
        }
    }
}
