/*
 * Holds typed references to the views of the activity_cancel_account layout so callers need no
 * lookups of their own. An instance comes from inflate, which builds the tree from the layout
 * resource and hands its root to bind, or from bind on a tree the caller already has. bind finds
 * thirteen child views by ID in a fixed order and stops at the first one that is absent. Only when
 * all are found does it pass them, with the root, to the private constructor. Every field is final
 * and set once, so an existing instance does not follow later changes to the tree.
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

public final class ActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCodeInput;

  @NonNull
  public final EditText etPasswordInput;

  @NonNull
  public final RelativeLayout rlPasswordInput;

  @NonNull
  public final RelativeLayout rlPhoneInput;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCancelAccountBtn;

  @NonNull
  public final TextView tvCancelAccountHint;

  @NonNull
  public final TextView tvCodeClean;

  @NonNull
  public final TextView tvCodeSendBtn;

  @NonNull
  public final TextView tvPasswordClean;

  @NonNull
  public final TextView tvPasswordIcon;

  @NonNull
  public final TextView tvPhoneNumLogin;

  @NonNull
  public final TextView tvSMSCodeIcon;

  /**
   * Private, so every instance comes through bind, which has already checked each view for null;
   * the constructor only stores the references.
   */
  private ActivityCancelAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCodeInput, @NonNull EditText etPasswordInput,
      @NonNull RelativeLayout rlPasswordInput, @NonNull RelativeLayout rlPhoneInput,
      @NonNull TitleView titleView, @NonNull TextView tvCancelAccountBtn,
      @NonNull TextView tvCancelAccountHint, @NonNull TextView tvCodeClean,
      @NonNull TextView tvCodeSendBtn, @NonNull TextView tvPasswordClean,
      @NonNull TextView tvPasswordIcon, @NonNull TextView tvPhoneNumLogin,
      @NonNull TextView tvSMSCodeIcon) {
    this.rootView = rootView;
    this.etCodeInput = etCodeInput;
    this.etPasswordInput = etPasswordInput;
    this.rlPasswordInput = rlPasswordInput;
    this.rlPhoneInput = rlPhoneInput;
    this.titleView = titleView;
    this.tvCancelAccountBtn = tvCancelAccountBtn;
    this.tvCancelAccountHint = tvCancelAccountHint;
    this.tvCodeClean = tvCodeClean;
    this.tvCodeSendBtn = tvCodeSendBtn;
    this.tvPasswordClean = tvPasswordClean;
    this.tvPasswordIcon = tvPasswordIcon;
    this.tvPhoneNumLogin = tvPhoneNumLogin;
    this.tvSMSCodeIcon = tvSMSCodeIcon;
  }

  /**
   * The covariant return type narrows ViewBinding's View to ConstraintLayout, so callers can use
   * the root as its real type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes in the XML are not applied and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params here; inflating with attach set to false keeps the
   * returned view as the layout's own root, whereas attaching through the inflater would return
   * the parent. The root is then added by hand when asked. attachToParent true needs a non-null
   * parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID in id before its lookup, so when a lookup returns null the break
   * leaves id naming exactly the first missing view, and later views are never searched.
   * findViewById searches the whole subtree under rootView, so the views need not be direct
   * children.
   */
  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etCodeInput;
      EditText etCodeInput = rootView.findViewById(id);
      if (etCodeInput == null) {
        break missingId;
      }

      id = R.id.etPasswordInput;
      EditText etPasswordInput = rootView.findViewById(id);
      if (etPasswordInput == null) {
        break missingId;
      }

      id = R.id.rlPasswordInput;
      RelativeLayout rlPasswordInput = rootView.findViewById(id);
      if (rlPasswordInput == null) {
        break missingId;
      }

      id = R.id.rlPhoneInput;
      RelativeLayout rlPhoneInput = rootView.findViewById(id);
      if (rlPhoneInput == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCancelAccountBtn;
      TextView tvCancelAccountBtn = rootView.findViewById(id);
      if (tvCancelAccountBtn == null) {
        break missingId;
      }

      id = R.id.tvCancelAccountHint;
      TextView tvCancelAccountHint = rootView.findViewById(id);
      if (tvCancelAccountHint == null) {
        break missingId;
      }

      id = R.id.tvCodeClean;
      TextView tvCodeClean = rootView.findViewById(id);
      if (tvCodeClean == null) {
        break missingId;
      }

      id = R.id.tvCodeSendBtn;
      TextView tvCodeSendBtn = rootView.findViewById(id);
      if (tvCodeSendBtn == null) {
        break missingId;
      }

      id = R.id.tvPasswordClean;
      TextView tvPasswordClean = rootView.findViewById(id);
      if (tvPasswordClean == null) {
        break missingId;
      }

      id = R.id.tvPasswordIcon;
      TextView tvPasswordIcon = rootView.findViewById(id);
      if (tvPasswordIcon == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumLogin;
      TextView tvPhoneNumLogin = rootView.findViewById(id);
      if (tvPhoneNumLogin == null) {
        break missingId;
      }

      id = R.id.tvSMSCodeIcon;
      TextView tvSMSCodeIcon = rootView.findViewById(id);
      if (tvSMSCodeIcon == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root fails here with
      // ClassCastException even after every lookup succeeded.
      return new ActivityCancelAccountBinding((ConstraintLayout) rootView, etCodeInput,
          etPasswordInput, rlPasswordInput, rlPhoneInput, titleView, tvCancelAccountBtn,
          tvCancelAccountHint, tvCodeClean, tvCodeSendBtn, tvPasswordClean, tvPasswordIcon,
          tvPhoneNumLogin, tvSMSCodeIcon);
    }
    // Reached only through a break. getResourceName turns the int ID into its full name, so a
    // missing code input gives a message ending in "id/etCodeInput". The String may share the
    // label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
