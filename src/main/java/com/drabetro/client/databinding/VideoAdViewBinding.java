/*
 * Binds the video_ad_view layout, a RelativeLayout root holding a VideoView from the
 * xyz.doikki.videoplayer library as adPlayer. inflate creates the tree detached, optionally adds
 * it to the parent, and defers to bind for the lookup.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class VideoAdViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoView adPlayer;

  private VideoAdViewBinding(@NonNull RelativeLayout rootView, @NonNull VideoView adPlayer) {
    this.rootView = rootView;
    this.adPlayer = adPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the layout root for bind; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.video_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAdViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.adPlayer;
      // The view with id adPlayer must be this VideoView type or a subclass, or the assignment
      // throws ClassCastException.
      VideoView adPlayer = rootView.findViewById(id);
      if (adPlayer == null) {
        break missingId;
      }

      return new VideoAdViewBinding((RelativeLayout) rootView, adPlayer);
    }
    // The player is the only required child, so this is reached only when adPlayer is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
