/*
 * Collects the twenty child views of the news_item_pk layout, plus its RelativeLayout root, into
 * one object of final fields. Control runs from either inflate overload into bind, which looks the
 * views up one at a time in a fixed order. bind throws at the first absent view, so a
 * NewsItemPkBinding exists only when every lookup succeeded. Callers that already hold an inflated
 * view can skip inflate and call bind directly.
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

public final class NewsItemPkBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type is RelativeLayout instead of the
   * View declared by ViewBinding, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomGapLine;

  @NonNull
  public final LinearLayout llLeftProgress;

  @NonNull
  public final LinearLayout llPk;

  @NonNull
  public final LinearLayout llPkResult;

  @NonNull
  public final LinearLayout llPkView;

  @NonNull
  public final LinearLayout llRightProgress;

  @NonNull
  public final View progressLeft;

  @NonNull
  public final View progressLeftInit;

  @NonNull
  public final View progressRight;

  @NonNull
  public final View progressRightInit;

  @NonNull
  public final TextView tvParticipate;

  @NonNull
  public final TextView tvPkLeftSum;

  @NonNull
  public final TextView tvPkOneTitle;

  @NonNull
  public final TextView tvPkResultOneTitle;

  @NonNull
  public final TextView tvPkResultTwoTitle;

  @NonNull
  public final TextView tvPkRightSum;

  @NonNull
  public final TextView tvPkTwoTitle;

  @NonNull
  public final TextView tvSectionOne;

  @NonNull
  public final TextView tvSectionTwo;

  @NonNull
  public final TextView tvTitle;

  private NewsItemPkBinding(@NonNull RelativeLayout rootView, @NonNull View bottomGapLine,
      @NonNull LinearLayout llLeftProgress, @NonNull LinearLayout llPk,
      @NonNull LinearLayout llPkResult, @NonNull LinearLayout llPkView,
      @NonNull LinearLayout llRightProgress, @NonNull View progressLeft,
      @NonNull View progressLeftInit, @NonNull View progressRight,
      @NonNull View progressRightInit, @NonNull TextView tvParticipate,
      @NonNull TextView tvPkLeftSum, @NonNull TextView tvPkOneTitle,
      @NonNull TextView tvPkResultOneTitle, @NonNull TextView tvPkResultTwoTitle,
      @NonNull TextView tvPkRightSum, @NonNull TextView tvPkTwoTitle,
      @NonNull TextView tvSectionOne, @NonNull TextView tvSectionTwo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomGapLine = bottomGapLine;
    this.llLeftProgress = llLeftProgress;
    this.llPk = llPk;
    this.llPkResult = llPkResult;
    this.llPkView = llPkView;
    this.llRightProgress = llRightProgress;
    this.progressLeft = progressLeft;
    this.progressLeftInit = progressLeftInit;
    this.progressRight = progressRight;
    this.progressRightInit = progressRightInit;
    this.tvParticipate = tvParticipate;
    this.tvPkLeftSum = tvPkLeftSum;
    this.tvPkOneTitle = tvPkOneTitle;
    this.tvPkResultOneTitle = tvPkResultOneTitle;
    this.tvPkResultTwoTitle = tvPkResultTwoTitle;
    this.tvPkRightSum = tvPkRightSum;
    this.tvPkTwoTitle = tvPkTwoTitle;
    this.tvSectionOne = tvSectionOne;
    this.tvSectionTwo = tvSectionTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemPkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The inflated root therefore gets no
    // parent-derived layout params and is not placed in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent. The parent only supplies layout params, and
    // inflate returns the layout root itself, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.news_item_pk, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemPkBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // Each step assigns id before its lookup, so breaking out leaves id naming the first absent
    // view. For example, with progressRight missing, the eight lookups before it succeed, id is
    // R.id.progressRight when the break runs, and the eleven lookups after it are skipped.
    missingId: {
      id = R.id.bottomGapLine;
      // findViewById checks rootView itself and then its descendants, returning the first match.
      // An id used twice in the layout therefore binds whichever view the search reaches first.
      View bottomGapLine = rootView.findViewById(id);
      if (bottomGapLine == null) {
        break missingId;
      }

      id = R.id.llLeftProgress;
      LinearLayout llLeftProgress = rootView.findViewById(id);
      if (llLeftProgress == null) {
        break missingId;
      }

      id = R.id.llPk;
      LinearLayout llPk = rootView.findViewById(id);
      if (llPk == null) {
        break missingId;
      }

      id = R.id.llPkResult;
      LinearLayout llPkResult = rootView.findViewById(id);
      if (llPkResult == null) {
        break missingId;
      }

      id = R.id.llPkView;
      LinearLayout llPkView = rootView.findViewById(id);
      if (llPkView == null) {
        break missingId;
      }

      id = R.id.llRightProgress;
      LinearLayout llRightProgress = rootView.findViewById(id);
      if (llRightProgress == null) {
        break missingId;
      }

      id = R.id.progressLeft;
      // The progress views, like bottomGapLine, are typed as plain View, so a widget of any class
      // carrying these ids passes the check.
      View progressLeft = rootView.findViewById(id);
      if (progressLeft == null) {
        break missingId;
      }

      id = R.id.progressLeftInit;
      View progressLeftInit = rootView.findViewById(id);
      if (progressLeftInit == null) {
        break missingId;
      }

      id = R.id.progressRight;
      View progressRight = rootView.findViewById(id);
      if (progressRight == null) {
        break missingId;
      }

      id = R.id.progressRightInit;
      View progressRightInit = rootView.findViewById(id);
      if (progressRightInit == null) {
        break missingId;
      }

      id = R.id.tvParticipate;
      TextView tvParticipate = rootView.findViewById(id);
      if (tvParticipate == null) {
        break missingId;
      }

      id = R.id.tvPkLeftSum;
      TextView tvPkLeftSum = rootView.findViewById(id);
      if (tvPkLeftSum == null) {
        break missingId;
      }

      id = R.id.tvPkOneTitle;
      TextView tvPkOneTitle = rootView.findViewById(id);
      if (tvPkOneTitle == null) {
        break missingId;
      }

      id = R.id.tvPkResultOneTitle;
      TextView tvPkResultOneTitle = rootView.findViewById(id);
      if (tvPkResultOneTitle == null) {
        break missingId;
      }

      id = R.id.tvPkResultTwoTitle;
      TextView tvPkResultTwoTitle = rootView.findViewById(id);
      if (tvPkResultTwoTitle == null) {
        break missingId;
      }

      id = R.id.tvPkRightSum;
      TextView tvPkRightSum = rootView.findViewById(id);
      if (tvPkRightSum == null) {
        break missingId;
      }

      id = R.id.tvPkTwoTitle;
      TextView tvPkTwoTitle = rootView.findViewById(id);
      if (tvPkTwoTitle == null) {
        break missingId;
      }

      id = R.id.tvSectionOne;
      TextView tvSectionOne = rootView.findViewById(id);
      if (tvSectionOne == null) {
        break missingId;
      }

      id = R.id.tvSectionTwo;
      TextView tvSectionTwo = rootView.findViewById(id);
      if (tvSectionTwo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all twenty lookups returned non-null. The cast throws ClassCastException
      // if the root handed to bind is not a RelativeLayout.
      return new NewsItemPkBinding((RelativeLayout) rootView, bottomGapLine, llLeftProgress, llPk,
          llPkResult, llPkView, llRightProgress, progressLeft, progressLeftInit, progressRight,
          progressRightInit, tvParticipate, tvPkLeftSum, tvPkOneTitle, tvPkResultOneTitle,
          tvPkResultTwoTitle, tvPkRightSum, tvPkTwoTitle, tvSectionOne, tvSectionTwo, tvTitle);
    }
    // Converts the numeric id into its full resource name, so the message names the absent view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
