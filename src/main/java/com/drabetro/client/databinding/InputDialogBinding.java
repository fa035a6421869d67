/*
 * Binds the input_dialog layout, a LinearLayout root with a title, a text entry and two text
 * actions, to typed fields. The inflate overloads route to bind, which resolves cancel, ok, title
 * and user_input by id and throws on the first missing one. layoutRoot needs no lookup.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class InputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText userInput;

  private InputDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout layoutRoot, @NonNull TextView ok, @NonNull TextView title,
      @NonNull EditText userInput) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.layoutRoot = layoutRoot;
    this.ok = ok;
    this.title = title;
    this.userInput = userInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params; with attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // The root view itself is the layoutRoot view.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.ok;
      TextView ok = (TextView) rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // The title id comes from androidx.media's R class, not the app's, so the layout's title
      // view must carry that library id to be found.
      id = androidx.media.R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_input;
      EditText userInput = (EditText) rootView.findViewById(id);
      if (userInput == null) {
        break missingId;
      }

      // layoutRoot and the first argument are the same LinearLayout, passed twice.
      return new InputDialogBinding((LinearLayout) rootView, cancel, layoutRoot, ok, title,
          userInput);
    }
    // id still holds whichever of the four lookup ids was last assigned, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
