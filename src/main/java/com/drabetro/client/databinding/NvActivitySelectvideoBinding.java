/*
 * Binds the nv_activity_selectvideo layout, a LinearLayout root with a title bar, a bottom bar and
 * three views inside them. inflate passes the new tree to bind. bind checks five ids in a fixed
 * order and either returns an instance whose fields are all non-null or throws
 * NullPointerException with the resource name of the first missing id.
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

public final class NvActivitySelectvideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * Typed as ImageView here, so a close_btn of another class makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView videoNextBtn;

  private NvActivitySelectvideoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView closeBtn,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText,
      @NonNull TextView videoNextBtn) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.closeBtn = closeBtn;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.videoNextBtn = videoNextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NvActivitySelectvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NvActivitySelectvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so the layout root is returned. When attachToParent is true, the code adds
    // the root to the parent by hand.
    View root = inflater.inflate(R.layout.nv_activity_selectvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NvActivitySelectvideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id tracks the current lookup. If only title_text is absent, three checks pass and id is
      // left at R.id.title_text for the message.
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.video_next_btn;
      TextView videoNextBtn = rootView.findViewById(id);
      if (videoNextBtn == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException when the
      // root is not a LinearLayout.
      return new NvActivitySelectvideoBinding((LinearLayout) rootView, bottomLayout, closeBtn,
          titleLayout, titleText, videoNextBtn);
    }
    // getResourceName gives a readable package:type/entry name for the failed id, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
