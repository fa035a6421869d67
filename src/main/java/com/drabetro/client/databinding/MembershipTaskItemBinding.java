/*
 * Binds a membership task row: a LinearLayout root holding a circular thumbnail, a ProgressBar and
 * three TextViews. Both inflate overloads end in bind, which checks the five ids one after another
 * and only then calls the private constructor. As a result, every public field is non-null for the
 * lifetime of the binding.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MembershipTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivTaskThumb;

  @NonNull
  public final ProgressBar pbTask;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskState;

  private MembershipTaskItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivTaskThumb, @NonNull ProgressBar pbTask,
      @NonNull TextView tvProgress, @NonNull TextView tvTaskName, @NonNull TextView tvTaskState) {
    this.rootView = rootView;
    this.ivTaskThumb = ivTaskThumb;
    this.pbTask = pbTask;
    this.tvProgress = tvProgress;
    this.tvTaskName = tvTaskName;
    this.tvTaskState = tvTaskState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params derived from a parent and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.membership_task_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipTaskItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Runs five lookups in field order, and the first null stops the search, so later ids are
    // never looked up. Example: if tvProgress is missing, tvTaskName and tvTaskState are never
    // searched, and the message names tvProgress.
    missingId: {
      id = R.id.ivTaskThumb;
      CircleImageView ivTaskThumb = rootView.findViewById(id);
      if (ivTaskThumb == null) {
        break missingId;
      }

      id = R.id.pbTask;
      ProgressBar pbTask = rootView.findViewById(id);
      if (pbTask == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvTaskState;
      TextView tvTaskState = rootView.findViewById(id);
      if (tvTaskState == null) {
        break missingId;
      }

      return new MembershipTaskItemBinding((LinearLayout) rootView, ivTaskThumb, pbTask,
          tvProgress, tvTaskName, tvTaskState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
