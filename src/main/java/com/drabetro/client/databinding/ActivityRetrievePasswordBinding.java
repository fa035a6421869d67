/*
 * Ties the views of the password retrieval layout to typed final fields. The inflate overloads
 * inflate the layout and pass it to bind. bind binds the root as clRetrievePassword and then finds
 * ten required children by id in written order. It builds the binding through the private
 * constructor only when all ten are present, and otherwise throws with the name of the first one
 * missing.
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

import com.pdmi.studio.newmedia.people.video.R;

/**
 * Binding for R.layout.activity_retrieve_password: the title, the hint naming the phone the
 * code goes to, the SMS code input with its send button, the new password input and the finish
 * button. clRetrievePassword is the root itself.
 */
public final class ActivityRetrievePasswordBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; it is the same object as
   * clRetrievePassword.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as getRoot(), not a separate child.
   */
  @NonNull
  public final ConstraintLayout clRetrievePassword;

  @NonNull
  public final EditText etCodeInput;

  @NonNull
  public final EditText etPasswordInput;

  @NonNull
  public final TextView tvCodeClean;

  @NonNull
  public final TextView tvCodeSendBtn;

  @NonNull
  public final TextView tvFinishBtn;

  @NonNull
  public final TextView tvPasswordClean;

  @NonNull
  public final TextView tvPasswordIcon;

  @NonNull
  public final TextView tvPhoneNumLogin;

  @NonNull
  public final TextView tvRetrievePasswordHint;

  @NonNull
  public final TextView tvSMSCodeIcon;

  /**
   * Private, so instances exist only after bind has checked every view to be non-null.
   */
  private ActivityRetrievePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRetrievePassword, @NonNull EditText etCodeInput,
      @NonNull EditText etPasswordInput, @NonNull TextView tvCodeClean,
      @NonNull TextView tvCodeSendBtn, @NonNull TextView tvFinishBtn,
      @NonNull TextView tvPasswordClean, @NonNull TextView tvPasswordIcon,
      @NonNull TextView tvPhoneNumLogin, @NonNull TextView tvRetrievePasswordHint,
      @NonNull TextView tvSMSCodeIcon) {
    this.rootView = rootView;
    this.clRetrievePassword = clRetrievePassword;
    this.etCodeInput = etCodeInput;
    this.etPasswordInput = etPasswordInput;
    this.tvCodeClean = tvCodeClean;
    this.tvCodeSendBtn = tvCodeSendBtn;
    this.tvFinishBtn = tvFinishBtn;
    this.tvPasswordClean = tvPasswordClean;
    this.tvPasswordIcon = tvPasswordIcon;
    this.tvPhoneNumLogin = tvPhoneNumLogin;
    this.tvRetrievePasswordHint = tvRetrievePasswordHint;
    this.tvSMSCodeIcon = tvSMSCodeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. parent, if any, only shapes the layout params, and
    // attaching is left to the next step. With attachToParent true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_retrieve_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the labeled block to the code that throws. Because id is
    // assigned before each lookup, it names the first absent view.
    missingId: {
      // The root is taken as the view itself, with no lookup and no id. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before any child is looked up.
      ConstraintLayout clRetrievePassword = (ConstraintLayout) rootView;

      id = R.id.etCodeInput;
      // findViewById checks the root and all its descendants, so nesting depth in the layout does
      // not matter.
      EditText etCodeInput = (EditText) rootView.findViewById(id);
      if (etCodeInput == null) {
        break missingId;
      }

      id = R.id.etPasswordInput;
      EditText etPasswordInput = (EditText) rootView.findViewById(id);
      if (etPasswordInput == null) {
        break missingId;
      }

      id = R.id.tvCodeClean;
      TextView tvCodeClean = (TextView) rootView.findViewById(id);
      if (tvCodeClean == null) {
        break missingId;
      }

      id = R.id.tvCodeSendBtn;
      TextView tvCodeSendBtn = (TextView) rootView.findViewById(id);
      if (tvCodeSendBtn == null) {
        break missingId;
      }

      id = R.id.tvFinishBtn;
      TextView tvFinishBtn = (TextView) rootView.findViewById(id);
      if (tvFinishBtn == null) {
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

      id = R.id.tvPhoneNumLogin;
      TextView tvPhoneNumLogin = (TextView) rootView.findViewById(id);
      if (tvPhoneNumLogin == null) {
        break missingId;
      }

      id = R.id.tvRetrievePasswordHint;
      TextView tvRetrievePasswordHint = (TextView) rootView.findViewById(id);
      if (tvRetrievePasswordHint == null) {
        break missingId;
      }

      id = R.id.tvSMSCodeIcon;
      TextView tvSMSCodeIcon = (TextView) rootView.findViewById(id);
      if (tvSMSCodeIcon == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, since the same cast already succeeded at the
      // start of the block.
      return new ActivityRetrievePasswordBinding((ConstraintLayout) rootView, clRetrievePassword,
          etCodeInput, etPasswordInput, tvCodeClean, tvCodeSendBtn, tvFinishBtn, tvPasswordClean,
          tvPasswordIcon, tvPhoneNumLogin, tvRetrievePasswordHint, tvSMSCodeIcon);
    }
    // Example: if tvCodeSendBtn is missing, etCodeInput, etPasswordInput and tvCodeClean are found
    // first. The block then breaks with id equal to R.id.tvCodeSendBtn, and that id's full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
