/*
 * Binds the activity_membership_level layout, a RelativeLayout root, to seven children: a
 * FrameLayout, an ImageView, a RecyclerView, a NestedScrollView, a MembershipTaskView, a title
 * view and an XBanner. Both inflate methods create the tree and pass its root to bind. bind looks
 * every child up by ID in the order written and either returns a holder with all seven set or
 * throws on the first one missing.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.MembershipTaskView;
import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;
import com.stx.xhb.androidx.XBanner;

public final class ActivityMembershipLevelBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. Each child field below was found by
   * searching this view's tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPrivilege;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rvPrivilege;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MembershipTaskView taskView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final XBanner xBannerView;

  private ActivityMembershipLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPrivilege, @NonNull ImageView ivTopBg,
      @NonNull RecyclerView rvPrivilege, @NonNull NestedScrollView scrollView,
      @NonNull MembershipTaskView taskView, @NonNull TitleView titleView,
      @NonNull XBanner xBannerView) {
    this.rootView = rootView;
    this.flPrivilege = flPrivilege;
    this.ivTopBg = ivTopBg;
    this.rvPrivilege = rvPrivilege;
    this.scrollView = scrollView;
    this.taskView = taskView;
    this.titleView = titleView;
    this.xBannerView = xBannerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout parameters apply to the root's layout attributes, even
    // when the root is never attached to it.
    View root = inflater.inflate(R.layout.activity_membership_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipLevelBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.flPrivilege;
      FrameLayout flPrivilege = rootView.findViewById(id);
      if (flPrivilege == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rvPrivilege;
      RecyclerView rvPrivilege = rootView.findViewById(id);
      if (rvPrivilege == null) {
        break missingId;
      }

      // The ID constant comes from the uCrop library's R class, so the lookup succeeds only if the
      // layout's scroll view carries that same ID value.
      id = com.yalantis.ucrop.R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.taskView;
      MembershipTaskView taskView = rootView.findViewById(id);
      if (taskView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.xBannerView;
      // This is the last lookup, so if it fails every earlier view was found and the message names
      // xBannerView's resource.
      XBanner xBannerView = rootView.findViewById(id);
      if (xBannerView == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order. Every value here is already
      // known to be non-null, matching the @NonNull fields.
      return new ActivityMembershipLevelBinding((RelativeLayout) rootView, flPrivilege, ivTopBg,
          rvPrivilege, scrollView, taskView, titleView, xBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
