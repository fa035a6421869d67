/*
 * Gives typed access to the photo image view and title text view of the edition selection item
 * layout. inflate builds the view tree and hands its root to bind. bind looks up each child by ID
 * in a fixed order and fails on the first one that is absent; otherwise the holder keeps the root
 * LinearLayout for getRoot.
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

public final class ViewSelectEditionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectItemPhotoRv;

  @NonNull
  public final TextView selectItemTitle;

  private ViewSelectEditionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectItemPhotoRv, @NonNull TextView selectItemTitle) {
    this.rootView = rootView;
    this.selectItemPhotoRv = selectItemPhotoRv;
    this.selectItemTitle = selectItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectEditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated item root is left detached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectEditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root itself. When attachToParent is
    // true, the separate addView does the attaching, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_select_edition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectEditionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Children are checked photo first, then title. If both are absent, the error names the
      // photo view, because the block is left at the first failure.
      id = R.id.select_item_photo_rv;
      ImageView selectItemPhotoRv = (ImageView) rootView.findViewById(id);
      if (selectItemPhotoRv == null) {
        break missingId;
      }

      id = R.id.select_item_title;
      TextView selectItemTitle = (TextView) rootView.findViewById(id);
      if (selectItemTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children have been found.
      return new ViewSelectEditionItemBinding((LinearLayout) rootView, selectItemPhotoRv,
          selectItemTitle);
    }
    // id still holds the last ID assigned before the break, which is the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
