/*
 * Binds the item_fx layout: a LinearLayout root whose three children are found by ID, namely a
 * plain View, a CircleImageView and a TextView. The inflate overloads produce the tree, and bind
 * checks it in the order assetShadow, imageAsset, nameAsset, stopping at the first one absent.
 * Only a fully resolved tree reaches the private constructor.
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

import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View assetShadow;

  /**
   * Declared as CircleImageView, whereas the item_asset bindings declare a field of the same name
   * as ImageView. findViewById's generic result is cast on assignment, so a view of another class
   * under this ID fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView imageAsset;

  @NonNull
  public final TextView nameAsset;

  private ItemFxBinding(@NonNull LinearLayout rootView, @NonNull View assetShadow,
      @NonNull CircleImageView imageAsset, @NonNull TextView nameAsset) {
    this.rootView = rootView;
    this.assetShadow = assetShadow;
    this.imageAsset = imageAsset;
    this.nameAsset = nameAsset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFxBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.assetShadow;
      View assetShadow = rootView.findViewById(id);
      if (assetShadow == null) {
        break missingId;
      }

      id = R.id.imageAsset;
      CircleImageView imageAsset = rootView.findViewById(id);
      if (imageAsset == null) {
        break missingId;
      }

      id = R.id.nameAsset;
      TextView nameAsset = rootView.findViewById(id);
      if (nameAsset == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a root that is not a LinearLayout
      // is reported as a ClassCastException rather than a missing view.
      return new ItemFxBinding((LinearLayout) rootView, assetShadow, imageAsset, nameAsset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
