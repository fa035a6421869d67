/*
 * Provides typed fields for the video_ad_layout_title_view layout: an ImageView, a LinearLayout, a
 * RelativeLayout and two text views under a FrameLayout root. inflate builds the tree and calls
 * bind, which fetches all five children by id and passes them with the root to the private
 * constructor. The holder keeps no state beyond these final references.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class VideoAdLayoutTitleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout llAdCountDown;

  @NonNull
  public final RelativeLayout rlAdContainer;

  @NonNull
  public final TextView tvAdClose;

  @NonNull
  public final TextView tvTime;

  private VideoAdLayoutTitleViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout llAdCountDown, @NonNull RelativeLayout rlAdContainer,
      @NonNull TextView tvAdClose, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.back = back;
    this.llAdCountDown = llAdCountDown;
    this.rlAdContainer = rlAdContainer;
    this.tvAdClose = tvAdClose;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAdLayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root's layout parameters unresolved and the view
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAdLayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the FrameLayout root rather than the parent,
    // which bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.video_ad_layout_title_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAdLayoutTitleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was null; with
    // back found but llAdCountDown missing, the thrown message ends in id/llAdCountDown.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.llAdCountDown;
      LinearLayout llAdCountDown = rootView.findViewById(id);
      if (llAdCountDown == null) {
        break missingId;
      }

      id = R.id.rlAdContainer;
      RelativeLayout rlAdContainer = rootView.findViewById(id);
      if (rlAdContainer == null) {
        break missingId;
      }

      id = R.id.tvAdClose;
      TextView tvAdClose = rootView.findViewById(id);
      if (tvAdClose == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new VideoAdLayoutTitleViewBinding((FrameLayout) rootView, back, llAdCountDown,
          rlAdContainer, tvAdClose, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
