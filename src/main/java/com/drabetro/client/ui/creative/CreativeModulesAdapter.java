/*
 * Binds each module entry to a grid cell. The logo is loaded with Glide into the icon view, with a
 * default square image while loading and on failure, and the alias becomes the caption. The layout
 * passed to the constructor must contain views with the ids ivModuleIcon and tvModuleName.
 */
package com.drabetro.client.ui.creative;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.CreativeModuleEntity;
import com.pdmi.studio.newmedia.people.video.R;

public class CreativeModulesAdapter extends BaseQuickAdapter<CreativeModuleEntity, BaseViewHolder> {
    public CreativeModulesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, CreativeModuleEntity entity) {
        ImageView moduleIcon = holder.getView(R.id.ivModuleIcon);
        TextView moduleName = holder.getView(R.id.tvModuleName);
        Glide.with(getContext()).load(entity.logo).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_1_1))
                .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_1_1))
                .into(moduleIcon);
        moduleName.setText(entity.alias);
    }
}
