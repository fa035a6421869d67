/*
 * Binds the activity_medal_detail layout, a RelativeLayout root, to eleven children: a medal icon,
 * two LinearLayout groups, a ProgressBar, a title view and six text views. Either inflate method
 * builds the view tree and hands its root to bind, which resolves every child by ID and wraps them
 * in a holder. A single absent child makes bind throw instead of returning a partly filled holder.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityMedalDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMedalIcon;

  @NonNull
  public final LinearLayout llMedalObtainProgress;

  @NonNull
  public final LinearLayout llMedalProgressDesc;

  @NonNull
  public final ProgressBar pbMedal;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvMedalDesc;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvMedalObtainDate;

  @NonNull
  public final TextView tvMedalProgress;

  @NonNull
  public final TextView tvMedalProgressDesc;

  @NonNull
  public final TextView tvWearMedal;

  /**
   * Parameter order matches the field order and the argument order in bind. Two LinearLayouts and
   * six TextViews share types, so swapped arguments would still compile and wire the wrong views.
   */
  private ActivityMedalDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMedalIcon, @NonNull LinearLayout llMedalObtainProgress,
      @NonNull LinearLayout llMedalProgressDesc, @NonNull ProgressBar pbMedal,
      @NonNull TitleView titleView, @NonNull TextView tvMedalDesc, @NonNull TextView tvMedalName,
      @NonNull TextView tvMedalObtainDate, @NonNull TextView tvMedalProgress,
      @NonNull TextView tvMedalProgressDesc, @NonNull TextView tvWearMedal) {
    this.rootView = rootView;
    this.ivMedalIcon = ivMedalIcon;
    this.llMedalObtainProgress = llMedalObtainProgress;
    this.llMedalProgressDesc = llMedalProgressDesc;
    this.pbMedal = pbMedal;
    this.titleView = titleView;
    this.tvMedalDesc = tvMedalDesc;
    this.tvMedalName = tvMedalName;
    this.tvMedalObtainDate = tvMedalObtainDate;
    this.tvMedalProgress = tvMedalProgress;
    this.tvMedalProgressDesc = tvMedalProgressDesc;
    this.tvWearMedal = tvWearMedal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_medal_detail, parent, false);
    // addView runs only after inflation has finished without attaching, so the root is added once.
    // The holder is built from that root, not from the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.ivMedalIcon;
      ImageView ivMedalIcon = rootView.findViewById(id);
      if (ivMedalIcon == null) {
        break missingId;
      }

      id = R.id.llMedalObtainProgress;
      // Looked up apart from llMedalProgressDesc. Each LinearLayout needs its own ID in the
      // layout, because findViewById returns the first match for an ID.
      LinearLayout llMedalObtainProgress = rootView.findViewById(id);
      if (llMedalObtainProgress == null) {
        break missingId;
      }

      id = R.id.llMedalProgressDesc;
      LinearLayout llMedalProgressDesc = rootView.findViewById(id);
      if (llMedalProgressDesc == null) {
        break missingId;
      }

      id = R.id.pbMedal;
      // pbMedal is typed as ProgressBar, so the view with this ID must be a ProgressBar or a
      // subclass. Otherwise the assignment throws ClassCastException, not the missing-view
      // exception.
      ProgressBar pbMedal = rootView.findViewById(id);
      if (pbMedal == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvMedalDesc;
      TextView tvMedalDesc = rootView.findViewById(id);
      if (tvMedalDesc == null) {
        break missingId;
      }

      id = R.id.tvMedalName;
      TextView tvMedalName = rootView.findViewById(id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tvMedalObtainDate;
      TextView tvMedalObtainDate = rootView.findViewById(id);
      if (tvMedalObtainDate == null) {
        break missingId;
      }

      id = R.id.tvMedalProgress;
      TextView tvMedalProgress = rootView.findViewById(id);
      if (tvMedalProgress == null) {
        break missingId;
      }

      id = R.id.tvMedalProgressDesc;
      TextView tvMedalProgressDesc = rootView.findViewById(id);
      if (tvMedalProgressDesc == null) {
        break missingId;
      }

      id = R.id.tvWearMedal;
      TextView tvWearMedal = rootView.findViewById(id);
      if (tvWearMedal == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast throws ClassCastException if
      // bind was given a view that is not a RelativeLayout.
      return new ActivityMedalDetailBinding((RelativeLayout) rootView, ivMedalIcon,
          llMedalObtainProgress, llMedalProgressDesc, pbMedal, titleView, tvMedalDesc, tvMedalName,
          tvMedalObtainDate, tvMedalProgress, tvMedalProgressDesc, tvWearMedal);
    }
    // Lookups run in the order written, so when several children are missing only the first is
    // reported. For example, if both pbMedal and tvWearMedal are missing, the message names
    // pbMedal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
