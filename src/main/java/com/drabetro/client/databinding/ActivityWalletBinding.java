/*
 * Gives typed access to the views of the activity_wallet layout through final fields, each looked
 * up once by id. Either inflate method builds the view tree and passes its root to bind. bind
 * looks up every required id, casts each view to its declared type and calls the private
 * constructor. After that, callers reach child views through the public fields and the whole tree
 * through getRoot, and none of the references change.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so bind is the only way to get an instance, and bind returns only
 * after every lookup has succeeded; so no field of a returned binding is null.
 */
public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout, the class that
   * bind casts the top view to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRevenuRecord;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWalletBalanceLabel;

  private ActivityWalletBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llRevenuRecord,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TitleView titleView, @NonNull TextView tvWalletBalance,
      @NonNull TextView tvWalletBalanceLabel) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.llContent = llContent;
    this.llRevenuRecord = llRevenuRecord;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleView = titleView;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletBalanceLabel = tvWalletBalanceLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attach is
    // always false here, because inflating with attach set returns the parent rather than the new
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, or addView runs on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // The eight lookups run in field order, and the first null leaves the labeled block, so later
    // ids are never tried. Example: if ivTopBg and llContent are found but llRevenuRecord is not,
    // control leaves the block at the third check with id equal to R.id.llRevenuRecord.
    missingId: {
      id = R.id.ivTopBg;
      // findViewById searches rootView itself and all its descendants. A view that has this id but
      // a different class fails the cast with ClassCastException before it reaches the null check.
      ImageView ivTopBg = (ImageView) rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llRevenuRecord;
      LinearLayout llRevenuRecord = (LinearLayout) rootView.findViewById(id);
      if (llRevenuRecord == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = (TitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvWalletBalance;
      TextView tvWalletBalance = (TextView) rootView.findViewById(id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tvWalletBalanceLabel;
      TextView tvWalletBalanceLabel = (TextView) rootView.findViewById(id);
      if (tvWalletBalanceLabel == null) {
        break missingId;
      }

      // Also casts the top view, so a layout whose root is not a RelativeLayout fails here with
      // ClassCastException.
      return new ActivityWalletBinding((RelativeLayout) rootView, ivTopBg, llContent,
          llRevenuRecord, recyclerView, smartRefreshLayout, titleView, tvWalletBalance,
          tvWalletBalanceLabel);
    }
    // getResourceName returns the full "package:type/entry" name, so in the example above the
    // message ends in ":id/llRevenuRecord".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
