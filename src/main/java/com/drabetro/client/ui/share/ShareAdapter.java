/*
 * Grid adapter that puts each ShareModuleEntity's text resource into the tvShare label and its
 * drawable resource into the ivShare image of the layout given to the constructor.
 */
package com.drabetro.client.ui.share;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.ShareModuleEntity;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * @describe 分享item
 */
public class ShareAdapter extends BaseQuickAdapter<ShareModuleEntity, BaseViewHolder> {

    public ShareAdapter(int layout) {
        super(layout);
    }

    /**
     * The label comes from the entity's current textId field, which buildShareModules may
     * overwrite for entry 11.
     */
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ShareModuleEntity shareModuleEntity) {
        baseViewHolder.setText(R.id.tvShare, shareModuleEntity.textId);
        baseViewHolder.setImageResource(R.id.ivShare, shareModuleEntity.drawableId);
    }
}
