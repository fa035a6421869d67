/*
 * Ties the views of the password login layout to typed final fields. Both inflate overloads
 * inflate the layout and pass the result to bind. bind looks up each required child by id in a
 * fixed order and then either builds the binding through the private constructor or throws if a
 * view is absent. The fields never change after that, so a binding stays tied to the one view tree
 * it was made from.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.ThirdLoginAndPrivacyView;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * Binding for R.layout.activity_password_login: phone number and password inputs, each with
 * its icon and clean button, the login button and the agreement/third-party login view.
 * clPasswordLogin is the root itself.
 */
public final class ActivityPasswordLoginBinding implements ViewBinding {
  /**
   * Holds the very view bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as getRoot(), not a separate child.
   */
  @NonNull
  public final ConstraintLayout clPasswordLogin;

  @NonNull
  public final EditText etPasswordInput;

  @NonNull
  public final EditText etPhoneInput;

  @NonNull
  public final ThirdLoginAndPrivacyView thirdLoginAndPrivacyView;

  @NonNull
  public final TextView tvLoginBtn;

  @NonNull
  public final TextView tvPasswordClean;

  @NonNull
  public final TextView tvPasswordIcon;

  @NonNull
  public final TextView tvPhoneClean;

  @NonNull
  public final TextView tvPhoneIcon;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private ActivityPasswordLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPasswordLogin, @NonNull EditText etPasswordInput,
      @NonNull EditText etPhoneInput, @NonNull ThirdLoginAndPrivacyView thirdLoginAndPrivacyView,
      @NonNull TextView tvLoginBtn, @NonNull TextView tvPasswordClean,
      @NonNull TextView tvPasswordIcon, @NonNull TextView tvPhoneClean,
      @NonNull TextView tvPhoneIcon) {
    this.rootView = rootView;
    this.clPasswordLogin = clPasswordLogin;
    this.etPasswordInput = etPasswordInput;
    this.etPhoneInput = etPhoneInput;
    this.thirdLoginAndPrivacyView = thirdLoginAndPrivacyView;
    this.tvLoginBtn = tvLoginBtn;
    this.tvPasswordClean = tvPasswordClean;
    this.tvPasswordIcon = tvPasswordIcon;
    this.tvPhoneClean = tvPhoneClean;
    this.tvPhoneIcon = tvPhoneIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When parent is given it only supplies layout
    // params, and attaching happens in the next step. Passing true for attachToParent with a null
    // parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block straight to the error path below. id always
    // holds the id being looked up, so the message names the first missing view in check order.
    missingId: {
      // The root is used as this view without any lookup, so the cast throws ClassCastException at
      // once if bind is given a view that is not a ConstraintLayout.
      ConstraintLayout clPasswordLogin = (ConstraintLayout) rootView;

      id = R.id.etPasswordInput;
      // findViewById searches the root and all its descendants, so the view may sit at any depth
      // of the layout.
      EditText etPasswordInput = (EditText) rootView.findViewById(id);
      if (etPasswordInput == null) {
        break missingId;
      }

      id = R.id.etPhoneInput;
      EditText etPhoneInput = (EditText) rootView.findViewById(id);
      if (etPhoneInput == null) {
        break missingId;
      }

      id = R.id.thirdLoginAndPrivacyView;
      ThirdLoginAndPrivacyView thirdLoginAndPrivacyView =
          (ThirdLoginAndPrivacyView) rootView.findViewById(id);
      if (thirdLoginAndPrivacyView == null) {
        break missingId;
      }

      id = R.id.tvLoginBtn;
      TextView tvLoginBtn = (TextView) rootView.findViewById(id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      id = R.id.tvPasswordClean;
      TextView tvPasswordClean = (TextView) rootView.findViewById(id);
      if (tvPasswordClean == null) {
        break missingId;
      }

      id = R.id.tvPasswordIcon;
      TextView tvPasswordIcon = (TextView) rootView.findViewById(id);
      if (tvPasswordIcon == null) {
        break missingId;
      }

      id = R.id.tvPhoneClean;
      TextView tvPhoneClean = (TextView) rootView.findViewById(id);
      if (tvPhoneClean == null) {
        break missingId;
      }

      id = R.id.tvPhoneIcon;
      TextView tvPhoneIcon = (TextView) rootView.findViewById(id);
      if (tvPhoneIcon == null) {
        break missingId;
      }

      return new ActivityPasswordLoginBinding((ConstraintLayout) rootView, clPasswordLogin,
          etPasswordInput, etPhoneInput, thirdLoginAndPrivacyView, tvLoginBtn, tvPasswordClean,
          tvPasswordIcon, tvPhoneClean, tvPhoneIcon);
    }
    // Example: if etPasswordInput and tvLoginBtn are both absent, the block breaks at the first
    // check. id is then R.id.etPasswordInput, and the message carries that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
