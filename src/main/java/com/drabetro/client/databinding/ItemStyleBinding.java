/*
 * Binds the item_style layout: a RelativeLayout root with a border View and a CircleImageView
 * inside it. The binding is built by bind, reached from either inflate method or from an existing
 * tree.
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

public final class ItemStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final RelativeLayout styleItem;

  private ItemStyleBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull CircleImageView image, @NonNull RelativeLayout styleItem) {
    this.rootView = rootView;
    this.border = border;
    this.image = image;
    this.styleItem = styleItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStyleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      // This id is read from the ucrop R class. The lookup only succeeds if this tree holds a view
      // with that same id, and the cast needs it to be a CircleImageView.
      id = com.yalantis.ucrop.R.id.image;
      CircleImageView image = (CircleImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // styleItem is the root itself, not a lookup, so it cannot be missing; it and rootView refer
      // to the same object, and the cast needs the root to be a RelativeLayout.
      RelativeLayout styleItem = (RelativeLayout) rootView;

      return new ItemStyleBinding((RelativeLayout) rootView, border, image, styleItem);
    }
    // With only two lookups, the reported name is border if that view is absent, otherwise image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
