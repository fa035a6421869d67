/*
 * Holds typed references to the title and video views of the activity_player layout, whose root is
 * a RelativeLayout. inflate creates the tree and hands its root to bind. bind looks up both
 * children by id and throws a NullPointerException naming the first one that is missing; otherwise
 * it wraps all three views in an instance that never changes.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final VideoView videoView;

  private ActivityPlayerBinding(@NonNull RelativeLayout rootView, @NonNull TitleView titleView,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the layout's own root comes back, then adds it to parent only when
   * asked; parent must be non-null in that case.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * titleView is checked before videoView, so when both are absent the error names titleView. A
   * root that is not a RelativeLayout fails its cast with ClassCastException only after both
   * lookups have passed.
   */
  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.titleView;
      TitleView titleView = (TitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = (VideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityPlayerBinding((RelativeLayout) rootView, titleView, videoView);
    }
    // id holds whichever of the two ids was assigned last before the break, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
