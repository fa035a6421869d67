/*
 * Inflates or binds the three_pic_ad_view layout and keeps typed references to its LinearLayout
 * root, three RoundedImageView children and four TextView children. Both inflate overloads end in
 * bind, which resolves every child by id once, so callers read the public fields instead of
 * repeating findViewById. An instance exists only after all seven children are found; otherwise
 * bind throws before the constructor runs.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ThreePicAdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAdImgLeft;

  @NonNull
  public final RoundedImageView ivAdImgMiddle;

  @NonNull
  public final RoundedImageView ivAdImgRight;

  @NonNull
  public final TextView tvAdLabel;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvAdvertiser;

  @NonNull
  public final TextView tvClose;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ThreePicAdViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivAdImgLeft, @NonNull RoundedImageView ivAdImgMiddle,
      @NonNull RoundedImageView ivAdImgRight, @NonNull TextView tvAdLabel,
      @NonNull TextView tvAdTitle, @NonNull TextView tvAdvertiser, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.ivAdImgLeft = ivAdImgLeft;
    this.ivAdImgMiddle = ivAdImgMiddle;
    this.ivAdImgRight = ivAdImgRight;
    this.tvAdLabel = tvAdLabel;
    this.tvAdTitle = tvAdTitle;
    this.tvAdvertiser = tvAdvertiser;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreePicAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreePicAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than the parent; a given
    // parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.three_pic_ad_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreePicAdViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path, with
    // id still holding the id that was just searched for.
    missingId: {
      id = R.id.ivAdImgLeft;
      RoundedImageView ivAdImgLeft = rootView.findViewById(id);
      if (ivAdImgLeft == null) {
        break missingId;
      }

      id = R.id.ivAdImgMiddle;
      RoundedImageView ivAdImgMiddle = rootView.findViewById(id);
      if (ivAdImgMiddle == null) {
        break missingId;
      }

      id = R.id.ivAdImgRight;
      RoundedImageView ivAdImgRight = rootView.findViewById(id);
      if (ivAdImgRight == null) {
        break missingId;
      }

      id = R.id.tvAdLabel;
      TextView tvAdLabel = rootView.findViewById(id);
      if (tvAdLabel == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView tvAdTitle = rootView.findViewById(id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tvAdvertiser;
      TextView tvAdvertiser = rootView.findViewById(id);
      if (tvAdvertiser == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ThreePicAdViewBinding((LinearLayout) rootView, ivAdImgLeft, ivAdImgMiddle,
          ivAdImgRight, tvAdLabel, tvAdTitle, tvAdvertiser, tvClose);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // tvClose is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
