/*
 * Binds each PrivilegeEntity to a grid cell showing its logo and alias, and swaps in
 * default_square_dark_icon if the logo fails to load.
 */
package com.drabetro.client.ui.membership;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.PrivilegeEntity;
import com.pdmi.studio.newmedia.people.video.R;

public class MembershipPrivilegeAdapter extends BaseQuickAdapter<PrivilegeEntity, BaseViewHolder> {
    public MembershipPrivilegeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PrivilegeEntity entity) {
        TextView privilege = baseViewHolder.getView(R.id.tvPrivilege);
        ImageView ivPrivilege = baseViewHolder.getView(R.id.ivPrivilege);
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
        Glide.with(getContext()).load(entity.logo).error(R.mipmap.default_square_dark_icon).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPrivilege);
        privilege.setText(entity.alias);
    }
}
