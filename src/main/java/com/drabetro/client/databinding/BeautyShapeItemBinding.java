/*
 * Binds the beauty_shape_item layout: a LinearLayout root holding a shadow view, an icon, the
 * icon's container and a text label. inflate creates the tree and calls bind. bind finds each
 * child by ID and, on the first missing one, throws a NullPointerException with its resource name.
 * A successful bind fills every field with a non-null view from the tree returned by getRoot.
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

import com.pdmi.studio.newmedia.people.video.R;

public final class BeautyShapeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class declared with assetShadow satisfies the lookup.
   */
  @NonNull
  public final View assetShadow;

  @NonNull
  public final ImageView shapeIcon;

  @NonNull
  public final RelativeLayout shapeIconLayout;

  @NonNull
  public final TextView shapeTxt;

  /**
   * Private, so bind's null checks run for every instance.
   */
  private BeautyShapeItemBinding(@NonNull LinearLayout rootView, @NonNull View assetShadow,
      @NonNull ImageView shapeIcon, @NonNull RelativeLayout shapeIconLayout,
      @NonNull TextView shapeTxt) {
    this.rootView = rootView;
    this.assetShadow = assetShadow;
    this.shapeIcon = shapeIcon;
    this.shapeIconLayout = shapeIconLayout;
    this.shapeTxt = shapeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeautyShapeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautyShapeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; addView below attaches it only when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.beauty_shape_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautyShapeItemBinding bind(@NonNull View rootView) {
    int id;
    // assetShadow uses a camelCase ID while the other three use underscore IDs like shape_icon,
    // and each lookup has to match the ID exactly as the layout declares it.
    missingId: {
      id = R.id.assetShadow;
      View assetShadow = rootView.findViewById(id);
      if (assetShadow == null) {
        break missingId;
      }

      id = R.id.shape_icon;
      ImageView shapeIcon = rootView.findViewById(id);
      if (shapeIcon == null) {
        break missingId;
      }

      id = R.id.shape_icon_layout;
      RelativeLayout shapeIconLayout = rootView.findViewById(id);
      if (shapeIconLayout == null) {
        break missingId;
      }

      id = R.id.shape_txt;
      TextView shapeTxt = rootView.findViewById(id);
      if (shapeTxt == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, otherwise ClassCastException is thrown
      // here.
      return new BeautyShapeItemBinding((LinearLayout) rootView, assetShadow, shapeIcon,
          shapeIconLayout, shapeTxt);
    }
    // For example, a layout without shape_txt yields a message ending in package:id/shape_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
