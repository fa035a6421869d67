/*
 * Keeps direct references to the views of the solicitation_activity_item layout so a list row can
 * be filled without repeated lookups. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each of the thirteen child views by id and throws a NullPointerException
 * naming the first one that is absent. Otherwise it builds the immutable holder around the
 * RelativeLayout root. Code that already holds an inflated row can call bind directly and skip
 * inflation.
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
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;

public final class SolicitationActivityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActivityStatus;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final LinearLayout llActivityStatus;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Declared as RelativeLayout, so the view under this id must be a RelativeLayout or a subclass
   * of it. Any other type makes the assignment in bind fail with a ClassCastException instead of
   * the missing-view exception.
   */
  @NonNull
  public final RelativeLayout llParticipants;

  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final TextView tvActivityStatus;

  @NonNull
  public final TextView tvCashAward;

  @NonNull
  public final TextView tvContribute;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvParticipants;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorksNum;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the final fields are never reassigned afterwards.
   */
  private SolicitationActivityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActivityStatus, @NonNull RoundedImageView ivThumb,
      @NonNull LinearLayout llActivityStatus, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout llParticipants, @NonNull LinearLayout llStatistics,
      @NonNull TextView tvActivityStatus, @NonNull TextView tvCashAward,
      @NonNull TextView tvContribute, @NonNull TextView tvDeadline,
      @NonNull TextView tvParticipants, @NonNull TextView tvTitle, @NonNull TextView tvWorksNum) {
    this.rootView = rootView;
    this.ivActivityStatus = ivActivityStatus;
    this.ivThumb = ivThumb;
    this.llActivityStatus = llActivityStatus;
    this.llBottom = llBottom;
    this.llParticipants = llParticipants;
    this.llStatistics = llStatistics;
    this.tvActivityStatus = tvActivityStatus;
    this.tvCashAward = tvCashAward;
    this.tvContribute = tvContribute;
    this.tvDeadline = tvDeadline;
    this.tvParticipants = tvParticipants;
    this.tvTitle = tvTitle;
    this.tvWorksNum = tvWorksNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML root's layout_ attributes are not turned into LayoutParams, and the
   * row stays detached.
   */
  @NonNull
  public static SolicitationActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolicitationActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater would then return the parent rather than the
    // row, and bind needs the row itself. The parent is still passed so that the row's layout_
    // attributes become LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.solicitation_activity_item, parent, false);
    // Attaching happens by hand after inflation, so the binding's root is the same view that was
    // just added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolicitationActivityItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the missing view's
    // id. Reaching the return means all thirteen lookups succeeded.
    missingId: {
      id = R.id.ivActivityStatus;
      ImageView ivActivityStatus = rootView.findViewById(id);
      if (ivActivityStatus == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.llActivityStatus;
      LinearLayout llActivityStatus = rootView.findViewById(id);
      if (llActivityStatus == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llParticipants;
      RelativeLayout llParticipants = rootView.findViewById(id);
      if (llParticipants == null) {
        break missingId;
      }

      id = R.id.llStatistics;
      LinearLayout llStatistics = rootView.findViewById(id);
      if (llStatistics == null) {
        break missingId;
      }

      id = R.id.tvActivityStatus;
      TextView tvActivityStatus = rootView.findViewById(id);
      if (tvActivityStatus == null) {
        break missingId;
      }

      id = R.id.tvCashAward;
      TextView tvCashAward = rootView.findViewById(id);
      if (tvCashAward == null) {
        break missingId;
      }

      id = R.id.tvContribute;
      TextView tvContribute = rootView.findViewById(id);
      if (tvContribute == null) {
        break missingId;
      }

      id = R.id.tvDeadline;
      TextView tvDeadline = rootView.findViewById(id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tvParticipants;
      TextView tvParticipants = rootView.findViewById(id);
      if (tvParticipants == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWorksNum;
      TextView tvWorksNum = rootView.findViewById(id);
      if (tvWorksNum == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a RelativeLayout; a view of any
      // other type passed to bind fails here.
      return new SolicitationActivityItemBinding((RelativeLayout) rootView, ivActivityStatus,
          ivThumb, llActivityStatus, llBottom, llParticipants, llStatistics, tvActivityStatus,
          tvCashAward, tvContribute, tvDeadline, tvParticipants, tvTitle, tvWorksNum);
    }
    // getResourceName turns the numeric id into its package:type/entry name. Because the checks
    // run in a fixed order, a row missing both tvDeadline and tvTitle is reported as missing
    // tvDeadline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
