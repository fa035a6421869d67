/*
 * Holds the eleven child views of the task_center_item layout together with its LinearLayout root.
 * inflate creates the view tree and passes it to bind. bind finds each child by id in a fixed
 * order and either builds the holder or throws a NullPointerException naming the first id it could
 * not find. Callers then update the text, image and progress views through the public final
 * fields. The binding has no other state.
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

public final class TaskCenterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget under this id satisfies the lookup.
   */
  @NonNull
  public final View gapLine;

  @NonNull
  public final CircleImageView ivTaskThumb;

  @NonNull
  public final LinearLayout llPerTaskProgress;

  /**
   * Typed as ProgressBar, so the element with this id must be a ProgressBar or a subclass of it,
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final ProgressBar pbTask;

  @NonNull
  public final TextView tvBlogValue;

  @NonNull
  public final TextView tvGrowthValue;

  @NonNull
  public final TextView tvIntegralValue;

  @NonNull
  public final TextView tvPerTaskTimes;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskState;

  @NonNull
  public final TextView tvTaskTimes;

  /**
   * Private, so every instance comes from bind with all twelve references already checked against
   * null.
   */
  private TaskCenterItemBinding(@NonNull LinearLayout rootView, @NonNull View gapLine,
      @NonNull CircleImageView ivTaskThumb, @NonNull LinearLayout llPerTaskProgress,
      @NonNull ProgressBar pbTask, @NonNull TextView tvBlogValue, @NonNull TextView tvGrowthValue,
      @NonNull TextView tvIntegralValue, @NonNull TextView tvPerTaskTimes,
      @NonNull TextView tvTaskName, @NonNull TextView tvTaskState, @NonNull TextView tvTaskTimes) {
    this.rootView = rootView;
    this.gapLine = gapLine;
    this.ivTaskThumb = ivTaskThumb;
    this.llPerTaskProgress = llPerTaskProgress;
    this.pbTask = pbTask;
    this.tvBlogValue = tvBlogValue;
    this.tvGrowthValue = tvGrowthValue;
    this.tvIntegralValue = tvIntegralValue;
    this.tvPerTaskTimes = tvPerTaskTimes;
    this.tvTaskName = tvTaskName;
    this.tvTaskState = tvTaskState;
    this.tvTaskTimes = tvTaskTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflate would otherwise return the parent, and bind must
    // search from the row's own root. The parent only determines the LayoutParams type.
    View root = inflater.inflate(R.layout.task_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCenterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The first lookup returning null breaks out of the block, skipping the remaining searches and
    // the construction below.
    missingId: {
      id = R.id.gapLine;
      View gapLine = rootView.findViewById(id);
      if (gapLine == null) {
        break missingId;
      }

      id = R.id.ivTaskThumb;
      CircleImageView ivTaskThumb = rootView.findViewById(id);
      if (ivTaskThumb == null) {
        break missingId;
      }

      id = R.id.llPerTaskProgress;
      LinearLayout llPerTaskProgress = rootView.findViewById(id);
      if (llPerTaskProgress == null) {
        break missingId;
      }

      id = R.id.pbTask;
      ProgressBar pbTask = rootView.findViewById(id);
      if (pbTask == null) {
        break missingId;
      }

      id = R.id.tvBlogValue;
      TextView tvBlogValue = rootView.findViewById(id);
      if (tvBlogValue == null) {
        break missingId;
      }

      id = R.id.tvGrowthValue;
      TextView tvGrowthValue = rootView.findViewById(id);
      if (tvGrowthValue == null) {
        break missingId;
      }

      id = R.id.tvIntegralValue;
      TextView tvIntegralValue = rootView.findViewById(id);
      if (tvIntegralValue == null) {
        break missingId;
      }

      id = R.id.tvPerTaskTimes;
      TextView tvPerTaskTimes = rootView.findViewById(id);
      if (tvPerTaskTimes == null) {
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

      id = R.id.tvTaskTimes;
      TextView tvTaskTimes = rootView.findViewById(id);
      if (tvTaskTimes == null) {
        break missingId;
      }

      // Construction happens only after all eleven children were found. The cast requires a
      // LinearLayout root, otherwise it throws a ClassCastException.
      return new TaskCenterItemBinding((LinearLayout) rootView, gapLine, ivTaskThumb,
          llPerTaskProgress, pbTask, tvBlogValue, tvGrowthValue, tvIntegralValue, tvPerTaskTimes,
          tvTaskName, tvTaskState, tvTaskTimes);
    }
    // The message names the failing id's resource. For example, if pbTask and tvTaskName are both
    // missing, pbTask is reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
