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

import com.drabetro.client.video.edit.timelineEditor.NvsTimelineEditor;
import com.drabetro.client.video.view.EditTitleBar;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityTrimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout spaceLayout;

  @NonNull
  public final ImageView timelineCursor;

  @NonNull
  public final NvsTimelineEditor timelineEditor;

  @NonNull
  public final EditTitleBar titleBar;

  @NonNull
  public final TextView trimDurationVal;

  private ActivityTrimBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout spaceLayout,
      @NonNull ImageView timelineCursor, @NonNull NvsTimelineEditor timelineEditor,
      @NonNull EditTitleBar titleBar, @NonNull TextView trimDurationVal) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.spaceLayout = spaceLayout;
    this.timelineCursor = timelineCursor;
    this.timelineEditor = timelineEditor;
    this.titleBar = titleBar;
    this.trimDurationVal = trimDurationVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with parent supplying layout params. With attachToParent true, the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_trim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrimBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before calling findViewById, so a break leaves id on the failed view.
    // For example, if timelineEditor is absent, id is R.id.timelineEditor and title_bar and
    // trimDurationVal are never looked up.
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.spaceLayout;
      RelativeLayout spaceLayout = rootView.findViewById(id);
      if (spaceLayout == null) {
        break missingId;
      }

      // The ids mix snake_case, as in timeline_cursor and title_bar, with camelCase. Each constant
      // must match the layout's spelling exactly.
      id = R.id.timeline_cursor;
      ImageView timelineCursor = rootView.findViewById(id);
      if (timelineCursor == null) {
        break missingId;
      }

      id = R.id.timelineEditor;
      NvsTimelineEditor timelineEditor = rootView.findViewById(id);
      if (timelineEditor == null) {
        break missingId;
      }

      id = R.id.title_bar;
      EditTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.trimDurationVal;
      TextView trimDurationVal = rootView.findViewById(id);
      if (trimDurationVal == null) {
        break missingId;
      }

      // The binding is built only after all six lookups return non-null. The root must be a
      // LinearLayout for the cast.
      return new ActivityTrimBinding((LinearLayout) rootView, bottomLayout, spaceLayout,
          timelineCursor, timelineEditor, titleBar, trimDurationVal);
    }
    // Resolves the stored id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
