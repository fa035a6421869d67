/*
 * Binds the activity_medal layout, a FrameLayout root, to six children: an avatar image, a
 * RecyclerView, a NestedScrollView, a title view and two text views. bind resolves them one at a
 * time in the order written and stops at the first absent one, so a holder exists only when all
 * six were found. inflate is a shortcut that builds the tree first and then calls bind.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TitleView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityMedalBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as FrameLayout so callers can use it without
   * a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvMedalSum;

  @NonNull
  public final TextView tvUserName;

  /**
   * All seven references are stored as given, with no lookup or check here, so callers must go
   * through bind.
   */
  private ActivityMedalBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivUserAvatar, @NonNull RecyclerView rvMedal,
      @NonNull NestedScrollView scrollView, @NonNull TitleView titleView,
      @NonNull TextView tvMedalSum, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.rvMedal = rvMedal;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.tvMedalSum = tvMedalSum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.ivUserAvatar;
      RoundedImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.rvMedal;
      RecyclerView rvMedal = rootView.findViewById(id);
      if (rvMedal == null) {
        break missingId;
      }

      // The scroll view's ID constant comes from the uCrop library's R class rather than the
      // app's. The layout's NestedScrollView must use that ID for the lookup to succeed.
      id = com.yalantis.ucrop.R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvMedalSum;
      TextView tvMedalSum = rootView.findViewById(id);
      if (tvMedalSum == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ActivityMedalBinding((FrameLayout) rootView, ivUserAvatar, rvMedal, scrollView,
          titleView, tvMedalSum, tvUserName);
    }
    // Worked case: the avatar, list and scroll view are found but the title view is not. id was
    // last set to R.id.titleView, and getResourceName turns it into the package:id/titleView form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
