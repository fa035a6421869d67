/*
 * Wraps the common_dialog layout, whose root is a LinearLayout, in a typed holder. inflate builds
 * the tree and passes its root to bind, which looks up four text views and one divider view by ID.
 * The llCommonDialog field is not looked up; it is the root itself, so it and getRoot return the
 * same object. A missing child makes bind throw with that child's resource name.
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

public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this ID is accepted without a cast.
   */
  @NonNull
  public final View gapLine;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout llCommonDialog;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTitle;

  private CommonDialogBinding(@NonNull LinearLayout rootView, @NonNull View gapLine,
      @NonNull LinearLayout llCommonDialog, @NonNull TextView tvHint, @NonNull TextView tvLeftBtn,
      @NonNull TextView tvRightBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gapLine = gapLine;
    this.llCommonDialog = llCommonDialog;
    this.tvHint = tvHint;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only shapes layout params, and addView below
    // attaches when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the exception names the first view not found.
    int id;
    missingId: {
      id = R.id.gapLine;
      // No cast on this lookup, so the only failure here is a missing ID.
      View gapLine = rootView.findViewById(id);
      if (gapLine == null) {
        break missingId;
      }

      // This cast runs before any child lookup, so a root that is not a LinearLayout throws
      // ClassCastException immediately.
      LinearLayout llCommonDialog = (LinearLayout) rootView;

      id = R.id.tvHint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvLeftBtn;
      TextView tvLeftBtn = (TextView) rootView.findViewById(id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tvRightBtn;
      TextView tvRightBtn = (TextView) rootView.findViewById(id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonDialogBinding((LinearLayout) rootView, gapLine, llCommonDialog, tvHint,
          tvLeftBtn, tvRightBtn, tvTitle);
    }
    // Reached only through a break. The message holds the package:type/name form of the missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
