/*
 * Collects the views of the fragment_video layout, a RelativeLayout root, into typed fields:
 * liveWindow, drawRect, the playback controls playImage, playSeekBar, currentPlaytime and
 * totalDuration, and several container layouts. inflate creates the tree and hands it to bind.
 * bind looks up each child by id in a fixed order and either returns a binding with every field
 * set or throws, naming the first id it could not find. totalLayout is not looked up at all; it is
 * the root view itself.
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

import com.drabetro.client.video.view.DrawRect;
import com.meicam.sdk.NvsLiveWindow;
import com.pdmi.studio.newmedia.people.video.R;

public final class FragmentVideoBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; the same object is also published as totalLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentPlaytime;

  @NonNull
  public final DrawRect drawRect;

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
  public final RelativeLayout totalLayout;

  @NonNull
  public final RelativeLayout voiceLayout;

  private FragmentVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentPlaytime, @NonNull DrawRect drawRect,
      @NonNull NvsLiveWindow liveWindow, @NonNull LinearLayout playBarLayout,
      @NonNull ImageView playImage, @NonNull RelativeLayout playLayout,
      @NonNull SeekBar playSeekBar, @NonNull RelativeLayout playerLayout,
      @NonNull TextView totalDuration, @NonNull RelativeLayout totalLayout,
      @NonNull RelativeLayout voiceLayout) {
    this.rootView = rootView;
    this.currentPlaytime = currentPlaytime;
    this.drawRect = drawRect;
    this.liveWindow = liveWindow;
    this.playBarLayout = playBarLayout;
    this.playImage = playImage;
    this.playLayout = playLayout;
    this.playSeekBar = playSeekBar;
    this.playerLayout = playerLayout;
    this.totalDuration = totalDuration;
    this.totalLayout = totalLayout;
    this.voiceLayout = voiceLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because the root is added by hand below. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.currentPlaytime;
      TextView currentPlaytime = (TextView) rootView.findViewById(id);
      if (currentPlaytime == null) {
        break missingId;
      }

      // Ids here mix snake_case with the camelCase field names, so the id to search for must be
      // read from this line, not inferred from the field.
      id = R.id.draw_rect;
      DrawRect drawRect = (DrawRect) rootView.findViewById(id);
      if (drawRect == null) {
        break missingId;
      }

      id = R.id.liveWindow;
      NvsLiveWindow liveWindow = (NvsLiveWindow) rootView.findViewById(id);
      if (liveWindow == null) {
        break missingId;
      }

      id = R.id.playBarLayout;
      LinearLayout playBarLayout = (LinearLayout) rootView.findViewById(id);
      if (playBarLayout == null) {
        break missingId;
      }

      id = R.id.playImage;
      ImageView playImage = (ImageView) rootView.findViewById(id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.playLayout;
      RelativeLayout playLayout = (RelativeLayout) rootView.findViewById(id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.play_seekBar;
      SeekBar playSeekBar = (SeekBar) rootView.findViewById(id);
      if (playSeekBar == null) {
        break missingId;
      }

      id = R.id.player_layout;
      RelativeLayout playerLayout = (RelativeLayout) rootView.findViewById(id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.totalDuration;
      TextView totalDuration = (TextView) rootView.findViewById(id);
      if (totalDuration == null) {
        break missingId;
      }

      // totalLayout is not searched for; it is the root cast to RelativeLayout, so it can never be
      // reported missing. At this point id still holds the id of totalDuration.
      RelativeLayout totalLayout = (RelativeLayout) rootView;

      id = R.id.voiceLayout;
      RelativeLayout voiceLayout = (RelativeLayout) rootView.findViewById(id);
      if (voiceLayout == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView and once as totalLayout, so both
      // fields reference the same RelativeLayout.
      return new FragmentVideoBinding((RelativeLayout) rootView, currentPlaytime, drawRect,
          liveWindow, playBarLayout, playImage, playLayout, playSeekBar, playerLayout,
          totalDuration, totalLayout, voiceLayout);
    }
    // id here is whichever lookup broke out first. For example, a layout without play_seekBar
    // yields a message naming that id even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
