/*
 * Binds the big_billboard_view layout, whose root is a RelativeLayout, and exposes seven children
 * as typed fields: an image frame, a RoundImageView, a video icon and four text views. Both
 * inflate overloads create the tree and hand it to bind, so every instance passes through the same
 * checks. bind resolves the children one by one in declaration order. A null lookup ends the scan
 * and turns into an exception that names the missing ID, so a returned binding never holds a null
 * field.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.RoundImageView;
import com.pdmi.studio.newmedia.people.video.R;

public final class BigBillboardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAdImg;

  @NonNull
  public final RoundImageView ivAdImg;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvAdLabel;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvAdvertiser;

  @NonNull
  public final TextView tvClose;

  private BigBillboardViewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAdImg,
      @NonNull RoundImageView ivAdImg, @NonNull ImageView ivVideo, @NonNull TextView tvAdLabel,
      @NonNull TextView tvAdTitle, @NonNull TextView tvAdvertiser, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.flAdImg = flAdImg;
    this.ivAdImg = ivAdImg;
    this.ivVideo = ivVideo;
    this.tvAdLabel = tvAdLabel;
    this.tvAdTitle = tvAdTitle;
    this.tvAdvertiser = tvAdvertiser;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigBillboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the result has no parent and no
    // container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigBillboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than the
    // parent, and bind receives the right view; the optional addView then attaches it, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.big_billboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigBillboardViewBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: breaking out of it skips the constructor and reaches the error path with id
    // still set to the lookup that returned null.
    missingId: {
      id = R.id.flAdImg;
      FrameLayout flAdImg = (FrameLayout) rootView.findViewById(id);
      if (flAdImg == null) {
        break missingId;
      }

      id = R.id.ivAdImg;
      RoundImageView ivAdImg = (RoundImageView) rootView.findViewById(id);
      if (ivAdImg == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = (ImageView) rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tvAdLabel;
      TextView tvAdLabel = (TextView) rootView.findViewById(id);
      if (tvAdLabel == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView tvAdTitle = (TextView) rootView.findViewById(id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tvAdvertiser;
      TextView tvAdvertiser = (TextView) rootView.findViewById(id);
      if (tvAdvertiser == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException if
      // the layout's top view is not a RelativeLayout.
      return new BigBillboardViewBinding((RelativeLayout) rootView, flAdImg, ivAdImg, ivVideo,
          tvAdLabel, tvAdTitle, tvAdvertiser, tvClose);
    }
    // getResourceName reports the name of the ID that failed, so the exception message points to
    // the first absent view, e.g. tvClose when only that one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
