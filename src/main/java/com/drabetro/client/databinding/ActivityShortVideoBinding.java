/*
 * Wraps the activity_short_video layout, a RelativeLayout root holding a FrameLayout container and
 * a TextView, in typed fields checked for null. The inflate overloads create the tree and pass its
 * root to bind, which returns a binding only when both children are found and throws
 * NullPointerException naming the first missing ID otherwise.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.R;

public final class ActivityShortVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvBack;

  private ActivityShortVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.container = container;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and tvBack are named through the app's own R class, fully qualified, because the
    // imported R here is the material library's.
    View root = inflater.inflate(com.pdmi.studio.newmedia.people.video.R.layout.activity_short_video,
        parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This ID comes from the imported material library R class, unlike the tvBack ID below.
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = com.pdmi.studio.newmedia.people.video.R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityShortVideoBinding((RelativeLayout) rootView, container, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
