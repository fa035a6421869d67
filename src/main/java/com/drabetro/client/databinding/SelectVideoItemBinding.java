/*
 * Binds the select_video_item layout: a LinearLayout root holding a rounded thumbnail, an
 * ImageView, a RelativeLayout and three TextViews. Both inflate overloads create the tree and
 * defer to bind, which finds each child by ID and fails on the first absent one. llSelectVideoItem
 * is not looked up at all; it is the root itself.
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
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;

public final class SelectVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final ImageView ivVideo;

  /**
   * The same LinearLayout object as the private rootView that getRoot returns, exposed here as a
   * public field.
   */
  @NonNull
  public final LinearLayout llSelectVideoItem;

  @NonNull
  public final RelativeLayout rlThumb;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvWatch;

  private SelectVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivThumb, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llSelectVideoItem, @NonNull RelativeLayout rlThumb,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoDuration, @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.ivVideo = ivVideo;
    this.llSelectVideoItem = llSelectVideoItem;
    this.rlThumb = rlThumb;
    this.tvTitle = tvTitle;
    this.tvVideoDuration = tvVideoDuration;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent instead of this layout's root.
    // The parent still shapes the root's layout params, and the separate addView does the
    // attaching only when asked.
    View root = inflater.inflate(R.layout.select_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectVideoItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the throw after the labeled block reports the ID that came
    // back null. Lookups run in field order, so only the first missing view is named even if
    // several are absent.
    int id;
    missingId: {
      id = R.id.ivThumb;
      RoundedImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      // Needs no lookup and no id update because the root is reused. A root of another type fails
      // here with ClassCastException rather than the missing-view error, and never reaches the
      // later checks.
      LinearLayout llSelectVideoItem = (LinearLayout) rootView;

      id = R.id.rlThumb;
      RelativeLayout rlThumb = rootView.findViewById(id);
      if (rlThumb == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = rootView.findViewById(id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tvWatch;
      TextView tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      return new SelectVideoItemBinding((LinearLayout) rootView, ivThumb, ivVideo,
          llSelectVideoItem, rlThumb, tvTitle, tvVideoDuration, tvWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
