/*
 * Binds the item_activity layout, a RelativeLayout root holding an ImageView and a TextView.
 * inflate uses the app's layout resource, while bind takes its view IDs from the R classes of
 * other libraries imported here. findViewById matches only the numeric value of those IDs. The
 * root is exposed twice, through getRoot and as itemActivityLayout.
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

import com.yalantis.ucrop.R;

public final class ItemActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView; bind assigns it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout itemActivityLayout;

  @NonNull
  public final TextView text;

  private ItemActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout itemActivityLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.itemActivityLayout = itemActivityLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified app R class because the R imported in this
    // file belongs to another package.
    View root = inflater.inflate(com.pdmi.studio.newmedia.people.video.R.layout.item_activity,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // No lookup and no null check, since the root itself fills this field and cannot be missing;
      // the cast still fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout itemActivityLayout = (RelativeLayout) rootView;

      // Checked after image, so when both children are absent the exception names image.
      id = androidx.media.R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ItemActivityBinding((RelativeLayout) rootView, image, itemActivityLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
