/*
 * Binds the item_asset layout: a LinearLayout root that holds an ImageView and a TextView. inflate
 * builds the tree and defers to bind, which checks the two children and reuses the root for
 * assetItem. As a result getRoot and assetItem refer to the same LinearLayout.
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

public final class ItemAssetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout assetItem;

  @NonNull
  public final ImageView imageAsset;

  @NonNull
  public final TextView nameAsset;

  private ItemAssetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout assetItem,
      @NonNull ImageView imageAsset, @NonNull TextView nameAsset) {
    this.rootView = rootView;
    this.assetItem = assetItem;
    this.imageAsset = imageAsset;
    this.nameAsset = nameAsset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_asset, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Runs before id is ever set, so this step cannot reach the error path; a root of another
      // type throws ClassCastException instead of the missing-view exception.
      LinearLayout assetItem = (LinearLayout) rootView;

      // imageAsset is looked up before nameAsset, so when both are absent the exception names
      // imageAsset.
      id = R.id.imageAsset;
      ImageView imageAsset = rootView.findViewById(id);
      if (imageAsset == null) {
        break missingId;
      }

      id = R.id.nameAsset;
      TextView nameAsset = rootView.findViewById(id);
      if (nameAsset == null) {
        break missingId;
      }

      return new ItemAssetBinding((LinearLayout) rootView, assetItem, imageAsset, nameAsset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
