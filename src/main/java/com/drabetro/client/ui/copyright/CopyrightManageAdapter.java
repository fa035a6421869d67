/*
 * Fills each registered-work row from a BlogWorksEntity. It registers the off-shelf, remove and
 * resubmit buttons as child clicks, which the list's owner handles.
 */
package com.drabetro.client.ui.copyright;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.databinding.CopyrightManageItemViewBinding;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.Locale;

/**
 * One registered work: cover, title, prices, whether it is exclusive and when it was listed. A
 * listed work can be taken back; a taken-back one (status 3) can be edited and resubmitted; any
 * can be deleted.
 */
public class CopyrightManageAdapter extends BaseQuickAdapter<BlogWorksEntity, BaseViewHolder> {
    /**
     * Status of a taken-back work; the list also sets it on a row after a successful retract.
     */
    public static final int STATUS_RETRACTED = 3;

    public CopyrightManageAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tvOffShelf, R.id.tvRemove, R.id.tvResubmit);
    }

    @Override
    public void convert(BaseViewHolder helper, BlogWorksEntity item) {
        CopyrightManageItemViewBinding binding = CopyrightManageItemViewBinding.bind(helper.itemView);
        Glide.with(getContext()).load(item.thumb).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.ivThumb);
        binding.tvTitle.setText(item.title);
        // Both prices are always formatted with two decimals, so 12.5 becomes 12.50. Whether they
        // show depends only on the individual price.
        binding.tvPersonalPrice.setText(String.format(Locale.CHINA, "%.2f", item.individualPrice));
        binding.tvEnterprisePrice.setText(String.format(Locale.CHINA, "%.2f", item.enterprisePrice));
        binding.llCopyrightPrice.setVisibility(item.individualPrice > 0 ? View.VISIBLE : View.GONE);
        binding.tvExclusive.setVisibility(item.isSole == 1 ? View.VISIBLE : View.GONE);
        binding.tvListingDate.setText(item.opTimeStr);
        // A retracted row offers resubmit instead of take-back; the two buttons never show
        // together.
        boolean retracted = item.status == STATUS_RETRACTED;
        binding.tvOffShelf.setVisibility(retracted ? View.GONE : View.VISIBLE);
        binding.tvResubmit.setVisibility(retracted ? View.VISIBLE : View.GONE);
    }
}
