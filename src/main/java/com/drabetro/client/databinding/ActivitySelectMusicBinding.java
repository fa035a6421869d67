/*
 * Binds the activity_select_music layout, whose root is a RelativeLayout, to typed references for
 * the root container and three child views. inflate builds the root from the resource and passes
 * it to bind. bind checks three ids in order and throws on the first one that is missing.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.video.view.EditTitleBar;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivitySelectMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself rather than a looked-up child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout musicSelectViewLayout;

  @NonNull
  public final TextView noMusicBtn;

  @NonNull
  public final EditTitleBar titleBar;

  private ActivitySelectMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout musicSelectViewLayout,
      @NonNull TextView noMusicBtn, @NonNull EditTitleBar titleBar) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.musicSelectViewLayout = musicSelectViewLayout;
    this.noMusicBtn = noMusicBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the inflated root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws a
      // ClassCastException here even when all child ids exist. This field needs no null check
      // because it is the root itself.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.music_select_view_layout;
      RelativeLayout musicSelectViewLayout = rootView.findViewById(id);
      if (musicSelectViewLayout == null) {
        break missingId;
      }

      id = R.id.no_music_btn;
      TextView noMusicBtn = rootView.findViewById(id);
      if (noMusicBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // title_bar must hold an EditTitleBar in this layout, or the assignment throws a
      // ClassCastException.
      EditTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivitySelectMusicBinding((RelativeLayout) rootView, mainLayout,
          musicSelectViewLayout, noMusicBtn, titleBar);
    }
    // Reached only when one of the three lookups breaks out; id then holds that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
