/*
 * Binds the fragment_blog_select_main layout, which has a LinearLayout root containing a header
 * ImageView, a TabMagicIndicatorWithBg and a NoScrollSlideViewPager. inflate creates the tree, and
 * bind resolves these three children by ID. bind returns a binding only when all are present and
 * throws with the first missing ID otherwise.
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

public final class FragmentBlogSelectMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot. bind casts the passed view to
   * LinearLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerBgView;

  @NonNull
  public final TabMagicIndicatorWithBg magicIndicator;

  @NonNull
  public final NoScrollSlideViewPager viewPager;

  private FragmentBlogSelectMainBinding(@NonNull LinearLayout rootView,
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
  public static FragmentBlogSelectMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogSelectMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blog_select_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogSelectMainBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups share one exit: a null result breaks here with id unchanged. If viewPager
    // is missing after the other two are found, the message names R.id.viewPager.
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

      return new FragmentBlogSelectMainBinding((LinearLayout) rootView, headerBgView, magicIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
