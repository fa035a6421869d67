// Stand-in for XBanner's XBanner (not served): a ViewPager with one page per data item, inflated
// from the given layout and bound through loadImage; clicks and page changes are reported with the
// item's own position, also while hand loop repeats the items.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XBanner extends RelativeLayout {

    /**
     * With hand loop the pager holds this many rounds of the items and starts in the middle one,
     * so it can be swiped either way.
     */
    private static final int LOOP_ROUNDS = 1000;

    private final ViewPager viewPager;
    private final BannerPagerAdapter pagerAdapter = new BannerPagerAdapter();
    /**
     * The live pages and the item position each shows.
     */
    private final Map<View, Integer> pages = new HashMap<>();
    private List<? extends BaseBannerInfo> data = Collections.emptyList();
    private int layoutResId;
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener onItemClickListener;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private boolean handLoop;
    /**
     * handLoop as it was at the last setBannerData, for more than one item.
     */
    private boolean looping;
    private boolean autoPlayAble;
    private int autoPlayTime = 5000;
    /**
     * While true the pager's page events are not reported (data set, loop wrap).
     */
    private boolean quiet;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int current = viewPager.getCurrentItem();
            if (looping && current + 1 >= pagerAdapter.getCount()) {
                // End of the rounds: back to the same item in the middle round, then on.
                quiet = true;
                viewPager.setCurrentItem(middleStart() + realPosition(current), false);
                quiet = false;
                current = viewPager.getCurrentItem();
            }
            viewPager.setCurrentItem(looping ? current + 1 : (current + 1) % data.size(), true);
            postDelayed(this, autoPlayTime);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (!quiet && onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (!quiet && onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(realPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (!quiet && onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Rebuilds the pages, one per item, and shows the first without reporting it as a page
     * change. Auto play, when enabled, starts for more than one item.
     */
    public void setBannerData(@LayoutRes int layoutResId, List<? extends BaseBannerInfo> models) {
        stopAutoPlay();
        this.layoutResId = layoutResId;
        data = models == null ? Collections.<BaseBannerInfo>emptyList() : models;
        looping = handLoop && data.size() > 1;
        quiet = true;
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(looping ? middleStart() : 0, false);
        quiet = false;
        if (canAutoPlay()) {
            startAutoPlay();
        }
    }

    /**
     * Binds the live pages now and every page made later.
     */
    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
        for (Map.Entry<View, Integer> page : pages.entrySet()) {
            bind(page.getKey(), page.getValue());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    /**
     * Shows item position; the pager reports it as a page change when it was not shown already.
     */
    public void setBannerCurrentItem(int position, boolean smoothScroll) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        int current = viewPager.getCurrentItem();
        viewPager.setCurrentItem(looping ? current - realPosition(current) + position : position, smoothScroll);
    }

    /**
     * Milliseconds between two automatic page turns.
     */
    public void setAutoPlayTime(int autoPlayTime) {
        this.autoPlayTime = autoPlayTime;
    }

    /**
     * Off by default. Turning it off stops a running auto play.
     */
    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        if (!autoPlayAble) {
            stopAutoPlay();
        }
    }

    /**
     * Takes effect at the next setBannerData.
     */
    public void setHandLoop(boolean handLoop) {
        this.handLoop = handLoop;
    }

    /**
     * The pager keeps its own page scroll duration.
     */
    public void setPageChangeDuration(int duration) {
    }

    /**
     * Insets the pager by these margins and lets the neighbouring pages show in them.
     */
    public void setClipChildrenLeftRightMargin(int leftMargin, int rightMargin) {
        setClipChildren(false);
        LayoutParams lp = (LayoutParams) viewPager.getLayoutParams();
        lp.leftMargin = leftMargin;
        lp.rightMargin = rightMargin;
        viewPager.setLayoutParams(lp);
    }

    /**
     * Turns to the next page every autoPlayTime ms on the main thread, from now on, while auto
     * play is enabled and there is more than one item.
     */
    public void startAutoPlay() {
        removeCallbacks(autoPlayTask);
        if (canAutoPlay()) {
            postDelayed(autoPlayTask, autoPlayTime);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(autoPlayTask);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * A finger on the banner holds auto play until it is lifted.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (canAutoPlay()) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (canAutoPlay()) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private boolean canAutoPlay() {
        return autoPlayAble && data.size() > 1;
    }

    private int realPosition(int pagerPosition) {
        return data.isEmpty() ? 0 : pagerPosition % data.size();
    }

    private int middleStart() {
        return LOOP_ROUNDS / 2 * data.size();
    }

    private void bind(View page, int position) {
        if (bannerAdapter != null && position < data.size()) {
            bannerAdapter.loadBanner(this, data.get(position), page, position);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return looping ? data.size() * LOOP_ROUNDS : data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int pagerPosition) {
            final int position = realPosition(pagerPosition);
            View page = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
            page.setOnClickListener(v -> {
                if (onItemClickListener != null && position < data.size()) {
                    onItemClickListener.onItemClick(XBanner.this, data.get(position), v, position);
                }
            });
            container.addView(page);
            pages.put(page, position);
            bind(page, position);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int pagerPosition, @NonNull Object object) {
            container.removeView((View) object);
            pages.remove(object);
        }
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
