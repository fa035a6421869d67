/*
 * Exposes the views of the privilege_item_view layout: a LinearLayout root with two
 * ImageView-based children and two TextViews. inflate builds the tree detached, adds it to the
 * parent on request, and then calls bind. bind looks up ivLock, ivPrivilege, tvPrivilegeLevel and
 * tvPrivilegeName in that order and throws a NullPointerException naming the first one that is
 * absent; otherwise it returns an instance holding all four.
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
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PrivilegeItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLock;

  /**
   * A CircleImageView from the circleimageview library, so the view under ivPrivilege must be that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView ivPrivilege;

  @NonNull
  public final TextView tvPrivilegeLevel;

  @NonNull
  public final TextView tvPrivilegeName;

  private PrivilegeItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLock,
      @NonNull CircleImageView ivPrivilege, @NonNull TextView tvPrivilegeLevel,
      @NonNull TextView tvPrivilegeName) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivPrivilege = ivPrivilege;
    this.tvPrivilegeLevel = tvPrivilegeLevel;
    this.tvPrivilegeName = tvPrivilegeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivilegeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivilegeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item's own LinearLayout root,
    // which bind casts.
    View root = inflater.inflate(R.layout.privilege_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivilegeItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order below fixes which id is reported: with ivLock and tvPrivilegeName both
      // missing, only ivLock appears in the error.
      ImageView ivLock = rootView.findViewById(R.id.ivLock);
      if (ivLock == null) {
        id = R.id.ivLock;
        break missingId;
      }

      CircleImageView ivPrivilege = rootView.findViewById(R.id.ivPrivilege);
      if (ivPrivilege == null) {
        id = R.id.ivPrivilege;
        break missingId;
      }

      TextView tvPrivilegeLevel = rootView.findViewById(R.id.tvPrivilegeLevel);
      if (tvPrivilegeLevel == null) {
        id = R.id.tvPrivilegeLevel;
        break missingId;
      }

      TextView tvPrivilegeName = rootView.findViewById(R.id.tvPrivilegeName);
      if (tvPrivilegeName == null) {
        id = R.id.tvPrivilegeName;
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root class throws
      // ClassCastException even though every child was found.
      return new PrivilegeItemViewBinding((LinearLayout) rootView, ivLock, ivPrivilege,
          tvPrivilegeLevel, tvPrivilegeName);
    }
    // Maps the recorded id to its package:id/entry name, so a missing tvPrivilegeLevel is reported
    // by that name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
