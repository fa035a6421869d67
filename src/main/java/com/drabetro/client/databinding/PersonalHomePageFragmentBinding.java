/*
 * Binds the personal_home_page_fragment layout, a LinearLayout root with a header background view,
 * the app's LoadingView, a RecyclerView and a SmartRefreshLayout. inflate builds the tree
 * detached, optionally attaches it, and hands it to bind. bind resolves the four ids in
 * declaration order and either passes every view to the constructor or throws for the first
 * missing one. Instances only hold the references; they do not configure the list or the refresh
 * behaviour.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PersonalHomePageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so whatever view class the layout uses under headerBgView binds without
   * a cast.
   */
  @NonNull
  public final View headerBgView;

  /**
   * Typed as the app's LoadingView class; the view under loadingView must be that class or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh container from the scwang smart refresh library, assigned through the same generic
   * findViewById cast as the other views.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private PersonalHomePageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View headerBgView, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.headerBgView = headerBgView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching the view is done by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.personal_home_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalHomePageFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // headerBgView is checked first, so if several views are missing the error names
      // headerBgView before the others.
      View headerBgView = rootView.findViewById(R.id.headerBgView);
      if (headerBgView == null) {
        id = R.id.headerBgView;
        break missingId;
      }

      LoadingView loadingView = rootView.findViewById(R.id.loadingView);
      if (loadingView == null) {
        id = R.id.loadingView;
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
      if (smartRefreshLayout == null) {
        id = R.id.smartRefreshLayout;
        break missingId;
      }

      // Reaching this constructor means all four lookups returned non-null views, which matches
      // the NonNull annotations on the fields.
      return new PersonalHomePageFragmentBinding((LinearLayout) rootView, headerBgView, loadingView,
          recyclerView, smartRefreshLayout);
    }
    // The numeric id is turned into its package:id/entry name so the message shows, for example,
    // package:id/smartRefreshLayout when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
