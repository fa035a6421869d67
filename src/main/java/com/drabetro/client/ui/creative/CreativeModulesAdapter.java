package com.drabetro.client.ui.creative;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import b.a.a.b_2;
import b.a.a.l.j.j_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.CreativeModuleEntity;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * Binds module shortcuts, each with an icon and an alias label.
 */
public class CreativeModulesAdapter extends BaseQuickAdapter<CreativeModuleEntity, BaseViewHolder> {
    public CreativeModulesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, CreativeModuleEntity entity) {
        ImageView moduleIcon = holder.getView(R.id.ivModuleIcon);
        TextView moduleName = holder.getView(R.id.tvModuleName);
        // The same default 1:1 icon is passed for both drawable calls in this chain.
        b_2.v(getContext()).j(entity.logo).g(j_2.a)
                .Y(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_1_1))
                .j(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_1_1))
                .y0(moduleIcon);
        moduleName.setText(entity.alias);
    }
}
