/*
 * Holds the eight child views of the news_item_short_video layout and its LinearLayout root as
 * final, non-null fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds each child by id and either builds the binding or throws, naming the first view that is
 * absent.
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

import com.drabetro.client.view.HorizontalShortVideoView;
import com.pdmi.studio.newmedia.people.video.R;

public final class NewsItemShortVideoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type from View
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomGapLine;

  @NonNull
  public final ImageView ivSlideIcon;

  @NonNull
  public final LinearLayout llShortVideo;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMoreIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final HorizontalShortVideoView videoHorizontal;

  private NewsItemShortVideoBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomGapLine, @NonNull ImageView ivSlideIcon,
      @NonNull LinearLayout llShortVideo, @NonNull RelativeLayout rlMore, @NonNull TextView tvMore,
      @NonNull TextView tvMoreIcon, @NonNull TextView tvTitle,
      @NonNull HorizontalShortVideoView videoHorizontal) {
    this.rootView = rootView;
    this.bottomGapLine = bottomGapLine;
    this.ivSlideIcon = ivSlideIcon;
    this.llShortVideo = llShortVideo;
    this.rlMore = rlMore;
    this.tvMore = tvMore;
    this.tvMoreIcon = tvMoreIcon;
    this.tvTitle = tvTitle;
    this.videoHorizontal = videoHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root for bind; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.news_item_short_video, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemShortVideoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // videoHorizontal is checked last. If it alone is missing, all seven earlier lookups run
    // first, id is R.id.videoHorizontal at the break, and the exception names it.
    missingId: {
      id = R.id.bottomGapLine;
      View bottomGapLine = rootView.findViewById(id);
      if (bottomGapLine == null) {
        break missingId;
      }

      id = R.id.ivSlideIcon;
      ImageView ivSlideIcon = rootView.findViewById(id);
      if (ivSlideIcon == null) {
        break missingId;
      }

      id = R.id.llShortVideo;
      LinearLayout llShortVideo = rootView.findViewById(id);
      if (llShortVideo == null) {
        break missingId;
      }

      id = R.id.rlMore;
      RelativeLayout rlMore = rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvMoreIcon;
      TextView tvMoreIcon = rootView.findViewById(id);
      if (tvMoreIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoHorizontal;
      // The assignment to HorizontalShortVideoView casts the result of findViewById, so a view of
      // another class with this id throws ClassCastException here rather than breaking.
      HorizontalShortVideoView videoHorizontal = rootView.findViewById(id);
      if (videoHorizontal == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root must be a LinearLayout or the cast
      // throws.
      return new NewsItemShortVideoBinding((LinearLayout) rootView, bottomGapLine, ivSlideIcon,
          llShortVideo, rlMore, tvMore, tvMoreIcon, tvTitle, videoHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
