package com.drabetro.client.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.drabetro.client.databinding.CutMusicViewBinding;
import com.drabetro.client.video.utils.TimeFormatUtil;

/**
 * 音乐裁剪条：两个把手选出 inPoint 到 outPoint 的片段，指示线标出播放位置. Times are in microseconds
 * over a bar of setCutLayoutWidth pixels for maxDuration. Dragging a handle keeps at least
 * minDuration between the two; with setCanTouchCenterMove(true) a drag between the handles moves
 * the whole range.
 */
public class CutMusicView extends RelativeLayout {

    public CutMusicViewBinding binding;
    public OnSeekChangedListener listener;

    public int cutLayoutWidth;
    public boolean canTouchCenterMove;
    public long minDuration;
    public long maxDuration;
    public long inPoint;
    public long outPoint;
    public long indicator;

    /**
     * 0 = nothing, 1 = left handle, 2 = right handle, 3 = the range.
     */
    public int dragging;
    public float lastX;

    public CutMusicView(Context context) {
        this(context, null);
    }

    public CutMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CutMusicViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public interface OnSeekChangedListener {

        /**
         * manual is true when the user dragged.
         */
        void onTrimChanged(boolean manual, long inPoint, long outPoint);

        void onSeekStart(long position);

        void onSeekEnd(long position);

        /**
         * The range moved as a whole; removeLength is how far it moved.
         */
        void onRangeMoved(long outPoint, long removeLength);
    }

    public void setOnSeekBarChangedListener(OnSeekChangedListener listener) {
        this.listener = listener;
    }

    public void setCutLayoutWidth(int width) {
        cutLayoutWidth = width;
    }

    public void setCanTouchCenterMove(boolean canTouchCenterMove) {
        this.canTouchCenterMove = canTouchCenterMove;
    }

    public void setMinDuration(long minDuration) {
        this.minDuration = minDuration;
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    public void setOutPoint(long outPoint) {
        this.outPoint = outPoint;
    }

    /**
     * Moves the play line to position.
     */
    public void setIndicator(long position) {
        indicator = position;
        binding.indicatorView.setTranslationX(toX(position));
    }

    /**
     * Lays the handles, the range and the times out for the current values.
     */
    public void refreshView() {
        float inX = toX(inPoint);
        float outX = toX(outPoint);
        binding.leftHandle.setTranslationX(inX);
        binding.rightHandle.setTranslationX(outX - binding.rightHandle.getWidth());
        binding.leftTime.setTranslationX(inX);
        binding.rightTime.setTranslationX(Math.max(inX, outX - binding.rightTime.getWidth()));
        binding.leftTime.setText(TimeFormatUtil.formatUsToString2(inPoint));
        binding.rightTime.setText(TimeFormatUtil.formatUsToString2(outPoint));
        ViewGroup.LayoutParams params = binding.handleLayout.getLayoutParams();
        params.width = Math.max(0, (int) (outX - inX));
        binding.handleLayout.setLayoutParams(params);
        binding.handleLayout.setTranslationX(inX);
        binding.indicatorView.setTranslationX(toX(indicator));
    }

    public float toX(long time) {
        return maxDuration <= 0 ? 0 : (float) cutLayoutWidth * time / maxDuration;
    }

    public long toTime(float dx) {
        return cutLayoutWidth <= 0 ? 0 : (long) ((double) dx * maxDuration / cutLayoutWidth);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = pick(x);
                lastX = x;
                if (dragging == 0) {
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onSeekStart(inPoint);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                long delta = toTime(x - lastX);
                lastX = x;
                if (dragging == 1) {
                    inPoint = Math.max(0, Math.min(inPoint + delta, outPoint - minDuration));
                } else if (dragging == 2) {
                    outPoint = Math.min(maxDuration, Math.max(outPoint + delta, inPoint + minDuration));
                } else if (dragging == 3) {
                    long moved = Math.max(-inPoint, Math.min(delta, maxDuration - outPoint));
                    inPoint += moved;
                    outPoint += moved;
                    if (listener != null) {
                        listener.onRangeMoved(outPoint, moved);
                    }
                }
                refreshView();
                if (listener != null) {
                    listener.onTrimChanged(true, inPoint, outPoint);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0 && listener != null) {
                    listener.onSeekEnd(inPoint);
                }
                dragging = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Which part a touch at x takes: the nearer handle within a handle's width (or 40px), else the
     * range when it may move.
     */
    public int pick(float x) {
        float slop = Math.max(40, binding.leftHandle.getWidth());
        float inX = toX(inPoint);
        float outX = toX(outPoint);
        boolean nearIn = Math.abs(x - inX) <= slop;
        boolean nearOut = Math.abs(x - outX) <= slop;
        if (nearIn && (!nearOut || Math.abs(x - inX) <= Math.abs(x - outX))) {
            return 1;
        }
        if (nearOut) {
            return 2;
        }
        if (canTouchCenterMove && x > inX && x < outX) {
            return 3;
        }
        return 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The handles' widths are known only now; the range is laid out again after this pass.
        if (changed && binding != null) {
            post(this::refreshView);
        }
    }
}
