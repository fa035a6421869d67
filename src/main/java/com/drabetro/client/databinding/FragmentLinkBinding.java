/*
 * Gives typed access to a RelativeLayout root and three children: a plain View, this app's
 * LoadingView and a WebView. bind looks them up in a fixed order and returns a binding only when
 * all three are found; the first one missing decides the exception message. The two inflate
 * overloads differ only in whether a parent supplies layout parameters and receives the root.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * Binding for R.layout.fragment_link: a web page tab with the header background above it and
 * the loading view over it.
 */
public final class FragmentLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View headerBgView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final WebView webView;

  private FragmentLinkBinding(@NonNull RelativeLayout rootView, @NonNull View headerBgView,
      @NonNull LoadingView loadingView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.headerBgView = headerBgView;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it stays in scope after a break and still names
    // the lookup that failed.
    int id;
    missingId: {
      id = R.id.headerBgView;
      // Kept as a plain View, so a view of any type with this id passes; only the null check
      // applies.
      View headerBgView = rootView.findViewById(id);
      if (headerBgView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new FragmentLinkBinding((RelativeLayout) rootView, headerBgView, loadingView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
