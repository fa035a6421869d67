/*
 * Shows a row of text tabs for a list of MenuEntity items and keeps it in step with a ViewPager
 * through the MagicIndicator library. init stores the context, list and pager, then builds a
 * CommonNavigator whose adapter makes one SimplePagerTitleView per entry. The navigator's
 * overridden selection callbacks switch a title between a bold font with selectColor and a regular
 * font with normalColor. ViewPagerHelper.bind routes page changes into onPageSelected, which
 * records the current position and reports real changes to an optional OnPageSelectListener.
 * Context, adapter and navigator stay null until init runs, so setStyle must not be called before
 * it.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.data.model.MenuEntity;
import com.pdmi.studio.newmedia.people.video.R;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TabMagicIndicator extends MagicIndicator {

    private ViewPager viewPager;
    /**
     * Read only while init builds the navigator, so setAdjustMode has an effect only when it is
     * called before init.
     */
    private boolean mAdjustMode;
    private int CUSTOM_INDEX = 2;
    /**
     * Set by init, not by the constructor; setStyle and the navigator both read it, so it is null
     * until init runs.
     */
    private Context context;
    private CommonNavigator commonNavigator;
    private TabCommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Backs the adapter's count and titles; it must be non-null by the time the navigator asks the
     * adapter, because getCount calls size() on it directly.
     */
    private List<MenuEntity> indicators;
    private OnPageSelectListener listener;
    private int selectColor;
    private int normalColor;
    private int normalTextSize;
    private int selectTextSize;
    /**
     * Last position passed to onPageSelected, 0 at start; it suppresses repeated callbacks and
     * lets a tap on the current tab be reported as a re-selection.
     */
    private int position;
    /**
     * Read only when the adapter builds the indicator line, where it decides whether that line is
     * visible or gone.
     */
    private boolean hasBottomLine;

    public TabMagicIndicator(Context context) {
        this(context, null);
    }

    public TabMagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These defaults match the palette that setStyle(true) applies; normalTextSize is later
        // applied in dip by the adapter.
        normalColor = ContextCompat.getColor(context, R.color.white_30);
        selectColor = -1;
        normalTextSize = 16;
        selectTextSize = 16;
    }

    private void initMagicIndicator() {
        commonNavigatorAdapter = new TabCommonNavigatorAdapter();
        // Subclassed so that each selection change also swaps the title's font along with its
        // colour, using the current selectColor and normalColor fields rather than the values the
        // title was given when it was built.
        commonNavigator = new CommonNavigator(context) {
            @Override
            public void onSelected(int index, int totalCount) {
                super.onSelected(index, totalCount);
                IPagerTitleView pagerTitleView = getPagerTitleView(index);
                // A title that has not been created yet comes back null and is left alone.
                if (pagerTitleView == null) {
                    return;
                }
                if (pagerTitleView instanceof SimplePagerTitleView) {
                    SimplePagerTitleView simplePagerTitleView = (SimplePagerTitleView) pagerTitleView;
                    simplePagerTitleView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.source_hansans_cn_bold));
                    simplePagerTitleView.setTextColor(selectColor);
                }
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                super.onDeselected(index, totalCount);
                IPagerTitleView pagerTitleView = getPagerTitleView(index);
                if (pagerTitleView == null) {
                    return;
                }
                if (pagerTitleView instanceof SimplePagerTitleView) {
                    SimplePagerTitleView simplePagerTitleView = (SimplePagerTitleView) pagerTitleView;
                    simplePagerTitleView.getPaint().setTypeface(ResourcesCompat.getFont(getContext(), R.font.source_han_sans_cn_regular));
                    simplePagerTitleView.setTextColor(normalColor);
                }
            }

            @Override
            public IPagerTitleView getPagerTitleView(int index) {
                return super.getPagerTitleView(index);
            }
        };

        // Skim-over, adjust mode and adapter are set before setNavigator attaches the navigator.
        // bind comes last, so page events from the ViewPager reach an indicator that already has
        // its navigator.
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdjustMode(mAdjustMode);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        setNavigator(commonNavigator);
        ViewPagerHelper.bind(this, viewPager);
    }

    /**
     * Must run before any method that touches the navigator; calling it again builds a fresh
     * adapter and navigator from the given list.
     */
    public void init(Context context, List<MenuEntity> indicators, ViewPager viewPager, boolean hasBottomLine) {
        this.context = context;
        this.indicators = indicators;
        this.viewPager = viewPager;
        this.hasBottomLine = hasBottomLine;
        initMagicIndicator();
    }

    /**
     * Same as the four-argument form, but the indicator line is hidden.
     */
    public void init(Context context, List<MenuEntity> indicators, ViewPager viewPager) {
        init(context, indicators, viewPager, false);
    }

    /**
     * Replaces the list the adapter reads. Before init there is no adapter to notify, and init
     * then overwrites the list with its own argument.
     */
    public void notifyDataSetChanged(List<MenuEntity> indicators) {
        this.indicators = indicators;
        if (commonNavigatorAdapter != null) {
            commonNavigatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置导航和ViewPager之间的适配器是否走平均分配
     */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    /**
     * Updates the titles at once through the navigator, then jumps the pager without animation;
     * that pager change reaches onPageSelected through the binding made in init. Does nothing
     * before init.
     */
    public void setCurrentItem(int item) {
        if (commonNavigator != null && viewPager != null) {
            commonNavigator.onPageSelected(item);
            viewPager.setCurrentItem(item, false);
        }
    }

    public void setListener(OnPageSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener only when the page differs from the last one seen. Starting at 0,
     * selecting 2 reports 2, and selecting 2 again reports nothing; a first selection of page 0 is
     * never reported.
     */
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if (listener != null && this.position != position) {
            listener.onPageSelect(position);
        }
        this.position = position;
    }

    /**
     * Returns this for chaining. Titles that are already painted keep their colour until the next
     * selection change, and setStyle overwrites both colours.
     */
    public TabMagicIndicator setSelectColor(int selectColor) {
        this.selectColor = selectColor;
        return this;
    }

    public TabMagicIndicator setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    /**
     * Read only when the adapter builds titles, so it affects only titles created after the call.
     */
    public void setNormalTextSize(int normalTextSize) {
        this.normalTextSize = normalTextSize;
    }

    public void setSelectTextSize(int selectTextSize) {
        this.selectTextSize = selectTextSize;
    }

    /**
     * Restyles using the position last recorded by onPageSelected.
     */
    public void setStyle(boolean isIdentifyBar) {
        setStyle(isIdentifyBar, position);
    }

    /**
     * Replaces both colours with one of two fixed palettes, then repaints every built title at
     * once instead of waiting for a selection change. The title at position gets selectColor and
     * bold, and the others get normalColor and regular. Needs init to have run, because it reads
     * context and the adapter.
     */
    public void setStyle(boolean isIdentifyBar, int position) {
        if (isIdentifyBar) {
            normalColor = ContextCompat.getColor(context, R.color.white_30);
            selectColor = -1;
        } else {
            normalColor = ContextCompat.getColor(context, R.color.tertiaryText);
            selectColor = ContextCompat.getColor(context, R.color.primaryText);
        }

        int count = commonNavigatorAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView pagerTitleView = commonNavigator.getPagerTitleView(i);
            if (pagerTitleView instanceof SimplePagerTitleView) {
                SimplePagerTitleView simplePagerTitleView = (SimplePagerTitleView) pagerTitleView;
                if (position == i) {
                    simplePagerTitleView.setTextColor(selectColor);
                    simplePagerTitleView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.source_hansans_cn_bold));
                } else {
                    simplePagerTitleView.setTextColor(normalColor);
                    simplePagerTitleView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.source_han_sans_cn_regular));
                }
            }
        }
    }

    public void setHasBottomLine(boolean hasBottomLine) {
        this.hasBottomLine = hasBottomLine;
    }

    public interface OnPageSelectListener {

        void onPageSelect(int position);

    }

    /**
     * An inner class, so it reads the indicator's current fields each time the navigator asks for
     * views.
     */
    public class TabCommonNavigatorAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return indicators.size();
        }

        /**
         * Each title starts at the normal size and carries both colours; the navigator's
         * onSelected and onDeselected then set its colour and font explicitly.
         */
        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
            simplePagerTitleView.setNormalColor(normalColor);
            simplePagerTitleView.setSelectedColor(selectColor);
            simplePagerTitleView.setText(indicators.get(index).name);
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSize);
            int padding = UIUtil.dip2px(context, 11.8);
            simplePagerTitleView.setPadding(padding, 0, padding, 0);
            // A tap on the tab already recorded as current goes to the listener as a re-selection.
            // Any other tap, or any tap with no listener, scrolls the pager with animation, and
            // the new page then arrives through onPageSelected.
            simplePagerTitleView.setOnClickListener(view -> {
                if (listener != null && position == index) {
                    listener.onPageSelect(position);
                } else viewPager.setCurrentItem(index, true);

            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(2);
            indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.qb_px_18));
            indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.qb_px_3));
            indicator.setColors(ContextCompat.getColor(getContext(), R.color.themeColor));
            // The line is built in every case; the flag only decides whether it is shown.
            if (hasBottomLine) {
                indicator.setVisibility(VISIBLE);
            } else {
                indicator.setVisibility(GONE);
            }
            return indicator;
        }
    }

}
