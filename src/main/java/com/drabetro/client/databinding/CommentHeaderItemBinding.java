/*
 * Wraps the comment_header_item layout in a typed holder. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up ten child views by ID and stores
 * them, with the root, in final fields set once by the private constructor. Callers reach the
 * children through the public fields and the root through getRoot. bind can also be called
 * directly on a tree inflated elsewhere, but only if its root is a RelativeLayout holding every
 * listed ID; otherwise it throws rather than return a partly filled holder.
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

public final class CommentHeaderItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llMoreComment;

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
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already found every argument in the tree.
   */
  private CommentHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivUserAvatar, @NonNull LinearLayout llMoreComment,
      @NonNull RelativeLayout rlLike, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCommentDate, @NonNull TextView tvLike,
      @NonNull TextView tvLikeIcon, @NonNull TextView tvReply, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.llMoreComment = llMoreComment;
    this.rlLike = rlLike;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentDate = tvCommentDate;
    this.tvLike = tvLike;
    this.tvLikeIcon = tvLikeIcon;
    this.tvReply = tvReply;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but the inflater
    // is always told not to attach. Attachment is done by addView below, so when attachToParent is
    // true the parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.comment_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentHeaderItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    // For example, if tvCommentDate is absent, the sixth lookup breaks and the message uses that
    // ID's name.
    int id;
    // A break leaves this labelled block early, skipping the return and falling through to the
    // exception. Lookups stop at the first missing view, so only that one is reported even if
    // several are absent.
    missingId: {
      id = R.id.ivUserAvatar;
      // If the view with this ID has another type, the cast throws ClassCastException before the
      // null check is reached.
      CircleImageView ivUserAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llMoreComment;
      LinearLayout llMoreComment = (LinearLayout) rootView.findViewById(id);
      if (llMoreComment == null) {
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

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast only after all ten children were found, so a root of the wrong type fails
      // here with ClassCastException.
      return new CommentHeaderItemBinding((RelativeLayout) rootView, ivUserAvatar, llMoreComment,
          rlLike, tvCommentContent, tvCommentCount, tvCommentDate, tvLike, tvLikeIcon, tvReply,
          tvUserName);
    }
    // Converts the numeric ID into its package:type/name resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
