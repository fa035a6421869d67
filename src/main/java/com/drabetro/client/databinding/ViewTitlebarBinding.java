/*
 * Binds the six child views of the title bar layout to final fields, so screens can set up the bar
 * without repeated lookups. The six are two RelativeLayout containers, two image views and two
 * text views. inflate creates the tree, optionally adds it to a parent, and passes it to bind.
 * bind walks the IDs in declared order and either returns a complete holder or throws, naming the
 * first missing view. getRoot returns the root RelativeLayout.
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

public final class ViewTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView close1;

  @NonNull
  public final RelativeLayout forwardLayout;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TextView textCenter;

  private ViewTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull ImageView close, @NonNull ImageView close1,
      @NonNull RelativeLayout forwardLayout, @NonNull TextView rightButton,
      @NonNull TextView textCenter) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.close = close;
    this.close1 = close1;
    this.forwardLayout = forwardLayout;
    this.rightButton = rightButton;
    this.textCenter = textCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the bar is created detached, and the caller adds it to its own hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout parameters while inflate
    // still returns the bar's root, so bind searches the right tree.
    View root = inflater.inflate(R.layout.view_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitlebarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order. For example, if close1 and text_center are both absent, the
      // block breaks at close1, the exception names close1, and later IDs are never checked.
      id = R.id.backLayout;
      RelativeLayout backLayout = (RelativeLayout) rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close1;
      ImageView close1 = (ImageView) rootView.findViewById(id);
      if (close1 == null) {
        break missingId;
      }

      id = R.id.forwardLayout;
      RelativeLayout forwardLayout = (RelativeLayout) rootView.findViewById(id);
      if (forwardLayout == null) {
        break missingId;
      }

      id = R.id.right_button;
      TextView rightButton = (TextView) rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.text_center;
      TextView textCenter = (TextView) rootView.findViewById(id);
      if (textCenter == null) {
        break missingId;
      }

      // Every lookup above has succeeded by this point, so each field of the holder is non-null,
      // as its annotation states.
      return new ViewTitlebarBinding((RelativeLayout) rootView, backLayout, close, close1,
          forwardLayout, rightButton, textCenter);
    }
    // This is reached only by a break. getResourceName converts the integer in id into the
    // resource's name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
