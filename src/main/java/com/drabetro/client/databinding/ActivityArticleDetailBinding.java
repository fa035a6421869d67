/*
 * View binding for activity_article_detail: a RelativeLayout root holding a FrameLayout container
 * and a LoadingView. inflate creates the view tree and hands it to bind. bind looks up each child
 * by id and throws on the first one that is missing.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LoadingView;
import com.google.android.material.R;

public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LoadingView loadingView;

  private ActivityArticleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.container = container;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's own R class, while container's id is read from the imported
    // material library R.
    View root = inflater.inflate(com.pdmi.studio.newmedia.people.video.R.layout.activity_article_detail,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup exit to one shared throw. id always holds the
    // last id tried, so the message names the view that was not found.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = com.pdmi.studio.newmedia.people.video.R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(com.pdmi.studio.newmedia.people.video.R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root type fails here with
      // a ClassCastException.
      return new ActivityArticleDetailBinding((RelativeLayout) rootView, container, loadingView);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
