/*
 * Binds the item_theme layout: the RelativeLayout root, which is also exposed as assetItem, plus
 * eight views found beneath it, among them two CircleImageViews and two ImageViews. Both inflate
 * methods and direct calls end in bind. bind returns a binding only when all eight ids resolve;
 * otherwise it throws a NullPointerException naming the first absent one.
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

import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private root, exposed as a public field so callers can reach the root
   * without getRoot.
   */
  @NonNull
  public final RelativeLayout assetItem;

  @NonNull
  public final View border;

  @NonNull
  public final ImageView download;

  @NonNull
  public final TextView downloadingProgress;

  @NonNull
  public final CircleImageView imageAsset;

  @NonNull
  public final CircleImageView imageAssetMask;

  @NonNull
  public final RelativeLayout layoutAsset;

  @NonNull
  public final TextView nameAsset;

  @NonNull
  public final ImageView selected;

  /**
   * Private; bind supplies all ten arguments, passing the root twice, as rootView and as
   * assetItem.
   */
  private ItemThemeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout assetItem,
      @NonNull View border, @NonNull ImageView download, @NonNull TextView downloadingProgress,
      @NonNull CircleImageView imageAsset, @NonNull CircleImageView imageAssetMask,
      @NonNull RelativeLayout layoutAsset, @NonNull TextView nameAsset,
      @NonNull ImageView selected) {
    this.rootView = rootView;
    this.assetItem = assetItem;
    this.border = border;
    this.download = download;
    this.downloadingProgress = downloadingProgress;
    this.imageAsset = imageAsset;
    this.imageAssetMask = imageAssetMask;
    this.layoutAsset = layoutAsset;
    this.nameAsset = nameAsset;
    this.selected = selected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root here; attaching is done by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      // Taken from the root before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any id is checked.
      RelativeLayout assetItem = (RelativeLayout) rootView;

      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = (ImageView) rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.downloading_progress;
      TextView downloadingProgress = (TextView) rootView.findViewById(id);
      if (downloadingProgress == null) {
        break missingId;
      }

      id = R.id.imageAsset;
      CircleImageView imageAsset = (CircleImageView) rootView.findViewById(id);
      if (imageAsset == null) {
        break missingId;
      }

      id = R.id.imageAssetMask;
      CircleImageView imageAssetMask = (CircleImageView) rootView.findViewById(id);
      if (imageAssetMask == null) {
        break missingId;
      }

      id = R.id.layoutAsset;
      RelativeLayout layoutAsset = (RelativeLayout) rootView.findViewById(id);
      if (layoutAsset == null) {
        break missingId;
      }

      id = R.id.nameAsset;
      TextView nameAsset = (TextView) rootView.findViewById(id);
      if (nameAsset == null) {
        break missingId;
      }

      // This id is read from the Material library's R class. The lookup succeeds only if this tree
      // holds a view with that id, and that view must be an ImageView.
      id = com.google.android.material.R.id.selected;
      ImageView selected = (ImageView) rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      return new ItemThemeBinding((RelativeLayout) rootView, assetItem, border, download,
          downloadingProgress, imageAsset, imageAssetMask, layoutAsset, nameAsset, selected);
    }
    // The order of checks decides which name is reported. For example, with download and nameAsset
    // both absent, the message names download, since it is checked second, right after border.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
