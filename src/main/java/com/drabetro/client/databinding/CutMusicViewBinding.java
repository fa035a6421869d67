/*
 * Binds the cut_music_view layout, a RelativeLayout root that holds a handle container, an
 * indicator view, left and right ImageView handles and left and right TextViews. inflate creates
 * the tree and passes it to bind, which looks up six children by id and builds the binding through
 * the private constructor only when none is missing. mainLayout is not looked up: bind takes it
 * from the root itself, so mainLayout and getRoot() are the same object. Any missing id ends bind
 * with a NullPointerException naming that id.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class CutMusicViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout handleLayout;

  @NonNull
  public final View indicatorView;

  @NonNull
  public final ImageView leftHandle;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView rightHandle;

  @NonNull
  public final TextView rightTime;

  private CutMusicViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout handleLayout, @NonNull View indicatorView,
      @NonNull ImageView leftHandle, @NonNull TextView leftTime, @NonNull RelativeLayout mainLayout,
      @NonNull ImageView rightHandle, @NonNull TextView rightTime) {
    this.rootView = rootView;
    this.handleLayout = handleLayout;
    this.indicatorView = indicatorView;
    this.leftHandle = leftHandle;
    this.leftTime = leftTime;
    this.mainLayout = mainLayout;
    this.rightHandle = rightHandle;
    this.rightTime = rightTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutMusicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutMusicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root comes back; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cut_music_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutMusicViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // The ids for the first two lookups differ from their field names (handle_layout,
      // indicator_view), so a failure here reports those snake_case names.
      id = R.id.handle_layout;
      RelativeLayout handleLayout = (RelativeLayout) rootView.findViewById(id);
      if (handleLayout == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      // No cast: indicator_view may be any View subclass, and only its presence is checked.
      View indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.leftHandle;
      ImageView leftHandle = (ImageView) rootView.findViewById(id);
      if (leftHandle == null) {
        break missingId;
      }

      id = R.id.leftTime;
      TextView leftTime = (TextView) rootView.findViewById(id);
      if (leftTime == null) {
        break missingId;
      }

      // mainLayout is the root itself, so this step cannot fail as a missing view; a root of
      // another class throws ClassCastException here, before rightHandle and rightTime are looked
      // up.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.rightHandle;
      ImageView rightHandle = (ImageView) rootView.findViewById(id);
      if (rightHandle == null) {
        break missingId;
      }

      id = R.id.rightTime;
      TextView rightTime = (TextView) rootView.findViewById(id);
      if (rightTime == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as mainLayout, so both fields point to the same
      // RelativeLayout.
      return new CutMusicViewBinding((RelativeLayout) rootView, handleLayout, indicatorView,
          leftHandle, leftTime, mainLayout, rightHandle, rightTime);
    }
    // getResourceName turns the id into its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
