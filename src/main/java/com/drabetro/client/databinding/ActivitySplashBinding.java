/*
 * Wraps the activity_splash layout in typed fields checked for null. The root is a RelativeLayout
 * holding a FrameLayout, two ImageViews, two LinearLayouts, a nested RelativeLayout, a StartAdView
 * and three TextViews. Both inflate overloads build the tree and pass its root to bind. bind looks
 * up the ten children in a fixed order and calls the private constructor only when all are
 * present, so a binding is never returned with a null field. The first missing ID makes bind throw
 * NullPointerException with that ID's resource name.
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

import com.drabetro.client.post.view.StartAdView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The outer RelativeLayout, returned by getRoot(). It is distinct from the nested rlInterest
   * below, which is also a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flInterest;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAdClick;

  @NonNull
  public final LinearLayout llSkip;

  @NonNull
  public final RelativeLayout rlInterest;

  /**
   * StartAdView is this app's own view class, looked up by the startAdView ID like the platform
   * widgets.
   */
  @NonNull
  public final StartAdView startAdView;

  @NonNull
  public final TextView tvAdClickNext;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind after all ten lookups succeed.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flInterest,
      @NonNull ImageView ivAd, @NonNull ImageView ivClose, @NonNull LinearLayout llAdClick,
      @NonNull LinearLayout llSkip, @NonNull RelativeLayout rlInterest,
      @NonNull StartAdView startAdView, @NonNull TextView tvAdClickNext,
      @NonNull TextView tvNextStep, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flInterest = flInterest;
    this.ivAd = ivAd;
    this.ivClose = ivClose;
    this.llAdClick = llAdClick;
    this.llSkip = llSkip;
    this.rlInterest = rlInterest;
    this.startAdView = startAdView;
    this.tvAdClickNext = tvAdClickNext;
    this.tvNextStep = tvNextStep;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // the addView below attaches it only if asked. A true attachToParent with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are absent. For
      // example, if both llSkip and tvTime are missing, the message names llSkip because it is
      // searched first.
      id = R.id.flInterest;
      // findViewById's generic result is cast on assignment, so a view of another class under this
      // ID throws ClassCastException instead of breaking out.
      FrameLayout flInterest = rootView.findViewById(id);
      if (flInterest == null) {
        break missingId;
      }

      id = R.id.ivAd;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAdClick;
      LinearLayout llAdClick = rootView.findViewById(id);
      if (llAdClick == null) {
        break missingId;
      }

      id = R.id.llSkip;
      LinearLayout llSkip = rootView.findViewById(id);
      if (llSkip == null) {
        break missingId;
      }

      id = R.id.rlInterest;
      RelativeLayout rlInterest = rootView.findViewById(id);
      if (rlInterest == null) {
        break missingId;
      }

      id = R.id.startAdView;
      StartAdView startAdView = rootView.findViewById(id);
      if (startAdView == null) {
        break missingId;
      }

      id = R.id.tvAdClickNext;
      TextView tvAdClickNext = rootView.findViewById(id);
      if (tvAdClickNext == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups return non-null. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, flInterest, ivAd, ivClose,
          llAdClick, llSkip, rlInterest, startAdView, tvAdClickNext, tvNextStep, tvTime);
    }
    // id still holds the ID that failed, and getResourceName turns it into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
