/*
 * Wraps the activity_solicitation_activities layout, a LinearLayout root holding a
 * TabMagicIndicator, a TitleView and a ViewPager, in typed fields checked for null. Both inflate
 * overloads create the tree and hand its root to bind. bind looks up the three children in order
 * and returns a binding only when all are found, throwing NullPointerException with the first
 * missing ID's name otherwise.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.view.TabMagicIndicator;
import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivitySolicitationActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabMagicIndicator tabIndicator;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so only bind can build an instance and all three fields are always non-null.
   */
  private ActivitySolicitationActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull TabMagicIndicator tabIndicator, @NonNull TitleView titleView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySolicitationActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySolicitationActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than the parent. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_solicitation_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySolicitationActivitiesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order. If tabIndicator is present but titleView is absent, the break
      // leaves id on titleView and viewPager is never searched.
      id = R.id.tabIndicator;
      // The generic findViewById casts on assignment, so a view of another class under this ID
      // throws ClassCastException rather than breaking out.
      TabMagicIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySolicitationActivitiesBinding((LinearLayout) rootView, tabIndicator,
          titleView, viewPager);
    }
    // getResourceName gives the package:type/entry name of whichever ID id was left holding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
