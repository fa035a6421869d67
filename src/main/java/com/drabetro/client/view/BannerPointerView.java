/*
 * Draws a row of banner page indicators in which the current page is a ring that fills over time
 * and the others are small dots. init adds one view per item and starts a Timer whose task posts
 * progress updates to the UI thread; updatePointerView swaps the ring and a dot between two
 * positions and restarts the timer. The fields progress, max, roundProgressBar and the timer are
 * shared between the page-change calls and the timer task, and detaching from the window cancels
 * the timer.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabetro.client.utils.ViewUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.Timer;
import java.util.TimerTask;

public class BannerPointerView extends LinearLayout {

    /**
     * Milliseconds between ticks; each tick adds INTERVAL_TIME / 10, which is 10 progress units.
     */
    private static final int INTERVAL_TIME = 100;
    private Context context;
    private RoundProgressBar roundProgressBar;
    private int progress;
    private int max;
    private int DP_3, DP_4, DP_6, DP_11;
    private TimerTask task;
    private Timer timer;


    public BannerPointerView(Context context) {
        this(context, null);
    }

    public BannerPointerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        DP_3 = getResources().getDimensionPixelSize(R.dimen.qb_px_3);
        DP_4 = getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        DP_6 = getResources().getDimensionPixelSize(R.dimen.qb_px_6);
        DP_11 = getResources().getDimensionPixelSize(R.dimen.qb_px_11);
    }

    /**
     * max is second * 100, so with 10 units per 100 ms tick the ring fills in exactly that many
     * seconds; for example, second = 5 gives max = 500, reached after 50 ticks.
     */
    public void init(int itemCount, int second) {
        this.max = second * 100;
        this.progress = 0;
        initRoundProgressBar();
        for (int i = 0; i < itemCount; i++) {
            if (i == 0) {
                addView(roundProgressBar);
            } else {
                addView(createUnSelectPointerView());
            }
        }
        startTimer();
    }

    private void initRoundProgressBar() {
        progress = 0;
        roundProgressBar = new RoundProgressBar(context);
        roundProgressBar.setRoundWidth(6);
        roundProgressBar.setCircleColor(ContextCompat.getColor(context, R.color.white_50));//未达到的进度条颜色
        roundProgressBar.setCircleProgressColor(ContextCompat.getColor(context, com.drabetro.common.R.color.white));//达到的进度条颜色
        roundProgressBar.setMax(max);
        roundProgressBar.setProgress(progress);
        LayoutParams lp = new LayoutParams(DP_11, DP_11);
        lp.setMarginStart(DP_3);
        lp.setMarginEnd(DP_3);
        roundProgressBar.setLayoutParams(lp);
    }

    private View createUnSelectPointerView() {
        View view = new View(context);
        ViewUtils.setBackground(context, view, 0, R.color.white_50, R.color.white_50, 2, 0);
        LayoutParams lp = new LayoutParams(DP_6, DP_6);
        lp.setMarginStart(DP_3);
        lp.setMarginEnd(DP_3);
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * The old slot is replaced with a dot first, which takes the single ring out of its old slot
     * so it can be added at the new position without still having a parent.
     */
    public void updatePointerView(int oldPosition, int position) {
        if (oldPosition == position) return;
        setUnSelectorView(oldPosition);
        setSelectorView(position);
    }

    private void setSelectorView(int position) {
        try {
            progress = max;
            roundProgressBar.setProgress(progress);
            // Indexes are child positions in this layout, so position must match the order in
            // which init added the views.
            removeViewAt(position);
            addView(roundProgressBar, position);
            startTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUnSelectorView(int position) {
        try {
            removeViewAt(position);
            addView(createUnSelectPointerView(), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, so a fresh Timer and task are built each time;
     * resetting progress makes the ring refill from empty on every page change.
     */
    private void startTimer() {
        cancelTimer();
        timer = new Timer();
        task = new PointerTimerTask();
        progress = 0;
        timer.schedule(task, 0, INTERVAL_TIME);
    }

    private void cancelTimer() {
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The next page change starts a new timer.
        cancelTimer();
    }


    /**
     * Runs on the Timer's background thread and only posts work, so progress and the ring are
     * touched on the UI thread.
     */
    public class PointerTimerTask extends TimerTask {
        @Override
        public void run() {
            post(() -> {
                // Once progress reaches max, further ticks leave the full ring unchanged until the
                // next startTimer resets it.
                if (progress >= max) return;
                progress = progress + INTERVAL_TIME / 10;
                roundProgressBar.setProgress(progress);
            });
        }
    }
}
