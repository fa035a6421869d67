/*
 * Wraps the progress dialog layout so callers reach its message text view through a typed field
 * instead of repeated lookups. Both inflate overloads lead into bind, which checks the one
 * required child and then builds the holder. The root LinearLayout is not looked up: it serves as
 * the llLoadingDialog field and is also what getRoot returns.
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

public final class ViewProgressdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoadingDialog;

  @NonNull
  public final TextView progressdialogMessage;

  private ViewProgressdialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoadingDialog, @NonNull TextView progressdialogMessage) {
    this.rootView = rootView;
    this.llLoadingDialog = llLoadingDialog;
    this.progressdialogMessage = progressdialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the dialog root is returned detached, and the caller
    // decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is told not to attach, so it returns the layout's own root rather than the parent,
    // and that root is what bind needs. When attachToParent is true, addView does the attaching,
    // so parent must not be null in that case.
    View root = inflater.inflate(R.layout.view_progressdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressdialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The root itself is this field, so no lookup is made. A root of another type fails here
      // with a ClassCastException before any child is checked.
      LinearLayout llLoadingDialog = (LinearLayout) rootView;

      id = R.id.progressdialog_message;
      TextView progressdialogMessage = (TextView) rootView.findViewById(id);
      if (progressdialogMessage == null) {
        break missingId;
      }

      return new ViewProgressdialogBinding((LinearLayout) rootView, llLoadingDialog,
          progressdialogMessage);
    }
    // This is reached only through a break. At that point id holds the ID of the missing view, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
