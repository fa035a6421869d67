/*
 * Draws and animates a pill-shaped on/off switch. The constructor reads colours, border width,
 * optional text, text size and the starting state from styled attributes. onMeasure picks a size,
 * onLayout works out the radii, the spot's end position and the colours for the current state, and
 * onDraw paints layered rounded rectangles plus the text. A click or setToggle starts an
 * ObjectAnimator that drives spotStartX through setSpotStartX, while each frame blends the slot
 * colour with calculateColor and calls invalidate. mIsSwitchOn is shared by all of these, and
 * onLayout puts the spot at whichever end that flag names.
 */
package com.drabetro.client.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import app.res.attrs.StyleableAttributes;

import com.pdmi.studio.newmedia.people.video.R;

public class IOSSwitchView extends View {
    /**
     * Callback that receives the new state after a click has flipped it; setToggle does not call
     * it.
     */
    public  interface  OnToggleListener{
         void onSwitchChangeListener(boolean isChecked);
    }
    private Paint mPaint;
    private int mBasePlaneColor;
    private float mBackPlaneRadius;
    private float mSpotRadius;
    private int mSlotColor;
    private int mOpenSlotColor;
    private int mOffSlotColor;
    /**
     * Inset in pixels between the outer plane and the slot, and between the spot's background
     * circle and the white spot.
     */
    private int borderWidth=0;
    private RectF mRect=new RectF();
    private float spotStartX;
    /**
     * Left x of the spot when the switch is on, equal to the width minus the spot diameter; the
     * off position is always 0.
     */
    private float mOffSpotX;
    private float mSpotY;
    private boolean mIsSwitchOn;
    private OnToggleListener mOnToggleListener;
    /**
     * Optional label drawn over the switch; nothing is drawn when it is null or empty.
     */
    private String text;
    private int textColor;
    private int openTextColor;
    private int offTextColor;
    private int textSize;

