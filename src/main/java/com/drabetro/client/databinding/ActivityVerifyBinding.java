/*
 * Binds the activity_verify layout: inflate builds the view tree and hands its root to bind. bind
 * resolves nine required children by id and either constructs the holder or throws, naming the
 * first missing id. The resulting fields, including the SerialnumberLayout and TitleView, are
 * final and non-null for the life of the binding, and getRoot returns the ConstraintLayout root.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.SerialnumberLayout;
import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityVerifyBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it holds the same view that bind was given, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final SerialnumberLayout slNumberInput;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCodeError;

  @NonNull
  public final TextView tvCodeIcon;

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final TextView tvCodeSendBtn;

  @NonNull
  public final TextView tvPhoneNumLogin;

  @NonNull
  public final TextView tvRegisterHint;

  /**
   * Private so that the only way to get an instance is through bind, after every lookup has
   * succeeded.
   */
  private ActivityVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llCode,
      @NonNull SerialnumberLayout slNumberInput, @NonNull TitleView titleView,
      @NonNull TextView tvCodeError, @NonNull TextView tvCodeIcon, @NonNull TextView tvCodeLabel,
      @NonNull TextView tvCodeSendBtn, @NonNull TextView tvPhoneNumLogin,
      @NonNull TextView tvRegisterHint) {
    this.rootView = rootView;
    this.llCode = llCode;
    this.slNumberInput = slNumberInput;
    this.titleView = titleView;
    this.tvCodeError = tvCodeError;
    this.tvCodeIcon = tvCodeIcon;
    this.tvCodeLabel = tvCodeLabel;
    this.tvCodeSendBtn = tvCodeSendBtn;
    this.tvPhoneNumLogin = tvPhoneNumLogin;
    this.tvRegisterHint = tvRegisterHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false so that bind sees the layout's own root.
   * Attachment, if requested, is done afterwards with addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, from llCode through tvRegisterHint. The first null breaks out of
   * the block with id still holding that lookup's id. For example, a missing slNumberInput stops
   * the search before titleView, and the message names slNumberInput.
   */
  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llCode;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.slNumberInput;
      SerialnumberLayout slNumberInput = rootView.findViewById(id);
      if (slNumberInput == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCodeError;
      TextView tvCodeError = rootView.findViewById(id);
      if (tvCodeError == null) {
        break missingId;
      }

      id = R.id.tvCodeIcon;
      TextView tvCodeIcon = rootView.findViewById(id);
      if (tvCodeIcon == null) {
        break missingId;
      }

      id = R.id.tvCodeLabel;
      TextView tvCodeLabel = rootView.findViewById(id);
      if (tvCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvCodeSendBtn;
      TextView tvCodeSendBtn = rootView.findViewById(id);
      if (tvCodeSendBtn == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumLogin;
      TextView tvPhoneNumLogin = rootView.findViewById(id);
      if (tvPhoneNumLogin == null) {
        break missingId;
      }

      id = R.id.tvRegisterHint;
      TextView tvRegisterHint = rootView.findViewById(id);
      if (tvRegisterHint == null) {
        break missingId;
      }

      // Reached only when all nine views were found. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityVerifyBinding((ConstraintLayout) rootView, llCode, slNumberInput,
          titleView, tvCodeError, tvCodeIcon, tvCodeLabel, tvCodeSendBtn, tvPhoneNumLogin,
          tvRegisterHint);
    }
    // The id is converted to its resource name so the NullPointerException message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
