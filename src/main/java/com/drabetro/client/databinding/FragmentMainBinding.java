/*
 * Binds the fragment_main FrameLayout root to five required children: a HeaderView and a
 * HomeMagicIndicator from this app's view package, two ImageViews and a FrameLayout named
 * newsContainer. The static inflate overloads create the view tree and hand its root to bind. bind
 * resolves each child by id, stops at the first absent one and throws a NullPointerException
 * naming it, so every binding it builds has all six references set. All the fields are final and
 * are assigned once in the private constructor, so a binding can never be pointed at a different
 * tree later.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.HeaderView;
import com.drabetro.client.view.HomeMagicIndicator;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * Binding for R.layout.fragment_main: the home tab with its header, the menu indicator, the
 * menu edit button and the container the news pager is added to.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView ivMenuEdit;

  @NonNull
  public final HomeMagicIndicator magicIndicator;

  @NonNull
  public final ImageView mainHeaderBgView;

  @NonNull
  public final FrameLayout newsContainer;

  private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull HeaderView headerView,
      @NonNull ImageView ivMenuEdit, @NonNull HomeMagicIndicator magicIndicator,
      @NonNull ImageView mainHeaderBgView, @NonNull FrameLayout newsContainer) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.ivMenuEdit = ivMenuEdit;
    this.magicIndicator = magicIndicator;
    this.mainHeaderBgView = mainHeaderBgView;
    this.newsContainer = newsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false still gives the root layout parameters generated by the
    // parent, and the later addView keeps them.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces a chain of nested ifs. Each lookup either continues or breaks to
    // the shared throw after the block, and the only normal exit is the return at its end.
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = (HeaderView) rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivMenuEdit;
      ImageView ivMenuEdit = (ImageView) rootView.findViewById(id);
      if (ivMenuEdit == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      HomeMagicIndicator magicIndicator = (HomeMagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.mainHeaderBgView;
      ImageView mainHeaderBgView = (ImageView) rootView.findViewById(id);
      if (mainHeaderBgView == null) {
        break missingId;
      }

      id = R.id.newsContainer;
      // newsContainer is cast to FrameLayout, so changing it in the layout to another ViewGroup
      // type makes bind fail with ClassCastException even though the id is found.
      FrameLayout newsContainer = (FrameLayout) rootView.findViewById(id);
      if (newsContainer == null) {
        break missingId;
      }

      return new FragmentMainBinding((FrameLayout) rootView, headerView, ivMenuEdit, magicIndicator,
          mainHeaderBgView, newsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
