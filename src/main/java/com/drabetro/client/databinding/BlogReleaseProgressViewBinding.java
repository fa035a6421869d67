/*
 * Gives typed access to the blog_release_progress_view layout: a FrameLayout root holding a
 * RoundedImageView cover, a RoundProgressBar and a text view. Both inflate overloads inflate the
 * tree and hand it to bind. bind looks up the three children by ID and builds the instance only
 * when all are present. If one is missing, it throws and names that ID.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.RoundProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;

public final class BlogReleaseProgressViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final RoundProgressBar roundProgressBar;

  @NonNull
  public final TextView tvProgress;

  private BlogReleaseProgressViewBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull RoundProgressBar roundProgressBar,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.roundProgressBar = roundProgressBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogReleaseProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogReleaseProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; a true attachToParent adds the root
    // manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.blog_release_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogReleaseProgressViewBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so leaving the block early reports the first view that
    // was not found.
    missingId: {
      id = R.id.ivCover;
      RoundedImageView ivCover = (RoundedImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.roundProgressBar;
      RoundProgressBar roundProgressBar = (RoundProgressBar) rootView.findViewById(id);
      if (roundProgressBar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound tree is not a FrameLayout.
      return new BlogReleaseProgressViewBinding((FrameLayout) rootView, ivCover, roundProgressBar,
          tvProgress);
    }
    // Names the missing view through its resource name, e.g. a tree without tvProgress produces a
    // message naming that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
