/*
 * Binds the item_background layout: a RelativeLayout root, a plain View found by the border ID and
 * a CircleImageView from the circleimageview library. bind reuses the root as backgroundItem, then
 * looks up border and image in that order and throws for the first one absent. On success the
 * private constructor stores all four references.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backgroundItem;

  /**
   * Typed only as View, so the binding accepts whatever widget class the layout uses under this
   * ID.
   */
  @NonNull
  public final View border;

  @NonNull
  public final CircleImageView image;

  private ItemBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundItem, @NonNull View border,
      @NonNull CircleImageView image) {
    this.rootView = rootView;
    this.backgroundItem = backgroundItem;
    this.border = border;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Taken from the root without a lookup, so backgroundItem and getRoot return the same
      // RelativeLayout.
      RelativeLayout backgroundItem = (RelativeLayout) rootView;

      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      // This ID comes from the uCrop library's R class; findViewById compares IDs as integers, so
      // the lookup succeeds only when that value matches the ID on the inflated view.
      id = com.yalantis.ucrop.R.id.image;
      CircleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new ItemBackgroundBinding((RelativeLayout) rootView, backgroundItem, border, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