    public IOSSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index into the styleable array, so each index must match that
        // array's order: 0 plane colour, 1 initial state, 2 off slot colour, 3 off text colour, 4
        // on slot colour, 5 on text colour, 6 border width, 7 text, 8 text size.
        TypedArray array=context.obtainStyledAttributes(attrs,StyleableAttributes.attrsIOSSwitchView);
        mBasePlaneColor=array.getColor(0,Color.GREEN);
        mOpenSlotColor=array.getColor(4,Color.WHITE);
        mOffSlotColor=array.getColor(2,Color.WHITE);
        borderWidth=array.getInt(6,2);
        text = array.getString(7);
        openTextColor = array.getColor(5, Color.RED);
        offTextColor = array.getColor(3, Color.BLACK);
        textSize = array.getInt(8, getResources().getDimensionPixelSize(R.dimen.qb_px_10));
        mIsSwitchOn=array.getBoolean(1,true);
        // The TypedArray must be recycled after the last read and not touched again.
        array.recycle();
        mPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        // The animation is chosen from the state before the flag is flipped, so the listener
        // receives the state the switch is moving to.
        setOnClickListener(v -> {
                    if(mIsSwitchOn){
                        toggleOff();
                    }else{
                        toggleOn();
                    }
                    mIsSwitchOn=!mIsSwitchOn;
                    if(mOnToggleListener!=null) {
                        mOnToggleListener.onSwitchChangeListener(mIsSwitchOn);
                    }
                });
    }
    /**
     * 按 fraction 在起始色与结束色之间逐通道插值，结果作为槽的颜色
     */
    public void calculateColor(float fraction, int colorStart, int colorEnd){
        int redCurrent;
        int blueCurrent;
        int greenCurrent;
        int blueStart   = Color.blue(colorStart);
        int redStart    = Color.red(colorStart);
        int greenStart  = Color.green(colorStart);
        int blueEnd     = Color.blue(colorEnd);
        int redEnd      = Color.red(colorEnd);
        int greenEnd    = Color.green(colorEnd);

        int blueDifference  = blueEnd - blueStart;
        int redDifference   = redEnd - redStart;
        int greenDifference = greenEnd - greenStart;

        blueCurrent  = (int)(blueStart + fraction * blueDifference);
        // A fraction outside 0..1, which an overshooting curve can give, could push a channel past
        // the byte range; for example, 1.1 from 0 to 255 gives 280, which is clamped to 255.
        blueCurrent = clamp(blueCurrent, 0, 255);
        redCurrent   = (int)(redStart + fraction * redDifference);
        redCurrent = clamp(redCurrent,0,255);
        greenCurrent = (int)(greenStart + fraction * greenDifference);
        greenCurrent = clamp(greenCurrent,0,255);
        // Alpha is dropped because Color.rgb builds an opaque colour. Example: fraction 0.5 from
        // red 255 to red 0 gives (int)(255 + 0.5 * -255) = 127.
        int rgb = Color.rgb(redCurrent, greenCurrent, blueCurrent);
        this.mSlotColor=rgb;
    }
    private int clamp(int value, int min, int max) {
        value = Math.max(value, min);
        value = Math.min(value, max);
        return value;
    }
    /**
     * This getter and setSpotStartX back the "spotStartX" property that ObjectAnimator finds by
     * name, so renaming them breaks the animation.
     */
    public float getSpotStartX() {
        return spotStartX;
    }
    public boolean getSwitchState(){
        return mIsSwitchOn;
    }
    /**
     * Paints four layers back to front, each covering the last: the full plane, the slot inset by
     * borderWidth, a plane-coloured circle at spotStartX, and a white spot inset again by
     * borderWidth.
     */
    @Override
    public void onDraw(Canvas canvas) {
        //绘制基础颜色的色块
        mRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        mPaint.setColor(mBasePlaneColor);
        canvas.drawRoundRect(mRect, mBackPlaneRadius, mBackPlaneRadius, mPaint);
        //绘制外环槽
        mRect.set(borderWidth, borderWidth, getMeasuredWidth() - borderWidth, getMeasuredHeight() -
         borderWidth);
        mPaint.setColor(mSlotColor);
        // The slot corners use mSpotRadius, which equals the inset slot's half height when height
        // is the smaller side, so its ends stay round.
        canvas.drawRoundRect(mRect, mSpotRadius, mSpotRadius, mPaint);
        //绘制内环槽（和基础色一样）
        mRect.set(spotStartX, mSpotY, spotStartX + mBackPlaneRadius * 2, mSpotY + mBackPlaneRadius * 2);
        mPaint.setColor(mBasePlaneColor);
        canvas.drawRoundRect(mRect, mBackPlaneRadius, mBackPlaneRadius, mPaint);
        //绘制小圆点
        mRect.set(spotStartX + borderWidth, mSpotY + borderWidth, spotStartX + mSpotRadius * 2 +
         borderWidth, mSpotY + mSpotRadius * 2 + borderWidth);
        mPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(mRect, mSpotRadius, mSpotRadius, mPaint);

        if(text != null && text.length() > 0){
            mPaint.setColor(textColor);
            mPaint.setTextSize(textSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float mTextHeight = fm.bottom - fm.top;
            // Centres the text vertically by placing a box of height bottom - top mid-view, with
            // the baseline fm.bottom above its lower edge. Example: height 30, top -10 and bottom
            // 3 give 30 - (30 - 13) / 2 - 3 = 18.5.
            float baseline = getMeasuredHeight() - (getMeasuredHeight() - mTextHeight) / 2 - fm.bottom;
            float x = 0;
            // mRect still holds the spot's bounds here, so its width is the spot diameter; the
            // text is centred half that width in from the right edge when on and from the left
            // edge when off.
            if(mIsSwitchOn){
                x = getMeasuredWidth() - (mRect.right - mRect.left) / 2;
            }else{
                x = (mRect.right - mRect.left) / 2;
            }
            canvas.drawText(text, x, baseline, mPaint);
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Example: a 50 x 30 px view with border 2 gives a plane radius of 15, a spot radius of 13
        // and an on position of 50 - 30 = 20.
        mBackPlaneRadius= Math.min(getWidth(),getHeight()) * 0.5f;
        mSpotRadius=mBackPlaneRadius-borderWidth;
        mOffSpotX=getMeasuredWidth()-2*mBackPlaneRadius;
        mSpotY=0;
        // Every layout pass resets the spot position, slot colour and text colour from
        // mIsSwitchOn, without animation.
        if(mIsSwitchOn){
            spotStartX=mOffSpotX;
            mSlotColor=mOpenSlotColor;
            textColor=openTextColor;
        }else{
            spotStartX=0;
            mSlotColor=mOffSlotColor;
            textColor=offTextColor;
        }
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first, but its result is replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w;
        int h;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        Resources r = Resources.getSystem();
        // AT_MOST, which wrap_content usually yields, gets a fixed 50 dp width and 30 dp height
        // converted with the system display metrics; EXACTLY or UNSPECIFIED keep the given size.
        if (widthMode == MeasureSpec.AT_MOST) {
            w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,50,
                    r.getDisplayMetrics());
        } else {
            w = widthSize;
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,30,
                    r.getDisplayMetrics());
        } else {
            h = heightSize;
        }
        setMeasuredDimension(w, h);
    }

    public void setOnToggleListener(OnToggleListener l){
        mOnToggleListener=l;
    }
    public void setSpotStartX(float spotStartX){
        this.spotStartX=spotStartX;
    }
    public  void setToggle(boolean isOpen){
        // The flag is set before animating, and no listener is called here.
        mIsSwitchOn=isOpen;
        if(mIsSwitchOn){
            toggleOn();
        }else{
            toggleOff();
        }
    }
    public void toggleOff(){
        // Animates from the on position to 0 over 300 ms wherever the spot currently is; mOffSpotX
        // must already be set by onLayout.
        final ObjectAnimator spotAnimator = ObjectAnimator.ofFloat(this, "spotStartX",
              mOffSpotX,0);
        spotAnimator.setDuration(300);
        spotAnimator.start();
        spotAnimator.setInterpolator(new OvershootInterpolator(0.5f));
        spotAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                calculateColor(fraction, mOpenSlotColor, mOffSlotColor);
                // The last frame pins the exact end colours, because the text colour is not
                // blended during the animation.
                if (fraction == 1.0f) {
                    mSlotColor=mOffSlotColor;
                    textColor = offTextColor;
                }
                invalidate();
            }
        });
    }
    public void toggleOn(){
        // Mirrors toggleOff, moving from 0 to the on position and blending from the off slot
        // colour to the on slot colour.
        final ObjectAnimator spotAnimator = ObjectAnimator.ofFloat(this, "spotStartX", 0,mOffSpotX);
        spotAnimator.setDuration(300);
        spotAnimator.start();
        spotAnimator.setInterpolator(new OvershootInterpolator(0.5f));
        spotAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                calculateColor(fraction, mOffSlotColor, mOpenSlotColor);
                if (fraction == 1.0f) {
                    mSlotColor=mOpenSlotColor;
                    textColor = openTextColor;
                }
                invalidate();
            }
        });
    }
}
