/*
 * Renders a feed ad with up to three thumbnail images in a row, a title, the advertiser name and a
 * close icon. init inflates the layout and collects the left, middle and right image views in that
 * order. bind fills those views from the poster's thumbs and wires the close and click handlers.
 * loadThumb sizes each image to a third of the usable width.
 */
package com.drabetro.client.post.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.drabetro.client.data.model.PayLoad;
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.databinding.ThreePicAdViewBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

public class ThreePicAdView extends BasePosterView {

    public ThreePicAdViewBinding binding;
    public List<ImageView> imageViews;

    public ThreePicAdView(@NonNull Context context) {
        this(context, null);
    }

    public ThreePicAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        binding = ThreePicAdViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        // This index order matches the order of poster.thumbs in bind: the first thumb goes to the
        // left view and the third to the right.
        imageViews = new ArrayList<>();
        imageViews.add(binding.ivAdImgLeft);
        imageViews.add(binding.ivAdImgMiddle);
        imageViews.add(binding.ivAdImgRight);
    }

    @Override
    public void bind(Poster poster, AdCloseInterface adCloseInterface) {
        if (poster == null) {
            return;
        }
        List<PayLoad> thumbs = poster.thumbs;
        if (thumbs != null && thumbs.size() > 0) {
            // Stops at the shorter of the two lists, so any thumb after the third is ignored. With
            // fewer than three thumbs, the remaining views keep whatever state they had.
            for (int i = 0; i < poster.thumbs.size() && i < imageViews.size(); i++) {
                loadThumb(imageViews.get(i), poster.thumbs.get(i));
            }
        }
        binding.tvAdTitle.setText(poster.frontTitle);
        binding.tvAdvertiser.setText(poster.advertiser);
        FontUtils.setDefaultTextIcon(getContext(), binding.tvClose, R.color.quaternaryText, R.string.txt_icon_delete);
        // Closing notifies the listener with null, then detaches this view from its parent.
        binding.tvClose.setOnClickListener(view -> {
            if (adCloseInterface != null) {
                adCloseInterface.onAdClose(null);
            }
            ViewUtils.removeSelfFromParent(this);
        });
        // A tap anywhere on the view hands the poster to the inherited onPosterClick.
        setOnClickListener(view -> {
            onPosterClick(getContext(), poster);
        });
    }

    public final void loadThumb(ImageView imageView, PayLoad payLoad) {
        // A null payload or empty URL hides the image with INVISIBLE, so the slot keeps its space
        // in the row.
        if (payLoad == null || TextUtils.isEmpty(payLoad.url)) {
            imageView.setVisibility(INVISIBLE);
            return;
        } else {
            imageView.setVisibility(VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            int padding = DeviceUtils.getScreenWidth(getContext());
            padding -= getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_30);
            // Each image gets a third of the screen width minus the qb_px_30 dimension, at a
            // 115:86 aspect. Example: a 1080 px screen and a 30 px dimension give width 1050/3 =
            // 350 and height 350*86/115 = 261 after integer division.
            layoutParams.width = padding / 3;
            layoutParams.height = layoutParams.width * 86 / 115;
            imageView.setLayoutParams(layoutParams);
            Glide.with(getContext())
                    .load(payLoad.url)
                    .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_4_3))
                    .into(imageView);
        }
    }
}
