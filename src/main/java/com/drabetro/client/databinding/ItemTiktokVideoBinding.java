/*
 * Binds the item_tiktok_video layout: its RelativeLayout root and 27 views beneath it. These are
 * eight image views (one a CircleImageView), seven LinearLayouts, ten TextViews, one TikTokView
 * and one FrameLayout. Callers get an instance either from inflate, which inflates the layout and
 * then delegates, or from bind on an existing tree. bind checks the ids in a fixed order and
 * builds the binding only after all 27 resolve, so every public field of a returned object is
 * non-null; otherwise it throws a NullPointerException naming the first absent id.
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

import com.drabetro.client.tiktok.component.TikTokView;
import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are fixed holders: every field is final and set once, in the private constructor.
 */
public final class ItemTiktokVideoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPlayAblumn;

  @NonNull
  public final ImageView ivShare;

  /**
   * Bound from the id iv_thumb, so field names do not always match ids letter for letter;
   * tiktokView (tiktok_View) and videoContainer (video_container) differ the same way.
   */
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final TikTokView tiktokView;

  @NonNull
  public final TextView tvBlogUser;

  @NonNull
  public final TextView tvChoice;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvRetract;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Parameter order must match the argument order in bind's return statement. Many parameters
   * share a type, such as the ten TextViews, so swapping two would still compile yet bind the
   * wrong views.
   */
  private ItemTiktokVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivComment, @NonNull ImageView ivFollow, @NonNull ImageView ivLike,
      @NonNull ImageView ivPlayAblumn, @NonNull ImageView ivShare, @NonNull ImageView ivThumb,
      @NonNull CircleImageView ivUserAvatar, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llComment, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llRight, @NonNull LinearLayout llShare, @NonNull LinearLayout llTask,
      @NonNull TikTokView tiktokView, @NonNull TextView tvBlogUser, @NonNull TextView tvChoice,
      @NonNull TextView tvCollect, @NonNull TextView tvComment, @NonNull TextView tvDate,
      @NonNull TextView tvDesc, @NonNull TextView tvLike, @NonNull TextView tvRetract,
      @NonNull TextView tvShare, @NonNull TextView tvTask, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivFollow = ivFollow;
    this.ivLike = ivLike;
    this.ivPlayAblumn = ivPlayAblumn;
    this.ivShare = ivShare;
    this.ivThumb = ivThumb;
    this.ivUserAvatar = ivUserAvatar;
    this.llBottom = llBottom;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llRight = llRight;
    this.llShare = llShare;
    this.llTask = llTask;
    this.tiktokView = tiktokView;
    this.tvBlogUser = tvBlogUser;
    this.tvChoice = tvChoice;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvLike = tvLike;
    this.tvRetract = tvRetract;
    this.tvShare = tvShare;
    this.tvTask = tvTask;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated LayoutParams and is not attached anywhere;
    // the caller adds it if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create LayoutParams for the root; attach is forced
    // false here, and the optional add is done by hand below.
    View root = inflater.inflate(R.layout.item_tiktok_video, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // A break from anywhere in this block skips the return and reaches the throw below, with id
    // holding the id of the lookup that failed.
    missingId: {
      id = R.id.ivCollect;
      // findViewById checks the root itself and then its descendants. A view found under this id
      // but of another class makes the cast throw ClassCastException instead of reaching the null
      // check.
      ImageView ivCollect = (ImageView) rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = (ImageView) rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = (ImageView) rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivPlayAblumn;
      ImageView ivPlayAblumn = (ImageView) rootView.findViewById(id);
      if (ivPlayAblumn == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = (ImageView) rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      // Cast to CircleImageView, so the layout must use that class, or a subclass, for
      // ivUserAvatar.
      CircleImageView ivUserAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCollect;
      LinearLayout llCollect = (LinearLayout) rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = (LinearLayout) rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = (LinearLayout) rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = (LinearLayout) rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = (LinearLayout) rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llTask;
      LinearLayout llTask = (LinearLayout) rootView.findViewById(id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.tiktok_View;
      // The layout must declare a TikTokView, or a subclass, under tiktok_View for this cast to
      // succeed.
      TikTokView tiktokView = (TikTokView) rootView.findViewById(id);
      if (tiktokView == null) {
        break missingId;
      }

      id = R.id.tvBlogUser;
      TextView tvBlogUser = (TextView) rootView.findViewById(id);
      if (tvBlogUser == null) {
        break missingId;
      }

      id = R.id.tvChoice;
      TextView tvChoice = (TextView) rootView.findViewById(id);
      if (tvChoice == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = (TextView) rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = (TextView) rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvRetract;
      TextView tvRetract = (TextView) rootView.findViewById(id);
      if (tvRetract == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = (TextView) rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.video_container;
      // Last lookup; reaching the return below means all 27 ids were found.
      FrameLayout videoContainer = (FrameLayout) rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup, so a root of another
      // type fails with ClassCastException only once all ids resolve.
      return new ItemTiktokVideoBinding((RelativeLayout) rootView, ivCollect, ivComment, ivFollow,
          ivLike, ivPlayAblumn, ivShare, ivThumb, ivUserAvatar, llBottom, llCollect, llComment,
          llLike, llRight, llShare, llTask, tiktokView, tvBlogUser, tvChoice, tvCollect, tvComment,
          tvDate, tvDesc, tvLike, tvRetract, tvShare, tvTask, videoContainer);
    }
    // The message uses the full resource name. For example, if ivLike and tvTask are both missing,
    // ivLike is reported, because it is checked fourth while tvTask is checked twenty-sixth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
