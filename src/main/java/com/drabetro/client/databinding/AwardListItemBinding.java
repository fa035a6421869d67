/*
 * Gives typed access to the eight views under the FrameLayout root of the award_list_item layout.
 * The inflate overloads build the tree and pass it to bind. bind resolves the eight ids in field
 * order, casts each view to its field's class and constructs the binding only when all eight
 * exist. gapLine is the one child that is not cast, so it only needs to exist under its id.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * With a private constructor, bind is the only path to an instance, and it never passes null.
 */
public final class AwardListItemBinding implements ViewBinding {
  /**
   * Returned from getRoot typed as FrameLayout, matching the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so whatever view class the layout puts under gapLine is accepted.
   */
  @NonNull
  public final View gapLine;

  /**
   * RoundedImageView comes from the makeramen roundedimageview library; the layout must declare
   * that class, or a subclass, under ivAwardIcon.
   */
  @NonNull
  public final RoundedImageView ivAwardIcon;

  @NonNull
  public final LinearLayout llAwardItem;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final TextView tvAwardConfirm;

  @NonNull
  public final TextView tvAwardDate;

  @NonNull
  public final TextView tvAwardName;

  @NonNull
  public final TextView tvAwardState;

  private AwardListItemBinding(@NonNull FrameLayout rootView, @NonNull View gapLine,
      @NonNull RoundedImageView ivAwardIcon, @NonNull LinearLayout llAwardItem,
      @NonNull TextView tvActivityName, @NonNull TextView tvAwardConfirm,
      @NonNull TextView tvAwardDate, @NonNull TextView tvAwardName,
      @NonNull TextView tvAwardState) {
    this.rootView = rootView;
    this.gapLine = gapLine;
    this.ivAwardIcon = ivAwardIcon;
    this.llAwardItem = llAwardItem;
    this.tvActivityName = tvActivityName;
    this.tvAwardConfirm = tvAwardConfirm;
    this.tvAwardDate = tvAwardDate;
    this.tvAwardName = tvAwardName;
    this.tvAwardState = tvAwardState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the new FrameLayout root, not the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.award_list_item, parent, false);
    // Attaching requires a non-null parent; with null, addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardListItemBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so that the error path can name it.
    int id;
    // The checks end at the first null, so only the earliest missing id is reported. Example: if
    // gapLine, ivAwardIcon and llAwardItem exist but tvActivityName does not, the fourth check
    // breaks, id is R.id.tvActivityName, and the remaining four are skipped.
    missingId: {
      id = R.id.gapLine;
      // Without a cast, the null check is the only way this lookup can fail.
      View gapLine = rootView.findViewById(id);
      if (gapLine == null) {
        break missingId;
      }

      id = R.id.ivAwardIcon;
      RoundedImageView ivAwardIcon = (RoundedImageView) rootView.findViewById(id);
      if (ivAwardIcon == null) {
        break missingId;
      }

      id = R.id.llAwardItem;
      LinearLayout llAwardItem = (LinearLayout) rootView.findViewById(id);
      if (llAwardItem == null) {
        break missingId;
      }

      id = R.id.tvActivityName;
      TextView tvActivityName = (TextView) rootView.findViewById(id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tvAwardConfirm;
      TextView tvAwardConfirm = (TextView) rootView.findViewById(id);
      if (tvAwardConfirm == null) {
        break missingId;
      }

      id = R.id.tvAwardDate;
      TextView tvAwardDate = (TextView) rootView.findViewById(id);
      if (tvAwardDate == null) {
        break missingId;
      }

      id = R.id.tvAwardName;
      TextView tvAwardName = (TextView) rootView.findViewById(id);
      if (tvAwardName == null) {
        break missingId;
      }

      id = R.id.tvAwardState;
      TextView tvAwardState = (TextView) rootView.findViewById(id);
      if (tvAwardState == null) {
        break missingId;
      }

      // The top view is cast to FrameLayout; a different root class throws ClassCastException.
      return new AwardListItemBinding((FrameLayout) rootView, gapLine, ivAwardIcon, llAwardItem,
          tvActivityName, tvAwardConfirm, tvAwardDate, tvAwardName, tvAwardState);
    }
    // The exception names the id by its full resource name, e.g. one ending in "id/tvActivityName"
    // for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
