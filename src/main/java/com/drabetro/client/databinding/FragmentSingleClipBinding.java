/*
 * Binds a single-clip player layout rooted in a RelativeLayout: an NvsLiveWindow view, an
 * ImageView with id playImage, a SeekBar with current and total time text views, a bordering View
 * and several container layouts. As in the other bindings here, inflate produces the tree and bind
 * turns it into typed fields by id, throwing on the first absent view.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meicam.sdk.NvsLiveWindow;
import com.pdmi.studio.newmedia.people.video.R;

public final class FragmentSingleClipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final TextView currentPlaytime;

  /**
   * The one field whose type comes from the com.meicam.sdk package; bind finds it by id like the
   * platform views.
   */
  @NonNull
  public final NvsLiveWindow liveWindow;

  @NonNull
  public final LinearLayout playBarLayout;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final RelativeLayout playLayout;

  @NonNull
  public final SeekBar playSeekBar;

  @NonNull
  public final RelativeLayout playerLayout;

  @NonNull
  public final TextView totalDuration;

  @NonNull
  public final RelativeLayout voiceLayout;

  /**
   * Private, so instances come only from bind after all ten children have been found.
   */
  private FragmentSingleClipBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull TextView currentPlaytime, @NonNull NvsLiveWindow liveWindow,
      @NonNull LinearLayout playBarLayout, @NonNull ImageView playImage,
      @NonNull RelativeLayout playLayout, @NonNull SeekBar playSeekBar,
      @NonNull RelativeLayout playerLayout, @NonNull TextView totalDuration,
      @NonNull RelativeLayout voiceLayout) {
    this.rootView = rootView;
    this.border = border;
    this.currentPlaytime = currentPlaytime;
    this.liveWindow = liveWindow;
    this.playBarLayout = playBarLayout;
    this.playImage = playImage;
    this.playLayout = playLayout;
    this.playSeekBar = playSeekBar;
    this.playerLayout = playerLayout;
    this.totalDuration = totalDuration;
    this.voiceLayout = voiceLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleClipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; attaching is the separate addView step when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_single_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleClipBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.currentPlaytime;
      TextView currentPlaytime = rootView.findViewById(id);
      if (currentPlaytime == null) {
        break missingId;
      }

      id = R.id.liveWindow;
      // findViewById is generic, so a view with this id but of another class throws
      // ClassCastException at this assignment instead of reaching the missing-id path.
      NvsLiveWindow liveWindow = rootView.findViewById(id);
      if (liveWindow == null) {
        break missingId;
      }

      id = R.id.playBarLayout;
      LinearLayout playBarLayout = rootView.findViewById(id);
      if (playBarLayout == null) {
        break missingId;
      }

      id = R.id.playImage;
      ImageView playImage = rootView.findViewById(id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.playLayout;
      RelativeLayout playLayout = rootView.findViewById(id);
      if (playLayout == null) {
        break missingId;
      }

      // Ids in this layout mix naming styles: play_seekBar and player_layout map to the fields
      // playSeekBar and playerLayout, so search the layout for the underscored names.
      id = R.id.play_seekBar;
      SeekBar playSeekBar = rootView.findViewById(id);
      if (playSeekBar == null) {
        break missingId;
      }

      id = R.id.player_layout;
      RelativeLayout playerLayout = rootView.findViewById(id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.totalDuration;
      TextView totalDuration = rootView.findViewById(id);
      if (totalDuration == null) {
        break missingId;
      }

      id = R.id.voiceLayout;
      RelativeLayout voiceLayout = rootView.findViewById(id);
      if (voiceLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree is not rooted in a RelativeLayout,
      // even when every child was found.
      return new FragmentSingleClipBinding((RelativeLayout) rootView, border, currentPlaytime,
          liveWindow, playBarLayout, playImage, playLayout, playSeekBar, playerLayout, totalDuration,
          voiceLayout);
    }
    // id holds the last lookup tried, e.g. R.id.voiceLayout when only that view is missing, which
    // gives a message naming package:id/voiceLayout after nine successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
