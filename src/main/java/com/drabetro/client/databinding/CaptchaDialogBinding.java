/*
 * Binds captcha_dialog: an input field, a rounded image, two icon images, three nested
 * LinearLayouts and a text view under a LinearLayout root. inflate builds the tree from the layout
 * and hands it to bind. bind looks up all eight children by id in a fixed order and only then
 * calls the private constructor, so every public field of a returned binding is non-null. A layout
 * lacking any of the ids fails at once with a NullPointerException that names the missing
 * resource.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;

public final class CaptchaDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCalculationResult;

  /**
   * The view under ivCaptcha must be a RoundedImageView from the makeramen library, or a subclass,
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundedImageView ivCaptcha;

  @NonNull
  public final ImageView ivCloseCaptcha;

  @NonNull
  public final ImageView ivRefreshCaptcha;

  @NonNull
  public final LinearLayout llCalculationResult;

  @NonNull
  public final LinearLayout llCommonDialog;

  @NonNull
  public final LinearLayout llRefreshCaptcha;

  @NonNull
  public final TextView tvConfirm;

  private CaptchaDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCalculationResult, @NonNull RoundedImageView ivCaptcha,
      @NonNull ImageView ivCloseCaptcha, @NonNull ImageView ivRefreshCaptcha,
      @NonNull LinearLayout llCalculationResult, @NonNull LinearLayout llCommonDialog,
      @NonNull LinearLayout llRefreshCaptcha, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etCalculationResult = etCalculationResult;
    this.ivCaptcha = ivCaptcha;
    this.ivCloseCaptcha = ivCloseCaptcha;
    this.ivRefreshCaptcha = ivRefreshCaptcha;
    this.llCalculationResult = llCalculationResult;
    this.llCommonDialog = llCommonDialog;
    this.llRefreshCaptcha = llRefreshCaptcha;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptchaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptchaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching by hand keeps the returned view the
    // dialog root, so bind sees the LinearLayout.
    View root = inflater.inflate(R.layout.captcha_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptchaDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If etCalculationResult and tvConfirm were both absent, only etCalculationResult is reported,
    // because the block is left at the first failure.
    missingId: {
      id = R.id.etCalculationResult;
      EditText etCalculationResult = rootView.findViewById(id);
      if (etCalculationResult == null) {
        break missingId;
      }

      id = R.id.ivCaptcha;
      RoundedImageView ivCaptcha = rootView.findViewById(id);
      if (ivCaptcha == null) {
        break missingId;
      }

      id = R.id.ivCloseCaptcha;
      ImageView ivCloseCaptcha = rootView.findViewById(id);
      if (ivCloseCaptcha == null) {
        break missingId;
      }

      id = R.id.ivRefreshCaptcha;
      ImageView ivRefreshCaptcha = rootView.findViewById(id);
      if (ivRefreshCaptcha == null) {
        break missingId;
      }

      id = R.id.llCalculationResult;
      LinearLayout llCalculationResult = rootView.findViewById(id);
      if (llCalculationResult == null) {
        break missingId;
      }

      id = R.id.llCommonDialog;
      LinearLayout llCommonDialog = rootView.findViewById(id);
      if (llCommonDialog == null) {
        break missingId;
      }

      id = R.id.llRefreshCaptcha;
      LinearLayout llRefreshCaptcha = rootView.findViewById(id);
      if (llRefreshCaptcha == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, matching the type getRoot returns. Any other root
      // type throws ClassCastException here, after all eight lookups have succeeded.
      return new CaptchaDialogBinding((LinearLayout) rootView, etCalculationResult, ivCaptcha,
          ivCloseCaptcha, ivRefreshCaptcha, llCalculationResult, llCommonDialog, llRefreshCaptcha,
          tvConfirm);
    }
    // getResourceName converts the numeric id to its package:id/name string, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
