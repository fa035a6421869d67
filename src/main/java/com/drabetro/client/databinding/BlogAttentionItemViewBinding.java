/*
 * Wraps the blog_attention_item_view layout, a RelativeLayout root with two image views (one a
 * CircleImageView), a linear container and three text views. Callers build it through inflate,
 * which always delegates to bind, or call bind on a view tree they already have. bind fetches the
 * six children by ID in the order the fields are declared. It returns a binding with every
 * reference set, or throws naming the first missing ID. Instances are immutable holders and do not
 * track later changes to the tree.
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

public final class BlogAttentionItemViewBinding implements ViewBinding {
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

  /**
   * Only bind calls this, after every view has been found, so none of these arguments is null.
   */
  private BlogAttentionItemViewBinding(@NonNull RelativeLayout rootView,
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
  public static BlogAttentionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached root without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogAttentionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to supply layout parameters during inflation; attaching happens
    // separately so the returned root is the layout's own top view, and a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.blog_attention_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogAttentionItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The ID is assigned before each lookup so that, on a break, it names the view that was
    // missing; checking stops at the first failure.
    missingId: {
      id = R.id.ivAttention;
      ImageView ivAttention = (ImageView) rootView.findViewById(id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.ivBlogAvatar;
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

      // The root is cast to RelativeLayout here, which throws ClassCastException if the bound tree
      // has a different top view.
      return new BlogAttentionItemViewBinding((RelativeLayout) rootView, ivAttention, ivBlogAvatar,
          llAttention, tvAttention, tvBlogFans, tvBlogName);
    }
    // Maps the failing ID to its resource name for the message, e.g. a tree without tvBlogFans
    // produces an exception naming that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
