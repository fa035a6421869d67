/*
 * Holder for the custom refresh header layout: a FrameLayout root and two image views. bind takes
 * the root itself as flHeader, then looks up ivCenter and ivLoading in that order. Success yields
 * a holder with every field set; failure throws, naming the first missing child.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class WidgetCustomRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivLoading;

  private WidgetCustomRefreshHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flHeader, @NonNull ImageView ivCenter, @NonNull ImageView ivLoading) {
    this.rootView = rootView;
    this.flHeader = flHeader;
    this.ivCenter = ivCenter;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Header is inflated without a parent and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the header root, which bind needs. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.widget_custom_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCustomRefreshHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // flHeader is the root, so flHeader and getRoot refer to the same object. No lookup is made,
      // and this cast runs before any child is checked.
      FrameLayout flHeader = (FrameLayout) rootView;

      id = R.id.ivCenter;
      // If ivCenter is missing, ivLoading is never checked and the error names ivCenter.
      ImageView ivCenter = (ImageView) rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      // Here the view with ID ivLoading is cast to ImageView, while the footer bindings cast their
      // ivLoading to ProgressBar. Each cast must match the view in its own layout.
      ImageView ivLoading = (ImageView) rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      return new WidgetCustomRefreshHeaderBinding((FrameLayout) rootView, flHeader, ivCenter,
          ivLoading);
    }
    // After a break, id holds the ID of the first missing image view, and the exception reports
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
