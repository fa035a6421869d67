package com.drabetro.client.ui.menu;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.MenuItemViewBinding;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * One cell per channel. The channel being shown on the home page is in the theme colour; channels
 * that cannot be dragged are greyed.
 */
public class MenuAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {
    public MenuEntity selectedMenu;

    public MenuAdapter(int layoutResId, MenuEntity selectedMenu) {
        super(layoutResId);
        this.selectedMenu = selectedMenu;
    }

    @Override
    public void convert(BaseViewHolder helper, MenuEntity item) {
        MenuItemViewBinding binding = MenuItemViewBinding.bind(helper.itemView);
        binding.tvMenuName.setText(item.name);
        int color;
        if (item.equals(selectedMenu)) {
            color = R.color.themeColor;
        } else if (item.draggable) {
            color = R.color.primaryText;
        } else {
            color = R.color.tertiaryText;
        }
        binding.tvMenuName.setTextColor(ContextCompat.getColor(getContext(), color));
    }
}
