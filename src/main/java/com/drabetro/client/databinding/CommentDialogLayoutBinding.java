/*
 * Binds comment_dialog_layout, a LinearLayout root (also exposed as llRootView) holding a close
 * image, a title RelativeLayout, a LoadingView, a SmartRefreshLayout, a RecyclerView and two text
 * views. inflate builds the tree, and bind resolves each child in a fixed order, taking llRootView
 * straight from the root between the first and second lookups. The private constructor runs only
 * when all seven lookups succeed, so a returned binding never has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommentDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRootView;

  /**
   * The view under this id must be a LoadingView, or a subclass, for the lookup in bind to assign
   * it.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The view under this id must be a SmartRefreshLayout from the scwang refresh library, or the
   * assignment in bind fails.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCommentSum;

  @NonNull
  public final TextView tvSendComment;

  private CommentDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llRootView, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitle,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCommentSum,
      @NonNull TextView tvSendComment) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llRootView = llRootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCommentSum = tvCommentSum;
    this.tvSendComment = tvSendComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so the view passed to bind is always
    // this layout's root and never the parent.
    View root = inflater.inflate(R.layout.comment_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // ivClose is checked before the root is cast, so a root missing ivClose reports that id even
    // when the root is not a LinearLayout.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Casting the root needs no id check, and llRootView and getRoot return the same object. A
      // root that is not a LinearLayout throws ClassCastException here, after ivClose was found.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCommentSum;
      TextView tvCommentSum = rootView.findViewById(id);
      if (tvCommentSum == null) {
        break missingId;
      }

      id = R.id.tvSendComment;
      TextView tvSendComment = rootView.findViewById(id);
      if (tvSendComment == null) {
        break missingId;
      }

      return new CommentDialogLayoutBinding((LinearLayout) rootView, ivClose, llRootView,
          loadingView, recyclerView, rlTitle, smartRefreshLayout, tvCommentSum, tvSendComment);
    }
    // id still holds the failed lookup. For example, if rlTitle is absent, the message names it,
    // and smartRefreshLayout and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
