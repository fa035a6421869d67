package com.drabetro.client.ui.copyright;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * 版权入库: a published work's cover, marked and masked while it is selected.
 */
public class CopyrightStorageAdapter extends BaseQuickAdapter<BlogWorksEntity, BaseViewHolder> {

    public CopyrightStorageAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BlogWorksEntity item) {
        Glide.with(getContext()).load(item.thumb).into((ImageView) helper.getView(R.id.ivThumb));
        helper.setImageResource(R.id.ivSelect, item.select ? R.mipmap.icon_checked : R.mipmap.icon_unchecked);
        helper.getView(R.id.ivMask).setVisibility(item.select ? View.VISIBLE : View.GONE);
    }
}
