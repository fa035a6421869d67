/*
 * Ties the views of the permission settings layout to typed final fields. The inflate overloads
 * inflate the layout and hand it to bind. bind finds ten required children by id, in the order the
 * checks are written, and passes them to the private constructor. If any of them is absent it
 * throws instead, so a binding that exists always has every field set. The root has no field of
 * its own and is reached only through getRoot.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * Binding for R.layout.activity_permission_setting: one row each for the camera, microphone
 * and storage permissions, with its state and the arrow to the system settings.
 */
public final class ActivityPermissionSettingBinding implements ViewBinding {
  /**
   * Holds the view bind was given, cast to LinearLayout only when the binding is created.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSettingCameraPermission;

  @NonNull
  public final LinearLayout llSettingMicrophonePermission;

  @NonNull
  public final LinearLayout llSettingStoragePermission;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCameraNext;

  @NonNull
  public final TextView tvCameraOperator;

  @NonNull
  public final TextView tvMicrophoneNext;

  @NonNull
  public final TextView tvMicrophoneOperator;

  @NonNull
  public final TextView tvStorageOperator;

  @NonNull
  public final TextView tvStorageSpaceNext;

  /**
   * Private, so the only way in is bind, which has checked every argument before the call.
   */
  private ActivityPermissionSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSettingCameraPermission,
      @NonNull LinearLayout llSettingMicrophonePermission,
      @NonNull LinearLayout llSettingStoragePermission, @NonNull TitleView titleView,
      @NonNull TextView tvCameraNext, @NonNull TextView tvCameraOperator,
      @NonNull TextView tvMicrophoneNext, @NonNull TextView tvMicrophoneOperator,
      @NonNull TextView tvStorageOperator, @NonNull TextView tvStorageSpaceNext) {
    this.rootView = rootView;
    this.llSettingCameraPermission = llSettingCameraPermission;
    this.llSettingMicrophonePermission = llSettingMicrophonePermission;
    this.llSettingStoragePermission = llSettingStoragePermission;
    this.titleView = titleView;
    this.tvCameraNext = tvCameraNext;
    this.tvCameraOperator = tvCameraOperator;
    this.tvMicrophoneNext = tvMicrophoneNext;
    this.tvMicrophoneOperator = tvMicrophoneOperator;
    this.tvStorageOperator = tvStorageOperator;
    this.tvStorageSpaceNext = tvStorageSpaceNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; a given parent only supplies layout params
    // here. attachToParent must be false whenever parent is null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id and then breaks out on null. After the block, id therefore
    // names the view that stopped the binding, and no later views are looked up.
    missingId: {
      // findViewById also matches the root itself and any descendant, so the rows need not be
      // direct children of the root.
      id = R.id.llSettingCameraPermission;
      LinearLayout llSettingCameraPermission = (LinearLayout) rootView.findViewById(id);
      if (llSettingCameraPermission == null) {
        break missingId;
      }

      id = R.id.llSettingMicrophonePermission;
      LinearLayout llSettingMicrophonePermission = (LinearLayout) rootView.findViewById(id);
      if (llSettingMicrophonePermission == null) {
        break missingId;
      }

      id = R.id.llSettingStoragePermission;
      LinearLayout llSettingStoragePermission = (LinearLayout) rootView.findViewById(id);
      if (llSettingStoragePermission == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = (TitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCameraNext;
      TextView tvCameraNext = (TextView) rootView.findViewById(id);
      if (tvCameraNext == null) {
        break missingId;
      }

      id = R.id.tvCameraOperator;
      TextView tvCameraOperator = (TextView) rootView.findViewById(id);
      if (tvCameraOperator == null) {
        break missingId;
      }

      id = R.id.tvMicrophoneNext;
      TextView tvMicrophoneNext = (TextView) rootView.findViewById(id);
      if (tvMicrophoneNext == null) {
        break missingId;
      }

      id = R.id.tvMicrophoneOperator;
      TextView tvMicrophoneOperator = (TextView) rootView.findViewById(id);
      if (tvMicrophoneOperator == null) {
        break missingId;
      }

      id = R.id.tvStorageOperator;
      TextView tvStorageOperator = (TextView) rootView.findViewById(id);
      if (tvStorageOperator == null) {
        break missingId;
      }

      id = R.id.tvStorageSpaceNext;
      TextView tvStorageSpaceNext = (TextView) rootView.findViewById(id);
      if (tvStorageSpaceNext == null) {
        break missingId;
      }

      // Unlike the layouts whose root is bound as a field, the root here is cast only at this
      // point, after all ten lookups have passed. A root of another type therefore throws
      // ClassCastException here and not earlier.
      return new ActivityPermissionSettingBinding((LinearLayout) rootView,
          llSettingCameraPermission, llSettingMicrophonePermission, llSettingStoragePermission,
          titleView, tvCameraNext, tvCameraOperator, tvMicrophoneNext, tvMicrophoneOperator,
          tvStorageOperator, tvStorageSpaceNext);
    }
    // Example: if titleView is missing, the three row lookups succeed, id becomes R.id.titleView,
    // the block breaks, and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
