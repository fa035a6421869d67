/*
 * Binds the views of the activity_dialog layout to typed final fields so callers need no repeated
 * lookups. Either inflate overload inflates the layout and passes the new view to bind. bind looks
 * up each required child by id, stops and throws at the first one absent, and otherwise builds the
 * instance through the private constructor. The root must be a LinearLayout, and it serves both as
 * the getRoot view and as the llShareRoot field.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

public final class ActivityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInviteQrcode;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Holds the same object as rootView, not a separate child found by id.
   */
  @NonNull
  public final LinearLayout llShareRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDefaultPoster;

  @NonNull
  public final RelativeLayout rlPoster;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ActivityDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInviteQrcode,
      @NonNull ImageView ivPoster, @NonNull ImageView ivQrcode, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShareRoot, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlDefaultPoster, @NonNull RelativeLayout rlPoster,
      @NonNull TextView tvCancel, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivInviteQrcode = ivInviteQrcode;
    this.ivPoster = ivPoster;
    this.ivQrcode = ivQrcode;
    this.llShare = llShare;
    this.llShareRoot = llShareRoot;
    this.recyclerView = recyclerView;
    this.rlDefaultPoster = rlDefaultPoster;
    this.rlPoster = rlPoster;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so the view handed to bind is
    // the inflated root and not the parent. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Each lookup leaves this labeled block at the first missing view, and only a full pass
    // reaches the return. Example: if ivInviteQrcode and ivPoster are found but ivQrcode is not,
    // id equals R.id.ivQrcode when control leaves the block, and later ids are never checked.
    missingId: {
      id = R.id.ivInviteQrcode;
      ImageView ivInviteQrcode = (ImageView) rootView.findViewById(id);
      if (ivInviteQrcode == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      ImageView ivPoster = (ImageView) rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      ImageView ivQrcode = (ImageView) rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = (LinearLayout) rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      // There is no lookup here: the root itself becomes llShareRoot, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view error.
      LinearLayout llShareRoot = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlDefaultPoster;
      RelativeLayout rlDefaultPoster = (RelativeLayout) rootView.findViewById(id);
      if (rlDefaultPoster == null) {
        break missingId;
      }

      id = R.id.rlPoster;
      RelativeLayout rlPoster = (RelativeLayout) rootView.findViewById(id);
      if (rlPoster == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityDialogBinding((LinearLayout) rootView, ivInviteQrcode, ivPoster, ivQrcode,
          llShare, llShareRoot, recyclerView, rlDefaultPoster, rlPoster, tvCancel, tvDate, tvTitle);
    }
    // Turns the numeric id into its resource name so the exception message says which required
    // view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
