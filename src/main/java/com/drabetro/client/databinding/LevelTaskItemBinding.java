/*
 * Binds the level_task_item layout: a LinearLayout root holding a plain view, a CircleImageView
 * and three text views. inflate produces the root and bind resolves each child by id, throwing
 * with the resource name of the first one it cannot find. The binding's fields are final and set
 * once in the private constructor.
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

import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LevelTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View gapLine;

  @NonNull
  public final CircleImageView ivTaskThumb;

  @NonNull
  public final TextView tvGrowthValue;

  @NonNull
  public final TextView tvGrowthValueLabel;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private LevelTaskItemBinding(@NonNull LinearLayout rootView, @NonNull View gapLine,
      @NonNull CircleImageView ivTaskThumb, @NonNull TextView tvGrowthValue,
      @NonNull TextView tvGrowthValueLabel, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.gapLine = gapLine;
    this.ivTaskThumb = ivTaskThumb;
    this.tvGrowthValue = tvGrowthValue;
    this.tvGrowthValueLabel = tvGrowthValueLabel;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is the separate addView below, which throws
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.level_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelTaskItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // The lookup order decides which id is reported: if both ivTaskThumb and tvTaskName are
    // absent, the break after the second lookup fires first and only ivTaskThumb is named.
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

      id = R.id.tvGrowthValue;
      TextView tvGrowthValue = rootView.findViewById(id);
      if (tvGrowthValue == null) {
        break missingId;
      }

      id = R.id.tvGrowthValueLabel;
      TextView tvGrowthValueLabel = rootView.findViewById(id);
      if (tvGrowthValueLabel == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LevelTaskItemBinding((LinearLayout) rootView, gapLine, ivTaskThumb, tvGrowthValue,
          tvGrowthValueLabel, tvTaskName);
    }
    // id still holds the failed lookup's value here, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
