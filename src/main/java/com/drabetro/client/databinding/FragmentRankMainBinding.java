/*
 * Wraps the rank screen layout, a LinearLayout root holding a header image, a tab indicator and a
 * pager, so callers reach those views through typed final fields. Both inflate overloads end in
 * bind, which looks up each child once by id and either returns a complete binding or throws.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.NoScrollSlideViewPager;
import com.drabetro.client.view.TabMagicIndicatorWithBg;
import com.pdmi.studio.newmedia.people.video.R;

public final class FragmentRankMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot hands it back as the content view, and every field below is
   * a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerBgView;

  @NonNull
  public final TabMagicIndicatorWithBg magicIndicator;

  @NonNull
  public final NoScrollSlideViewPager viewPager;

  private FragmentRankMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerBgView, @NonNull TabMagicIndicatorWithBg magicIndicator,
      @NonNull NoScrollSlideViewPager viewPager) {
    this.rootView = rootView;
    this.headerBgView = headerBgView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params, and the
    // addView below attaches only when asked.
    View root = inflater.inflate(R.layout.fragment_rank_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankMainBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.headerBgView;
      ImageView headerBgView = rootView.findViewById(id);
      if (headerBgView == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      TabMagicIndicatorWithBg magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollSlideViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentRankMainBinding((LinearLayout) rootView, headerBgView, magicIndicator,
          viewPager);
    }
    // Example: with magicIndicator absent, id still holds its id, so viewPager is never looked up
    // and the message gives a full name of the form package:id/magicIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
