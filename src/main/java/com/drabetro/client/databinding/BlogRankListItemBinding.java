/*
 * Binds the blog_rank_list_item layout, a FrameLayout root with an attention icon, a
 * CircleImageView avatar, a linear container and three text views. The inflate methods always end
 * in bind, so the same lookups cover both inflating and binding an existing tree. bind resolves
 * the six children in declaration order. It either returns a binding with every field non-null or
 * throws for the first absent ID. The fields are final and only refer to views; they hold no list
 * data.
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

import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BlogRankListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvRank;

  /**
   * Reachable only through bind, which calls it once every child has been located.
   */
  private BlogRankListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAttention,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llAttention,
      @NonNull TextView tvAlias, @NonNull TextView tvAttention, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivAttention = ivAttention;
    this.ivAvatar = ivAvatar;
    this.llAttention = llAttention;
    this.tvAlias = tvAlias;
    this.tvAttention = tvAttention;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogRankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogRankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater apply container layout parameters
    // without attaching; the manual addView then needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.blog_rank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogRankListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it identifies the first missing view;
    // later lookups are skipped.
    missingId: {
      id = R.id.ivAttention;
      ImageView ivAttention = (ImageView) rootView.findViewById(id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llAttention;
      LinearLayout llAttention = (LinearLayout) rootView.findViewById(id);
      if (llAttention == null) {
        break missingId;
      }

      id = R.id.tvAlias;
      TextView tvAlias = (TextView) rootView.findViewById(id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = (TextView) rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = (TextView) rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      // All six children were found; casting the root throws ClassCastException if the tree's top
      // view is not a FrameLayout.
      return new BlogRankListItemBinding((FrameLayout) rootView, ivAttention, ivAvatar, llAttention,
          tvAlias, tvAttention, tvRank);
    }
    // Builds the message from the ID's resource name, e.g. a missing tvRank is reported by name
    // rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
