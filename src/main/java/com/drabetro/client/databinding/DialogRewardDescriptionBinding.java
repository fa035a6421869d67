/*
 * Binds the dialog_reward_description layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up nine views by ID and stores them, with the root, in final
 * fields of a new instance. A caller can also pass an already-inflated root straight to bind;
 * either way getRoot returns the LinearLayout to put on screen. If any required view is absent,
 * bind throws instead of returning a partial binding, so every public field of an existing
 * instance is non-null.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRewardDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPrivilegeDesc;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivPrivilegeIcon;

  @NonNull
  public final LinearLayout llPrivilegeDesc;

  @NonNull
  public final LinearLayout llPrivilegeTitle;

  @NonNull
  public final TextView tvPrivilegeDesc;

  @NonNull
  public final TextView tvPrivilegeName;

  @NonNull
  public final TextView tvRewardDescription;

  /**
   * Private so that instances come only from bind, which has already checked each argument against
   * null.
   */
  private DialogRewardDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPrivilegeDesc, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull CircleImageView ivPrivilegeIcon, @NonNull LinearLayout llPrivilegeDesc,
      @NonNull LinearLayout llPrivilegeTitle, @NonNull TextView tvPrivilegeDesc,
      @NonNull TextView tvPrivilegeName, @NonNull TextView tvRewardDescription) {
    this.rootView = rootView;
    this.flPrivilegeDesc = flPrivilegeDesc;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivPrivilegeIcon = ivPrivilegeIcon;
    this.llPrivilegeDesc = llPrivilegeDesc;
    this.llPrivilegeTitle = llPrivilegeTitle;
    this.tvPrivilegeDesc = tvPrivilegeDesc;
    this.tvPrivilegeName = tvPrivilegeName;
    this.tvRewardDescription = tvRewardDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false. With no parent ViewGroup, the root's own layout parameters
    // from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so the inflater
    // returns this layout's root rather than parent. parent must be non-null when attachToParent
    // is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_reward_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to the shared throw below. Because id is
    // set before every search, the error names the first missing view in this order.
    missingId: {
      id = R.id.flPrivilegeDesc;
      FrameLayout flPrivilegeDesc = rootView.findViewById(id);
      if (flPrivilegeDesc == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPrivilegeIcon;
      CircleImageView ivPrivilegeIcon = rootView.findViewById(id);
      if (ivPrivilegeIcon == null) {
        break missingId;
      }

      id = R.id.llPrivilegeDesc;
      LinearLayout llPrivilegeDesc = rootView.findViewById(id);
      if (llPrivilegeDesc == null) {
        break missingId;
      }

      id = R.id.llPrivilegeTitle;
      LinearLayout llPrivilegeTitle = rootView.findViewById(id);
      if (llPrivilegeTitle == null) {
        break missingId;
      }

      id = R.id.tvPrivilegeDesc;
      TextView tvPrivilegeDesc = rootView.findViewById(id);
      if (tvPrivilegeDesc == null) {
        break missingId;
      }

      id = R.id.tvPrivilegeName;
      TextView tvPrivilegeName = rootView.findViewById(id);
      if (tvPrivilegeName == null) {
        break missingId;
      }

      id = R.id.tvRewardDescription;
      TextView tvRewardDescription = rootView.findViewById(id);
      if (tvRewardDescription == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all nine children
      // were found.
      return new DialogRewardDescriptionBinding((LinearLayout) rootView, flPrivilegeDesc, ivBg,
          ivClose, ivPrivilegeIcon, llPrivilegeDesc, llPrivilegeTitle, tvPrivilegeDesc,
          tvPrivilegeName, tvRewardDescription);
    }
    // Example: if ivClose is absent, id still equals R.id.ivClose when the block is left, so the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
