/*
 * Binds the activity_edit_user_info layout to final fields under a ConstraintLayout root: two
 * EditTexts, a RelativeLayout, a TitleView and two TextViews. inflate inflates the layout, adds it
 * to the parent if asked, and passes it to bind. bind finds each view by id and either returns a
 * fully populated binding or throws, naming the first id it could not find.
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

public final class ActivityEditUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAutographInput;

  @NonNull
  public final EditText etNicknameInput;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWordSum;

  private ActivityEditUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAutographInput, @NonNull EditText etNicknameInput,
      @NonNull RelativeLayout rlEdit, @NonNull TitleView titleView, @NonNull TextView tvSave,
      @NonNull TextView tvWordSum) {
    this.rootView = rootView;
    this.etAutographInput = etAutographInput;
    this.etNicknameInput = etNicknameInput;
    this.rlEdit = rlEdit;
    this.titleView = titleView;
    this.tvSave = tvSave;
    this.tvWordSum = tvWordSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and calls addView by hand afterwards, so bind always receives the inflated
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order etAutographInput, etNicknameInput, rlEdit, titleView, tvSave,
    // tvWordSum. If both tvSave and tvWordSum are missing, only tvSave is reported, because the
    // block exits at the first null.
    missingId: {
      id = R.id.etAutographInput;
      EditText etAutographInput = (EditText) rootView.findViewById(id);
      if (etAutographInput == null) {
        break missingId;
      }

      id = R.id.etNicknameInput;
      EditText etNicknameInput = (EditText) rootView.findViewById(id);
      if (etNicknameInput == null) {
        break missingId;
      }

      id = R.id.rlEdit;
      RelativeLayout rlEdit = (RelativeLayout) rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.titleView;
      // The cast requires the view with this id to be a TitleView or a subclass. A view of another
      // type throws ClassCastException instead of the missing-view error.
      TitleView titleView = (TitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvWordSum;
      TextView tvWordSum = (TextView) rootView.findViewById(id);
      if (tvWordSum == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a ConstraintLayout as its root view.
      return new ActivityEditUserInfoBinding((ConstraintLayout) rootView, etAutographInput,
          etNicknameInput, rlEdit, titleView, tvSave, tvWordSum);
    }
    // Reports the resource name of the id held when the block was left, which is always the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
