/*
 * Binds the nv_activity_preview_video layout, whose RelativeLayout root holds a required
 * VideoView. bind takes mainLayout from the root itself and looks up only video_view by id. It
 * throws NullPointerException with the resource name of video_view when that view is not found.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class NvActivityPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root view. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final VideoView videoView;

  private NvActivityPreviewVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NvActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NvActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so inflate returns the layout root, which becomes both rootView and
    // mainLayout.
    View root = inflater.inflate(R.layout.nv_activity_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NvActivityPreviewVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // No null check is needed because this is the root itself. The cast throws
      // ClassCastException if the root is not a RelativeLayout, and this happens before id is ever
      // set.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      // The only id checked. If it is missing, the break leaves id at R.id.video_view for the
      // message.
      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as mainLayout.
      return new NvActivityPreviewVideoBinding((RelativeLayout) rootView, mainLayout, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
