/*
 * Holds typed references to the ten views of the activity_works_manager layout: a LinearLayout
 * root and nine children. The inflate overloads create the tree and hand its root to bind. bind
 * resolves the nine child ids one after another and casts each result to the field's class, which
 * includes the custom LoadingView, TabMagicIndicator and TitleView. Only then does it construct
 * the binding, so a caller either gets a fully resolved object or an exception that names the
 * first absent id.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.pdmi.studio.newmedia.people.video.R;

/**
 * Instances come only from bind, so each public field refers to a view found inside the same tree
 * that getRoot returns.
 */
public final class ActivityWorksManagerBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns the LinearLayout type that bind casts the top view to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TabMagicIndicator tabIndicator;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvFilterIcon;

  @NonNull
  public final TextView tvSearchClean;

  @NonNull
  public final TextView tvSearchIcon;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWorksManagerBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LoadingView loadingView, @NonNull RelativeLayout rlSearch,
      @NonNull TabMagicIndicator tabIndicator, @NonNull TitleView titleView,
      @NonNull TextView tvFilterIcon, @NonNull TextView tvSearchClean,
      @NonNull TextView tvSearchIcon, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.loadingView = loadingView;
    this.rlSearch = rlSearch;
    this.tabIndicator = tabIndicator;
    this.titleView = titleView;
    this.tvFilterIcon = tvFilterIcon;
    this.tvSearchClean = tvSearchClean;
    this.tvSearchIcon = tvSearchIcon;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorksManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorksManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root's layout params for that
    // parent while still returning the new root itself; attaching, if asked for, is done in the
    // next step.
    View root = inflater.inflate(R.layout.activity_works_manager, parent, false);
    // attachToParent true assumes a non-null parent; with null, the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorksManagerBinding bind(@NonNull View rootView) {
    // Holds whichever id is being looked up, so the error path can name it after a break.
    int id;
    // Each check breaks out at the first null, so the exception always reports the earliest
    // missing id in this order. Example: with etSearch, loadingView and rlSearch present but
    // tabIndicator absent, the fourth check breaks, id is R.id.tabIndicator, and the other five
    // ids are never looked up.
    missingId: {
      id = R.id.etSearch;
      // The cast runs before the null check, so a view with this id but the wrong class throws
      // ClassCastException rather than the missing-view exception.
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabMagicIndicator tabIndicator = (TabMagicIndicator) rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = (TitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvFilterIcon;
      TextView tvFilterIcon = (TextView) rootView.findViewById(id);
      if (tvFilterIcon == null) {
        break missingId;
      }

      id = R.id.tvSearchClean;
      TextView tvSearchClean = (TextView) rootView.findViewById(id);
      if (tvSearchClean == null) {
        break missingId;
      }

      id = R.id.tvSearchIcon;
      TextView tvSearchIcon = (TextView) rootView.findViewById(id);
      if (tvSearchIcon == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws even when every child
      // was found.
      return new ActivityWorksManagerBinding((LinearLayout) rootView, etSearch, loadingView,
          rlSearch, tabIndicator, titleView, tvFilterIcon, tvSearchClean, tvSearchIcon, viewPager);
    }
    // Turns the numeric id into its "package:id/name" string, e.g. a name ending in
    // "id/tabIndicator", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
