/*
 * Binds the membership privilege item: a LinearLayout root with a circular CircleImageView and a
 * TextView. inflate builds the tree from the layout resource and defers to bind, which requires
 * both children to be present.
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

import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are immutable: every field is final and set once by the private constructor.
 */
public final class MembershipPrivilegeItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivPrivilege;

  @NonNull
  public final TextView tvPrivilege;

  private MembershipPrivilegeItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivPrivilege, @NonNull TextView tvPrivilege) {
    this.rootView = rootView;
    this.ivPrivilege = ivPrivilege;
    this.tvPrivilege = tvPrivilege;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipPrivilegeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipPrivilegeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.membership_privilege_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipPrivilegeItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivPrivilege;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. The generic result is assigned straight to CircleImageView, so a view of another type
      // under this id fails with a ClassCastException.
      CircleImageView ivPrivilege = rootView.findViewById(id);
      if (ivPrivilege == null) {
        break missingId;
      }

      id = R.id.tvPrivilege;
      TextView tvPrivilege = rootView.findViewById(id);
      if (tvPrivilege == null) {
        break missingId;
      }

      return new MembershipPrivilegeItemViewBinding((LinearLayout) rootView, ivPrivilege,
          tvPrivilege);
    }
    // Example: a tree lacking tvPrivilege reaches here with id set by the second lookup, so the
    // message names tvPrivilege.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
