/*
 * Holds typed references to the five child views of the nv_item_selectmedia layout, all under a
 * RelativeLayout root. The no-parent inflate delegates to the three-argument form, which inflates
 * the tree detached, optionally adds it to the given parent and calls bind. bind checks each id in
 * declaration order, stops at the first one that is missing, and otherwise passes every view to
 * the private constructor. Callers can also call bind directly on a view that was inflated
 * elsewhere.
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

public final class NvItemSelectmediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemCheck;

  @NonNull
  public final RelativeLayout itemCheckLayout;

  /**
   * Declared as a plain View, so any view class placed under item_disable_view binds without a
   * cast failure.
   */
  @NonNull
  public final View itemDisableView;

  @NonNull
  public final TextView itemDuration;

  @NonNull
  public final ImageView itemImage;

  private NvItemSelectmediaBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemCheck,
      @NonNull RelativeLayout itemCheckLayout, @NonNull View itemDisableView,
      @NonNull TextView itemDuration, @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.itemCheck = itemCheck;
    this.itemCheckLayout = itemCheckLayout;
    this.itemDisableView = itemDisableView;
    this.itemDuration = itemDuration;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NvItemSelectmediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // carries no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NvItemSelectmediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nv_item_selectmedia, parent, false);
    // Adding the view here, after inflating it detached, lets one code path serve both attached
    // and detached callers.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NvItemSelectmediaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either assigns its local variable or sets id and breaks out, so reaching the
    // constructor means all five views were found.
    missingId: {
      TextView itemCheck = rootView.findViewById(R.id.item_check);
      if (itemCheck == null) {
        id = R.id.item_check;
        break missingId;
      }

      RelativeLayout itemCheckLayout = rootView.findViewById(R.id.item_check_layout);
      if (itemCheckLayout == null) {
        id = R.id.item_check_layout;
        break missingId;
      }

      View itemDisableView = rootView.findViewById(R.id.item_disable_view);
      if (itemDisableView == null) {
        id = R.id.item_disable_view;
        break missingId;
      }

      TextView itemDuration = rootView.findViewById(R.id.item_duration);
      if (itemDuration == null) {
        id = R.id.item_duration;
        break missingId;
      }

      ImageView itemImage = rootView.findViewById(R.id.item_image);
      if (itemImage == null) {
        id = R.id.item_image;
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; binding a root of another class throws
      // ClassCastException, but only after all five lookups have succeeded.
      return new NvItemSelectmediaBinding((RelativeLayout) rootView, itemCheck, itemCheckLayout,
          itemDisableView, itemDuration, itemImage);
    }
    // Example: if item_check is found but item_check_layout is not, id is R.id.item_check_layout
    // and the message ends with its name in the form package:id/item_check_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
