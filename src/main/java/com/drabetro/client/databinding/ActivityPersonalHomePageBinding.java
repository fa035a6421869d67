/*
 * Holds direct references to the views of the activity_personal_home_page layout, so callers can
 * reach them as fields instead of looking each one up. Either inflate overload builds the view
 * tree and hands its root to bind. bind finds every required view by id beneath that root and
 * passes them all to the private constructor. It stops at the first id it cannot find and throws a
 * NullPointerException naming that id, so a returned binding has every field set. The object keeps
 * no state beyond these final references, and getRoot gives back the same FrameLayout that bind
 * received.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.BlogReleaseProgressView;
import com.drabetro.client.view.LoadingView;
import com.drabetro.client.view.NoScrollSlideViewPager;
import com.drabetro.client.view.TabMagicIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances never change: every field is final and assigned once in the constructor, and the only
 * way to get one is through bind or the inflate methods that call it.
 */
public final class ActivityPersonalHomePageBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and reached through getRoot, which narrows the
   * return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final BlogReleaseProgressView blogReleaseProgressView;

  @NonNull
  public final CoordinatorLayout customPanel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivBlogAvatar;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivMembership;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llBlogInInfo;

  @NonNull
  public final LinearLayout llBlogIntroduce;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout rlMembership;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TabMagicIndicator tabIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvApplicationInstitutionAccount;

  @NonNull
  public final TextView tvBlogDesc;

  @NonNull
  public final TextView tvBlogList;

  @NonNull
  public final TextView tvBlogName;

  @NonNull
  public final TextView tvBlogTitle;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMembershipLevelName;

  @NonNull
  public final TextView tvWorksNum;

  @NonNull
  public final LinearLayout userHeaderContainer;

  @NonNull
  public final NoScrollSlideViewPager viewPager;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor copies references without checks of its own. Many parameters share a
   * type (eleven TextViews, four ImageViews), so a swapped argument in bind would still compile
   * and silently bind the wrong view.
   */
  private ActivityPersonalHomePageBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull BlogReleaseProgressView blogReleaseProgressView,
      @NonNull CoordinatorLayout customPanel, @NonNull ImageView ivBack,
      @NonNull CircleImageView ivBlogAvatar, @NonNull ImageView ivHeader,
      @NonNull ImageView ivMembership, @NonNull ImageView ivMore,
      @NonNull LinearLayout llBlogInInfo, @NonNull LinearLayout llBlogIntroduce,
      @NonNull LoadingView loadingView, @NonNull RelativeLayout rlMembership,
      @NonNull RelativeLayout rlTitleLayout, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TabMagicIndicator tabIndicator, @NonNull Toolbar toolbar,
      @NonNull TextView tvApplicationInstitutionAccount, @NonNull TextView tvBlogDesc,
      @NonNull TextView tvBlogList, @NonNull TextView tvBlogName, @NonNull TextView tvBlogTitle,
      @NonNull TextView tvFans, @NonNull TextView tvIntegral, @NonNull TextView tvLike,
      @NonNull TextView tvMembershipLevelName, @NonNull TextView tvWorksNum,
      @NonNull LinearLayout userHeaderContainer, @NonNull NoScrollSlideViewPager viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.blogReleaseProgressView = blogReleaseProgressView;
    this.customPanel = customPanel;
    this.ivBack = ivBack;
    this.ivBlogAvatar = ivBlogAvatar;
    this.ivHeader = ivHeader;
    this.ivMembership = ivMembership;
    this.ivMore = ivMore;
    this.llBlogInInfo = llBlogInInfo;
    this.llBlogIntroduce = llBlogIntroduce;
    this.loadingView = loadingView;
    this.rlMembership = rlMembership;
    this.rlTitleLayout = rlTitleLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabIndicator = tabIndicator;
    this.toolbar = toolbar;
    this.tvApplicationInstitutionAccount = tvApplicationInstitutionAccount;
    this.tvBlogDesc = tvBlogDesc;
    this.tvBlogList = tvBlogList;
    this.tvBlogName = tvBlogName;
    this.tvBlogTitle = tvBlogTitle;
    this.tvFans = tvFans;
    this.tvIntegral = tvIntegral;
    this.tvLike = tvLike;
    this.tvMembershipLevelName = tvMembershipLevelName;
    this.tvWorksNum = tvWorksNum;
    this.userHeaderContainer = userHeaderContainer;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root instance bind cast and stored, not a fresh inflation, so views reached
   * through the fields are always descendants of it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment, so the inflater has no parent to
   * build the root's layout params from.
   */
  @NonNull
  public static ActivityPersonalHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching is done separately
   * afterwards. When attachToParent is true the caller must pass a non-null parent, since addView
   * is called on it directly.
   */
  @NonNull
  public static ActivityPersonalHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; with true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_personal_home_page, parent, false);
    // Attaching happens before bind, but bind searches only under root, so views elsewhere in
    // parent can never be picked up by these lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order, casting each one to its declared
   * type. A view found under an id but of another class fails its cast with ClassCastException
   * rather than the missing-view error. rootView itself must be a FrameLayout or the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityPersonalHomePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id is reassigned before each lookup, so at any break it holds exactly the id that came back
    // null; if several views are absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      // Custom view classes are cast like framework ones; the layout must declare this class or a
      // subclass under this id for the cast to succeed.
      id = R.id.blogReleaseProgressView;
      BlogReleaseProgressView blogReleaseProgressView = (BlogReleaseProgressView) rootView.findViewById(id);
      if (blogReleaseProgressView == null) {
        break missingId;
      }

      id = R.id.customPanel;
      CoordinatorLayout customPanel = (CoordinatorLayout) rootView.findViewById(id);
      if (customPanel == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBlogAvatar;
      CircleImageView ivBlogAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivBlogAvatar == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = (ImageView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivMembership;
      ImageView ivMembership = (ImageView) rootView.findViewById(id);
      if (ivMembership == null) {
        break missingId;
      }

      // Worked case: if appbarLayout and the six lookups after it succeed but this one returns
      // null, the break leaves id equal to R.id.ivMore and the thrown message names that id.
      id = R.id.ivMore;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llBlogInInfo;
      LinearLayout llBlogInInfo = (LinearLayout) rootView.findViewById(id);
      if (llBlogInInfo == null) {
        break missingId;
      }

      id = R.id.llBlogIntroduce;
      LinearLayout llBlogIntroduce = (LinearLayout) rootView.findViewById(id);
      if (llBlogIntroduce == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rlMembership;
      RelativeLayout rlMembership = (RelativeLayout) rootView.findViewById(id);
      if (rlMembership == null) {
        break missingId;
      }

      id = R.id.rlTitleLayout;
      RelativeLayout rlTitleLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabMagicIndicator tabIndicator = (TabMagicIndicator) rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvApplicationInstitutionAccount;
      TextView tvApplicationInstitutionAccount = (TextView) rootView.findViewById(id);
      if (tvApplicationInstitutionAccount == null) {
        break missingId;
      }

      id = R.id.tvBlogDesc;
      TextView tvBlogDesc = (TextView) rootView.findViewById(id);
      if (tvBlogDesc == null) {
        break missingId;
      }

      id = R.id.tvBlogList;
      TextView tvBlogList = (TextView) rootView.findViewById(id);
      if (tvBlogList == null) {
        break missingId;
      }

      id = R.id.tvBlogName;
      TextView tvBlogName = (TextView) rootView.findViewById(id);
      if (tvBlogName == null) {
        break missingId;
      }

      id = R.id.tvBlogTitle;
      TextView tvBlogTitle = (TextView) rootView.findViewById(id);
      if (tvBlogTitle == null) {
        break missingId;
      }

      id = R.id.tvFans;
      TextView tvFans = (TextView) rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = (TextView) rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = (TextView) rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvMembershipLevelName;
      TextView tvMembershipLevelName = (TextView) rootView.findViewById(id);
      if (tvMembershipLevelName == null) {
        break missingId;
      }

      id = R.id.tvWorksNum;
      TextView tvWorksNum = (TextView) rootView.findViewById(id);
      if (tvWorksNum == null) {
        break missingId;
      }

      id = R.id.userHeaderContainer;
      LinearLayout userHeaderContainer = (LinearLayout) rootView.findViewById(id);
      if (userHeaderContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollSlideViewPager viewPager = (NoScrollSlideViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null; the rootView passed in is cast once
      // more and stored as the binding's root.
      return new ActivityPersonalHomePageBinding((FrameLayout) rootView, appbarLayout,
          blogReleaseProgressView, customPanel, ivBack, ivBlogAvatar, ivHeader, ivMembership, ivMore,
          llBlogInInfo, llBlogIntroduce, loadingView, rlMembership, rlTitleLayout,
          smartRefreshLayout, tabIndicator, toolbar, tvApplicationInstitutionAccount, tvBlogDesc,
          tvBlogList, tvBlogName, tvBlogTitle, tvFans, tvIntegral, tvLike, tvMembershipLevelName,
          tvWorksNum, userHeaderContainer, viewPager);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the error
    // shows a readable layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a binding with a null field means a layout lacking any of
    // these ids fails at bind time, not later at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
