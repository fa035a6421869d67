/*
 * Keeps direct references to the fourteen named views of the task_item_provider layout and to its
 * RelativeLayout root, so callers read them as fields instead of searching the view tree each
 * time. Both inflate overloads build the view tree and pass it to bind. bind looks up every view
 * by ID and either returns a fully populated binding or throws, and it can also be called alone on
 * a tree inflated elsewhere. All fields are final and set once in the private constructor, so a
 * binding stays tied to the tree it was built from.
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

public final class TaskItemProviderBinding implements ViewBinding {
  /**
   * Top element of the inflated layout, kept private and reachable only through getRoot, which a
   * host uses to place the whole item on screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View because bind never casts it, so any widget carrying this ID is accepted.
   */
  @NonNull
  public final View bottomGapLine;

  @NonNull
  public final ImageView ivActivityStatus;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final LinearLayout llActivityStatus;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final RelativeLayout rlParticipants;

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
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private TaskItemProviderBinding(@NonNull RelativeLayout rootView, @NonNull View bottomGapLine,
      @NonNull ImageView ivActivityStatus, @NonNull RoundedImageView ivThumb,
      @NonNull LinearLayout llActivityStatus, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llStatistics, @NonNull RelativeLayout rlParticipants,
      @NonNull TextView tvActivityStatus, @NonNull TextView tvCashAward,
      @NonNull TextView tvContribute, @NonNull TextView tvDeadline,
      @NonNull TextView tvParticipants, @NonNull TextView tvTitle, @NonNull TextView tvWorksNum) {
    this.rootView = rootView;
    this.bottomGapLine = bottomGapLine;
    this.ivActivityStatus = ivActivityStatus;
    this.ivThumb = ivThumb;
    this.llActivityStatus = llActivityStatus;
    this.llBottom = llBottom;
    this.llStatistics = llStatistics;
    this.rlParticipants = rlParticipants;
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
   * With no parent, the inflater has no container to build the root's layout params from, and the
   * tree it returns is detached.
   */
  @NonNull
  public static TaskItemProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is passed to the inflater only so it can supply layout params. Attaching is
   * always done by hand afterwards, so bind receives the layout's own root rather than the parent.
   */
  @NonNull
  public static TaskItemProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_item_provider, parent, false);
    // attachToParent set to true with a null parent fails at addView with a NullPointerException,
    // so callers that attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order and stops at the first one missing. The shared id
   * variable still holds that view's ID when control leaves the labelled block. For example, if
   * bottomGapLine and ivActivityStatus are found but ivThumb is not, id is R.id.ivThumb at the
   * break. A view found under the right ID but with the wrong widget type fails with
   * ClassCastException at its cast instead.
   */
  @NonNull
  public static TaskItemProviderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomGapLine;
      // View.findViewById also matches rootView itself, so an ID placed on the root satisfies this
      // lookup.
      View bottomGapLine = rootView.findViewById(id);
      if (bottomGapLine == null) {
        break missingId;
      }

      id = R.id.ivActivityStatus;
      ImageView ivActivityStatus = (ImageView) rootView.findViewById(id);
      if (ivActivityStatus == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = (RoundedImageView) rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.llActivityStatus;
      LinearLayout llActivityStatus = (LinearLayout) rootView.findViewById(id);
      if (llActivityStatus == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llStatistics;
      LinearLayout llStatistics = (LinearLayout) rootView.findViewById(id);
      if (llStatistics == null) {
        break missingId;
      }

      id = R.id.rlParticipants;
      RelativeLayout rlParticipants = (RelativeLayout) rootView.findViewById(id);
      if (rlParticipants == null) {
        break missingId;
      }

      id = R.id.tvActivityStatus;
      TextView tvActivityStatus = (TextView) rootView.findViewById(id);
      if (tvActivityStatus == null) {
        break missingId;
      }

      id = R.id.tvCashAward;
      TextView tvCashAward = (TextView) rootView.findViewById(id);
      if (tvCashAward == null) {
        break missingId;
      }

      id = R.id.tvContribute;
      TextView tvContribute = (TextView) rootView.findViewById(id);
      if (tvContribute == null) {
        break missingId;
      }

      id = R.id.tvDeadline;
      TextView tvDeadline = (TextView) rootView.findViewById(id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tvParticipants;
      TextView tvParticipants = (TextView) rootView.findViewById(id);
      if (tvParticipants == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWorksNum;
      TextView tvWorksNum = (TextView) rootView.findViewById(id);
      if (tvWorksNum == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's top element is not a RelativeLayout.
      return new TaskItemProviderBinding((RelativeLayout) rootView, bottomGapLine, ivActivityStatus,
          ivThumb, llActivityStatus, llBottom, llStatistics, rlParticipants, tvActivityStatus,
          tvCashAward, tvContribute, tvDeadline, tvParticipants, tvTitle, tvWorksNum);
    }
    // Converts the numeric ID of the first missing view into its resource name, so the exception
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
