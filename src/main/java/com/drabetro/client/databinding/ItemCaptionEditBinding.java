/*
 * Binds the item_caption_edit layout, which has the same shape as ItemAssetBinding: a LinearLayout
 * root reused as assetItem, holding an ImageView under imageAsset and a TextView under nameAsset.
 * The two classes share those view IDs and field names but inflate different layout resources.
 * Either bind method accepts any tree with that root type and those two IDs.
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

public final class ItemCaptionEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout assetItem;

  @NonNull
  public final ImageView imageAsset;

  @NonNull
  public final TextView nameAsset;

  private ItemCaptionEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout assetItem,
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
  public static ItemCaptionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaptionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the inflated LinearLayout itself rather
    // than parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.item_caption_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaptionEditBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      LinearLayout assetItem = (LinearLayout) rootView;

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

      // Reached only after both lookups succeed; the first argument and assetItem are the same
      // object.
      return new ItemCaptionEditBinding((LinearLayout) rootView, assetItem, imageAsset, nameAsset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
