/*
 * Shows a dismissible floating ad image. bindData loads the ad picture and only then makes the
 * view visible, the close button hides it with GONE, and tapping the image opens the ad detail.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.drabetro.client.data.model.StartAdEntity;
import com.drabetro.client.databinding.FloatViewBinding;
import com.drabetro.client.utils.ActivityUtils;

public class FloatView extends LinearLayout {

    private FloatViewBinding binding;

    public FloatView(@NonNull Context context) {
        this(context, null);
    }

    public FloatView(@NonNull Context context, @Nullable AttributeSet atts) {
        super(context, atts);
        initView(context);
    }

    private void initView(Context context) {
        // The binding is inflated without a parent and then added, so the layout root's own
        // layout_ attributes are not applied and addView gives it default params.
        binding = FloatViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        binding.ivAdClose.setOnClickListener(view -> setVisibility(GONE));
    }

    public void bindData(StartAdEntity entity) {
        // A null entity or an empty showUrl returns early, leaving visibility and click handling
        // unchanged.
        if (entity == null || TextUtils.isEmpty(entity.showUrl))
            return;
        Glide.with(getContext())
                .load(entity.showUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The drawable is shown at once, then the same URL is loaded again
                        // straight into ivAdImg.
                        setVisibility(VISIBLE);
                        binding.ivAdImg.setImageDrawable(resource);
                        Glide.with(getContext()).load(entity.showUrl).into(binding.ivAdImg);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        binding.ivAdImg.setOnClickListener(v -> {
            // Images whose entity has no contentType stay clickable but do nothing.
            if (TextUtils.isEmpty(entity.contentType))
                return;
            ActivityUtils.openAdDetail(getContext(), entity);
        });
    }
}
