/*
 * Holds typed references to the views of the activity_phone_login layout, whose outermost view is
 * a ConstraintLayout. inflate builds the tree and calls bind, which finds each required child by
 * id. bind throws a NullPointerException naming the first id it cannot find, and otherwise passes
 * all views to the private constructor. The root serves twice: as rootView behind getRoot and as
 * the clPhoneLogin field.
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

import com.drabetro.client.view.ThirdLoginAndPrivacyView;
import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root cast rather than from a lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout clPhoneLogin;

  @NonNull
  public final EditText etPhoneInput;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final RelativeLayout rlPhoneInput;

  @NonNull
  public final ThirdLoginAndPrivacyView thirdLoginAndPrivacyView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvLoginBtn;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvPhoneIcon;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvPhoneNumLogin;

  @NonNull
  public final TextView tvRegisterHint;

  /**
   * Private, so instances come only from bind after every lookup has passed. Seven TextView
   * parameters sit side by side, so the argument order in bind must match this list or fields
   * receive the wrong views without any compile error.
   */
  private ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhoneLogin, @NonNull EditText etPhoneInput,
      @NonNull LinearLayout llPhone, @NonNull RelativeLayout rlPhoneInput,
      @NonNull ThirdLoginAndPrivacyView thirdLoginAndPrivacyView, @NonNull TitleView titleView,
      @NonNull TextView tvClean, @NonNull TextView tvLoginBtn, @NonNull TextView tvPasswordLogin,
      @NonNull TextView tvPhoneIcon, @NonNull TextView tvPhoneLabel,
      @NonNull TextView tvPhoneNumLogin, @NonNull TextView tvRegisterHint) {
    this.rootView = rootView;
    this.clPhoneLogin = clPhoneLogin;
    this.etPhoneInput = etPhoneInput;
    this.llPhone = llPhone;
    this.rlPhoneInput = rlPhoneInput;
    this.thirdLoginAndPrivacyView = thirdLoginAndPrivacyView;
    this.titleView = titleView;
    this.tvClean = tvClean;
    this.tvLoginBtn = tvLoginBtn;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvPhoneIcon = tvPhoneIcon;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvPhoneNumLogin = tvPhoneNumLogin;
    this.tvRegisterHint = tvRegisterHint;
  }

  /**
   * Returns the ConstraintLayout given to bind, the same instance also exposed as clPhoneLogin.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting the inflater attach, so the returned view is this layout's root and
   * not parent. When attachToParent is true, parent must be non-null because addView is called on
   * it.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout: the cast to clPhoneLogin runs before any lookup, so a
   * root of another type fails with ClassCastException even when every child id is present.
   */
  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // No id is assigned and no null check is made for this step, because the root is the view
      // itself and cannot be absent.
      ConstraintLayout clPhoneLogin = (ConstraintLayout) rootView;
      // id is set before each lookup, so it holds the failing id whenever a break leaves the
      // block.
      id = R.id.etPhoneInput;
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

      id = R.id.thirdLoginAndPrivacyView;
      ThirdLoginAndPrivacyView thirdLoginAndPrivacyView = (ThirdLoginAndPrivacyView) rootView.findViewById(id);
      if (thirdLoginAndPrivacyView == null) {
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

      id = R.id.tvPasswordLogin;
      TextView tvPasswordLogin = (TextView) rootView.findViewById(id);
      if (tvPasswordLogin == null) {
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

      // Reached only after all twelve child lookups succeed; rootView and clPhoneLogin receive the
      // same instance.
      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, clPhoneLogin, etPhoneInput,
          llPhone, rlPhoneInput, thirdLoginAndPrivacyView, titleView, tvClean, tvLoginBtn,
          tvPasswordLogin, tvPhoneIcon, tvPhoneLabel, tvPhoneNumLogin, tvRegisterHint);
    }
    // Worked case: if etPhoneInput is found but llPhone is not, id still equals R.id.llPhone here,
    // and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
