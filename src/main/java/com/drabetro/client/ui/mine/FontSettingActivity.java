/*
 * Lets the user pick one of five font sizes, indexed 0 (small) through 4 (king size). Each index
 * maps to a row and its check-mark view in markViews. The stored index from FontUtils.getFontSize
 * decides which mark is shown first. A click hides the old mark, shows the new one and saves the
 * choice immediately. initViews depends on markViews and fontSizeIndex, which initPresenter fills.
 */
package com.drabetro.client.ui.mine;

import android.view.View;
import android.widget.TextView;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivityFontSettingBinding;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.HashMap;

public class FontSettingActivity extends BaseActivity<ActivityFontSettingBinding> implements View.OnClickListener {

    /**
     * Keys 0 to 4 match the indices passed to FontUtils, so the map can be walked by index.
     */
    public HashMap<Integer, TextView> markViews;
    public int fontSizeIndex;

    @Override
    public void initViews() {
        binding.titleView.setTitle(R.string.font_setting);
        int size = markViews.size();
        // Gives every mark the theme-coloured check-icon text. The loop's 0..size-1 range relies
        // on the keys being contiguous from 0.
        for (int i = 0; i < size; i++) {
            FontUtils.setDefaultTextIcon(mActivity, markViews.get(i), R.color.themeColor, R.string.txt_icon_check_mark);
        }
        // Makes the mark for the stored size visible.
        markViews.get(fontSizeIndex).setVisibility(View.VISIBLE);
        binding.rlSmallFont.setOnClickListener(this);
        binding.rlStandardFont.setOnClickListener(this);
        binding.rlLargeFont.setOnClickListener(this);
        binding.rlExtraLargeFont.setOnClickListener(this);
        binding.rlKingSizeFont.setOnClickListener(this);
    }

    @Override
    public void initPresenter() {
        markViews = new HashMap<>();
        markViews.put(0, binding.tvSmallFontMark);
        markViews.put(1, binding.tvStandardFontMark);
        markViews.put(2, binding.tvLargeFontMark);
        markViews.put(3, binding.tvExtraLargeFontMark);
        markViews.put(4, binding.tvKingSizeFontMark);
        fontSizeIndex = FontUtils.getFontSize(mActivity);
    }

    @Override
    public void onClick(View v) {
        // Hides the previously selected mark before the new row's mark is shown, so exactly one
        // stays visible.
        if (markViews.get(fontSizeIndex) != null) {
            markViews.get(fontSizeIndex).setVisibility(View.GONE);
        }
        switch (v.getId()) {
            case R.id.rlSmallFont:
                fontSizeIndex = 0;
                markViews.get(0).setVisibility(View.VISIBLE);
                break;
            case R.id.rlStandardFont:
                fontSizeIndex = 1;
                markViews.get(1).setVisibility(View.VISIBLE);
                break;
            case R.id.rlLargeFont:
                fontSizeIndex = 2;
                markViews.get(2).setVisibility(View.VISIBLE);
                break;
            case R.id.rlExtraLargeFont:
                fontSizeIndex = 3;
                markViews.get(3).setVisibility(View.VISIBLE);
                break;
            case R.id.rlKingSizeFont:
                fontSizeIndex = 4;
                markViews.get(4).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // The choice is saved on every click, including a click on the row that is already
        // selected, which rewrites the same index.
        FontUtils.setFontSize(mActivity, fontSizeIndex);
    }
}
