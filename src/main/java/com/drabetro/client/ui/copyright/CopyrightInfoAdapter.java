package com.drabetro.client.ui.copyright;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.databinding.CopyrightInfoItemBinding;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.Locale;

/**
 * One row per work to be registered: its cover, name, prices, category and whether it is
 * exclusive. The name, price and category rows and the two exclusivity marks are child-click
 * views; ImproveCopyrightInfoActivity edits the work behind them.
 */
public class CopyrightInfoAdapter extends BaseQuickAdapter<BlogWorksEntity, BaseViewHolder> {

    public CopyrightInfoAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.llName, R.id.llFixPrice, R.id.ivExclusive, R.id.ivNonExclusive, R.id.llClassify);
    }

    @Override
    public void convert(BaseViewHolder helper, BlogWorksEntity item) {
        CopyrightInfoItemBinding binding = CopyrightInfoItemBinding.bind(helper.itemView);
        Glide.with(getContext()).load(item.thumb).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.ivThumb);
        binding.tvName.setText(item.title);
        // A price not yet fixed (0 or less) leaves the text empty.
        binding.tvPersonPrice.setText(formatPrice(item.individualPrice));
        binding.tvEnterprisePrice.setText(formatPrice(item.enterprisePrice));
        binding.tvClassify.setText(TextUtils.isEmpty(item.categoryInfo) ? item.categoryName : item.categoryInfo);
        // isSole 1 is exclusive, 0 non-exclusive; exactly one of the two marks is checked.
        binding.ivExclusive.setImageResource(item.isSole == 1 ? R.mipmap.icon_checked : R.mipmap.icon_unchecked);
        binding.ivNonExclusive.setImageResource(item.isSole == 1 ? R.mipmap.icon_unchecked : R.mipmap.icon_checked);
        FontUtils.setDefaultTextIcon(getContext(), binding.tvNameNext, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(getContext(), binding.tvFixPriceNext, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(getContext(), binding.tvClassifyNext, R.color.tertiaryText, R.string.txt_icon_right);
    }

    public final String formatPrice(double price) {
        return price > 0 ? String.format(Locale.CHINA, "%.2f", price) : "";
    }
}
