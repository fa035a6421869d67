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
import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.view.LoadingView;
import com.drabetro.client.view.TabMagicIndicator;
import com.drabetro.client.view.TitleView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * 任务详情
 */
public final class ActivityTaskDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTaskDetailTop;

  @NonNull
  public final RoundedImageView ivTaskThumb;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TabMagicIndicator tabIndicator;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvParticipantNumber;

  @NonNull
  public final TextView tvPhotographerWorks;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvWorksViews;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTaskDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTaskDetailTop, @NonNull RoundedImageView ivTaskThumb,
      @NonNull LinearLayout llPublish, @NonNull LoadingView loadingView,
      @NonNull TabMagicIndicator tabIndicator, @NonNull TitleView titleView,
      @NonNull TextView tvParticipantNumber, @NonNull TextView tvPhotographerWorks,
      @NonNull TextView tvTaskName, @NonNull TextView tvWorksViews, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivTaskDetailTop = ivTaskDetailTop;
    this.ivTaskThumb = ivTaskThumb;
    this.llPublish = llPublish;
    this.loadingView = loadingView;
    this.tabIndicator = tabIndicator;
    this.titleView = titleView;
    this.tvParticipantNumber = tvParticipantNumber;
    this.tvPhotographerWorks = tvPhotographerWorks;
    this.tvTaskName = tvTaskName;
    this.tvWorksViews = tvWorksViews;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form passes a null parent and false. The root is then built without parent
   * layout params and left unattached.
   */
  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The manual addView below is the only attach
    // step, and it dereferences parent.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go from ivTaskDetailTop to viewPager in field order, and id is reassigned before
    // each one. A break leaves id on the view that returned null. For example, with tabIndicator
    // missing, id is R.id.tabIndicator and the title view and the remaining text views and pager
    // are not looked up.
    missingId: {
      id = R.id.ivTaskDetailTop;
      ImageView ivTaskDetailTop = rootView.findViewById(id);
      if (ivTaskDetailTop == null) {
        break missingId;
      }

      id = R.id.ivTaskThumb;
      RoundedImageView ivTaskThumb = rootView.findViewById(id);
      if (ivTaskThumb == null) {
        break missingId;
      }

      id = R.id.llPublish;
      LinearLayout llPublish = rootView.findViewById(id);
      if (llPublish == null) {
        break missingId;
      }

      // findViewById is generic, so the result is assigned straight to LoadingView. A view with
      // this id but of another type would fail with ClassCastException here, not with the
      // missing-view error.
      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabMagicIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvParticipantNumber;
      TextView tvParticipantNumber = rootView.findViewById(id);
      if (tvParticipantNumber == null) {
        break missingId;
      }

      id = R.id.tvPhotographerWorks;
      TextView tvPhotographerWorks = rootView.findViewById(id);
      if (tvPhotographerWorks == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvWorksViews;
      TextView tvWorksViews = rootView.findViewById(id);
      if (tvWorksViews == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root must be a RelativeLayout
      // for the cast to succeed.
      return new ActivityTaskDetailBinding((RelativeLayout) rootView, ivTaskDetailTop, ivTaskThumb,
          llPublish, loadingView, tabIndicator, titleView, tvParticipantNumber, tvPhotographerWorks,
          tvTaskName, tvWorksViews, viewPager);
    }
    // Builds the message from the resource name of the id left by the last lookup, in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
