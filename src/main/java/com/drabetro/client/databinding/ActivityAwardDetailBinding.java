/*
 * Holds typed references to the views of the activity_award_detail layout, so callers need no
 * findViewById calls of their own. Either inflate overload builds the view tree from that layout
 * and passes its root to bind. bind looks up each of the twenty-three child views by id and hands
 * them all to the private constructor. The binding keeps those references in final fields and
 * exposes the whole tree through getRoot. If any id is absent, bind throws instead of returning a
 * partly filled binding.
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

import com.drabetro.client.view.LoadingView;
import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * Implementing ViewBinding lets generic code reach the top view through getRoot without knowing
 * which layout was inflated.
 */
public final class ActivityAwardDetailBinding implements ViewBinding {
  /**
   * The top view of the inflated tree is kept private and reached through getRoot, which narrows
   * the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAwardDesc;

  @NonNull
  public final LinearLayout llBankInfo;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout rlAwardInfo;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAwardAmount;

  @NonNull
  public final TextView tvAwardDate;

  @NonNull
  public final TextView tvAwardDateLabel;

  @NonNull
  public final TextView tvAwardDeadline;

  @NonNull
  public final TextView tvAwardDeadlineHint;

  @NonNull
  public final TextView tvAwardDeadlineLabel;

  @NonNull
  public final TextView tvAwardDegree;

  @NonNull
  public final TextView tvAwardState;

  @NonNull
  public final TextView tvAwardType;

  @NonNull
  public final TextView tvAwardWorks;

  @NonNull
  public final TextView tvAwardWorksLabel;

  @NonNull
  public final TextView tvBankCardNumber;

  @NonNull
  public final TextView tvBankCardNumberLabel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOpenBank;

  @NonNull
  public final TextView tvOpenBankLabel;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskNameLabel;

  /**
   * The constructor is private, so bind is the only way to get an instance, and each argument it
   * receives has already been checked for null there.
   */
  private ActivityAwardDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAwardDesc, @NonNull LinearLayout llBankInfo,
      @NonNull LoadingView loadingView, @NonNull RelativeLayout rlAwardInfo,
      @NonNull TitleView titleView, @NonNull TextView tvAwardAmount, @NonNull TextView tvAwardDate,
      @NonNull TextView tvAwardDateLabel, @NonNull TextView tvAwardDeadline,
      @NonNull TextView tvAwardDeadlineHint, @NonNull TextView tvAwardDeadlineLabel,
      @NonNull TextView tvAwardDegree, @NonNull TextView tvAwardState,
      @NonNull TextView tvAwardType, @NonNull TextView tvAwardWorks,
      @NonNull TextView tvAwardWorksLabel, @NonNull TextView tvBankCardNumber,
      @NonNull TextView tvBankCardNumberLabel, @NonNull TextView tvConfirm,
      @NonNull TextView tvOpenBank, @NonNull TextView tvOpenBankLabel,
      @NonNull TextView tvTaskName, @NonNull TextView tvTaskNameLabel) {
    this.rootView = rootView;
    this.llAwardDesc = llAwardDesc;
    this.llBankInfo = llBankInfo;
    this.loadingView = loadingView;
    this.rlAwardInfo = rlAwardInfo;
    this.titleView = titleView;
    this.tvAwardAmount = tvAwardAmount;
    this.tvAwardDate = tvAwardDate;
    this.tvAwardDateLabel = tvAwardDateLabel;
    this.tvAwardDeadline = tvAwardDeadline;
    this.tvAwardDeadlineHint = tvAwardDeadlineHint;
    this.tvAwardDeadlineLabel = tvAwardDeadlineLabel;
    this.tvAwardDegree = tvAwardDegree;
    this.tvAwardState = tvAwardState;
    this.tvAwardType = tvAwardType;
    this.tvAwardWorks = tvAwardWorks;
    this.tvAwardWorksLabel = tvAwardWorksLabel;
    this.tvBankCardNumber = tvBankCardNumber;
    this.tvBankCardNumberLabel = tvBankCardNumberLabel;
    this.tvConfirm = tvConfirm;
    this.tvOpenBank = tvOpenBank;
    this.tvOpenBankLabel = tvOpenBankLabel;
    this.tvTaskName = tvTaskName;
    this.tvTaskNameLabel = tvTaskNameLabel;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, the view to use wherever the whole
   * tree is needed, such as setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the tree is left detached and LayoutInflater drops the layout_
   * attributes of the root element for want of a container to build layout parameters for.
   */
  @NonNull
  public static ActivityAwardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters that suit
    // the parent without adding the view yet. When attachToParent is true, parent must be non-null
    // because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_award_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding refers to the same views that now sit
    // inside parent.
    return bind(root);
  }

  /**
   * Finds each child under rootView by id in a fixed order and casts it to the declared field
   * type. A view whose id matches but whose class differs fails the cast with ClassCastException,
   * not with the missing-view error below.
   */
  @NonNull
  public static ActivityAwardDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed; only a full pass reaches the return. For example, if
    // tvAwardDeadlineHint is absent, the nine lookups before it succeed, id stays at
    // R.id.tvAwardDeadlineHint, and the thirteen lookups after it never run.
    missingId: {
      id = R.id.llAwardDesc;
      LinearLayout llAwardDesc = (LinearLayout) rootView.findViewById(id);
      if (llAwardDesc == null) {
        break missingId;
      }

      id = R.id.llBankInfo;
      LinearLayout llBankInfo = (LinearLayout) rootView.findViewById(id);
      if (llBankInfo == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rlAwardInfo;
      RelativeLayout rlAwardInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlAwardInfo == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = (TitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvAwardAmount;
      TextView tvAwardAmount = (TextView) rootView.findViewById(id);
      if (tvAwardAmount == null) {
        break missingId;
      }

      id = R.id.tvAwardDate;
      TextView tvAwardDate = (TextView) rootView.findViewById(id);
      if (tvAwardDate == null) {
        break missingId;
      }

      id = R.id.tvAwardDateLabel;
      TextView tvAwardDateLabel = (TextView) rootView.findViewById(id);
      if (tvAwardDateLabel == null) {
        break missingId;
      }

      id = R.id.tvAwardDeadline;
      TextView tvAwardDeadline = (TextView) rootView.findViewById(id);
      if (tvAwardDeadline == null) {
        break missingId;
      }

      id = R.id.tvAwardDeadlineHint;
      TextView tvAwardDeadlineHint = (TextView) rootView.findViewById(id);
      if (tvAwardDeadlineHint == null) {
        break missingId;
      }

      id = R.id.tvAwardDeadlineLabel;
      TextView tvAwardDeadlineLabel = (TextView) rootView.findViewById(id);
      if (tvAwardDeadlineLabel == null) {
        break missingId;
      }

      id = R.id.tvAwardDegree;
      TextView tvAwardDegree = (TextView) rootView.findViewById(id);
      if (tvAwardDegree == null) {
        break missingId;
      }

      id = R.id.tvAwardState;
      TextView tvAwardState = (TextView) rootView.findViewById(id);
      if (tvAwardState == null) {
        break missingId;
      }

      id = R.id.tvAwardType;
      TextView tvAwardType = (TextView) rootView.findViewById(id);
      if (tvAwardType == null) {
        break missingId;
      }

      id = R.id.tvAwardWorks;
      TextView tvAwardWorks = (TextView) rootView.findViewById(id);
      if (tvAwardWorks == null) {
        break missingId;
      }

      id = R.id.tvAwardWorksLabel;
      TextView tvAwardWorksLabel = (TextView) rootView.findViewById(id);
      if (tvAwardWorksLabel == null) {
        break missingId;
      }

      id = R.id.tvBankCardNumber;
      TextView tvBankCardNumber = (TextView) rootView.findViewById(id);
      if (tvBankCardNumber == null) {
        break missingId;
      }

      id = R.id.tvBankCardNumberLabel;
      TextView tvBankCardNumberLabel = (TextView) rootView.findViewById(id);
      if (tvBankCardNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvOpenBank;
      TextView tvOpenBank = (TextView) rootView.findViewById(id);
      if (tvOpenBank == null) {
        break missingId;
      }

      id = R.id.tvOpenBankLabel;
      TextView tvOpenBankLabel = (TextView) rootView.findViewById(id);
      if (tvOpenBankLabel == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = (TextView) rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvTaskNameLabel;
      TextView tvTaskNameLabel = (TextView) rootView.findViewById(id);
      if (tvTaskNameLabel == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so bind requires the passed view to be of that
      // type even though only its children were searched.
      return new ActivityAwardDetailBinding((RelativeLayout) rootView, llAwardDesc, llBankInfo,
          loadingView, rlAwardInfo, titleView, tvAwardAmount, tvAwardDate, tvAwardDateLabel,
          tvAwardDeadline, tvAwardDeadlineHint, tvAwardDeadlineLabel, tvAwardDegree, tvAwardState,
          tvAwardType, tvAwardWorks, tvAwardWorksLabel, tvBankCardNumber, tvBankCardNumberLabel,
          tvConfirm, tvOpenBank, tvOpenBankLabel, tvTaskName, tvTaskNameLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:id/entry, so a layout without tvConfirm yields a message ending in
    // id/tvConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout mismatch fail at binding time rather than as a null field later
    // in the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
