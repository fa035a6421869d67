/*
 * Inflates the item layout into itself. bindData fills the title, brief and thumbnail from one
 * NewsItemEntity and makes a tap open that entity's detail screen.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.TwoLineSpecialItemBinding;
import com.drabetro.client.utils.ActivityUtils;

/**
 * One post of the two-line special block: its thumbnail, title and brief. A tap opens the post.
 */
public class TwoLineSpecialItemView extends LinearLayout {
    public TwoLineSpecialItemBinding binding;

    public TwoLineSpecialItemView(Context context) {
        super(context);
        binding = TwoLineSpecialItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * A null item leaves the view empty.
     */
    public void bindData(NewsItemEntity item) {
        if (item == null) {
            return;
        }
        binding.tvTitle.setText(item.title);
        binding.tvBrief.setText(item.brief);
        // An empty or null brief hides its line, so the title is not followed by a blank gap.
        binding.tvBrief.setVisibility(TextUtils.isEmpty(item.brief) ? GONE : VISIBLE);
        // RESOURCE stores the transformed image in the disk cache, not the original download.
        Glide.with(getContext()).load(item.thumb).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.ivThumb);
        // The listener captures this item; binding again replaces the listener.
        setOnClickListener(v -> ActivityUtils.startDetailActivity(getContext(), new Intent(), item));
    }
}
