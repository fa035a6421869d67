/*
 * Binds the fragment_blog_select layout, whose FrameLayout root holds a loading view, a
 * RecyclerView and a SmartRefreshLayout. inflate produces the tree and calls bind, which resolves
 * each child by ID in turn. bind builds the binding only when none is missing; otherwise it throws
 * NullPointerException naming the absent ID.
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

import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBlogSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rvBlogSelect;

  @NonNull
  public final SmartRefreshLayout srlBlogSelect;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private FragmentBlogSelectBinding(@NonNull FrameLayout rootView, @NonNull LoadingView loadingView,
      @NonNull RecyclerView rvBlogSelect, @NonNull SmartRefreshLayout srlBlogSelect) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvBlogSelect = rvBlogSelect;
    this.srlBlogSelect = srlBlogSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters from that
    // parent, while bind still receives the root itself.
    View root = inflater.inflate(R.layout.fragment_blog_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogSelectBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which ID failed.
    int id;
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvBlogSelect;
      RecyclerView rvBlogSelect = rootView.findViewById(id);
      if (rvBlogSelect == null) {
        break missingId;
      }

      id = R.id.srlBlogSelect;
      SmartRefreshLayout srlBlogSelect = rootView.findViewById(id);
      if (srlBlogSelect == null) {
        break missingId;
      }

      return new FragmentBlogSelectBinding((FrameLayout) rootView, loadingView, rvBlogSelect,
          srlBlogSelect);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
