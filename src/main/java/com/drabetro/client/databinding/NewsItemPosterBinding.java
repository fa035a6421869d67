/*
 * Binds the news_item_poster layout, whose root FrameLayout is the only view exposed. inflate
 * inflates that layout and passes the root to bind, which looks up no children and simply casts
 * the root.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

import java.util.Objects;

public final class NewsItemPosterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPoster;

  private NewsItemPosterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPoster) {
    this.rootView = rootView;
    this.flPoster = flPoster;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemPosterBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null rootView would be stored in both
    // fields instead of failing here.
    Objects.requireNonNull(rootView, "rootView");

    // The root itself is the poster container.
    FrameLayout flPoster = (FrameLayout) rootView;

    // Both fields reference one object, so changes made through flPoster apply to getRoot's view.
    // The cast throws ClassCastException when the root is not a FrameLayout.
    return new NewsItemPosterBinding((FrameLayout) rootView, flPoster);
  }
}
