/*
 * Gives typed access to the views of the activity_video_edit layout, whose outer view is a
 * RelativeLayout. inflate inflates the layout, attaches it to a parent if asked, and passes the
 * root to bind. bind checks 21 required ids in a fixed order and creates the binding only when
 * every lookup succeeds. Otherwise it throws an exception naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.video.view.CustomTitleBar;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityVideoEditBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to RelativeLayout, so the layout's outer
   * view must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView assetRecycleList;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout compilePage;

  @NonNull
  public final TextView currentPlaytime;

  @NonNull
  public final SeekBar dubbingSeekBar;

  @NonNull
  public final TextView dubbingSeekBarValue;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final TextView generateVideo;

  @NonNull
  public final SeekBar musicVoiceSeekBar;

  @NonNull
  public final TextView musicVoiceSeekBarValue;

  @NonNull
  public final LinearLayout playBarLayout;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final RelativeLayout playLayout;

  /**
   * The field names are camelCase even where the ids are not. This one is bound from
   * R.id.play_seekBar, titleBar from R.id.title_bar and videoLayout from R.id.video_layout.
   */
  @NonNull
  public final SeekBar playSeekBar;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView totalDuration;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final SeekBar videoVoiceSeekBar;

  @NonNull
  public final TextView videoVoiceSeekBarValue;

  @NonNull
  public final RelativeLayout voiceLayout;

  @NonNull
  public final LinearLayout volumeUpLayout;

  /**
   * Called only from bind once all 21 views are non-null. It stores each reference without
   * checking or copying it, so the fields never change afterwards.
   */
  private ActivityVideoEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView assetRecycleList, @NonNull LinearLayout bottomLayout,
      @NonNull RelativeLayout compilePage, @NonNull TextView currentPlaytime,
      @NonNull SeekBar dubbingSeekBar, @NonNull TextView dubbingSeekBarValue,
      @NonNull ImageView finish, @NonNull TextView generateVideo,
      @NonNull SeekBar musicVoiceSeekBar, @NonNull TextView musicVoiceSeekBarValue,
      @NonNull LinearLayout playBarLayout, @NonNull ImageView playImage,
      @NonNull RelativeLayout playLayout, @NonNull SeekBar playSeekBar,
      @NonNull CustomTitleBar titleBar, @NonNull TextView totalDuration,
      @NonNull RelativeLayout videoLayout, @NonNull SeekBar videoVoiceSeekBar,
      @NonNull TextView videoVoiceSeekBarValue, @NonNull RelativeLayout voiceLayout,
      @NonNull LinearLayout volumeUpLayout) {
    this.rootView = rootView;
    this.assetRecycleList = assetRecycleList;
    this.bottomLayout = bottomLayout;
    this.compilePage = compilePage;
    this.currentPlaytime = currentPlaytime;
    this.dubbingSeekBar = dubbingSeekBar;
    this.dubbingSeekBarValue = dubbingSeekBarValue;
    this.finish = finish;
    this.generateVideo = generateVideo;
    this.musicVoiceSeekBar = musicVoiceSeekBar;
    this.musicVoiceSeekBarValue = musicVoiceSeekBarValue;
    this.playBarLayout = playBarLayout;
    this.playImage = playImage;
    this.playLayout = playLayout;
    this.playSeekBar = playSeekBar;
    this.titleBar = titleBar;
    this.totalDuration = totalDuration;
    this.videoLayout = videoLayout;
    this.videoVoiceSeekBar = videoVoiceSeekBar;
    this.videoVoiceSeekBarValue = videoVoiceSeekBarValue;
    this.voiceLayout = voiceLayout;
    this.volumeUpLayout = volumeUpLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if present, only supplies layout params, and
    // the return value is the layout's root, never the parent.
    View root = inflater.inflate(R.layout.activity_video_edit, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here, before any
    // lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out to the throw below. The return at the end of the block is reached
    // only when nothing was missing.
    missingId: {
      // id is updated before each findViewById, so after a break it identifies the lookup that
      // failed.
      id = R.id.assetRecycleList;
      RecyclerView assetRecycleList = rootView.findViewById(id);
      if (assetRecycleList == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.compilePage;
      RelativeLayout compilePage = rootView.findViewById(id);
      if (compilePage == null) {
        break missingId;
      }

      id = R.id.currentPlaytime;
      TextView currentPlaytime = rootView.findViewById(id);
      if (currentPlaytime == null) {
        break missingId;
      }

      id = R.id.dubbingSeekBar;
      SeekBar dubbingSeekBar = rootView.findViewById(id);
      if (dubbingSeekBar == null) {
        break missingId;
      }

      id = R.id.dubbingSeekBarValue;
      TextView dubbingSeekBarValue = rootView.findViewById(id);
      if (dubbingSeekBarValue == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.generateVideo;
      TextView generateVideo = rootView.findViewById(id);
      if (generateVideo == null) {
        break missingId;
      }

      id = R.id.musicVoiceSeekBar;
      SeekBar musicVoiceSeekBar = rootView.findViewById(id);
      if (musicVoiceSeekBar == null) {
        break missingId;
      }

      id = R.id.musicVoiceSeekBarValue;
      TextView musicVoiceSeekBarValue = rootView.findViewById(id);
      if (musicVoiceSeekBarValue == null) {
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

      // Here the resource id uses an underscore while the local variable does not. If this view is
      // missing, the error message shows the resource name, play_seekBar, and not the field name.
      id = R.id.play_seekBar;
      SeekBar playSeekBar = rootView.findViewById(id);
      if (playSeekBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.totalDuration;
      TextView totalDuration = rootView.findViewById(id);
      if (totalDuration == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoVoiceSeekBar;
      SeekBar videoVoiceSeekBar = rootView.findViewById(id);
      if (videoVoiceSeekBar == null) {
        break missingId;
      }

      id = R.id.videoVoiceSeekBarValue;
      TextView videoVoiceSeekBarValue = rootView.findViewById(id);
      if (videoVoiceSeekBarValue == null) {
        break missingId;
      }

      id = R.id.voiceLayout;
      RelativeLayout voiceLayout = rootView.findViewById(id);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.volumeUpLayout;
      LinearLayout volumeUpLayout = rootView.findViewById(id);
      if (volumeUpLayout == null) {
        break missingId;
      }

      // The cast depends on the root being a RelativeLayout. The other 21 arguments were all
      // checked for null just above.
      return new ActivityVideoEditBinding((RelativeLayout) rootView, assetRecycleList, bottomLayout,
          compilePage, currentPlaytime, dubbingSeekBar, dubbingSeekBarValue, finish, generateVideo,
          musicVoiceSeekBar, musicVoiceSeekBarValue, playBarLayout, playImage, playLayout,
          playSeekBar, titleBar, totalDuration, videoLayout, videoVoiceSeekBar,
          videoVoiceSeekBarValue, voiceLayout, volumeUpLayout);
    }
    // Builds a readable resource name from the failing id, which always belongs to the first view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the failing one are not looked up, so fixing one missing id can reveal a later
    // one on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
