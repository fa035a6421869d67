/*
 * Extends the indicator's common navigator so the selected tab title is drawn bold and deselected
 * titles regular, and reports each selection to a listener.
 */
package com.drabetro.client.view;

import android.content.Context;

import androidx.core.content.res.ResourcesCompat;

import com.pdmi.studio.newmedia.people.video.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CustomizedNavigator extends CommonNavigator {

    /**
     * Public and replaceable after construction; null disables the callback.
     */
    public TabMagicIndicator.OnPageSelectListener listener;

    public CustomizedNavigator(Context context, TabMagicIndicator.OnPageSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        IPagerTitleView pagerTitleView = getPagerTitleView(index);
        // Missing title views, and title views that are not SimplePagerTitleView, keep their font
        // unchanged.
        if (pagerTitleView == null)
            return;
        if (pagerTitleView instanceof SimplePagerTitleView)
            ((SimplePagerTitleView) pagerTitleView).getPaint().setTypeface(ResourcesCompat.getFont(getContext(), R.font.source_han_sans_cn_regular));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // The listener is told of the selection before the font changes, even when no title view
        // exists at that index.
        if (listener != null)
            listener.onPageSelect(index);
        IPagerTitleView pagerTitleView = getPagerTitleView(index);
        if (pagerTitleView == null)
            return;
        if (pagerTitleView instanceof SimplePagerTitleView)
            ((SimplePagerTitleView) pagerTitleView).setTypeface(ResourcesCompat.getFont(getContext(), R.font.source_hansans_cn_bold));
    }
}
