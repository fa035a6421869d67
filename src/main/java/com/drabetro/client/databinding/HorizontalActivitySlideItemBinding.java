/*
 * Wraps the inflated horizontal_activity_slide_item layout by keeping its RelativeLayout root and
 * thirteen typed child views, so callers skip repeated lookups. Callers either call inflate, which
 * builds the view tree and passes it to bind, or call bind on a tree that already exists. bind is
 * the only path to the private constructor. It either returns an instance with every field set or
 * throws, naming the first id it could not find.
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

public final class HorizontalActivitySlideItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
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
   * Typed as RelativeLayout, not LinearLayout, so code that casts or styles it has to use the
   * class actually found at this id.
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
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   */
  private HorizontalActivitySlideItemBinding(@NonNull RelativeLayout rootView,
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
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams until some
   * container adds the view.
   */
  @NonNull
  public static HorizontalActivitySlideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalActivitySlideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root, and
    // attachment is done by addView below; attachToParent true with a null parent therefore fails
    // at addView.
    View root = inflater.inflate(R.layout.horizontal_activity_slide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalActivitySlideItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id before calling findViewById, so after a break id still holds the missing
    // view's id; for example, if only tvDeadline is absent, nine lookups succeed, the tenth
    // breaks, and the message names tvDeadline's resource.
    int id;
    missingId: {
      id = R.id.ivActivityStatus;
      // findViewById searches the root and its descendants; if the view at this id is of another
      // class, the typed assignment throws ClassCastException instead of breaking.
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

      // The root itself has to be a RelativeLayout; any other root class throws ClassCastException
      // here even when all children were found.
      return new HorizontalActivitySlideItemBinding((RelativeLayout) rootView, ivActivityStatus,
          ivThumb, llActivityStatus, llBottom, llParticipants, llStatistics, tvActivityStatus,
          tvCashAward, tvContribute, tvDeadline, tvParticipants, tvTitle, tvWorksNum);
    }
    // Reached only through a break; getResourceName gives the id in package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
