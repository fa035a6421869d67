/*
 * Binds the activity_deal_detail layout's title bar and nine text views to typed fields. inflate
 * builds the tree from the layout resource and passes its root to bind. bind looks up each child
 * by id in a fixed order and builds the binding only if every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityDealDetailBinding implements ViewBinding {
    /**
     * Root LinearLayout of the bound tree, returned by getRoot and set from the view given to
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvChangeBalance;
    @NonNull
    public final TextView tvChargeReason;
    @NonNull
    public final TextView tvDealAmount;
    @NonNull
    public final TextView tvDealName;
    @NonNull
    public final TextView tvReason;
    @NonNull
    public final TextView tvRechargeChannel;
    @NonNull
    public final TextView tvRechargeChannelName;
    @NonNull
    public final TextView tvRechargeTime;
    @NonNull
    public final TextView tvRechargeTimeValue;

    /**
     * Private, so only bind creates instances, and only after every lookup has returned a non-null
     * view.
     */
    private ActivityDealDetailBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull TextView tvChangeBalance, @NonNull TextView tvChargeReason, @NonNull TextView tvDealAmount, @NonNull TextView tvDealName, @NonNull TextView tvReason, @NonNull TextView tvRechargeChannel, @NonNull TextView tvRechargeChannelName, @NonNull TextView tvRechargeTime, @NonNull TextView tvRechargeTimeValue) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.tvChangeBalance = tvChangeBalance;
        this.tvChargeReason = tvChargeReason;
        this.tvDealAmount = tvDealAmount;
        this.tvDealName = tvDealName;
        this.tvReason = tvReason;
        this.tvRechargeChannel = tvRechargeChannel;
        this.tvRechargeChannelName = tvRechargeChannelName;
        this.tvRechargeTime = tvRechargeTime;
        this.tvRechargeTimeValue = tvRechargeTimeValue;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDealDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDealDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent supplies LayoutParams while attachToRoot false keeps the returned view as
        // the layout root; attaching is done by hand next.
        View root = inflater.inflate(R.layout.activity_deal_detail, parent, false);
        // Passing true requires a non-null parent, since addView on null throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDealDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Checks run in this order and stop at the first miss, so only the earliest absent id
            // is reported.
            id = R.id.titleView;
            TitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tvChangeBalance;
            TextView tvChangeBalance = rootView.findViewById(id);
            if (tvChangeBalance == null) {
                break missingId;
            }

            id = R.id.tvChargeReason;
            TextView tvChargeReason = rootView.findViewById(id);
            if (tvChargeReason == null) {
                break missingId;
            }

            id = R.id.tvDealAmount;
            TextView tvDealAmount = rootView.findViewById(id);
            if (tvDealAmount == null) {
                break missingId;
            }

            id = R.id.tvDealName;
            TextView tvDealName = rootView.findViewById(id);
            if (tvDealName == null) {
                break missingId;
            }

            id = R.id.tvReason;
            TextView tvReason = rootView.findViewById(id);
            if (tvReason == null) {
                break missingId;
            }

            id = R.id.tvRechargeChannel;
            TextView tvRechargeChannel = rootView.findViewById(id);
            if (tvRechargeChannel == null) {
                break missingId;
            }

            id = R.id.tvRechargeChannelName;
            TextView tvRechargeChannelName = rootView.findViewById(id);
            if (tvRechargeChannelName == null) {
                break missingId;
            }

            id = R.id.tvRechargeTime;
            TextView tvRechargeTime = rootView.findViewById(id);
            if (tvRechargeTime == null) {
                break missingId;
            }

            id = R.id.tvRechargeTimeValue;
            TextView tvRechargeTimeValue = rootView.findViewById(id);
            if (tvRechargeTimeValue == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded.
            return new ActivityDealDetailBinding((LinearLayout) rootView, titleView, tvChangeBalance,
                    tvChargeReason, tvDealAmount, tvDealName, tvReason, tvRechargeChannel,
                    tvRechargeChannelName, tvRechargeTime, tvRechargeTimeValue);
        }
        // The name has the form package:type/entry, so a missing tvReason yields a message ending
        // in id/tvReason.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
