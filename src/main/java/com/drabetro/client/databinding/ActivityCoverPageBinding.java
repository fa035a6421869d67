/*
 * Wraps the activity_cover_page layout, a LinearLayout root holding a FrameLayout, a horizontal
 * scroll view, an ImageView, an inner LinearLayout and a title bar. Inflation through either
 * overload ends in bind, which confirms each of the five children exists. bind then returns a
 * binding whose public final fields point at those views. Any absent child makes bind throw
 * instead of returning a partial binding.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityCoverPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flUcrop;

  @NonNull
  public final HorizontalScrollView hsvCoverList;

  @NonNull
  public final ImageView ivAlbumSelect;

  @NonNull
  public final LinearLayout llCoverList;

  @NonNull
  public final TitleView titleView;

  /**
   * Private, so a binding exists only once bind has located all five children.
   */
  private ActivityCoverPageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flUcrop,
      @NonNull HorizontalScrollView hsvCoverList, @NonNull ImageView ivAlbumSelect,
      @NonNull LinearLayout llCoverList, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.flUcrop = flUcrop;
    this.hsvCoverList = hsvCoverList;
    this.ivAlbumSelect = ivAlbumSelect;
    this.llCoverList = llCoverList;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoverPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent, equivalent to passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoverPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout params come from parent.
    // attachToParent set to true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_cover_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoverPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, with id naming it. If ivAlbumSelect is missing, only flUcrop
    // and hsvCoverList have been found by then.
    missingId: {
      id = R.id.flUcrop;
      FrameLayout flUcrop = rootView.findViewById(id);
      if (flUcrop == null) {
        break missingId;
      }

      id = R.id.hsvCoverList;
      HorizontalScrollView hsvCoverList = rootView.findViewById(id);
      if (hsvCoverList == null) {
        break missingId;
      }

      id = R.id.ivAlbumSelect;
      ImageView ivAlbumSelect = rootView.findViewById(id);
      if (ivAlbumSelect == null) {
        break missingId;
      }

      id = R.id.llCoverList;
      LinearLayout llCoverList = rootView.findViewById(id);
      if (llCoverList == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCoverPageBinding((LinearLayout) rootView, flUcrop, hsvCoverList,
          ivAlbumSelect, llCoverList, titleView);
    }
    // A missing view surfaces as a NullPointerException carrying the resource name of the failed
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
