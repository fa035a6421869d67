/*
 * Binds the short-video screen layout: a FrameLayout root with sixteen required descendants, among
 * them a ViewPager2, a refresh container with custom header and footer views, a loading indicator,
 * three LinearLayout rows with ids llPass, llUnderReview and llRejected, and their text views.
 * Callers get the tree from an inflate overload or pass an existing one to bind. In both cases
 * bind resolves each child once, then either returns a binding holding all of them or throws.
 * Holders of a binding reach the views through its final fields, which never change after
 * construction.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drabetro.client.view.CustomRefreshFooter;
import com.drabetro.client.view.CustomShortVideoRefreshHeader;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShortVideoBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it so the owner can install it as its content view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llPass;

  @NonNull
  public final LinearLayout llRejected;

  @NonNull
  public final LinearLayout llUnderReview;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Found by its own id anywhere under the root, not through the smartRefreshLayout field, so the
   * lookup does not require it to be a direct child of that container.
   */
  @NonNull
  public final CustomRefreshFooter smartRefreshLayoutFooter;

  /**
   * Resolved the same way as the footer; its custom header type is checked only by the assignment
   * in bind.
   */
  @NonNull
  public final CustomShortVideoRefreshHeader smartRefreshLayoutHeader;

  @NonNull
  public final TextView tvIconPass;

  @NonNull
  public final TextView tvIconUnderReview;

  @NonNull
  public final TextView tvPlayTimes;

  @NonNull
  public final TextView tvReasonMoreIcon;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvSendComment;

  @NonNull
  public final TextView tvUnderReview;

  /**
   * A ViewPager2 from androidx, unlike the custom pager type held by the rank screen binding in
   * this package.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to build one, and it calls this only after every argument has
   * passed its null check.
   */
  private FragmentShortVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMore,
      @NonNull LinearLayout llPass, @NonNull LinearLayout llRejected,
      @NonNull LinearLayout llUnderReview, @NonNull LoadingView loadingView,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull CustomRefreshFooter smartRefreshLayoutFooter,
      @NonNull CustomShortVideoRefreshHeader smartRefreshLayoutHeader,
      @NonNull TextView tvIconPass, @NonNull TextView tvIconUnderReview,
      @NonNull TextView tvPlayTimes, @NonNull TextView tvReasonMoreIcon,
      @NonNull TextView tvRejectReason, @NonNull TextView tvSendComment,
      @NonNull TextView tvUnderReview, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.llPass = llPass;
    this.llRejected = llRejected;
    this.llUnderReview = llUnderReview;
    this.loadingView = loadingView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.smartRefreshLayoutFooter = smartRefreshLayoutFooter;
    this.smartRefreshLayoutHeader = smartRefreshLayoutHeader;
    this.tvIconPass = tvIconPass;
    this.tvIconUnderReview = tvIconUnderReview;
    this.tvPlayTimes = tvPlayTimes;
    this.tvReasonMoreIcon = tvReasonMoreIcon;
    this.tvRejectReason = tvRejectReason;
    this.tvSendComment = tvSendComment;
    this.tvUnderReview = tvUnderReview;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is the separate addView step,
    // done before bind runs.
    View root = inflater.inflate(R.layout.fragment_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortVideoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      // Checks run in field order, so when several views are missing the error names the earliest,
      // e.g. ivMore rather than viewPager.
      id = R.id.ivMore;
      // findViewById is generic, so a view with this id but of another class throws
      // ClassCastException at this assignment instead of taking the missing-id path.
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llPass;
      LinearLayout llPass = rootView.findViewById(id);
      if (llPass == null) {
        break missingId;
      }

      id = R.id.llRejected;
      LinearLayout llRejected = rootView.findViewById(id);
      if (llRejected == null) {
        break missingId;
      }

      id = R.id.llUnderReview;
      LinearLayout llUnderReview = rootView.findViewById(id);
      if (llUnderReview == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The header and footer are checked after the refresh container itself; a tree that has the
      // container but lacks either custom view still fails.
      id = R.id.smartRefreshLayoutFooter;
      CustomRefreshFooter smartRefreshLayoutFooter = rootView.findViewById(id);
      if (smartRefreshLayoutFooter == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayoutHeader;
      CustomShortVideoRefreshHeader smartRefreshLayoutHeader = rootView.findViewById(id);
      if (smartRefreshLayoutHeader == null) {
        break missingId;
      }

      id = R.id.tvIconPass;
      TextView tvIconPass = rootView.findViewById(id);
      if (tvIconPass == null) {
        break missingId;
      }

      id = R.id.tvIconUnderReview;
      TextView tvIconUnderReview = rootView.findViewById(id);
      if (tvIconUnderReview == null) {
        break missingId;
      }

      id = R.id.tvPlayTimes;
      TextView tvPlayTimes = rootView.findViewById(id);
      if (tvPlayTimes == null) {
        break missingId;
      }

      id = R.id.tvReasonMoreIcon;
      TextView tvReasonMoreIcon = rootView.findViewById(id);
      if (tvReasonMoreIcon == null) {
        break missingId;
      }

      id = R.id.tvRejectReason;
      TextView tvRejectReason = rootView.findViewById(id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tvSendComment;
      TextView tvSendComment = rootView.findViewById(id);
      if (tvSendComment == null) {
        break missingId;
      }

      id = R.id.tvUnderReview;
      TextView tvUnderReview = rootView.findViewById(id);
      if (tvUnderReview == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Every argument has passed its null check, which is what makes the @NonNull fields hold;
      // the root cast throws ClassCastException if the tree is not rooted in a FrameLayout.
      return new FragmentShortVideoBinding((FrameLayout) rootView, ivMore, llPass, llRejected,
          llUnderReview, loadingView, smartRefreshLayout, smartRefreshLayoutFooter,
          smartRefreshLayoutHeader, tvIconPass, tvIconUnderReview, tvPlayTimes, tvReasonMoreIcon,
          tvRejectReason, tvSendComment, tvUnderReview, viewPager);
    }
    // id holds the failed lookup and is turned into a name of the form package:id/entry, e.g.
    // ending in id/tvSendComment when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
