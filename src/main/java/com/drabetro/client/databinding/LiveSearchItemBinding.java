/*
 * Binds the live_search_item layout, exposing its RelativeLayout root plus a RoundedImageView, a
 * LiveTagView, a nested RelativeLayout and a text view. inflate hands the inflated root to bind,
 * which finds the four children by id in a fixed order and throws with the resource name of the
 * first one it cannot find.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LiveTagView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;

public final class LiveSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final LiveTagView liveTagView;

  @NonNull
  public final RelativeLayout rlLiveRoot;

  @NonNull
  public final TextView tvLiveTitle;

  /**
   * Private, so instances come only from bind after every child was found.
   */
  private LiveSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivThumb, @NonNull LiveTagView liveTagView,
      @NonNull RelativeLayout rlLiveRoot, @NonNull TextView tvLiveTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.liveTagView = liveTagView;
    this.rlLiveRoot = rlLiveRoot;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a null parent with attachToParent true makes
    // the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.live_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSearchItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // Each break skips the return with id left on the failing lookup; for example, a missing
    // liveTagView stops the block after two lookups and the message names liveTagView.
    missingId: {
      id = R.id.ivThumb;
      RoundedImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.liveTagView;
      LiveTagView liveTagView = rootView.findViewById(id);
      if (liveTagView == null) {
        break missingId;
      }

      id = R.id.rlLiveRoot;
      RelativeLayout rlLiveRoot = rootView.findViewById(id);
      if (rlLiveRoot == null) {
        break missingId;
      }

      id = R.id.tvLiveTitle;
      TextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LiveSearchItemBinding((RelativeLayout) rootView, ivThumb, liveTagView, rlLiveRoot,
          tvLiveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
