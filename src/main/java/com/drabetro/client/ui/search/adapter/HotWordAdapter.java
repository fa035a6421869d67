/*
 * Binds hot-word strings into rows, putting each string as-is into the tvHotWord text view.
 */
package com.drabetro.client.ui.search.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pdmi.studio.newmedia.people.video.R;

public class HotWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotWordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tvHotWord, item);
    }
}
