/*
 * Builds a tab strip above a ViewPager from a list of MenuEntity items, drawing each tab as an
 * image when its logo has a URL and as styled text otherwise. Callers call init with the context,
 * list and pager first, because init creates the CommonNavigator and its adapter and binds the
 * strip to the pager; setStyle reads both without null checks. The anonymous navigator restyles
 * tabs as they are selected or deselected, enlarging selected text and image height, and records
 * the selected index in position, which setStyle later uses to pick colours. Page changes are
 * forwarded to an optional OnPageSelectListener.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HomeMagicIndicator extends MagicIndicator {

    /**
     * Text colours for selected and unselected text tabs; they start from theme colour resources,
     * can be replaced by setSelectColor, setNormalColor or setStyle, and are read whenever title
     * views are built or restyled.
     */
    private int selectColor;
    private int normalColor;
    private List<MenuEntity> indicators;
    private TabCommonNavigatorAdapter commonNavigatorAdapter;
    private CommonNavigator commonNavigator;
    /**
     * Index last passed to onSelected; setStyle compares each tab against it to decide which one
     * gets selectColor.
     */
    private int position;
    private OnPageSelectListener listener;
    /**
     * Sizes in dip applied by onDeselected and onSelected; getTitleView sets 16 directly instead
     * of reading normalTextSize.
     */
    private int normalTextSize = 16;
    private int selectTextSize = 18;
    private ViewPager viewPager;
    /**
     * Set only by init; initMagicIndicator and setStyle read it, so both depend on init having
     * run.
     */
    private Context context;

    public HomeMagicIndicator(Context context) {
        this(context, null);
    }

    public HomeMagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectColor = ContextCompat.getColor(context, R.color.primaryText);
        normalColor = ContextCompat.getColor(context, R.color.tertiaryText);
    }

    /**
     * Called only from init. The adapter is created before setAdapter needs it, and the navigator
     * is attached to this indicator before the indicator is bound to the pager.
     */
    private void initMagicIndicator() {
        commonNavigatorAdapter = new TabCommonNavigatorAdapter();
        commonNavigator = new CommonNavigator(context) {

            @Override
            public void onSelected(int index, int totalCount) {
                super.onSelected(index, totalCount);
                // Remembering the index lets setStyle recolour the correct tab later.
                HomeMagicIndicator.this.position = index;
                IPagerTitleView pagerTitleView = getPagerTitleView(index);
                if (pagerTitleView == null) {
                    return;
                }
                if (pagerTitleView instanceof SimplePagerTitleView) {
                    SimplePagerTitleView simplePagerTitleView = ((SimplePagerTitleView) pagerTitleView);
                    simplePagerTitleView.setTextColor(selectColor);
                    simplePagerTitleView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.source_han_sans_cn_medium));
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectTextSize);
                }
                if (pagerTitleView instanceof CommonPagerTitleView) {
                    CommonPagerTitleView commonPagerTitleView = ((CommonPagerTitleView) pagerTitleView);
                    // The content view that getTitleView gave an image tab is read back as child 0
                    // and cast to ImageView.
                    View customLayout = commonPagerTitleView.getChildAt(0);
                    ImageView titleImg = (ImageView) customLayout;
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleImg.getLayoutParams();
                    // Height grows to qb_px_24 and width is height times logo.scale, so a 24 px
                    // height with scale 2.5 gives a 60 px width.
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.qb_px_24);
                    layoutParams.width = (int) (layoutParams.height * indicators.get(index).logo.scale);
                    titleImg.setLayoutParams(layoutParams);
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
                    SimplePagerTitleView simplePagerTitleView = ((SimplePagerTitleView) pagerTitleView);
                    simplePagerTitleView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.source_han_sans_cn_regular));
                    simplePagerTitleView.setTextColor(normalColor);
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSize);
                }
                if (pagerTitleView instanceof CommonPagerTitleView) {
                    CommonPagerTitleView commonPagerTitleView = ((CommonPagerTitleView) pagerTitleView);
                    View customLayout = commonPagerTitleView.getChildAt(0);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) customLayout.getLayoutParams();
                    // Shrinks back to qb_px_22, the height getTitleView first gives image tabs,
                    // with width again height times logo.scale.
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.qb_px_22);
                    layoutParams.width = (int) (layoutParams.height * indicators.get(index).logo.scale);
                }
            }

            // Returning false, matched by setReselectWhenLayout(false) below, keeps a re-layout
            // from selecting the current tab again.
            @Override
            public boolean isReselectWhenLayout() {
                return false;
            }
        };
        commonNavigator.setSkimOver(true);
        commonNavigator.setEnablePivotScroll(true); //支持支点
        commonNavigator.setReselectWhenLayout(false);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        setNavigator(commonNavigator);
        ViewPagerHelper.bind(this, viewPager);
    }

    /**
     * Must run before the other methods. The list is stored by reference, not copied.
     */
    public void init(Context context, List<MenuEntity> indicator, ViewPager viewPager) {
        this.context = context;
        this.indicators = indicator;
        this.viewPager = viewPager;
        initMagicIndicator();
    }

    /**
     * Before init the adapter is null, so only the field changes, and a later init replaces it
     * with the list passed there.
     */
    public void notifyDataSetChanged(List<MenuEntity> list) {
        indicators = list;
        if (commonNavigatorAdapter != null) {
            commonNavigatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs as the bound pager changes page; after the library updates the navigator, the listener
     * receives the new index.
     */
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if (listener != null) {
            listener.onPageSelect(position);
        }
    }

    /**
     * Selects the tab in the navigator first, then moves the pager without animation; before init
     * it does nothing.
     */
    public void setCurrentItem(int position) {
        if (commonNavigator != null && viewPager != null) {
            commonNavigator.onPageSelected(position);
            viewPager.setCurrentItem(position, false);
        }
    }

    public void setListener(OnPageSelectListener listener) {
        this.listener = listener;
    }

    public HomeMagicIndicator setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    public HomeMagicIndicator setSelectColor(int selectColor) {
        this.selectColor = selectColor;
        return this;
    }

    /**
     * true switches to white for the selected tab and the white_30 colour for the rest; false
     * restores the theme colours. Only text tabs are recoloured and image tabs are left alone. A
     * tab the navigator has not created returns null, fails the instanceof check and is skipped.
     * Needs init to have run, since the context and adapter are read unchecked.
     */
    public void setStyle(boolean style) {
        if (style) {
            normalColor = ContextCompat.getColor(context, R.color.white_30);
            selectColor = Color.WHITE;
        } else {
            normalColor = ContextCompat.getColor(context, R.color.tertiaryText);
            selectColor = ContextCompat.getColor(context, R.color.primaryText);
        }
        int count = commonNavigatorAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView pagerTitleView = commonNavigator.getPagerTitleView(i);
            if (pagerTitleView instanceof SimplePagerTitleView) {
                SimplePagerTitleView simplePagerTitleView = ((SimplePagerTitleView) pagerTitleView);
                if (position == i) {
                    simplePagerTitleView.setTextColor(selectColor);
                } else {
                    simplePagerTitleView.setTextColor(normalColor);
                }
            }
        }
    }

    public interface OnPageSelectListener {
        void onPageSelect(int position);
    }

    /**
     * Reads the outer indicators list on every call, so the count and titles follow whatever list
     * the outer class currently holds.
     */
    public class TabCommonNavigatorAdapter extends CommonNavigatorAdapter {
        @Override
        public int getCount() {
            // A null list yields zero tabs instead of failing.
            return indicators == null ? 0 : indicators.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            MenuEntity menu = indicators.get(index);
            MenuEntity.Logo logo = menu.logo;
            // A logo with a non-empty URL produces an image tab; a null logo or an empty URL falls
            // through to a text tab.
            if (logo != null && !TextUtils.isEmpty(logo.url)) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                ImageView titleImg = new ImageView(context);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        getResources().getDimensionPixelSize(R.dimen.qb_px_22)); //布局参数
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                layoutParams.setMarginStart(UIUtil.dip2px(context, 10.0));
                layoutParams.setMarginEnd(UIUtil.dip2px(context, 10.0));
                commonPagerTitleView.setContentView(titleImg, layoutParams);
                // Tapping the image tab that is already current does not change the page, so
                // onPageSelected would not fire; in that case the listener is called directly to
                // report the reselect.
                commonPagerTitleView.setOnClickListener(v -> {
                    boolean reselect = viewPager.getCurrentItem() == index;
                    viewPager.setCurrentItem(index, false);
                    if (reselect && listener != null) {
                        listener.onPageSelect(index);
                    }
                });
                if (menu.logo != null) {
                    ((RequestBuilder) Glide.with(context)
                            .load(menu.logo.url)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                            .into(titleImg);
                }
                return commonPagerTitleView;
            }
            SimplePagerTitleView clipPagerTitleView = new SimplePagerTitleView(context);
            clipPagerTitleView.setText(menu.name);
            clipPagerTitleView.setNormalColor(normalColor);
            clipPagerTitleView.setSelectedColor(selectColor);
            // 11.8 dip of padding on each side of the text.
            int paddingLeftAndRight = UIUtil.dip2px(context, 11.8);
            clipPagerTitleView.setPadding(paddingLeftAndRight, 0, paddingLeftAndRight, 0);
            clipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
            // Unlike image tabs, tapping the current text tab notifies no listener.
            clipPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
            return clipPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            // The line indicator is created but hidden, so selection shows only through the title
            // styling.
            indicator.setVisibility(View.GONE);
            return indicator;
        }
    }
}
