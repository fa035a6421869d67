/*
 * Wraps one inflated attention_item_view tree, a RelativeLayout root with six children, in an
 * object that holds a typed, final reference to each child. Both inflate overloads create the tree
 * and pass it to bind. bind looks up each id in a fixed order, including the avatar as a
 * CircleImageView from the hdodenhof circleimageview library. It constructs the binding only when
 * no lookup returns null.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Only bind creates instances, so a binding always pairs views taken from a single inflated tree.
 */
public final class AttentionItemViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout because bind casts the top view to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final CircleImageView ivBlogAvatar;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvBlogFans;

  @NonNull
  public final TextView tvBlogName;

  private AttentionItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAttention, @NonNull CircleImageView ivBlogAvatar,
      @NonNull LinearLayout llAttention, @NonNull TextView tvAttention,
      @NonNull TextView tvBlogFans, @NonNull TextView tvBlogName) {
    this.rootView = rootView;
    this.ivAttention = ivAttention;
    this.ivBlogAvatar = ivBlogAvatar;
    this.llAttention = llAttention;
    this.tvAttention = tvAttention;
    this.tvBlogFans = tvBlogFans;
    this.tvBlogName = tvBlogName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttentionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttentionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attach is false so that the RelativeLayout root, not
    // the parent, comes back for bind to search.
    View root = inflater.inflate(R.layout.attention_item_view, parent, false);
    // A true flag with a null parent calls addView on null, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttentionItemViewBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it identifies the missing view.
    int id;
    // The first null ends the lookups. Example: if ivAttention and ivBlogAvatar are found but
    // llAttention is missing, id is R.id.llAttention when the block exits, and the three TextViews
    // are never searched.
    missingId: {
      id = R.id.ivAttention;
      ImageView ivAttention = (ImageView) rootView.findViewById(id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.ivBlogAvatar;
      // The view under this id must be a CircleImageView or a subclass of it; a plain ImageView
      // passes the search but fails this cast with ClassCastException.
      CircleImageView ivBlogAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivBlogAvatar == null) {
        break missingId;
      }

      id = R.id.llAttention;
      LinearLayout llAttention = (LinearLayout) rootView.findViewById(id);
      if (llAttention == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = (TextView) rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tvBlogFans;
      TextView tvBlogFans = (TextView) rootView.findViewById(id);
      if (tvBlogFans == null) {
        break missingId;
      }

      id = R.id.tvBlogName;
      TextView tvBlogName = (TextView) rootView.findViewById(id);
      if (tvBlogName == null) {
        break missingId;
      }

      // Casting the top view assumes the layout's root is a RelativeLayout.
      return new AttentionItemViewBinding((RelativeLayout) rootView, ivAttention, ivBlogAvatar,
          llAttention, tvAttention, tvBlogFans, tvBlogName);
    }
    // Resolves the id to its "package:id/name" form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
