/*
 * Binds the activity_blog_home_page layout to typed, non-null fields so callers can reach its
 * views without repeated lookups. Either inflate overload inflates the layout, optionally adds it
 * to a parent, and hands the root to bind, which resolves each required child by ID in a fixed
 * order. Only bind calls the private constructor, and only after all twenty-eight lookups succeed,
 * so a returned binding never carries a null field. If any lookup fails, bind throws instead of
 * returning.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.CustomRefreshHeader;
import com.drabetro.client.view.LoadingView;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityBlogHomePageBinding implements ViewBinding {
  /**
   * The layout's own root, exposed only through getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Separate from loadingView below: the two are found under different IDs, and both must be
   * present for bind to succeed.
   */
  @NonNull
  public final LoadingView contentLoadingView;

  @NonNull
  public final View gapView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivBlogAvatar;

  @NonNull
  public final ImageView ivMembership;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llBlogDesc;

  @NonNull
  public final LinearLayout llBlogIntroduce;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final View maskView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The header and the refresh layout are checked as two separate required IDs; bind does not
   * check how they are nested.
   */
  @NonNull
  public final CustomRefreshHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlMembership;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvApplicationInstitutionAccount;

  @NonNull
  public final TextView tvAttention;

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

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked; the
   * fields are final and never reassigned afterwards.
   */
  private ActivityBlogHomePageBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView contentLoadingView, @NonNull View gapView, @NonNull ImageView ivBack,
      @NonNull CircleImageView ivBlogAvatar, @NonNull ImageView ivMembership,
      @NonNull ImageView ivMore, @NonNull ImageView ivTopBg, @NonNull LinearLayout llBlogDesc,
      @NonNull LinearLayout llBlogIntroduce, @NonNull LoadingView loadingView,
      @NonNull View maskView, @NonNull RecyclerView recyclerView,
      @NonNull CustomRefreshHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlMembership, @NonNull RelativeLayout rlTitleLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvApplicationInstitutionAccount,
      @NonNull TextView tvAttention, @NonNull TextView tvBlogDesc, @NonNull TextView tvBlogList,
      @NonNull TextView tvBlogName, @NonNull TextView tvBlogTitle, @NonNull TextView tvFans,
      @NonNull TextView tvIntegral, @NonNull TextView tvLike,
      @NonNull TextView tvMembershipLevelName, @NonNull TextView tvWorksNum) {
    this.rootView = rootView;
    this.contentLoadingView = contentLoadingView;
    this.gapView = gapView;
    this.ivBack = ivBack;
    this.ivBlogAvatar = ivBlogAvatar;
    this.ivMembership = ivMembership;
    this.ivMore = ivMore;
    this.ivTopBg = ivTopBg;
    this.llBlogDesc = llBlogDesc;
    this.llBlogIntroduce = llBlogIntroduce;
    this.loadingView = loadingView;
    this.maskView = maskView;
    this.recyclerView = recyclerView;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rlMembership = rlMembership;
    this.rlTitleLayout = rlTitleLayout;
    this.scrollView = scrollView;
    this.tvApplicationInstitutionAccount = tvApplicationInstitutionAccount;
    this.tvAttention = tvAttention;
    this.tvBlogDesc = tvBlogDesc;
    this.tvBlogList = tvBlogList;
    this.tvBlogName = tvBlogName;
    this.tvBlogTitle = tvBlogTitle;
    this.tvFans = tvFans;
    this.tvIntegral = tvIntegral;
    this.tvLike = tvLike;
    this.tvMembershipLevelName = tvMembershipLevelName;
    this.tvWorksNum = tvWorksNum;
  }

  /**
   * Returns the same view that was passed to bind, typed as FrameLayout; when built through
   * inflate, that is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container; the caller adds getRoot() wherever it is needed.
   */
  @NonNull
  public static ActivityBlogHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used to add the root; with a
   * null parent and false, this behaves like the one-argument form.
   */
  @NonNull
  public static ActivityBlogHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the inflater does not attach; supplying parent still lets
    // it build layout parameters suited to that parent before the optional addView below.
    View root = inflater.inflate(R.layout.activity_blog_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so the lookups run on the same view tree either way.
    return bind(root);
  }

  /**
   * Each child is found with findViewById on rootView, which also matches rootView itself and any
   * deeper descendant; a found view of the wrong class fails its cast with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public static ActivityBlogHomePageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // throw, with id still holding the ID whose lookup just returned null.
    missingId: {
      // The lookup order fixes which view is reported when several are absent: if both tvFans and
      // tvLike are missing, tvFans is checked first, so its name is the one thrown.
      id = R.id.contentLoadingView;
      LoadingView contentLoadingView = (LoadingView) rootView.findViewById(id);
      if (contentLoadingView == null) {
        break missingId;
      }

      id = R.id.gapView;
      View gapView = rootView.findViewById(id);
      if (gapView == null) {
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

      id = R.id.ivMembership;
      ImageView ivMembership = (ImageView) rootView.findViewById(id);
      if (ivMembership == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = (ImageView) rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llBlogDesc;
      LinearLayout llBlogDesc = (LinearLayout) rootView.findViewById(id);
      if (llBlogDesc == null) {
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

      id = R.id.maskView;
      View maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshHeader;
      CustomRefreshHeader refreshHeader = (CustomRefreshHeader) rootView.findViewById(id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvApplicationInstitutionAccount;
      TextView tvApplicationInstitutionAccount = (TextView) rootView.findViewById(id);
      if (tvApplicationInstitutionAccount == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = (TextView) rootView.findViewById(id);
      if (tvAttention == null) {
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

      // Last lookup; getting past this check means all twenty-eight children were found.
      id = R.id.tvWorksNum;
      TextView tvWorksNum = (TextView) rootView.findViewById(id);
      if (tvWorksNum == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a FrameLayout, even when every
      // child was found.
      return new ActivityBlogHomePageBinding((FrameLayout) rootView, contentLoadingView, gapView,
          ivBack, ivBlogAvatar, ivMembership, ivMore, ivTopBg, llBlogDesc, llBlogIntroduce,
          loadingView, maskView, recyclerView, refreshHeader, refreshLayout, rlMembership,
          rlTitleLayout, scrollView, tvApplicationInstitutionAccount, tvAttention, tvBlogDesc,
          tvBlogList, tvBlogName, tvBlogTitle, tvFans, tvIntegral, tvLike, tvMembershipLevelName,
          tvWorksNum);
    }
    // getResourceName turns the numeric ID back into its name in the form package:id/name, so a
    // missing ivBack yields a name ending in id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field ever reaches a caller; the message is the
    // fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
