/*
 * Wraps the activity_show_image layout, a RelativeLayout root holding one ImageViewPaper, in a
 * typed field checked for null. The inflate overloads create the tree and pass its root to bind,
 * which returns a binding only if that view is found and throws NullPointerException naming its ID
 * otherwise.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.video.view.ImageViewPaper;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityShowImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set only by the private constructor, which only bind calls after a successful lookup, so it is
   * never null.
   */
  @NonNull
  public final ImageViewPaper viewPagerShowPhoto;

  private ActivityShowImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageViewPaper viewPagerShowPhoto) {
    this.rootView = rootView;
    this.viewPagerShowPhoto = viewPagerShowPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root itself. A true attachToParent
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The resource ID has an underscore in it, while the field name is viewPagerShowPhoto.
      id = R.id.viewPager_showPhoto;
      ImageViewPaper viewPagerShowPhoto = rootView.findViewById(id);
      if (viewPagerShowPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityShowImageBinding((RelativeLayout) rootView, viewPagerShowPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
