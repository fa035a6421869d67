/*
 * Binds the activity_copyright_modify_name layout, whose root is a ConstraintLayout holding an
 * EditText, a RelativeLayout, a title bar and a TextView. Callers inflate through either inflate
 * overload or pass an existing root to bind. bind looks up the four children in sequence and
 * returns a fully populated binding or throws. getRoot returns the same root that bind received.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityCopyrightModifyNameBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, matching both the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNameInput;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvSave;

  /**
   * Reachable only from bind, so every field is filled from a successful lookup.
   */
  private ActivityCopyrightModifyNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNameInput, @NonNull RelativeLayout rlEdit, @NonNull TitleView titleView,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etNameInput = etNameInput;
    this.rlEdit = rlEdit;
    this.titleView = titleView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyrightModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyrightModifyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here, and attaching happens separately below. This
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_copyright_modify_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyrightModifyNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result from any lookup breaks out with id still naming that view. If rlEdit is
    // missing, etNameInput has already been found, and the error names rlEdit.
    missingId: {
      id = R.id.etNameInput;
      EditText etNameInput = rootView.findViewById(id);
      if (etNameInput == null) {
        break missingId;
      }

      id = R.id.rlEdit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes a ClassCastException here instead of the
      // missing-view error.
      return new ActivityCopyrightModifyNameBinding((ConstraintLayout) rootView, etNameInput,
          rlEdit, titleView, tvSave);
    }
    // The message is built only after a failed lookup, so getResourceName always receives the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
