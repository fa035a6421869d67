/*
 * Inflates or binds the toast_ui layout and exposes its LinearLayout root and two TextView
 * children as final fields. Both inflate overloads delegate to bind, which looks up the two
 * children in order and constructs the binding only when both are found.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class ToastUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id toast_title; the field name is the camel-case form of the snake-case id.
   */
  @NonNull
  public final TextView toastTitle;

  @NonNull
  public final TextView toastTv;

  /**
   * Private; bind is the only caller, after both lookups succeed.
   */
  private ToastUiBinding(@NonNull LinearLayout rootView, @NonNull TextView toastTitle,
      @NonNull TextView toastTv) {
    this.rootView = rootView;
    this.toastTitle = toastTitle;
    this.toastTv = toastTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false means the call returns the inflated root, not the parent, which only supplies layout
    // params.
    View root = inflater.inflate(R.layout.toast_ui, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastUiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.toast_title;
      TextView toastTitle = rootView.findViewById(id);
      if (toastTitle == null) {
        break missingId;
      }

      id = R.id.toast_tv;
      // Looked up after toast_title, so when both are absent only toast_title is reported.
      TextView toastTv = rootView.findViewById(id);
      if (toastTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ToastUiBinding((LinearLayout) rootView, toastTitle, toastTv);
    }
    // Produces the id's full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
