/*
 * Binds each MedalEntity to a list row, styling it by whether the user owns the medal. An owned
 * medal gets its bright logo, a white name and its lit time followed by the light-up label. Any
 * other medal gets its dark logo, a white_70 name and the to-be-lit label.
 */
package com.drabetro.client.ui.membership;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.MedalEntity;
import com.pdmi.studio.newmedia.people.video.R;

public class MedalAdapter extends BaseQuickAdapter<MedalEntity, BaseViewHolder> {
    public MedalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, MedalEntity item) {
        ImageView ivMedalIcon = helper.getView(R.id.ivMedalIcon);
        TextView tvMedalName = helper.getView(R.id.tvMedalName);
        TextView tvMedalLight = helper.getView(R.id.tvMedalLight);

        // The owner flag alone picks the image, so a medal with isOwner true loads brightLogo and
        // every other medal loads darkLogo.
        String url = item.isOwner?item.brightLogo:item.darkLogo;
        //加载图片
        Glide.with(getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivMedalIcon);
        tvMedalName.setText(item.alias);
        if (item.isOwner) {
            tvMedalName.setTextColor(ContextCompat.getColor(getContext(), com.drabetro.common.R.color.white));
            // Two spaces separate the owner time string from the localized label.
            tvMedalLight.setText(item.ownerTimeStr + "  " + getContext().getString(R.string.light_up));
        } else {
            tvMedalName.setTextColor(ContextCompat.getColor(getContext(), R.color.white_70));
            tvMedalLight.setText(getContext().getString(R.string.to_be_lit));
        }
        // This colour is set on every bind, outside the branch, so a recycled row never keeps a
        // colour from an earlier item.
        tvMedalLight.setTextColor(ContextCompat.getColor(getContext(), R.color.white_70));
    }
}
