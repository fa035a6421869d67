/*
 * Binds the activity_caption layout, whose LinearLayout root holds nine child views, among them an
 * NvsTimelineEditor and an EditTitleBar from this project's own packages. inflate builds the view
 * tree, and bind then finds each child by ID in a fixed order before the private constructor
 * stores the references. An instance is produced only from a complete set; otherwise bind reports
 * the first ID it could not find.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.video.edit.timelineEditor.NvsTimelineEditor;
import com.drabetro.client.video.view.EditTitleBar;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityCaptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCaptionBtn;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final NvsTimelineEditor captionTimelineEditor;

  @NonNull
  public final TextView playBtn;

  @NonNull
  public final RelativeLayout playBtnLayout;

  @NonNull
  public final TextView playCurTime;

  @NonNull
  public final RelativeLayout timelineEditLayout;

  @NonNull
  public final EditTitleBar titleBar;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * bind is the only caller and has already null-checked every argument, so the constructor just
   * stores them.
   */
  private ActivityCaptionBinding(@NonNull LinearLayout rootView, @NonNull TextView addCaptionBtn,
      @NonNull RelativeLayout bottomLayout, @NonNull NvsTimelineEditor captionTimelineEditor,
      @NonNull TextView playBtn, @NonNull RelativeLayout playBtnLayout,
      @NonNull TextView playCurTime, @NonNull RelativeLayout timelineEditLayout,
      @NonNull EditTitleBar titleBar, @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.addCaptionBtn = addCaptionBtn;
    this.bottomLayout = bottomLayout;
    this.captionTimelineEditor = captionTimelineEditor;
    this.playBtn = playBtn;
    this.playBtnLayout = playBtnLayout;
    this.playCurTime = playCurTime;
    this.timelineEditLayout = timelineEditLayout;
    this.titleBar = titleBar;
    this.videoLayout = videoLayout;
  }

  /**
   * Returning LinearLayout instead of View lets callers use the root's real type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no layout params from its XML layout_ attributes, and the
   * caller must attach it somewhere.
   */
  @NonNull
  public static ActivityCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root rather than the parent;
    // attaching happens in the next step, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names differ from the snake_case resource IDs, for example R.id.add_caption_btn is
   * stored in addCaptionBtn. Lookups go by resource ID, so renaming a field alone does not change
   * which view it receives.
   */
  @NonNull
  public static ActivityCaptionBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and falls through to the error path with id still set to the ID
    // that failed.
    missingId: {
      id = R.id.add_caption_btn;
      TextView addCaptionBtn = rootView.findViewById(id);
      if (addCaptionBtn == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.caption_timeline_editor;
      NvsTimelineEditor captionTimelineEditor = rootView.findViewById(id);
      if (captionTimelineEditor == null) {
        break missingId;
      }

      id = R.id.play_btn;
      TextView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_btn_layout;
      RelativeLayout playBtnLayout = rootView.findViewById(id);
      if (playBtnLayout == null) {
        break missingId;
      }

      id = R.id.play_cur_time;
      TextView playCurTime = rootView.findViewById(id);
      if (playCurTime == null) {
        break missingId;
      }

      id = R.id.timeline_edit_layout;
      RelativeLayout timelineEditLayout = rootView.findViewById(id);
      if (timelineEditLayout == null) {
        break missingId;
      }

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

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException here.
      return new ActivityCaptionBinding((LinearLayout) rootView, addCaptionBtn, bottomLayout,
          captionTimelineEditor, playBtn, playBtnLayout, playCurTime, timelineEditLayout, titleBar,
          videoLayout);
    }
    // For a missing timeline editor, the message ends in "id/caption_timeline_editor".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
