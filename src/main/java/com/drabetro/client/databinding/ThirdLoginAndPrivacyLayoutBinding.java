/*
 * Exposes the views of the third_login_and_privacy_layout layout: four ImageViews, a LinearLayout
 * and a TextView under a ConstraintLayout root. Either inflate overload hands the new tree to
 * bind. bind looks up the six IDs in order and either returns a binding holding all of them or
 * throws a NullPointerException naming the first missing one.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class ThirdLoginAndPrivacyLayoutBinding implements ViewBinding {
  /**
   * Top element of the layout. It is private and returned by getRoot, which is what a host adds to
   * its own hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imRadio;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ImageView ivWeiBo;

  @NonNull
  public final LinearLayout llAgreementAndPrivacy;

  @NonNull
  public final TextView tvAgreementAndPrivacy;

  private ThirdLoginAndPrivacyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imRadio, @NonNull ImageView ivQQ, @NonNull ImageView ivWeChat,
      @NonNull ImageView ivWeiBo, @NonNull LinearLayout llAgreementAndPrivacy,
      @NonNull TextView tvAgreementAndPrivacy) {
    this.rootView = rootView;
    this.imRadio = imRadio;
    this.ivQQ = ivQQ;
    this.ivWeChat = ivWeChat;
    this.ivWeiBo = ivWeiBo;
    this.llAgreementAndPrivacy = llAgreementAndPrivacy;
    this.tvAgreementAndPrivacy = tvAgreementAndPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdLoginAndPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always asked not to attach, so bind gets the layout's own root. The parent
   * only supplies layout params, and attaching with a null parent fails at addView.
   */
  @NonNull
  public static ThirdLoginAndPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.third_login_and_privacy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up imRadio, ivQQ, ivWeChat, ivWeiBo, llAgreementAndPrivacy and tvAgreementAndPrivacy in
   * that order. For example, a missing ivWeChat leaves id as R.id.ivWeChat at the break, so the
   * error names it and the last three views are not searched. A found view of the wrong widget
   * type throws ClassCastException at its cast.
   */
  @NonNull
  public static ThirdLoginAndPrivacyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imRadio;
      ImageView imRadio = (ImageView) rootView.findViewById(id);
      if (imRadio == null) {
        break missingId;
      }

      id = R.id.ivQQ;
      ImageView ivQQ = (ImageView) rootView.findViewById(id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.ivWeChat;
      ImageView ivWeChat = (ImageView) rootView.findViewById(id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.ivWeiBo;
      ImageView ivWeiBo = (ImageView) rootView.findViewById(id);
      if (ivWeiBo == null) {
        break missingId;
      }

      id = R.id.llAgreementAndPrivacy;
      LinearLayout llAgreementAndPrivacy = (LinearLayout) rootView.findViewById(id);
      if (llAgreementAndPrivacy == null) {
        break missingId;
      }

      id = R.id.tvAgreementAndPrivacy;
      TextView tvAgreementAndPrivacy = (TextView) rootView.findViewById(id);
      if (tvAgreementAndPrivacy == null) {
        break missingId;
      }

      // Runs only after all six views were found. The root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ThirdLoginAndPrivacyLayoutBinding((ConstraintLayout) rootView, imRadio, ivQQ,
          ivWeChat, ivWeiBo, llAgreementAndPrivacy, tvAgreementAndPrivacy);
    }
    // Converts the numeric ID of the first absent view into its resource name, so the failure
    // message can be matched to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
