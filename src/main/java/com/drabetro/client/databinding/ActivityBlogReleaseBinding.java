/*
 * Wraps the activity_blog_release layout in a holder that exposes its child views as final, typed
 * fields, so callers avoid repeated findViewById calls and casts. Both inflate overloads build the
 * view tree from a LayoutInflater and hand its root to bind. bind looks up each child by resource
 * id, checks it, and passes the full set to the private constructor. bind can also be called on a
 * root that was inflated elsewhere. An instance holds nothing but these references, so it stays
 * tied to the one tree it was built from; inflating again gives a separate instance over new
 * views.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.video.RoundProgress;
import com.drabetro.client.view.TaskCustomView;
import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * Implements ViewBinding, whose contract is getRoot; every other member here is a view reference
 * or a static factory.
 */
public final class ActivityBlogReleaseBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to that class; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBlogDesc;

  @NonNull
  public final EditText etBlogTitle;

  @NonNull
  public final FrameLayout flTaskSelect;

  @NonNull
  public final View gapLineOne;

  @NonNull
  public final View gapLineTwo;

  @NonNull
  public final ImageView imRadio;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivNoCover;

  @NonNull
  public final ImageView ivPlaIcon;

  @NonNull
  public final ImageView ivVideoThumb;

  @NonNull
  public final LinearLayout llAgreementAndPrivacy;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSelectMore;

  @NonNull
  public final LinearLayout llSetUpCover;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final LinearLayout llUploadFail;

  @NonNull
  public final LinearLayout llUploadProgress;

  /**
   * Typed as FrameLayout even though its name shares the ll prefix of the LinearLayout fields, so
   * code using it must treat it as a FrameLayout.
   */
  @NonNull
  public final FrameLayout llUploadState;

  @NonNull
  public final ProgressBar pbUpload;

  @NonNull
  public final RoundProgress progress;

  @NonNull
  public final RelativeLayout rlContribute;

  @NonNull
  public final RelativeLayout rlCoverLayout;

  @NonNull
  public final RelativeLayout rlFailedTips;

  @NonNull
  public final RelativeLayout rlOrigin;

  @NonNull
  public final RelativeLayout rlTaskRecommend;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final Switch switchView;

  @NonNull
  public final TaskCustomView taskSelectView;

  @NonNull
  public final TextView tcUploadingText;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAgreementAndPrivacy;

  @NonNull
  public final TextView tvBlogCategoryIcon;

  @NonNull
  public final TextView tvBlogCategoryName;

  @NonNull
  public final TextView tvBlogCategoryRight;

  @NonNull
  public final TextView tvBlogOriginal;

  @NonNull
  public final TextView tvBlogOriginalIcon;

  @NonNull
  public final TextView tvContribute;

  @NonNull
  public final TextView tvDeleteTask;

  @NonNull
  public final TextView tvRecompile;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvSelectMore;

  @NonNull
  public final TextView tvSelectMoreIcon;

  @NonNull
  public final TextView tvSelectTask;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvUploadAgain;

  @NonNull
  public final TextView tvUploadProgress;

  @NonNull
  public final TextView tvWordSum;

  private ActivityBlogReleaseBinding(@NonNull LinearLayout rootView, @NonNull EditText etBlogDesc,
      @NonNull EditText etBlogTitle, @NonNull FrameLayout flTaskSelect, @NonNull View gapLineOne,
      @NonNull View gapLineTwo, @NonNull ImageView imRadio, @NonNull ImageView ivCover,
      @NonNull ImageView ivNoCover, @NonNull ImageView ivPlaIcon, @NonNull ImageView ivVideoThumb,
      @NonNull LinearLayout llAgreementAndPrivacy, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llSelectMore, @NonNull LinearLayout llSetUpCover,
      @NonNull LinearLayout llTask, @NonNull LinearLayout llUploadFail,
      @NonNull LinearLayout llUploadProgress, @NonNull FrameLayout llUploadState,
      @NonNull ProgressBar pbUpload, @NonNull RoundProgress progress,
      @NonNull RelativeLayout rlContribute, @NonNull RelativeLayout rlCoverLayout,
      @NonNull RelativeLayout rlFailedTips, @NonNull RelativeLayout rlOrigin,
      @NonNull RelativeLayout rlTaskRecommend, @NonNull RelativeLayout rlVideo,
      @NonNull Switch switchView, @NonNull TaskCustomView taskSelectView,
      @NonNull TextView tcUploadingText, @NonNull TitleView titleView,
      @NonNull TextView tvAgreementAndPrivacy, @NonNull TextView tvBlogCategoryIcon,
      @NonNull TextView tvBlogCategoryName, @NonNull TextView tvBlogCategoryRight,
      @NonNull TextView tvBlogOriginal, @NonNull TextView tvBlogOriginalIcon,
      @NonNull TextView tvContribute, @NonNull TextView tvDeleteTask,
      @NonNull TextView tvRecompile, @NonNull TextView tvRelease, @NonNull TextView tvSelectMore,
      @NonNull TextView tvSelectMoreIcon, @NonNull TextView tvSelectTask,
      @NonNull TextView tvTaskName, @NonNull TextView tvUploadAgain,
      @NonNull TextView tvUploadProgress, @NonNull TextView tvWordSum) {
    // Plain assignments with no copying or validation; the fields point at the same live View
    // objects that sit in the tree under rootView.
    this.rootView = rootView;
    this.etBlogDesc = etBlogDesc;
    this.etBlogTitle = etBlogTitle;
    this.flTaskSelect = flTaskSelect;
    this.gapLineOne = gapLineOne;
    this.gapLineTwo = gapLineTwo;
    this.imRadio = imRadio;
    this.ivCover = ivCover;
    this.ivNoCover = ivNoCover;
    this.ivPlaIcon = ivPlaIcon;
    this.ivVideoThumb = ivVideoThumb;
    this.llAgreementAndPrivacy = llAgreementAndPrivacy;
    this.llContent = llContent;
    this.llSelectMore = llSelectMore;
    this.llSetUpCover = llSetUpCover;
    this.llTask = llTask;
    this.llUploadFail = llUploadFail;
    this.llUploadProgress = llUploadProgress;
    this.llUploadState = llUploadState;
    this.pbUpload = pbUpload;
    this.progress = progress;
    this.rlContribute = rlContribute;
    this.rlCoverLayout = rlCoverLayout;
    this.rlFailedTips = rlFailedTips;
    this.rlOrigin = rlOrigin;
    this.rlTaskRecommend = rlTaskRecommend;
    this.rlVideo = rlVideo;
    this.switchView = switchView;
    this.taskSelectView = taskSelectView;
    this.tcUploadingText = tcUploadingText;
    this.titleView = titleView;
    this.tvAgreementAndPrivacy = tvAgreementAndPrivacy;
    this.tvBlogCategoryIcon = tvBlogCategoryIcon;
    this.tvBlogCategoryName = tvBlogCategoryName;
    this.tvBlogCategoryRight = tvBlogCategoryRight;
    this.tvBlogOriginal = tvBlogOriginal;
    this.tvBlogOriginalIcon = tvBlogOriginalIcon;
    this.tvContribute = tvContribute;
    this.tvDeleteTask = tvDeleteTask;
    this.tvRecompile = tvRecompile;
    this.tvRelease = tvRelease;
    this.tvSelectMore = tvSelectMore;
    this.tvSelectMoreIcon = tvSelectMoreIcon;
    this.tvSelectTask = tvSelectTask;
    this.tvTaskName = tvTaskName;
    this.tvUploadAgain = tvUploadAgain;
    this.tvUploadProgress = tvUploadProgress;
    this.tvWordSum = tvWordSum;
  }

  /**
   * Returns the inflated layout root; each child field was found by searching from this view, so
   * it or its descendants hold all of them.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For the common case with no parent: the root is inflated unattached and without layout params
   * generated from any parent.
   */
  @NonNull
  public static ActivityBlogReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the parent.addView branch in the
    // three-argument overload is never reached from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that suit the parent's class. Passing
    // false keeps it from attaching, so the call returns the layout's own root rather than the
    // parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_blog_release, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      // Adds the root with the LayoutParams generated during inflation, which matches what
      // inflating with attachToRoot true would do while still keeping a handle on the root.
      parent.addView(root);
    }
    // The root is added to the parent before bind runs. If a required child is missing, the
    // exception below is thrown while the partly unusable view stays in the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree. It throws NullPointerException when a required id is
   * absent, and ClassCastException when a view has the wrong class or the root is not a
   * LinearLayout.
   */
  @NonNull
  public static ActivityBlogReleaseBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // The labeled block exists only to give every check one shared exit. The success path returns
    // from inside the block, so the code after it runs only after a break.
    missingId: {
      // id is set before each lookup, so at a break it still holds the id of the view that was not
      // found; the message after the block depends on this.
      id = R.id.etBlogDesc;
      // findViewById checks rootView itself and then its descendants, and returns the first match.
      // Because the result is assigned to a typed variable, a view with this id but a different
      // class throws ClassCastException here instead of reaching the null check.
      EditText etBlogDesc = rootView.findViewById(id);
      if (etBlogDesc == null) {
        // Checks run in field order and stop at the first failure, so later ids are never looked
        // up. If ivCover and tvRelease were both missing, only ivCover would be reported.
        break missingId;
      }

      id = R.id.etBlogTitle;
      EditText etBlogTitle = rootView.findViewById(id);
      if (etBlogTitle == null) {
        break missingId;
      }

      id = R.id.flTaskSelect;
      FrameLayout flTaskSelect = rootView.findViewById(id);
      if (flTaskSelect == null) {
        break missingId;
      }

      id = R.id.gapLineOne;
      View gapLineOne = rootView.findViewById(id);
      if (gapLineOne == null) {
        break missingId;
      }

      id = R.id.gapLineTwo;
      View gapLineTwo = rootView.findViewById(id);
      if (gapLineTwo == null) {
        break missingId;
      }

      id = R.id.imRadio;
      ImageView imRadio = rootView.findViewById(id);
      if (imRadio == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivNoCover;
      ImageView ivNoCover = rootView.findViewById(id);
      if (ivNoCover == null) {
        break missingId;
      }

      id = R.id.ivPlaIcon;
      ImageView ivPlaIcon = rootView.findViewById(id);
      if (ivPlaIcon == null) {
        break missingId;
      }

      id = R.id.ivVideoThumb;
      ImageView ivVideoThumb = rootView.findViewById(id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.llAgreementAndPrivacy;
      LinearLayout llAgreementAndPrivacy = rootView.findViewById(id);
      if (llAgreementAndPrivacy == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llSelectMore;
      LinearLayout llSelectMore = rootView.findViewById(id);
      if (llSelectMore == null) {
        break missingId;
      }

      id = R.id.llSetUpCover;
      LinearLayout llSetUpCover = rootView.findViewById(id);
      if (llSetUpCover == null) {
        break missingId;
      }

      id = R.id.llTask;
      LinearLayout llTask = rootView.findViewById(id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.llUploadFail;
      LinearLayout llUploadFail = rootView.findViewById(id);
      if (llUploadFail == null) {
        break missingId;
      }

      id = R.id.llUploadProgress;
      LinearLayout llUploadProgress = rootView.findViewById(id);
      if (llUploadProgress == null) {
        break missingId;
      }

      id = R.id.llUploadState;
      FrameLayout llUploadState = rootView.findViewById(id);
      if (llUploadState == null) {
        break missingId;
      }

      id = R.id.pbUpload;
      ProgressBar pbUpload = rootView.findViewById(id);
      if (pbUpload == null) {
        break missingId;
      }

      id = R.id.progress;
      // The same lookup also covers the app's own view classes: the inflated view must be an
      // instance of RoundProgress, or the assignment fails with ClassCastException.
      RoundProgress progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlContribute;
      RelativeLayout rlContribute = rootView.findViewById(id);
      if (rlContribute == null) {
        break missingId;
      }

      id = R.id.rlCoverLayout;
      RelativeLayout rlCoverLayout = rootView.findViewById(id);
      if (rlCoverLayout == null) {
        break missingId;
      }

      id = R.id.rlFailedTips;
      RelativeLayout rlFailedTips = rootView.findViewById(id);
      if (rlFailedTips == null) {
        break missingId;
      }

      id = R.id.rlOrigin;
      RelativeLayout rlOrigin = rootView.findViewById(id);
      if (rlOrigin == null) {
        break missingId;
      }

      id = R.id.rlTaskRecommend;
      RelativeLayout rlTaskRecommend = rootView.findViewById(id);
      if (rlTaskRecommend == null) {
        break missingId;
      }

      id = R.id.rlVideo;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.switchView;
      // android.widget.Switch is used here, so the layout element must inflate to that class or a
      // subclass of it for the lookup to succeed.
      Switch switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.taskSelectView;
      // The lookup has to produce a TaskCustomView; a plain FrameLayout or other view under this
      // id would fail the cast even though the id matches.
      TaskCustomView taskSelectView = rootView.findViewById(id);
      if (taskSelectView == null) {
        break missingId;
      }

      id = R.id.tcUploadingText;
      TextView tcUploadingText = rootView.findViewById(id);
      if (tcUploadingText == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvAgreementAndPrivacy;
      TextView tvAgreementAndPrivacy = rootView.findViewById(id);
      if (tvAgreementAndPrivacy == null) {
        break missingId;
      }

      id = R.id.tvBlogCategoryIcon;
      TextView tvBlogCategoryIcon = rootView.findViewById(id);
      if (tvBlogCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tvBlogCategoryName;
      TextView tvBlogCategoryName = rootView.findViewById(id);
      if (tvBlogCategoryName == null) {
        break missingId;
      }

      id = R.id.tvBlogCategoryRight;
      TextView tvBlogCategoryRight = rootView.findViewById(id);
      if (tvBlogCategoryRight == null) {
        break missingId;
      }

      id = R.id.tvBlogOriginal;
      TextView tvBlogOriginal = rootView.findViewById(id);
      if (tvBlogOriginal == null) {
        break missingId;
      }

      id = R.id.tvBlogOriginalIcon;
      TextView tvBlogOriginalIcon = rootView.findViewById(id);
      if (tvBlogOriginalIcon == null) {
        break missingId;
      }

      id = R.id.tvContribute;
      TextView tvContribute = rootView.findViewById(id);
      if (tvContribute == null) {
        break missingId;
      }

      id = R.id.tvDeleteTask;
      TextView tvDeleteTask = rootView.findViewById(id);
      if (tvDeleteTask == null) {
        break missingId;
      }

      id = R.id.tvRecompile;
      TextView tvRecompile = rootView.findViewById(id);
      if (tvRecompile == null) {
        break missingId;
      }

      id = R.id.tvRelease;
      TextView tvRelease = rootView.findViewById(id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tvSelectMore;
      TextView tvSelectMore = rootView.findViewById(id);
      if (tvSelectMore == null) {
        break missingId;
      }

      id = R.id.tvSelectMoreIcon;
      TextView tvSelectMoreIcon = rootView.findViewById(id);
      if (tvSelectMoreIcon == null) {
        break missingId;
      }

      id = R.id.tvSelectTask;
      TextView tvSelectTask = rootView.findViewById(id);
      if (tvSelectTask == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvUploadAgain;
      TextView tvUploadAgain = rootView.findViewById(id);
      if (tvUploadAgain == null) {
        break missingId;
      }

      id = R.id.tvUploadProgress;
      TextView tvUploadProgress = rootView.findViewById(id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      id = R.id.tvWordSum;
      // This is the last check; reaching the return below means every earlier lookup produced a
      // non-null view of the declared type.
      TextView tvWordSum = rootView.findViewById(id);
      if (tvWordSum == null) {
        break missingId;
      }

      // The root is cast only after all children are found. Calling bind on a tree whose root is
      // not a LinearLayout therefore fails here with ClassCastException, even when every child
      // lookup succeeded.
      return new ActivityBlogReleaseBinding((LinearLayout) rootView, etBlogDesc, etBlogTitle,
          flTaskSelect, gapLineOne, gapLineTwo, imRadio, ivCover, ivNoCover, ivPlaIcon,
          ivVideoThumb, llAgreementAndPrivacy, llContent, llSelectMore, llSetUpCover, llTask,
          llUploadFail, llUploadProgress, llUploadState, pbUpload, progress, rlContribute,
          rlCoverLayout, rlFailedTips, rlOrigin, rlTaskRecommend, rlVideo, switchView,
          taskSelectView, tcUploadingText, titleView, tvAgreementAndPrivacy, tvBlogCategoryIcon,
          tvBlogCategoryName, tvBlogCategoryRight, tvBlogOriginal, tvBlogOriginalIcon,
          tvContribute, tvDeleteTask, tvRecompile, tvRelease, tvSelectMore, tvSelectMoreIcon,
          tvSelectTask, tvTaskName, tvUploadAgain, tvUploadProgress, tvWordSum);
    }
    // getResourceName turns the failing integer id into its full name in package:type/entry form,
    // for example ending in id/tvWordSum when the last check fails. It throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resolved name, so the crash message points to
    // the layout entry that lacks the view instead of showing a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
