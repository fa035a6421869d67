/*
 * Inflates or binds the timespanext layout and exposes seventeen of its descendants,
 * RelativeLayout containers, ImageView children and one plain View, as final fields next to the
 * RelativeLayout root. Both inflate overloads delegate to bind, which resolves every child by id
 * in a fixed order and constructs the binding only when none is missing. Field order, constructor
 * parameter order and lookup order all match, so a new child must be added consistently in all
 * three places.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class TimespanextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lBottomLayout;

  @NonNull
  public final ImageView lLeftHandle;

  @NonNull
  public final RelativeLayout lLeftHandleLayout;

  @NonNull
  public final ImageView lRightHandle;

  @NonNull
  public final RelativeLayout lRightHandleLayout;

  @NonNull
  public final RelativeLayout lTopHandle;

  /**
   * Here the leftHandle id must resolve to a RelativeLayout, whereas in the timespan layout the
   * same id is read as an ImageView; the expected type depends on which binding class is used.
   */
  @NonNull
  public final RelativeLayout leftHandle;

  @NonNull
  public final ImageView leftHandleImage;

  @NonNull
  public final RelativeLayout rBottomLayout;

  @NonNull
  public final ImageView rLeftHandle;

  @NonNull
  public final RelativeLayout rLeftHandleLayout;

  @NonNull
  public final ImageView rRightHandle;

  @NonNull
  public final RelativeLayout rRightHandleLayout;

  @NonNull
  public final RelativeLayout rTopHandle;

  @NonNull
  public final RelativeLayout rightHandle;

  @NonNull
  public final ImageView rightHandleImage;

  @NonNull
  public final View timeSpanShadow;

  /**
   * Eighteen positional parameters, many of the same type side by side; swapping two
   * RelativeLayout or two ImageView arguments still compiles and silently assigns the wrong view
   * to a field.
   */
  private TimespanextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lBottomLayout, @NonNull ImageView lLeftHandle,
      @NonNull RelativeLayout lLeftHandleLayout, @NonNull ImageView lRightHandle,
      @NonNull RelativeLayout lRightHandleLayout, @NonNull RelativeLayout lTopHandle,
      @NonNull RelativeLayout leftHandle, @NonNull ImageView leftHandleImage,
      @NonNull RelativeLayout rBottomLayout, @NonNull ImageView rLeftHandle,
      @NonNull RelativeLayout rLeftHandleLayout, @NonNull ImageView rRightHandle,
      @NonNull RelativeLayout rRightHandleLayout, @NonNull RelativeLayout rTopHandle,
      @NonNull RelativeLayout rightHandle, @NonNull ImageView rightHandleImage,
      @NonNull View timeSpanShadow) {
    this.rootView = rootView;
    this.lBottomLayout = lBottomLayout;
    this.lLeftHandle = lLeftHandle;
    this.lLeftHandleLayout = lLeftHandleLayout;
    this.lRightHandle = lRightHandle;
    this.lRightHandleLayout = lRightHandleLayout;
    this.lTopHandle = lTopHandle;
    this.leftHandle = leftHandle;
    this.leftHandleImage = leftHandleImage;
    this.rBottomLayout = rBottomLayout;
    this.rLeftHandle = rLeftHandle;
    this.rLeftHandleLayout = rLeftHandleLayout;
    this.rRightHandle = rRightHandle;
    this.rRightHandleLayout = rRightHandleLayout;
    this.rTopHandle = rTopHandle;
    this.rightHandle = rightHandle;
    this.rightHandleImage = rightHandleImage;
    this.timeSpanShadow = timeSpanShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimespanextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimespanextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root itself, not the parent; the parent
    // only shapes layout params.
    View root = inflater.inflate(R.layout.timespanext, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimespanextBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block to the exception below, skipping the constructor
    // call entirely.
    missingId: {
      id = R.id.lBottomLayout;
      // The assignment casts the found view, so a view under this id that is not a RelativeLayout
      // throws ClassCastException rather than reporting a missing id.
      RelativeLayout lBottomLayout = rootView.findViewById(id);
      if (lBottomLayout == null) {
        break missingId;
      }

      id = R.id.lLeftHandle;
      ImageView lLeftHandle = rootView.findViewById(id);
      if (lLeftHandle == null) {
        break missingId;
      }

      id = R.id.lLeftHandleLayout;
      RelativeLayout lLeftHandleLayout = rootView.findViewById(id);
      if (lLeftHandleLayout == null) {
        break missingId;
      }

      id = R.id.lRightHandle;
      ImageView lRightHandle = rootView.findViewById(id);
      if (lRightHandle == null) {
        break missingId;
      }

      id = R.id.lRightHandleLayout;
      RelativeLayout lRightHandleLayout = rootView.findViewById(id);
      if (lRightHandleLayout == null) {
        break missingId;
      }

      id = R.id.lTopHandle;
      RelativeLayout lTopHandle = rootView.findViewById(id);
      if (lTopHandle == null) {
        break missingId;
      }

      id = R.id.leftHandle;
      RelativeLayout leftHandle = rootView.findViewById(id);
      if (leftHandle == null) {
        break missingId;
      }

      id = R.id.leftHandleImage;
      ImageView leftHandleImage = rootView.findViewById(id);
      if (leftHandleImage == null) {
        break missingId;
      }

      // The r-prefixed lookups mirror the l-prefixed ones above, each with the same view type for
      // the matching name.
      id = R.id.rBottomLayout;
      RelativeLayout rBottomLayout = rootView.findViewById(id);
      if (rBottomLayout == null) {
        break missingId;
      }

      id = R.id.rLeftHandle;
      ImageView rLeftHandle = rootView.findViewById(id);
      if (rLeftHandle == null) {
        break missingId;
      }

      id = R.id.rLeftHandleLayout;
      RelativeLayout rLeftHandleLayout = rootView.findViewById(id);
      if (rLeftHandleLayout == null) {
        break missingId;
      }

      id = R.id.rRightHandle;
      ImageView rRightHandle = rootView.findViewById(id);
      if (rRightHandle == null) {
        break missingId;
      }

      id = R.id.rRightHandleLayout;
      RelativeLayout rRightHandleLayout = rootView.findViewById(id);
      if (rRightHandleLayout == null) {
        break missingId;
      }

      id = R.id.rTopHandle;
      RelativeLayout rTopHandle = rootView.findViewById(id);
      if (rTopHandle == null) {
        break missingId;
      }

      id = R.id.rightHandle;
      RelativeLayout rightHandle = rootView.findViewById(id);
      if (rightHandle == null) {
        break missingId;
      }

      id = R.id.rightHandleImage;
      ImageView rightHandleImage = rootView.findViewById(id);
      if (rightHandleImage == null) {
        break missingId;
      }

      id = R.id.timeSpanShadow;
      // Read as plain View, so whatever type the layout declares for this id is accepted.
      View timeSpanShadow = rootView.findViewById(id);
      if (timeSpanShadow == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly; the cast fails if the
      // layout root is not a RelativeLayout.
      return new TimespanextBinding((RelativeLayout) rootView, lBottomLayout, lLeftHandle,
          lLeftHandleLayout, lRightHandle, lRightHandleLayout, lTopHandle, leftHandle,
          leftHandleImage, rBottomLayout, rLeftHandle, rLeftHandleLayout, rRightHandle,
          rRightHandleLayout, rTopHandle, rightHandle, rightHandleImage, timeSpanShadow);
    }
    // Only the first missing id is reported: if lBottomLayout and timeSpanShadow were both absent,
    // the message names lBottomLayout, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
