/*
 * Holds typed references to the views of the float_ad_dialog layout: a LinearLayout root, two
 * ImageViews, a nested LinearLayout and two TextViews. The inflate overloads create the tree and
 * pass it to bind. bind checks the five children in field order and stops at the first one it
 * cannot find. The exception therefore names only that id, even when later views are missing too.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class FloatAdDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final ImageView ivAdImg;

  @NonNull
  public final LinearLayout llAdLabel;

  @NonNull
  public final TextView tvAdLabel;

  @NonNull
  public final TextView tvAdvertiser;

  private FloatAdDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdClose,
      @NonNull ImageView ivAdImg, @NonNull LinearLayout llAdLabel, @NonNull TextView tvAdLabel,
      @NonNull TextView tvAdvertiser) {
    this.rootView = rootView;
    this.ivAdClose = ivAdClose;
    this.ivAdImg = ivAdImg;
    this.llAdLabel = llAdLabel;
    this.tvAdLabel = tvAdLabel;
    this.tvAdvertiser = tvAdvertiser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root layout params fitting
    // that parent, and the addView below attaches it only on request. Passing true with a null
    // parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.float_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatAdDialogBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivAdClose;
      ImageView ivAdClose = rootView.findViewById(id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.ivAdImg;
      ImageView ivAdImg = rootView.findViewById(id);
      if (ivAdImg == null) {
        break missingId;
      }

      id = R.id.llAdLabel;
      LinearLayout llAdLabel = rootView.findViewById(id);
      if (llAdLabel == null) {
        break missingId;
      }

      id = R.id.tvAdLabel;
      TextView tvAdLabel = rootView.findViewById(id);
      if (tvAdLabel == null) {
        break missingId;
      }

      id = R.id.tvAdvertiser;
      TextView tvAdvertiser = rootView.findViewById(id);
      if (tvAdvertiser == null) {
        break missingId;
      }

      // bind must be handed the layout's top LinearLayout itself; a child view or a root of
      // another type causes a ClassCastException at this cast.
      return new FloatAdDialogBinding((LinearLayout) rootView, ivAdClose, ivAdImg, llAdLabel,
          tvAdLabel, tvAdvertiser);
    }
    // getResourceName turns the int id held in id back into its full resource name for the
    // message; for example, a missing tvAdLabel is reported by that name, and tvAdvertiser is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
