/*
 * Wraps the common_video_dialog layout in a typed holder whose root is a LinearLayout. inflate
 * builds the tree and passes it to bind, which looks up eight views by their underscore-style IDs.
 * Each view is stored in a camelCase public field, for example cancel_btn becomes cancelBtn. The
 * two buttons are TextViews, each with its own RelativeLayout container field, and btnLayout is a
 * separate LinearLayout. All eight IDs must be present; bind throws on the first missing one.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class CommonVideoDialogBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RelativeLayout cancelBtnLayout;

  @NonNull
  public final TextView dialogFirstTip;

  @NonNull
  public final TextView dialogSecondTip;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final RelativeLayout okBtnLayout;

  /**
   * Reachable only from bind, so every field holds a view that was found in the tree.
   */
  private CommonVideoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull TextView cancelBtn,
      @NonNull RelativeLayout cancelBtnLayout, @NonNull TextView dialogFirstTip,
      @NonNull TextView dialogSecondTip, @NonNull TextView dialogTitle, @NonNull TextView okBtn,
      @NonNull RelativeLayout okBtnLayout) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cancelBtn = cancelBtn;
    this.cancelBtnLayout = cancelBtnLayout;
    this.dialogFirstTip = dialogFirstTip;
    this.dialogSecondTip = dialogSecondTip;
    this.dialogTitle = dialogTitle;
    this.okBtn = okBtn;
    this.okBtnLayout = okBtnLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller owns placing getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached. When attachToParent is true, addView below does the
    // attaching, so the parent must then be non-null or a NullPointerException follows.
    View root = inflater.inflate(R.layout.common_video_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonVideoDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it is the ID that could not be found.
    int id;
    // Breaking out skips the return below and reaches the exception; a full pass returns from
    // inside the block.
    missingId: {
      // Lookups run in this order, and the first missing ID stops the rest. For example, if both
      // cancel_btn and ok_btn are absent, only cancel_btn is reported.
      id = R.id.btn_layout;
      LinearLayout btnLayout = (LinearLayout) rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = (TextView) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn_layout;
      RelativeLayout cancelBtnLayout = (RelativeLayout) rootView.findViewById(id);
      if (cancelBtnLayout == null) {
        break missingId;
      }

      id = R.id.dialog_first_tip;
      TextView dialogFirstTip = (TextView) rootView.findViewById(id);
      if (dialogFirstTip == null) {
        break missingId;
      }

      id = R.id.dialog_second_tip;
      TextView dialogSecondTip = (TextView) rootView.findViewById(id);
      if (dialogSecondTip == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      // The cast throws ClassCastException if ok_btn names a view that is not a TextView.
      TextView okBtn = (TextView) rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn_layout;
      RelativeLayout okBtnLayout = (RelativeLayout) rootView.findViewById(id);
      if (okBtnLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight views were found.
      return new CommonVideoDialogBinding((LinearLayout) rootView, btnLayout, cancelBtn,
          cancelBtnLayout, dialogFirstTip, dialogSecondTip, dialogTitle, okBtn, okBtnLayout);
    }
    // The resource name gives the package:type/name form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
