/*
 * Wraps the activity_setting layout in typed fields so callers reach its views without their own
 * lookups. The root is a LinearLayout holding a TitleView, a Switch, several RelativeLayout rows,
 * a LinearLayout row, TextViews and one plain View, twenty-one children in all. Both inflate
 * overloads create the tree and pass its root to bind. bind finds each child by ID in a fixed
 * order and builds the binding only when every one exists. A single missing ID makes bind throw
 * NullPointerException naming that ID instead of returning a partial binding.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot() so callers can pass it to
   * setContentView or add it to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancellation;

  /**
   * Typed as the platform android.widget.Switch, so callers get its checked-state API without a
   * cast.
   */
  @NonNull
  public final Switch pushSwitchView;

  @NonNull
  public final RelativeLayout rlBindMobile;

  @NonNull
  public final RelativeLayout rlFontSetting;

  @NonNull
  public final RelativeLayout rlModifyPassword;

  @NonNull
  public final RelativeLayout rlPermissionSetting;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlPushSetting;

  @NonNull
  public final RelativeLayout rlThirdInformation;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCancellationRight;

  @NonNull
  public final TextView tvFontSettingRight;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvMobileNum;

  @NonNull
  public final TextView tvModifyPasswordRight;

  @NonNull
  public final TextView tvPermissionSettingRight;

  /**
   * Declared as a plain View even though its name starts with tv, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View tvPrivacyPolicyGap;

  @NonNull
  public final TextView tvPrivacyPolicyRight;

  @NonNull
  public final TextView tvThirdInformationRight;

  @NonNull
  public final TextView tvUserAgreementRight;

  /**
   * Private, so the only instances are those bind creates after every lookup succeeds, and each
   * field is non-null for the life of the binding.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancellation, @NonNull Switch pushSwitchView,
      @NonNull RelativeLayout rlBindMobile, @NonNull RelativeLayout rlFontSetting,
      @NonNull RelativeLayout rlModifyPassword, @NonNull RelativeLayout rlPermissionSetting,
      @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlPushSetting,
      @NonNull RelativeLayout rlThirdInformation, @NonNull RelativeLayout rlUserAgreement,
      @NonNull TitleView titleView, @NonNull TextView tvCancellationRight,
      @NonNull TextView tvFontSettingRight, @NonNull TextView tvLoginOut,
      @NonNull TextView tvMobileNum, @NonNull TextView tvModifyPasswordRight,
      @NonNull TextView tvPermissionSettingRight, @NonNull View tvPrivacyPolicyGap,
      @NonNull TextView tvPrivacyPolicyRight, @NonNull TextView tvThirdInformationRight,
      @NonNull TextView tvUserAgreementRight) {
    this.rootView = rootView;
    this.llCancellation = llCancellation;
    this.pushSwitchView = pushSwitchView;
    this.rlBindMobile = rlBindMobile;
    this.rlFontSetting = rlFontSetting;
    this.rlModifyPassword = rlModifyPassword;
    this.rlPermissionSetting = rlPermissionSetting;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlPushSetting = rlPushSetting;
    this.rlThirdInformation = rlThirdInformation;
    this.rlUserAgreement = rlUserAgreement;
    this.titleView = titleView;
    this.tvCancellationRight = tvCancellationRight;
    this.tvFontSettingRight = tvFontSettingRight;
    this.tvLoginOut = tvLoginOut;
    this.tvMobileNum = tvMobileNum;
    this.tvModifyPasswordRight = tvModifyPasswordRight;
    this.tvPermissionSettingRight = tvPermissionSettingRight;
    this.tvPrivacyPolicyGap = tvPrivacyPolicyGap;
    this.tvPrivacyPolicyRight = tvPrivacyPolicyRight;
    this.tvThirdInformationRight = tvThirdInformationRight;
    this.tvUserAgreementRight = tvUserAgreementRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root itself rather than
    // the parent, while a non-null parent still supplies layout params. The addView call then
    // attaches it if asked. Passing attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookups run in the same order as the constructor arguments. If several views are absent,
    // only the first in this order is reported. For example, with both rlBindMobile and tvLoginOut
    // missing, the message names rlBindMobile.
    missingId: {
      id = R.id.llCancellation;
      // findViewById is generic, so the result is cast to the declared type on assignment. A view
      // with this ID but of another class throws ClassCastException here rather than reaching the
      // missing-ID branch.
      LinearLayout llCancellation = rootView.findViewById(id);
      if (llCancellation == null) {
        break missingId;
      }

      id = R.id.pushSwitchView;
      Switch pushSwitchView = rootView.findViewById(id);
      if (pushSwitchView == null) {
        break missingId;
      }

      id = R.id.rlBindMobile;
      RelativeLayout rlBindMobile = rootView.findViewById(id);
      if (rlBindMobile == null) {
        break missingId;
      }

      id = R.id.rlFontSetting;
      RelativeLayout rlFontSetting = rootView.findViewById(id);
      if (rlFontSetting == null) {
        break missingId;
      }

      id = R.id.rlModifyPassword;
      RelativeLayout rlModifyPassword = rootView.findViewById(id);
      if (rlModifyPassword == null) {
        break missingId;
      }

      id = R.id.rlPermissionSetting;
      RelativeLayout rlPermissionSetting = rootView.findViewById(id);
      if (rlPermissionSetting == null) {
        break missingId;
      }

      id = R.id.rlPrivacyPolicy;
      RelativeLayout rlPrivacyPolicy = rootView.findViewById(id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rlPushSetting;
      RelativeLayout rlPushSetting = rootView.findViewById(id);
      if (rlPushSetting == null) {
        break missingId;
      }

      id = R.id.rlThirdInformation;
      RelativeLayout rlThirdInformation = rootView.findViewById(id);
      if (rlThirdInformation == null) {
        break missingId;
      }

      id = R.id.rlUserAgreement;
      RelativeLayout rlUserAgreement = rootView.findViewById(id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCancellationRight;
      TextView tvCancellationRight = rootView.findViewById(id);
      if (tvCancellationRight == null) {
        break missingId;
      }

      id = R.id.tvFontSettingRight;
      TextView tvFontSettingRight = rootView.findViewById(id);
      if (tvFontSettingRight == null) {
        break missingId;
      }

      id = R.id.tvLoginOut;
      TextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tvMobileNum;
      TextView tvMobileNum = rootView.findViewById(id);
      if (tvMobileNum == null) {
        break missingId;
      }

      id = R.id.tvModifyPasswordRight;
      TextView tvModifyPasswordRight = rootView.findViewById(id);
      if (tvModifyPasswordRight == null) {
        break missingId;
      }

      id = R.id.tvPermissionSettingRight;
      TextView tvPermissionSettingRight = rootView.findViewById(id);
      if (tvPermissionSettingRight == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicyGap;
      // Looked up as a plain View, so any view class found under this ID is accepted.
      View tvPrivacyPolicyGap = rootView.findViewById(id);
      if (tvPrivacyPolicyGap == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicyRight;
      TextView tvPrivacyPolicyRight = rootView.findViewById(id);
      if (tvPrivacyPolicyRight == null) {
        break missingId;
      }

      id = R.id.tvThirdInformationRight;
      TextView tvThirdInformationRight = rootView.findViewById(id);
      if (tvThirdInformationRight == null) {
        break missingId;
      }

      id = R.id.tvUserAgreementRight;
      TextView tvUserAgreementRight = rootView.findViewById(id);
      if (tvUserAgreementRight == null) {
        break missingId;
      }

      // Only reached after all twenty-one lookups return non-null. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, llCancellation, pushSwitchView,
          rlBindMobile, rlFontSetting, rlModifyPassword, rlPermissionSetting, rlPrivacyPolicy,
          rlPushSetting, rlThirdInformation, rlUserAgreement, titleView, tvCancellationRight,
          tvFontSettingRight, tvLoginOut, tvMobileNum, tvModifyPasswordRight,
          tvPermissionSettingRight, tvPrivacyPolicyGap, tvPrivacyPolicyRight,
          tvThirdInformationRight, tvUserAgreementRight);
    }
    // Only reached through a break. id still holds the ID that failed, and getResourceName turns
    // it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
