/*
 * Wraps the comment_item layout in a typed holder with twelve child views plus the root. inflate
 * turns the layout resource into a view tree and passes its root to bind. bind looks up each child
 * by ID, in a fixed order, and gives them to the private constructor, which fills final public
 * fields. Compared with the header item, this layout also carries llUserInfo and tvReplyUserName,
 * and both are required. A tree missing either one makes bind throw instead of returning a holder.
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

import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommentItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llMoreComment;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeIcon;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyUserName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, so every field is non-null and none is reassigned after construction.
   */
  private CommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivUserAvatar, @NonNull LinearLayout llMoreComment,
      @NonNull LinearLayout llUserInfo, @NonNull RelativeLayout rlLike,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentCount,
      @NonNull TextView tvCommentDate, @NonNull TextView tvLike, @NonNull TextView tvLikeIcon,
      @NonNull TextView tvReply, @NonNull TextView tvReplyUserName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.llMoreComment = llMoreComment;
    this.llUserInfo = llUserInfo;
    this.rlLike = rlLike;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentDate = tvCommentDate;
    this.tvLike = tvLike;
    this.tvLikeIcon = tvLikeIcon;
    this.tvReply = tvReply;
    this.tvReplyUserName = tvReplyUserName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here. The parent only supplies layout params, and
    // addView below attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the exception can name it after a break.
    int id;
    // Every failed check breaks out of this block to the exception below. Only finishing all
    // twelve lookups reaches the return inside it.
    missingId: {
      id = R.id.ivUserAvatar;
      CircleImageView ivUserAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llMoreComment;
      LinearLayout llMoreComment = (LinearLayout) rootView.findViewById(id);
      if (llMoreComment == null) {
        break missingId;
      }

      // Third lookup: if llUserInfo is absent but the first two were found, the break happens
      // here, and the message names llUserInfo even if later views are missing too.
      id = R.id.llUserInfo;
      LinearLayout llUserInfo = (LinearLayout) rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rlLike;
      RelativeLayout rlLike = (RelativeLayout) rootView.findViewById(id);
      if (rlLike == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      TextView tvCommentContent = (TextView) rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = (TextView) rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvCommentDate;
      TextView tvCommentDate = (TextView) rootView.findViewById(id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = (TextView) rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvLikeIcon;
      TextView tvLikeIcon = (TextView) rootView.findViewById(id);
      if (tvLikeIcon == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = (TextView) rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      // Eleventh lookup. A layout variant without a reply name line fails here, so the view must
      // exist even when it is left empty.
      id = R.id.tvReplyUserName;
      TextView tvReplyUserName = (TextView) rootView.findViewById(id);
      if (tvReplyUserName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout comes last and throws ClassCastException if the
      // layout root has another type.
      return new CommentItemBinding((RelativeLayout) rootView, ivUserAvatar, llMoreComment,
          llUserInfo, rlLike, tvCommentContent, tvCommentCount, tvCommentDate, tvLike, tvLikeIcon,
          tvReply, tvReplyUserName, tvUserName);
    }
    // getResourceName maps the numeric ID back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
