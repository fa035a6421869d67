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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.SignedInView;
import com.drabetro.client.view.TaskCenterView;
import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 任务中心页面
 */
public final class ActivityTaskCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * dailyTask and newUserTask share the TaskCenterView type and differ only by the id they are
   * found under.
   */
  @NonNull
  public final TaskCenterView dailyTask;

  @NonNull
  public final ImageView ivIntegral;

  @NonNull
  public final ImageView ivTaskCenterBg;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TaskCenterView newUserTask;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SignedInView signedInView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralLabel;

  private ActivityTaskCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull TaskCenterView dailyTask, @NonNull ImageView ivIntegral,
      @NonNull ImageView ivTaskCenterBg, @NonNull CircleImageView ivUserAvatar,
      @NonNull LinearLayout llContent, @NonNull TaskCenterView newUserTask,
      @NonNull NestedScrollView scrollView, @NonNull SignedInView signedInView,
      @NonNull TitleView titleView, @NonNull TextView tvIntegral,
      @NonNull TextView tvIntegralLabel) {
    this.rootView = rootView;
    this.dailyTask = dailyTask;
    this.ivIntegral = ivIntegral;
    this.ivTaskCenterBg = ivTaskCenterBg;
    this.ivUserAvatar = ivUserAvatar;
    this.llContent = llContent;
    this.newUserTask = newUserTask;
    this.scrollView = scrollView;
    this.signedInView = signedInView;
    this.titleView = titleView;
    this.tvIntegral = tvIntegral;
    this.tvIntegralLabel = tvIntegralLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached so that bind runs on the new root before any attach. With
    // attachToParent true the parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in field order, each overwriting id first. When a lookup returns
    // null, control leaves the block with id naming that view. For example, if only ivUserAvatar
    // is missing, id is R.id.ivUserAvatar and the later lookups never run.
    missingId: {
      id = R.id.dailyTask;
      TaskCenterView dailyTask = rootView.findViewById(id);
      if (dailyTask == null) {
        break missingId;
      }

      id = R.id.ivIntegral;
      ImageView ivIntegral = rootView.findViewById(id);
      if (ivIntegral == null) {
        break missingId;
      }

      id = R.id.ivTaskCenterBg;
      ImageView ivTaskCenterBg = rootView.findViewById(id);
      if (ivTaskCenterBg == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      CircleImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.newUserTask;
      TaskCenterView newUserTask = rootView.findViewById(id);
      if (newUserTask == null) {
        break missingId;
      }

      // This id constant comes from the R class of the ucrop library rather than the app's R. The
      // lookup only succeeds if that integer matches the id the layout gives its NestedScrollView.
      id = com.yalantis.ucrop.R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signedInView;
      SignedInView signedInView = rootView.findViewById(id);
      if (signedInView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvIntegralLabel;
      TextView tvIntegralLabel = rootView.findViewById(id);
      if (tvIntegralLabel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind also fails if it is handed a view whose root
      // type differs from this layout's.
      return new ActivityTaskCenterBinding((RelativeLayout) rootView, dailyTask, ivIntegral,
          ivTaskCenterBg, ivUserAvatar, llContent, newUserTask, scrollView, signedInView, titleView,
          tvIntegral, tvIntegralLabel);
    }
    // The thrown message has the form "Missing required view with ID: " followed by the
    // package:id/name string for the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
