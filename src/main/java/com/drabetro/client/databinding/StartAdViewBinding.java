/*
 * Wraps the start_ad_view layout: a RelativeLayout holding image, text and layout views plus a
 * player VideoView, all looked up once and kept as final fields. The path runs from inflate, which
 * creates the view tree, to bind, which resolves all ten children by id. bind then either returns
 * the filled holder or throws a NullPointerException naming the first id it did not find. The
 * holder keeps no other state.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class StartAdViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdVolume;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPosterImg;

  @NonNull
  public final LinearLayout llAdJump;

  @NonNull
  public final LinearLayout llAdLabel;

  @NonNull
  public final RelativeLayout rlLogoBg;

  @NonNull
  public final TextView tvAdJumpNext;

  @NonNull
  public final TextView tvAdLabel;

  @NonNull
  public final TextView tvAdvertiser;

  /**
   * A VideoView from the player library rather than the platform one, so the layout element under
   * this id must be that class or a subclass of it.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Called only from bind after every lookup has returned a non-null view, which is why every
   * parameter can be marked NonNull.
   */
  private StartAdViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdVolume,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPosterImg, @NonNull LinearLayout llAdJump,
      @NonNull LinearLayout llAdLabel, @NonNull RelativeLayout rlLogoBg,
      @NonNull TextView tvAdJumpNext, @NonNull TextView tvAdLabel, @NonNull TextView tvAdvertiser,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivAdVolume = ivAdVolume;
    this.ivLogo = ivLogo;
    this.ivPosterImg = ivPosterImg;
    this.llAdJump = llAdJump;
    this.llAdLabel = llAdLabel;
    this.rlLogoBg = rlLogoBg;
    this.tvAdJumpNext = tvAdJumpNext;
    this.tvAdLabel = tvAdLabel;
    this.tvAdvertiser = tvAdvertiser;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the ad view itself instead of the
    // parent. The parent, if given, only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.start_ad_view, parent, false);
    // The view is added after inflation so that bind still receives the ad view as its root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartAdViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Ten lookups run in declaration order, and a null from any of them breaks out of the block.
    // id keeps the last assigned value, which is the missing view's id.
    missingId: {
      id = R.id.ivAdVolume;
      ImageView ivAdVolume = rootView.findViewById(id);
      if (ivAdVolume == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPosterImg;
      ImageView ivPosterImg = rootView.findViewById(id);
      if (ivPosterImg == null) {
        break missingId;
      }

      id = R.id.llAdJump;
      LinearLayout llAdJump = rootView.findViewById(id);
      if (llAdJump == null) {
        break missingId;
      }

      id = R.id.llAdLabel;
      LinearLayout llAdLabel = rootView.findViewById(id);
      if (llAdLabel == null) {
        break missingId;
      }

      id = R.id.rlLogoBg;
      RelativeLayout rlLogoBg = rootView.findViewById(id);
      if (rlLogoBg == null) {
        break missingId;
      }

      id = R.id.tvAdJumpNext;
      TextView tvAdJumpNext = rootView.findViewById(id);
      if (tvAdJumpNext == null) {
        break missingId;
      }

      id = R.id.tvAdLabel;
      TextView tvAdLabel = rootView.findViewById(id);
      if (tvAdLabel == null) {
        break missingId;
      }

      id = R.id.tvAdvertiser;
      TextView tvAdvertiser = rootView.findViewById(id);
      if (tvAdvertiser == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all ten views exist. The cast requires the layout root to be a
      // RelativeLayout, otherwise a ClassCastException is thrown.
      return new StartAdViewBinding((RelativeLayout) rootView, ivAdVolume, ivLogo, ivPosterImg,
          llAdJump, llAdLabel, rlLogoBg, tvAdJumpNext, tvAdLabel, tvAdvertiser, videoView);
    }
    // The numeric id is converted to its resource name for the message. For example, a layout with
    // no videoView but all the other views reports videoView, because it is checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
