/*
 * Binds the banner_special_item_view layout: a RelativeLayout root with six children found by ID.
 * inflate creates the view tree and hands it to bind. bind checks each child in turn and throws a
 * NullPointerException naming the first missing ID. Once an instance exists, all six public fields
 * refer to views inside the tree returned by getRoot.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.RoundImageView;
import com.pdmi.studio.newmedia.people.video.R;

public final class BannerSpecialItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSpecial;

  /**
   * Typed as the app's RoundImageView, so the layout has to declare that class for ivThumb, or the
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView ivThumb;

  @NonNull
  public final RelativeLayout rlThumb;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvEnterSpecial;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is ever null.
   */
  private BannerSpecialItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSpecial, @NonNull RoundImageView ivThumb,
      @NonNull RelativeLayout rlThumb, @NonNull TextView tvBrief,
      @NonNull TextView tvEnterSpecial, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSpecial = ivSpecial;
    this.ivThumb = ivThumb;
    this.rlThumb = rlThumb;
    this.tvBrief = tvBrief;
    this.tvEnterSpecial = tvEnterSpecial;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerSpecialItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is created detached and uses no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerSpecialItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachToParent is true, addView runs afterwards on
    // parent, which has to be non-null then.
    View root = inflater.inflate(R.layout.banner_special_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerSpecialItemViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below jumps to the throw after this block, with id still set to the
    // ID that was not found.
    missingId: {
      id = R.id.ivSpecial;
      ImageView ivSpecial = rootView.findViewById(id);
      if (ivSpecial == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.rlThumb;
      RelativeLayout rlThumb = rootView.findViewById(id);
      if (rlThumb == null) {
        break missingId;
      }

      id = R.id.tvBrief;
      TextView tvBrief = rootView.findViewById(id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tvEnterSpecial;
      TextView tvEnterSpecial = rootView.findViewById(id);
      if (tvEnterSpecial == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so changing the layout's root type means changing this
      // class too.
      return new BannerSpecialItemViewBinding((RelativeLayout) rootView, ivSpecial, ivThumb,
          rlThumb, tvBrief, tvEnterSpecial, tvTitle);
    }
    // For example, a layout without tvBrief gives a message ending in package:id/tvBrief.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
