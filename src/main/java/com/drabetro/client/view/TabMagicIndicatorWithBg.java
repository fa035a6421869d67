/*
 * Shows a row of tabs for a list of MenuEntity items, each a CommonPagerTitleView holding one
 * TextView with a rounded background, kept in step with a ViewPager through MagicIndicator. init
 * stores the context, list and pager and builds a CommonNavigator. Its selection callbacks restyle
 * the affected tab's TextView: the selected tab gets the theme colour, medium font, selectTextSize
 * and highlighted background, and the others get the normal look. ViewPagerHelper.bind feeds page
 * changes into onPageSelected, which forwards each one to an optional listener of
 * TabMagicIndicator's interface. It has no adjust mode and never shows an indicator line.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.utils.ViewUtils;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TabMagicIndicatorWithBg extends MagicIndicator {
    private ViewPager viewPager;
    private Context context;
    private CommonNavigator commonNavigator;
    private TabCommonNavigatorAdapter commonNavigatorAdapter;
    private List<MenuEntity> indicators;
    private TabMagicIndicator.OnPageSelectListener listener;
    private int selectColor;
    private int normalColor;
    private int normalTextSize;
    private int selectTextSize;
    /**
     * Never set on a view directly; a Drawable holds a single set of bounds, so each TextView gets
     * its own instance made from these.
     */
    private Drawable normalDrawable;
    private Drawable selectDrawable;

    public TabMagicIndicatorWithBg(Context context) {
        this(context, null);
    }

    /**
     * Each background drawable is built once here and each title view gets its own copy. Both text sizes
     * start at 14 dip.
     */
    public TabMagicIndicatorWithBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is the strip's own background; each tab draws its rounded fill on top of it.
        setBackgroundColor(ContextCompat.getColor(context, R.color.fiveLevelsBackground));
        selectColor = ContextCompat.getColor(context, R.color.themeColor);
        normalColor = ContextCompat.getColor(context, R.color.secondText);
        normalDrawable = ViewUtils.createRectangleGradientDrawable(2.0F, ContextCompat.getColor(context, R.color.tertiaryBackground));
        selectDrawable = ViewUtils.createRectangleGradientDrawable(2.0F, ContextCompat.getColor(context, R.color.themeColorAlpha10));
        normalTextSize = 14;
        selectTextSize = 14;
    }

    private void initMagicIndicator() {
        commonNavigatorAdapter = new TabCommonNavigatorAdapter();
        // Subclassed so a selection change restyles the tab's TextView; the adapter gives the
        // CommonPagerTitleView no colours, so all styling happens here.
        commonNavigator = new CommonNavigator(context) {
            @Override
            public void onSelected(int index, int totalCount) {
                super.onSelected(index, totalCount);
                IPagerTitleView pagerTitleView = getPagerTitleView(index);
                if (pagerTitleView == null) {
                    return;
                }
                if (pagerTitleView instanceof CommonPagerTitleView) {
                    CommonPagerTitleView simplePagerTitleView = (CommonPagerTitleView) pagerTitleView;
                    // Child 0 is the TextView the adapter passed to setContentView; the cast
                    // relies on it being that view.
                    TextView textView = (TextView) simplePagerTitleView.getChildAt(0);
                    textView.setTextColor(selectColor);
                    textView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.source_han_sans_cn_medium));
                    // Both sizes are 14 dip, so a tab does not change size when it is selected;
                    // changing either field would make it do so.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectTextSize);
                    textView.setBackground(selectDrawable.getConstantState().newDrawable());
                }
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                super.onDeselected(index, totalCount);
                IPagerTitleView pagerTitleView = getPagerTitleView(index);
                if (pagerTitleView == null) {
                    return;
                }
                if (pagerTitleView instanceof CommonPagerTitleView) {
                    CommonPagerTitleView simplePagerTitleView = (CommonPagerTitleView) pagerTitleView;
                    TextView textView = (TextView) simplePagerTitleView.getChildAt(0);
                    textView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.source_han_sans_cn_regular));
                    textView.setTextColor(normalColor);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSize);
                    textView.setBackground(normalDrawable.getConstantState().newDrawable());
                }
            }
        };

        // bind comes after setNavigator, so page events reach an indicator whose navigator is
        // already attached.
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        setNavigator(commonNavigator);
        ViewPagerHelper.bind(this, viewPager);
    }

    /**
     * setCurrentItem does nothing until this runs; the list must be non-null, because the adapter
     * calls size() on it.
     */
    public void init(Context context, List<MenuEntity> indicators, ViewPager viewPager) {
        this.context = context;
        this.indicators = indicators;
        this.viewPager = viewPager;
        initMagicIndicator();
    }

    /**
     * Restyles the tabs at once through the navigator, then jumps the pager without animation.
     * Does nothing before init.
     */
    public void setCurrentItem(int item) {
        if (commonNavigator != null && viewPager != null) {
            commonNavigator.onPageSelected(item);
            viewPager.setCurrentItem(item, false);
        }
    }

    public void setListener(TabMagicIndicator.OnPageSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Every call reaches the listener, including a repeat of the current page, because no previous
     * position is kept.
     */
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if (listener != null)
            listener.onPageSelect(position);
    }

    public class TabCommonNavigatorAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return indicators.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {

            CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
            // A tap jumps straight to the page without animation; the new page then reaches
            // onPageSelected through the binding.
            commonPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index, false));
            TextView textView = new TextView(context);
            // A fixed height from a dimension resource, plus vertical centring, keeps the rounded
            // background the same height on every tab whatever its text.
            FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.qb_px_28));
            textLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            textLayoutParams.setMarginStart(UIUtil.dip2px(context, 8.0));
            int padding = UIUtil.dip2px(context, 10.0);
            textView.setPadding(padding, 0, padding, 0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(normalColor);
            textView.setText(indicators.get(index).name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSize);
            // Every tab starts unselected; the navigator's onSelected later swaps in a copy of the
            // highlighted background.
            textView.setBackground(normalDrawable.getConstantState().newDrawable());
            commonPagerTitleView.setContentView(textView, textLayoutParams);
            return commonPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // The indicator is created hidden, so no line is drawn under the tabs.
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(2);
            indicator.setVisibility(GONE);
            return indicator;
        }
    }

}
