/*
 * Typed holder for the custom refresh footer layout, giving access to its loading ProgressBar and
 * its text view. Either inflate overload builds the layout and hands the root to bind. bind checks
 * the two children in order and throws with the resource name of the first absent one; otherwise
 * it keeps the root LinearLayout for getRoot.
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

public final class WidgetCustomRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar ivLoading;

  @NonNull
  public final TextView tvLoading;

  private WidgetCustomRefreshFooterBinding(@NonNull LinearLayout rootView,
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
  public static WidgetCustomRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the footer is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCustomRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here, so the footer root, not the parent, is passed to bind. The
    // optional addView requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_custom_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCustomRefreshFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ivLoading;
      // The view with ID ivLoading must be a ProgressBar in this layout, or this cast throws
      // ClassCastException.
      ProgressBar ivLoading = (ProgressBar) rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      // This lookup runs only if ivLoading was found. If both children are missing, the error
      // names ivLoading.
      TextView tvLoading = (TextView) rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      return new WidgetCustomRefreshFooterBinding((LinearLayout) rootView, ivLoading, tvLoading);
    }
    // Reached only after a break, when id holds the ID of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
