/*
 * Binds the blog_select_item layout and holds its eight child views (images, layouts, a
 * RecyclerView and texts) as public final fields under a LinearLayout root. inflate builds the
 * tree from the layout resource and passes it to bind. bind looks each child up by id in a fixed
 * order and builds the binding only when every one of them is present. The fields are set once in
 * the private constructor, so a binding always refers to the views of one inflated tree.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BlogSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llNoWorks;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvBlogName;

  @NonNull
  public final TextView tvFollowLabel;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private BlogSelectItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAttention,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llAttention,
      @NonNull LinearLayout llNoWorks, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAttention, @NonNull TextView tvBlogName, @NonNull TextView tvFollowLabel) {
    this.rootView = rootView;
    this.ivAttention = ivAttention;
    this.ivAvatar = ivAvatar;
    this.llAttention = llAttention;
    this.llNoWorks = llNoWorks;
    this.recyclerView = recyclerView;
    this.tvAttention = tvAttention;
    this.tvBlogName = tvBlogName;
    this.tvFollowLabel = tvFollowLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call. Adding the view afterwards lets bind run on the
    // inflated root itself, whereas LayoutInflater returns the parent when it attaches.
    View root = inflater.inflate(R.layout.blog_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogSelectItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of the lookups decides which id is reported. If both ivAttention and tvBlogName
    // are absent, the message names ivAttention because it is checked first.
    missingId: {
      id = R.id.ivAttention;
      ImageView ivAttention = rootView.findViewById(id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llAttention;
      LinearLayout llAttention = rootView.findViewById(id);
      if (llAttention == null) {
        break missingId;
      }

      id = R.id.llNoWorks;
      LinearLayout llNoWorks = rootView.findViewById(id);
      if (llNoWorks == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tvBlogName;
      TextView tvBlogName = rootView.findViewById(id);
      if (tvBlogName == null) {
        break missingId;
      }

      id = R.id.tvFollowLabel;
      TextView tvFollowLabel = rootView.findViewById(id);
      if (tvFollowLabel == null) {
        break missingId;
      }

      return new BlogSelectItemBinding((LinearLayout) rootView, ivAttention, ivAvatar, llAttention,
          llNoWorks, recyclerView, tvAttention, tvBlogName, tvFollowLabel);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. The
    // exception is thrown instead of returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
