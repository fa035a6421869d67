/*
 * Wraps the view tree of the news_item_video layout so callers reach its eighteen named children
 * through typed final fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order and calls the private constructor only after every
 * lookup has succeeded, so a built instance never holds a null view. The root must be a
 * LinearLayout: bind casts it to that type, and getRoot hands back the same object.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LiveTagView;
import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NewsItemVideoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, typed as its
   * concrete LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomGapLine;

  @NonNull
  public final View gapLine;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LiveTagView liveTagView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagIcon;

  @NonNull
  public final TextView tvTagText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Private, so bind is the only way to get an instance. It receives views that bind has already
   * checked for null and stores them as given.
   */
  private NewsItemVideoBinding(@NonNull LinearLayout rootView, @NonNull View bottomGapLine,
      @NonNull View gapLine, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivThumb,
      @NonNull ImageView ivVideo, @NonNull LiveTagView liveTagView, @NonNull TextView tvComment,
      @NonNull TextView tvDate, @NonNull TextView tvFollow, @NonNull TextView tvLike,
      @NonNull TextView tvMore, @NonNull TextView tvSource, @NonNull TextView tvTag,
      @NonNull TextView tvTagIcon, @NonNull TextView tvTagText, @NonNull TextView tvTitle,
      @NonNull TextView tvTop, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.bottomGapLine = bottomGapLine;
    this.gapLine = gapLine;
    this.ivAvatar = ivAvatar;
    this.ivThumb = ivThumb;
    this.ivVideo = ivVideo;
    this.liveTagView = liveTagView;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvFollow = tvFollow;
    this.tvLike = tvLike;
    this.tvMore = tvMore;
    this.tvSource = tvSource;
    this.tvTag = tvTag;
    this.tvTagIcon = tvTagIcon;
    this.tvTagText = tvTagText;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.videoContainer = videoContainer;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached, for a
   * caller that adds it somewhere itself.
   */
  @NonNull
  public static NewsItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here because inflate with true would return the parent rather than the layout
    // root, and bind needs the root. The parent is still passed so the root's layout params are
    // built for that container.
    View root = inflater.inflate(R.layout.news_item_video, parent, false);
    if (attachToParent) {
      // parent.addView is called directly, so a true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, including one inflated elsewhere;
   * findViewById searches the root and all its descendants.
   */
  @NonNull
  public static NewsItemVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that failed.
      // For example, if only tvDate is absent, the first seven checks pass, id holds R.id.tvDate,
      // and the message names that resource.
      id = R.id.bottomGapLine;
      View bottomGapLine = rootView.findViewById(id);
      if (bottomGapLine == null) {
        break missingId;
      }

      id = R.id.gapLine;
      View gapLine = rootView.findViewById(id);
      if (gapLine == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // findViewById is generic on the assigned type, so a view with this id but of another class
      // fails with ClassCastException rather than yielding null.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.liveTagView;
      LiveTagView liveTagView = rootView.findViewById(id);
      if (liveTagView == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTagIcon;
      TextView tvTagIcon = rootView.findViewById(id);
      if (tvTagIcon == null) {
        break missingId;
      }

      id = R.id.tvTagText;
      TextView tvTagText = rootView.findViewById(id);
      if (tvTagText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new NewsItemVideoBinding((LinearLayout) rootView, bottomGapLine, gapLine, ivAvatar,
          ivThumb, ivVideo, liveTagView, tvComment, tvDate, tvFollow, tvLike, tvMore, tvSource,
          tvTag, tvTagIcon, tvTagText, tvTitle, tvTop, videoContainer);
    }
    // getResourceName turns the int id into a name of the form package:type/entry for the message,
    // and throws Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
