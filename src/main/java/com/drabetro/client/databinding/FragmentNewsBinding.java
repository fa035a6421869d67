/*
 * Builds typed references to the views of the fragment_news layout. inflate creates the layout and
 * may add it to a parent, then hands the root to bind. bind looks up seven views by id and passes
 * them to the private constructor. If any id is not found it throws a NullPointerException naming
 * that id, so a binding never holds a null field.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.FloatView;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_news: one news menu page. The header views are sized to the
 * status bar by NewsFragment; the fixed header fades in as the list scrolls.
 */
public final class FragmentNewsBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind casts the view it is given to FrameLayout, so the
   * layout's root element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View fixedHeaderView;

  @NonNull
  public final FloatView floatView;

  @NonNull
  public final View headerBgView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final View newsFragmentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private, so instances come only from bind and only after every lookup has returned a view.
   */
  private FragmentNewsBinding(@NonNull FrameLayout rootView, @NonNull View fixedHeaderView,
      @NonNull FloatView floatView, @NonNull View headerBgView, @NonNull LoadingView loadingView,
      @NonNull View newsFragmentView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.fixedHeaderView = fixedHeaderView;
    this.floatView = floatView;
    this.headerBgView = headerBgView;
    this.loadingView = loadingView;
    this.newsFragmentView = newsFragmentView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but false defers
    // attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed; a full set of views returns from inside the block, so the lines after it run only on
    // failure.
    missingId: {
      id = R.id.fixedHeaderView;
      View fixedHeaderView = rootView.findViewById(id);
      if (fixedHeaderView == null) {
        break missingId;
      }

      id = R.id.floatView;
      // The cast fails with ClassCastException if a view with this id exists but is not a
      // FloatView; the same holds for the other typed lookups.
      FloatView floatView = (FloatView) rootView.findViewById(id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.headerBgView;
      View headerBgView = rootView.findViewById(id);
      if (headerBgView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.newsFragmentView;
      View newsFragmentView = rootView.findViewById(id);
      if (newsFragmentView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentNewsBinding((FrameLayout) rootView, fixedHeaderView, floatView,
          headerBgView, loadingView, newsFragmentView, recyclerView, smartRefreshLayout);
    }
    // Turns the numeric id into its resource name for the message, e.g. a layout without the list
    // view reports the resource name of R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
