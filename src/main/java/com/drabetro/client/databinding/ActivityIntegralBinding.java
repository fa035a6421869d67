/*
 * Binds the activity_integral layout. The layout has a RelativeLayout root and eight required
 * views: an image, a LinearLayout, a RecyclerView, a NestedScrollView, a SmartRefreshLayout, a
 * TitleView and two TextViews. inflate creates the tree and hands its root to bind. bind looks
 * each view up by id in field order and stops at the first one it cannot find, throwing with that
 * id's resource name. Only when all eight are present does the private constructor store them, so
 * no field of a returned binding is null.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityIntegralBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvExpiredIntegral;

  @NonNull
  public final TextView tvTotalIntegral;

  private ActivityIntegralBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llContent, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TitleView titleView, @NonNull TextView tvExpiredIntegral,
      @NonNull TextView tvTotalIntegral) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleView = titleView;
    this.tvExpiredIntegral = tvExpiredIntegral;
    this.tvTotalIntegral = tvTotalIntegral;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. With attach false the inflater returns the
    // layout's own root, which bind requires, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_integral, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first sets id, so after a break id is the failing id. For example, if ivTopBg,
    // llContent and recyclerView are found but the scroll view is not, the scroll view's id is
    // reported, and smartRefreshLayout onward are not searched.
    missingId: {
      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id constant is read from the uCrop library's R class, not from the app's R.
      // findViewById matches only the integer, so the constant must equal the id that the
      // NestedScrollView carries in this layout.
      id = com.yalantis.ucrop.R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvExpiredIntegral;
      TextView tvExpiredIntegral = rootView.findViewById(id);
      if (tvExpiredIntegral == null) {
        break missingId;
      }

      id = R.id.tvTotalIntegral;
      TextView tvTotalIntegral = rootView.findViewById(id);
      if (tvTotalIntegral == null) {
        break missingId;
      }

      // All eight children were found before this cast. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityIntegralBinding((RelativeLayout) rootView, ivTopBg, llContent,
          recyclerView, scrollView, smartRefreshLayout, titleView, tvExpiredIntegral,
          tvTotalIntegral);
    }
    // Only reached through a break. The message holds the "package:id/entry" name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
