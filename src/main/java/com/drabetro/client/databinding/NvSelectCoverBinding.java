/*
 * Wraps the nv_select_cover layout, a LinearLayout root holding three CircleImageView children and
 * one TextView. inflate creates the tree without attaching it, adds it to the parent when asked,
 * and then calls bind. bind looks up clip_image_view, clip_size_text, image_background_view and
 * title_bar in that order and throws a NullPointerException naming the first one it cannot find.
 * The resulting instance only keeps the references; it sets no view properties.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NvSelectCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView clipImageView;

  @NonNull
  public final TextView clipSizeText;

  @NonNull
  public final CircleImageView imageBackgroundView;

  /**
   * Here title_bar is a CircleImageView, so its lookup casts to that class; the web layout binding
   * uses the same id for a different view type.
   */
  @NonNull
  public final CircleImageView titleBar;

  private NvSelectCoverBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView clipImageView, @NonNull TextView clipSizeText,
      @NonNull CircleImageView imageBackgroundView, @NonNull CircleImageView titleBar) {
    this.rootView = rootView;
    this.clipImageView = clipImageView;
    this.clipSizeText = clipSizeText;
    this.imageBackgroundView = imageBackgroundView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NvSelectCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NvSelectCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attachment happens separately
    // below.
    View root = inflater.inflate(R.layout.nv_select_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NvSelectCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in field order, and that order decides which missing id is reported when
      // more than one is absent.
      CircleImageView clipImageView = rootView.findViewById(R.id.clip_image_view);
      if (clipImageView == null) {
        id = R.id.clip_image_view;
        break missingId;
      }

      TextView clipSizeText = rootView.findViewById(R.id.clip_size_text);
      if (clipSizeText == null) {
        id = R.id.clip_size_text;
        break missingId;
      }

      // findViewById searches the root and its descendants, so these views can sit at any depth in
      // the layout as long as their ids are unique within it.
      CircleImageView imageBackgroundView = rootView.findViewById(R.id.image_background_view);
      if (imageBackgroundView == null) {
        id = R.id.image_background_view;
        break missingId;
      }

      CircleImageView titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        id = R.id.title_bar;
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a root of another class throws
      // ClassCastException after every lookup has passed.
      return new NvSelectCoverBinding((LinearLayout) rootView, clipImageView, clipSizeText,
          imageBackgroundView, titleBar);
    }
    // For example, with clip_size_text missing, id holds R.id.clip_size_text and the message reads
    // "Missing required view with ID: " followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
