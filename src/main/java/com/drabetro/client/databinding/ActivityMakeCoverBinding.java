/*
 * Binds the activity_make_cover layout, a LinearLayout root, to its EditTitleBar and a
 * RelativeLayout named videoLayout. The inflate methods create the view tree, and bind checks that
 * both children exist before wrapping them. A missing child yields a NullPointerException naming
 * its resource.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.video.view.EditTitleBar;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityMakeCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTitleBar titleBar;

  @NonNull
  public final RelativeLayout videoLayout;

  private ActivityMakeCoverBinding(@NonNull LinearLayout rootView, @NonNull EditTitleBar titleBar,
      @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent through here would make inflate return the parent instead of the new
    // root, and bind could not use that. So the flag is handled separately by addView.
    View root = inflater.inflate(R.layout.activity_make_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakeCoverBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.title_bar;
      EditTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. titleBar is checked first, so if both children are
      // missing the message names title_bar.
      return new ActivityMakeCoverBinding((LinearLayout) rootView, titleBar, videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
