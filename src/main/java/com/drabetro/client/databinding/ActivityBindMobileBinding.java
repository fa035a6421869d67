/*
 * Gives typed access to the ten child views of the activity_bind_mobile layout, whose root is a
 * ConstraintLayout. Inflation and binding are split: inflate creates the view tree and optionally
 * attaches it, then bind finds every child by id. Only a binding whose fields were all found is
 * returned. A missing id ends bind with a NullPointerException naming that id, so a returned
 * binding never holds a null field. The fields are final and set once, so a binding stays tied to
 * the one tree it was built from.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityBindMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhoneInput;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final RelativeLayout rlPhoneInput;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvLoginBtn;

  @NonNull
  public final TextView tvPhoneIcon;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvPhoneNumLogin;

  @NonNull
  public final TextView tvRegisterHint;

  private ActivityBindMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPhoneInput, @NonNull LinearLayout llPhone,
      @NonNull RelativeLayout rlPhoneInput, @NonNull TitleView titleView,
      @NonNull TextView tvClean, @NonNull TextView tvLoginBtn, @NonNull TextView tvPhoneIcon,
      @NonNull TextView tvPhoneLabel, @NonNull TextView tvPhoneNumLogin,
      @NonNull TextView tvRegisterHint) {
    this.rootView = rootView;
    this.etPhoneInput = etPhoneInput;
    this.llPhone = llPhone;
    this.rlPhoneInput = rlPhoneInput;
    this.titleView = titleView;
    this.tvClean = tvClean;
    this.tvLoginBtn = tvLoginBtn;
    this.tvPhoneIcon = tvPhoneIcon;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvPhoneNumLogin = tvPhoneNumLogin;
    this.tvRegisterHint = tvRegisterHint;
  }

  /**
   * Returns the ConstraintLayout root, the view that contains every other field of this binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is a detached tree whose root layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the inflated root itself. With true
    // it would return the parent, and bind would then search from the wrong view. The explicit
    // addView below does the attaching instead.
    View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMobileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Ten lookups run in order, and the first that returns null breaks out with id set to its id.
    // For example, a layout without tvClean fails on the fifth lookup and reports tvClean, leaving
    // the last five unchecked.
    missingId: {
      id = R.id.etPhoneInput;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth of the layout.
      EditText etPhoneInput = (EditText) rootView.findViewById(id);
      if (etPhoneInput == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = (LinearLayout) rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.rlPhoneInput;
      RelativeLayout rlPhoneInput = (RelativeLayout) rootView.findViewById(id);
      if (rlPhoneInput == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = (TitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvClean;
      TextView tvClean = (TextView) rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tvLoginBtn;
      TextView tvLoginBtn = (TextView) rootView.findViewById(id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      id = R.id.tvPhoneIcon;
      TextView tvPhoneIcon = (TextView) rootView.findViewById(id);
      if (tvPhoneIcon == null) {
        break missingId;
      }

      id = R.id.tvPhoneLabel;
      TextView tvPhoneLabel = (TextView) rootView.findViewById(id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumLogin;
      TextView tvPhoneNumLogin = (TextView) rootView.findViewById(id);
      if (tvPhoneNumLogin == null) {
        break missingId;
      }

      id = R.id.tvRegisterHint;
      TextView tvRegisterHint = (TextView) rootView.findViewById(id);
      if (tvRegisterHint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so passing a view of another type to bind fails here
      // even when all ten children were found.
      return new ActivityBindMobileBinding((ConstraintLayout) rootView, etPhoneInput, llPhone,
          rlPhoneInput, titleView, tvClean, tvLoginBtn, tvPhoneIcon, tvPhoneLabel, tvPhoneNumLogin,
          tvRegisterHint);
    }
    // The message uses the resource name, which is readable where the integer id is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
