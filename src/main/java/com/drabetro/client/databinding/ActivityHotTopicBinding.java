/*
 * Binds the activity_hot_topic layout: a LinearLayout root that holds a FrameLayout container and
 * a TitleView. inflate builds the tree and passes its root to bind. bind finds both children by
 * id, or throws, naming the first one that is missing. The constructor then stores the root and
 * both views in final fields.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityHotTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHotTopicContainer;

  @NonNull
  public final TitleView titleView;

  private ActivityHotTopicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flHotTopicContainer, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.flHotTopicContainer = flHotTopicContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the layout root, not the parent, comes back for
    // bind. The parent, which must be non-null if attaching, is only used for LayoutParams until
    // addView below.
    View root = inflater.inflate(R.layout.activity_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried. If flHotTopicContainer is missing, the message names
    // flHotTopicContainer, and titleView is never looked up.
    missingId: {
      id = R.id.flHotTopicContainer;
      FrameLayout flHotTopicContainer = rootView.findViewById(id);
      if (flHotTopicContainer == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the inflated root is a
      // different class.
      return new ActivityHotTopicBinding((LinearLayout) rootView, flHotTopicContainer, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
