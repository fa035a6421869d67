/*
 * Binds the widget_custom_refresh_footer_white layout with the same two children and types as
 * WidgetCustomRefreshFooterBinding: ivLoading as a ProgressBar and tvLoading as a TextView. It
 * differs only in the layout resource it inflates. bind returns the holder once both children are
 * found, or throws naming the first one missing.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class WidgetCustomRefreshFooterWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar ivLoading;

  @NonNull
  public final TextView tvLoading;

  private WidgetCustomRefreshFooterWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar ivLoading, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCustomRefreshFooterWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the footer comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCustomRefreshFooterWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the footer root is returned and bound. Attaching is left to
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_custom_refresh_footer_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCustomRefreshFooterWhiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // In this layout too, the view with ID ivLoading must be a ProgressBar, or the cast throws.
      id = R.id.ivLoading;
      ProgressBar ivLoading = (ProgressBar) rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = (TextView) rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      // Both lookups succeeded, so the holder's two child fields are non-null.
      return new WidgetCustomRefreshFooterWhiteBinding((LinearLayout) rootView, ivLoading, tvLoading);
    }
    // On a break, id holds the ID that was just looked up and found missing, and the exception
    // reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
