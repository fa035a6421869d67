/*
 * Binds the fragment_blog_main layout. inflate builds the tree from the layout, and bind resolves
 * the progress view, tab indicator and ViewPager beneath the FrameLayout root. bind returns a
 * binding only when all three exist. The fields are final and set once by the private constructor,
 * so holders of a binding can use them without null checks.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.view.BlogReleaseProgressView;
import com.drabetro.client.view.TabMagicIndicator;
import com.pdmi.studio.newmedia.people.video.R;

public final class FragmentBlogMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlogReleaseProgressView blogReleaseProgressView;

  @NonNull
  public final TabMagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private FragmentBlogMainBinding(@NonNull FrameLayout rootView,
      @NonNull BlogReleaseProgressView blogReleaseProgressView,
      @NonNull TabMagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.blogReleaseProgressView = blogReleaseProgressView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no parent-derived layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blog_main, parent, false);
    // Attaching by hand after inflating detached keeps root pointing at the layout's own root. A
    // true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out. For example, with the indicator
    // missing, id is R.id.magicIndicator and the exception reports that resource name.
    missingId: {
      id = R.id.blogReleaseProgressView;
      BlogReleaseProgressView blogReleaseProgressView = rootView.findViewById(id);
      if (blogReleaseProgressView == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      TabMagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentBlogMainBinding((FrameLayout) rootView, blogReleaseProgressView,
          magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
