/*
 * Holds the six child views of the membership banner item under a RelativeLayout root: two images
 * (one a RoundedImageView), a ProgressBar and three TextViews. Callers either inflate the layout,
 * optionally adding it to a parent, or pass an existing tree to bind. Both paths end in bind's id
 * lookups, and all of them must succeed before the private constructor runs.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;

public final class MembershipBannerItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMembership;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final ProgressBar pbMembership;

  @NonNull
  public final TextView tvMembershipLevel;

  @NonNull
  public final TextView tvMembershipLevelDesc;

  @NonNull
  public final TextView tvMembershipLevelName;

  private MembershipBannerItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMembership, @NonNull RoundedImageView ivThumb,
      @NonNull ProgressBar pbMembership, @NonNull TextView tvMembershipLevel,
      @NonNull TextView tvMembershipLevelDesc, @NonNull TextView tvMembershipLevelName) {
    this.rootView = rootView;
    this.ivMembership = ivMembership;
    this.ivThumb = ivThumb;
    this.pbMembership = pbMembership;
    this.tvMembershipLevel = tvMembershipLevel;
    this.tvMembershipLevelDesc = tvMembershipLevelDesc;
    this.tvMembershipLevelName = tvMembershipLevelName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipBannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipBannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here for layout params only. Attaching happens in the next step and
    // only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.membership_banner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipBannerItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in constructor-argument order, and id is reassigned before each one so that
    // after a break it still names the view that failed. Example: if ivMembership and ivThumb
    // resolve but pbMembership does not, the block exits with id equal to R.id.pbMembership, and
    // the three TextViews are never searched.
    missingId: {
      id = R.id.ivMembership;
      ImageView ivMembership = rootView.findViewById(id);
      if (ivMembership == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.pbMembership;
      ProgressBar pbMembership = rootView.findViewById(id);
      if (pbMembership == null) {
        break missingId;
      }

      id = R.id.tvMembershipLevel;
      TextView tvMembershipLevel = rootView.findViewById(id);
      if (tvMembershipLevel == null) {
        break missingId;
      }

      id = R.id.tvMembershipLevelDesc;
      TextView tvMembershipLevelDesc = rootView.findViewById(id);
      if (tvMembershipLevelDesc == null) {
        break missingId;
      }

      id = R.id.tvMembershipLevelName;
      TextView tvMembershipLevelName = rootView.findViewById(id);
      if (tvMembershipLevelName == null) {
        break missingId;
      }

      return new MembershipBannerItemViewBinding((RelativeLayout) rootView, ivMembership, ivThumb,
          pbMembership, tvMembershipLevel, tvMembershipLevelDesc, tvMembershipLevelName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. This
    // line is reached only through a break, so id is always the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
