/*
 * Wraps the view tree of the interactive_item_view layout so callers reach its two
 * RoundedImageViews, two LinearLayouts and seven TextViews through typed final fields instead of
 * repeated findViewById calls. Both inflate overloads create the tree and hand it to bind. bind
 * resolves every child by ID and either throws, naming the first absent one, or builds the binding
 * through the private constructor. Since instances come only from bind, every public field is
 * non-null once a binding exists.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;

public final class InteractiveItemViewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose return type narrows ViewBinding's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llCommentReply;

  @NonNull
  public final LinearLayout llThumbsUp;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyIcon;

  @NonNull
  public final TextView tvThumbsUp;

  @NonNull
  public final TextView tvThumbsUpIcon;

  @NonNull
  public final TextView tvUserName;

  private InteractiveItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivThumb, @NonNull RoundedImageView ivUserAvatar,
      @NonNull LinearLayout llCommentReply, @NonNull LinearLayout llThumbsUp,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvReply,
      @NonNull TextView tvReplyIcon, @NonNull TextView tvThumbsUp,
      @NonNull TextView tvThumbsUpIcon, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.ivUserAvatar = ivUserAvatar;
    this.llCommentReply = llCommentReply;
    this.llThumbsUp = llThumbsUp;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvReply = tvReply;
    this.tvReplyIcon = tvReplyIcon;
    this.tvThumbsUp = tvThumbsUp;
    this.tvThumbsUpIcon = tvThumbsUpIcon;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractiveItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater drops the root's layout_ attributes, so the returned view
    // carries no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractiveItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root rather than parent, which is
    // what bind needs, while parent still supplies layout params. Attaching is done separately
    // below and throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.interactive_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractiveItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves the block with id still holding the ID just tried. Example: if all views
    // exist except tvDate, the first five lookups pass, the break fires with id equal to
    // R.id.tvDate, and the code after the block reports that ID.
    missingId: {
      id = R.id.ivThumb;
      RoundedImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      RoundedImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llCommentReply;
      LinearLayout llCommentReply = rootView.findViewById(id);
      if (llCommentReply == null) {
        break missingId;
      }

      id = R.id.llThumbsUp;
      LinearLayout llThumbsUp = rootView.findViewById(id);
      if (llThumbsUp == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvReplyIcon;
      TextView tvReplyIcon = rootView.findViewById(id);
      if (tvReplyIcon == null) {
        break missingId;
      }

      id = R.id.tvThumbsUp;
      TextView tvThumbsUp = rootView.findViewById(id);
      if (tvThumbsUp == null) {
        break missingId;
      }

      id = R.id.tvThumbsUpIcon;
      TextView tvThumbsUpIcon = rootView.findViewById(id);
      if (tvThumbsUpIcon == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast happens only after all eleven child lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view exception.
      return new InteractiveItemViewBinding((LinearLayout) rootView, ivThumb, ivUserAvatar,
          llCommentReply, llThumbsUp, tvContent, tvDate, tvReply, tvReplyIcon, tvThumbsUp,
          tvThumbsUpIcon, tvUserName);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
