/*
 * Wraps the task_list_item layout, whose root is a FrameLayout, and exposes an ImageView, a
 * LinearLayout, a RelativeLayout and two TextViews from it as final fields. The inflate overloads
 * create the tree and hand it to bind. bind checks the five IDs in order and either builds the
 * binding or throws a NullPointerException that names the first missing view.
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

import com.pdmi.studio.newmedia.people.video.R;

public final class TaskListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTaskThumb;

  @NonNull
  public final LinearLayout llTaskItem;

  @NonNull
  public final RelativeLayout rlTaskThumb;

  @NonNull
  public final TextView tvBlogSum;

  @NonNull
  public final TextView tvTaskTitle;

  private TaskListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTaskThumb,
      @NonNull LinearLayout llTaskItem, @NonNull RelativeLayout rlTaskThumb,
      @NonNull TextView tvBlogSum, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.ivTaskThumb = ivTaskThumb;
    this.llTaskItem = llTaskItem;
    this.rlTaskThumb = rlTaskThumb;
    this.tvBlogSum = tvBlogSum;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so it always returns the layout root. The optional
   * parent only shapes layout params, and attachToParent true requires a non-null parent for
   * addView.
   */
  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so after a break it names the view that was not found.
   * For example, if ivTaskThumb and llTaskItem exist but rlTaskThumb does not, the message names
   * rlTaskThumb, and tvBlogSum and tvTaskTitle are never searched.
   */
  @NonNull
  public static TaskListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivTaskThumb;
      ImageView ivTaskThumb = (ImageView) rootView.findViewById(id);
      if (ivTaskThumb == null) {
        break missingId;
      }

      id = R.id.llTaskItem;
      LinearLayout llTaskItem = (LinearLayout) rootView.findViewById(id);
      if (llTaskItem == null) {
        break missingId;
      }

      id = R.id.rlTaskThumb;
      RelativeLayout rlTaskThumb = (RelativeLayout) rootView.findViewById(id);
      if (rlTaskThumb == null) {
        break missingId;
      }

      id = R.id.tvBlogSum;
      TextView tvBlogSum = (TextView) rootView.findViewById(id);
      if (tvBlogSum == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = (TextView) rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // All five views were found. The cast throws ClassCastException if the layout's top element
      // is not a FrameLayout.
      return new TaskListItemBinding((FrameLayout) rootView, ivTaskThumb, llTaskItem, rlTaskThumb,
          tvBlogSum, tvTaskTitle);
    }
    // Only reached through a break, turning the recorded numeric ID into a resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
