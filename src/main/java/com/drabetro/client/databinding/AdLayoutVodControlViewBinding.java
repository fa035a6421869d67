/*
 * Gives typed access to the ten views of the ad_layout_vod_control_view layout, a FrameLayout root
 * with nine children. The inflate overloads create that tree and pass its root to bind. bind finds
 * each child by id, casts it to the field's class and builds the binding only after all nine
 * lookups succeed. Several ids are in snake_case while the fields are in camelCase, so a field
 * name and the id it came from can differ.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

/**
 * The constructor is private; bind supplies the one path to an instance, and it never passes a
 * null view.
 */
public final class AdLayoutVodControlViewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, the class bind checks the top view against.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivPlayCenter;

  @NonNull
  public final LinearLayout llAdLabel;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvAdLabel;

  @NonNull
  public final TextView tvAdvertiser;

  @NonNull
  public final TextView volumeHorn;

  private AdLayoutVodControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ProgressBar bottomProgress,
      @NonNull ImageView fullscreen, @NonNull ImageView ivPlayCenter,
      @NonNull LinearLayout llAdLabel, @NonNull SeekBar seekBar, @NonNull TextView tvAdLabel,
      @NonNull TextView tvAdvertiser, @NonNull TextView volumeHorn) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomProgress = bottomProgress;
    this.fullscreen = fullscreen;
    this.ivPlayCenter = ivPlayCenter;
    this.llAdLabel = llAdLabel;
    this.seekBar = seekBar;
    this.tvAdLabel = tvAdLabel;
    this.tvAdvertiser = tvAdvertiser;
    this.volumeHorn = volumeHorn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the new FrameLayout root, which
    // bind needs; the parent argument only shapes its layout params.
    View root = inflater.inflate(R.layout.ad_layout_vod_control_view, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdLayoutVodControlViewBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so that it is still set when a failed check breaks out.
    int id;
    // Checks run in field order and stop at the first absent view. Example: if bottom_container,
    // bottom_progress and fullscreen exist but iv_play_center does not, the fourth check breaks
    // with id equal to R.id.iv_play_center, and llAdLabel onward are never searched.
    missingId: {
      // The snake_case id fills the camelCase field bottomContainer; an error would report
      // "bottom_container", not the field name.
      id = R.id.bottom_container;
      LinearLayout bottomContainer = (LinearLayout) rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = (ProgressBar) rootView.findViewById(id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = (ImageView) rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_play_center;
      ImageView ivPlayCenter = (ImageView) rootView.findViewById(id);
      if (ivPlayCenter == null) {
        break missingId;
      }

      id = R.id.llAdLabel;
      LinearLayout llAdLabel = (LinearLayout) rootView.findViewById(id);
      if (llAdLabel == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvAdLabel;
      TextView tvAdLabel = (TextView) rootView.findViewById(id);
      if (tvAdLabel == null) {
        break missingId;
      }

      id = R.id.tvAdvertiser;
      TextView tvAdvertiser = (TextView) rootView.findViewById(id);
      if (tvAdvertiser == null) {
        break missingId;
      }

      // volume_horn is cast to TextView, so the layout must declare that id on a TextView or a
      // subclass; an ImageView there throws ClassCastException.
      id = R.id.volume_horn;
      TextView volumeHorn = (TextView) rootView.findViewById(id);
      if (volumeHorn == null) {
        break missingId;
      }

      // The top view is cast to FrameLayout; a different root class throws here even when all
      // children were found.
      return new AdLayoutVodControlViewBinding((FrameLayout) rootView, bottomContainer,
          bottomProgress, fullscreen, ivPlayCenter, llAdLabel, seekBar, tvAdLabel, tvAdvertiser,
          volumeHorn);
    }
    // Reports the resource entry name, so a failure in the example above names "id/iv_play_center"
    // rather than ivPlayCenter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
