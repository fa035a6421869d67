/*
 * Collects 57 views of the fragment_mine layout under a RelativeLayout root into public final
 * fields, so callers can reach them without lookups of their own. Either inflate overload builds
 * the tree and passes its root to bind. bind resolves the ids in alphabetical order of their
 * names: four ImageViews, three LinearLayouts, fifteen RelativeLayouts, one Switch and thirty-four
 * TextViews. Only after every lookup succeeds does it hand them to the private constructor. The
 * first id that cannot be found ends bind with a NullPointerException naming it, so no binding
 * ever exists with a null field.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pdmi.studio.newmedia.people.video.R;

/**
 * Binding for R.layout.fragment_mine: the account tab. The header shows either the login
 * entries (rlNotLogin) or the user with level and counts (rlLogin); the rows below open the
 * account pages, and the night mode follows the system while switchView is checked.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private, unlike the children. Callers reach it through getRoot, which returns it typed as
   * RelativeLayout, so they need no cast to use it as one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are declared in alphabetical order of their names, the same order bind uses for its
   * lookups. imTopBg sorts before the iv names because im comes before iv.
   */
  @NonNull
  public final ImageView imTopBg;

  @NonNull
  public final ImageView ivDegreeIcon;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivWeChat;

  /**
   * llOneClickLogin, llPersonalHomepage and llTaskSignIn are cast to LinearLayout. Changing one of
   * them in the XML to another layout type makes bind throw ClassCastException even though the id
   * is found.
   */
  @NonNull
  public final LinearLayout llOneClickLogin;

  @NonNull
  public final LinearLayout llPersonalHomepage;

  @NonNull
  public final LinearLayout llTaskSignIn;

  /**
   * The fifteen rl fields are RelativeLayouts, and many share a name stem with tv fields, such as
   * rlAbout with tvAboutIcon and tvAboutRight. That link exists only in the names; this class
   * keeps each field independent of the others.
   */
  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAttention;

  @NonNull
  public final RelativeLayout rlCleanCache;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlDataCenter;

  @NonNull
  public final RelativeLayout rlDegreeInfo;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlFontSetting;

  /**
   * rlLogin and rlNotLogin are both required. findViewById also finds views whose visibility is
   * GONE, so the layout may hide either one but must still contain both, or bind throws.
   */
  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final RelativeLayout rlMyBlog;

  @NonNull
  public final RelativeLayout rlMyInvite;

  @NonNull
  public final RelativeLayout rlMyWallet;

  @NonNull
  public final RelativeLayout rlNotLogin;

  @NonNull
  public final RelativeLayout rlSetting;

  /**
   * switchView is the framework android.widget.Switch. Its checked state lives in the view, not in
   * the binding, so callers read and change it through isChecked, setChecked or a listener on the
   * view.
   */
  @NonNull
  public final Switch switchView;

  /**
   * Thirty-four TextView fields follow, from tvAboutIcon to tvUserName. Most of the names end in
   * Icon or Right, and the binding never sets their text; callers do.
   */
  @NonNull
  public final TextView tvAboutIcon;

  @NonNull
  public final TextView tvAboutRight;

  @NonNull
  public final TextView tvAttentionIcon;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvCleanCacheIcon;

  @NonNull
  public final TextView tvCleanCacheRight;

  @NonNull
  public final TextView tvCollectIcon;

  @NonNull
  public final TextView tvCommentIcon;

  @NonNull
  public final TextView tvCommentSum;

  @NonNull
  public final TextView tvDataCenterIcon;

  @NonNull
  public final TextView tvDataCenterRight;

  @NonNull
  public final TextView tvDegreeName;

  @NonNull
  public final TextView tvFansSum;

  @NonNull
  public final TextView tvFeedbackIcon;

  @NonNull
  public final TextView tvFollowsSum;

  @NonNull
  public final TextView tvFontSettingIcon;

  @NonNull
  public final TextView tvFontSettingRight;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvIntegralSum;

  /**
   * tvLogin is a TextView, separate from the RelativeLayout rlLogin; each has its own id and its
   * own lookup in bind.
   */
  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMyBlogIcon;

  @NonNull
  public final TextView tvMyBlogRight;

  @NonNull
  public final TextView tvMyInviteIcon;

  @NonNull
  public final TextView tvMyInviteRight;

  @NonNull
  public final TextView tvMyWalletIcon;

  @NonNull
  public final TextView tvMyWalletRight;

  @NonNull
  public final TextView tvNightModeIcon;

  /**
   * tvNightModeSwitch is a TextView, not the toggle; the toggle is switchView.
   */
  @NonNull
  public final TextView tvNightModeSwitch;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPersonalHomepageNext;

  @NonNull
  public final TextView tvPhoneIcon;

  @NonNull
  public final TextView tvSettingIcon;

  @NonNull
  public final TextView tvSettingRight;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes the root and the 57 children in the same alphabetical order in which bind passes them.
   * Many neighbours share a type, the 34 TextViews above all, so swapping two arguments still
   * compiles and silently binds a field to the wrong view.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imTopBg,
      @NonNull ImageView ivDegreeIcon, @NonNull ImageView ivUserAvatar, @NonNull ImageView ivWeChat,
      @NonNull LinearLayout llOneClickLogin, @NonNull LinearLayout llPersonalHomepage,
      @NonNull LinearLayout llTaskSignIn, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlAttention, @NonNull RelativeLayout rlCleanCache,
      @NonNull RelativeLayout rlCollect, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlDataCenter, @NonNull RelativeLayout rlDegreeInfo,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlFontSetting,
      @NonNull RelativeLayout rlLogin, @NonNull RelativeLayout rlMyBlog,
      @NonNull RelativeLayout rlMyInvite, @NonNull RelativeLayout rlMyWallet,
      @NonNull RelativeLayout rlNotLogin, @NonNull RelativeLayout rlSetting,
      @NonNull Switch switchView, @NonNull TextView tvAboutIcon, @NonNull TextView tvAboutRight,
      @NonNull TextView tvAttentionIcon, @NonNull TextView tvCacheSize,
      @NonNull TextView tvCleanCacheIcon, @NonNull TextView tvCleanCacheRight,
      @NonNull TextView tvCollectIcon, @NonNull TextView tvCommentIcon,
      @NonNull TextView tvCommentSum, @NonNull TextView tvDataCenterIcon,
      @NonNull TextView tvDataCenterRight, @NonNull TextView tvDegreeName,
      @NonNull TextView tvFansSum, @NonNull TextView tvFeedbackIcon, @NonNull TextView tvFollowsSum,
      @NonNull TextView tvFontSettingIcon, @NonNull TextView tvFontSettingRight,
      @NonNull TextView tvFontSize, @NonNull TextView tvIntegralSum, @NonNull TextView tvLogin,
      @NonNull TextView tvMyBlogIcon, @NonNull TextView tvMyBlogRight,
      @NonNull TextView tvMyInviteIcon, @NonNull TextView tvMyInviteRight,
      @NonNull TextView tvMyWalletIcon, @NonNull TextView tvMyWalletRight,
      @NonNull TextView tvNightModeIcon, @NonNull TextView tvNightModeSwitch,
      @NonNull TextView tvNotice, @NonNull TextView tvPersonalHomepageNext,
      @NonNull TextView tvPhoneIcon, @NonNull TextView tvSettingIcon,
      @NonNull TextView tvSettingRight, @NonNull TextView tvUserName) {
    // Every field is final, so Java rejects the constructor if any field is left unassigned. This
    // keeps the fields, the parameters and these assignments in step when a view is added.
    this.rootView = rootView;
    this.imTopBg = imTopBg;
    this.ivDegreeIcon = ivDegreeIcon;
    this.ivUserAvatar = ivUserAvatar;
    this.ivWeChat = ivWeChat;
    this.llOneClickLogin = llOneClickLogin;
    this.llPersonalHomepage = llPersonalHomepage;
    this.llTaskSignIn = llTaskSignIn;
    this.rlAbout = rlAbout;
    this.rlAttention = rlAttention;
    this.rlCleanCache = rlCleanCache;
    this.rlCollect = rlCollect;
    this.rlComment = rlComment;
    this.rlDataCenter = rlDataCenter;
    this.rlDegreeInfo = rlDegreeInfo;
    this.rlFeedback = rlFeedback;
    this.rlFontSetting = rlFontSetting;
    this.rlLogin = rlLogin;
    this.rlMyBlog = rlMyBlog;
    this.rlMyInvite = rlMyInvite;
    this.rlMyWallet = rlMyWallet;
    this.rlNotLogin = rlNotLogin;
    this.rlSetting = rlSetting;
    this.switchView = switchView;
    this.tvAboutIcon = tvAboutIcon;
    this.tvAboutRight = tvAboutRight;
    this.tvAttentionIcon = tvAttentionIcon;
    this.tvCacheSize = tvCacheSize;
    this.tvCleanCacheIcon = tvCleanCacheIcon;
    this.tvCleanCacheRight = tvCleanCacheRight;
    this.tvCollectIcon = tvCollectIcon;
    this.tvCommentIcon = tvCommentIcon;
    this.tvCommentSum = tvCommentSum;
    this.tvDataCenterIcon = tvDataCenterIcon;
    this.tvDataCenterRight = tvDataCenterRight;
    this.tvDegreeName = tvDegreeName;
    this.tvFansSum = tvFansSum;
    this.tvFeedbackIcon = tvFeedbackIcon;
    this.tvFollowsSum = tvFollowsSum;
    this.tvFontSettingIcon = tvFontSettingIcon;
    this.tvFontSettingRight = tvFontSettingRight;
    this.tvFontSize = tvFontSize;
    this.tvIntegralSum = tvIntegralSum;
    this.tvLogin = tvLogin;
    this.tvMyBlogIcon = tvMyBlogIcon;
    this.tvMyBlogRight = tvMyBlogRight;
    this.tvMyInviteIcon = tvMyInviteIcon;
    this.tvMyInviteRight = tvMyInviteRight;
    this.tvMyWalletIcon = tvMyWalletIcon;
    this.tvMyWalletRight = tvMyWalletRight;
    this.tvNightModeIcon = tvNightModeIcon;
    this.tvNightModeSwitch = tvNightModeSwitch;
    this.tvNotice = tvNotice;
    this.tvPersonalHomepageNext = tvPersonalHomepageNext;
    this.tvPhoneIcon = tvPhoneIcon;
    this.tvSettingIcon = tvSettingIcon;
    this.tvSettingRight = tvSettingRight;
    this.tvUserName = tvUserName;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type and returns the
   * same object on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout parameters and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching is done below with addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree right after inflation, so a layout that lacks one of the ids fails
    // here rather than later, when a field is first used.
    return bind(root);
  }

  /**
   * Also the entry point for a view inflated elsewhere. That view must be a RelativeLayout with
   * all 57 ids somewhere below it, at any depth.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it holds the id of the lookup that
    // just returned null.
    int id;
    missingId: {
      // Worked case: if rlLogin and tvUserName are both missing, the first 16 lookups, imTopBg
      // through rlFontSetting, succeed. The 17th, for rlLogin, returns null and breaks, so the
      // message names rlLogin and tvUserName is never searched for.
      id = R.id.imTopBg;
      ImageView imTopBg = (ImageView) rootView.findViewById(id);
      if (imTopBg == null) {
        break missingId;
      }

      id = R.id.ivDegreeIcon;
      ImageView ivDegreeIcon = (ImageView) rootView.findViewById(id);
      if (ivDegreeIcon == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = (ImageView) rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivWeChat;
      ImageView ivWeChat = (ImageView) rootView.findViewById(id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.llOneClickLogin;
      LinearLayout llOneClickLogin = (LinearLayout) rootView.findViewById(id);
      if (llOneClickLogin == null) {
        break missingId;
      }

      id = R.id.llPersonalHomepage;
      LinearLayout llPersonalHomepage = (LinearLayout) rootView.findViewById(id);
      if (llPersonalHomepage == null) {
        break missingId;
      }

      id = R.id.llTaskSignIn;
      LinearLayout llTaskSignIn = (LinearLayout) rootView.findViewById(id);
      if (llTaskSignIn == null) {
        break missingId;
      }

      // Each findViewById searches the root's subtree from the top, so one call of bind performs
      // up to 57 separate searches of the tree.
      id = R.id.rlAbout;
      RelativeLayout rlAbout = (RelativeLayout) rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rlAttention;
      RelativeLayout rlAttention = (RelativeLayout) rootView.findViewById(id);
      if (rlAttention == null) {
        break missingId;
      }

      id = R.id.rlCleanCache;
      RelativeLayout rlCleanCache = (RelativeLayout) rootView.findViewById(id);
      if (rlCleanCache == null) {
        break missingId;
      }

      id = R.id.rlCollect;
      RelativeLayout rlCollect = (RelativeLayout) rootView.findViewById(id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rlComment;
      RelativeLayout rlComment = (RelativeLayout) rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rlDataCenter;
      RelativeLayout rlDataCenter = (RelativeLayout) rootView.findViewById(id);
      if (rlDataCenter == null) {
        break missingId;
      }

      id = R.id.rlDegreeInfo;
      RelativeLayout rlDegreeInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlDegreeInfo == null) {
        break missingId;
      }

      id = R.id.rlFeedback;
      RelativeLayout rlFeedback = (RelativeLayout) rootView.findViewById(id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rlFontSetting;
      RelativeLayout rlFontSetting = (RelativeLayout) rootView.findViewById(id);
      if (rlFontSetting == null) {
        break missingId;
      }

      id = R.id.rlLogin;
      RelativeLayout rlLogin = (RelativeLayout) rootView.findViewById(id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.rlMyBlog;
      RelativeLayout rlMyBlog = (RelativeLayout) rootView.findViewById(id);
      if (rlMyBlog == null) {
        break missingId;
      }

      id = R.id.rlMyInvite;
      RelativeLayout rlMyInvite = (RelativeLayout) rootView.findViewById(id);
      if (rlMyInvite == null) {
        break missingId;
      }

      id = R.id.rlMyWallet;
      RelativeLayout rlMyWallet = (RelativeLayout) rootView.findViewById(id);
      if (rlMyWallet == null) {
        break missingId;
      }

      id = R.id.rlNotLogin;
      RelativeLayout rlNotLogin = (RelativeLayout) rootView.findViewById(id);
      if (rlNotLogin == null) {
        break missingId;
      }

      id = R.id.rlSetting;
      RelativeLayout rlSetting = (RelativeLayout) rootView.findViewById(id);
      if (rlSetting == null) {
        break missingId;
      }

      // The cast targets android.widget.Switch. A toggle class that does not derive from Switch
      // but carries this id fails the cast with ClassCastException before the null check is
      // reached.
      id = R.id.switchView;
      Switch switchView = (Switch) rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      // From here on every lookup is cast to TextView. A Button or EditText with one of these ids
      // would pass, since both extend TextView, while an ImageView in its place would not.
      id = R.id.tvAboutIcon;
      TextView tvAboutIcon = (TextView) rootView.findViewById(id);
      if (tvAboutIcon == null) {
        break missingId;
      }

      id = R.id.tvAboutRight;
      TextView tvAboutRight = (TextView) rootView.findViewById(id);
      if (tvAboutRight == null) {
        break missingId;
      }

      id = R.id.tvAttentionIcon;
      TextView tvAttentionIcon = (TextView) rootView.findViewById(id);
      if (tvAttentionIcon == null) {
        break missingId;
      }

      id = R.id.tvCacheSize;
      TextView tvCacheSize = (TextView) rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tvCleanCacheIcon;
      TextView tvCleanCacheIcon = (TextView) rootView.findViewById(id);
      if (tvCleanCacheIcon == null) {
        break missingId;
      }

      id = R.id.tvCleanCacheRight;
      TextView tvCleanCacheRight = (TextView) rootView.findViewById(id);
      if (tvCleanCacheRight == null) {
        break missingId;
      }

      id = R.id.tvCollectIcon;
      TextView tvCollectIcon = (TextView) rootView.findViewById(id);
      if (tvCollectIcon == null) {
        break missingId;
      }

      id = R.id.tvCommentIcon;
      TextView tvCommentIcon = (TextView) rootView.findViewById(id);
      if (tvCommentIcon == null) {
        break missingId;
      }

      id = R.id.tvCommentSum;
      TextView tvCommentSum = (TextView) rootView.findViewById(id);
      if (tvCommentSum == null) {
        break missingId;
      }

      id = R.id.tvDataCenterIcon;
      TextView tvDataCenterIcon = (TextView) rootView.findViewById(id);
      if (tvDataCenterIcon == null) {
        break missingId;
      }

      id = R.id.tvDataCenterRight;
      TextView tvDataCenterRight = (TextView) rootView.findViewById(id);
      if (tvDataCenterRight == null) {
        break missingId;
      }

      id = R.id.tvDegreeName;
      TextView tvDegreeName = (TextView) rootView.findViewById(id);
      if (tvDegreeName == null) {
        break missingId;
      }

      id = R.id.tvFansSum;
      TextView tvFansSum = (TextView) rootView.findViewById(id);
      if (tvFansSum == null) {
        break missingId;
      }

      id = R.id.tvFeedbackIcon;
      TextView tvFeedbackIcon = (TextView) rootView.findViewById(id);
      if (tvFeedbackIcon == null) {
        break missingId;
      }

      id = R.id.tvFollowsSum;
      TextView tvFollowsSum = (TextView) rootView.findViewById(id);
      if (tvFollowsSum == null) {
        break missingId;
      }

      id = R.id.tvFontSettingIcon;
      TextView tvFontSettingIcon = (TextView) rootView.findViewById(id);
      if (tvFontSettingIcon == null) {
        break missingId;
      }

      id = R.id.tvFontSettingRight;
      TextView tvFontSettingRight = (TextView) rootView.findViewById(id);
      if (tvFontSettingRight == null) {
        break missingId;
      }

      id = R.id.tvFontSize;
      TextView tvFontSize = (TextView) rootView.findViewById(id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tvIntegralSum;
      TextView tvIntegralSum = (TextView) rootView.findViewById(id);
      if (tvIntegralSum == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = (TextView) rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvMyBlogIcon;
      TextView tvMyBlogIcon = (TextView) rootView.findViewById(id);
      if (tvMyBlogIcon == null) {
        break missingId;
      }

      id = R.id.tvMyBlogRight;
      TextView tvMyBlogRight = (TextView) rootView.findViewById(id);
      if (tvMyBlogRight == null) {
        break missingId;
      }

      id = R.id.tvMyInviteIcon;
      TextView tvMyInviteIcon = (TextView) rootView.findViewById(id);
      if (tvMyInviteIcon == null) {
        break missingId;
      }

      id = R.id.tvMyInviteRight;
      TextView tvMyInviteRight = (TextView) rootView.findViewById(id);
      if (tvMyInviteRight == null) {
        break missingId;
      }

      id = R.id.tvMyWalletIcon;
      TextView tvMyWalletIcon = (TextView) rootView.findViewById(id);
      if (tvMyWalletIcon == null) {
        break missingId;
      }

      id = R.id.tvMyWalletRight;
      TextView tvMyWalletRight = (TextView) rootView.findViewById(id);
      if (tvMyWalletRight == null) {
        break missingId;
      }

      id = R.id.tvNightModeIcon;
      TextView tvNightModeIcon = (TextView) rootView.findViewById(id);
      if (tvNightModeIcon == null) {
        break missingId;
      }

      id = R.id.tvNightModeSwitch;
      TextView tvNightModeSwitch = (TextView) rootView.findViewById(id);
      if (tvNightModeSwitch == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = (TextView) rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvPersonalHomepageNext;
      TextView tvPersonalHomepageNext = (TextView) rootView.findViewById(id);
      if (tvPersonalHomepageNext == null) {
        break missingId;
      }

      id = R.id.tvPhoneIcon;
      TextView tvPhoneIcon = (TextView) rootView.findViewById(id);
      if (tvPhoneIcon == null) {
        break missingId;
      }

      id = R.id.tvSettingIcon;
      TextView tvSettingIcon = (TextView) rootView.findViewById(id);
      if (tvSettingIcon == null) {
        break missingId;
      }

      id = R.id.tvSettingRight;
      TextView tvSettingRight = (TextView) rootView.findViewById(id);
      if (tvSettingRight == null) {
        break missingId;
      }

      // Last of the 57 lookups; reaching the return below means every child reference is non-null.
      id = R.id.tvUserName;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. A new view must go at the
      // same position here, in the parameters, the fields and the lookups, or neighbours of the
      // same type shift onto the wrong fields.
      return new FragmentMineBinding((RelativeLayout) rootView, imTopBg, ivDegreeIcon, ivUserAvatar,
          ivWeChat, llOneClickLogin, llPersonalHomepage, llTaskSignIn, rlAbout, rlAttention,
          rlCleanCache, rlCollect, rlComment, rlDataCenter, rlDegreeInfo, rlFeedback, rlFontSetting,
          rlLogin, rlMyBlog, rlMyInvite, rlMyWallet, rlNotLogin, rlSetting, switchView, tvAboutIcon,
          tvAboutRight, tvAttentionIcon, tvCacheSize, tvCleanCacheIcon, tvCleanCacheRight,
          tvCollectIcon, tvCommentIcon, tvCommentSum, tvDataCenterIcon, tvDataCenterRight,
          tvDegreeName, tvFansSum, tvFeedbackIcon, tvFollowsSum, tvFontSettingIcon,
          tvFontSettingRight, tvFontSize, tvIntegralSum, tvLogin, tvMyBlogIcon, tvMyBlogRight,
          tvMyInviteIcon, tvMyInviteRight, tvMyWalletIcon, tvMyWalletRight, tvNightModeIcon,
          tvNightModeSwitch, tvNotice, tvPersonalHomepageNext, tvPhoneIcon, tvSettingIcon,
          tvSettingRight, tvUserName);
    }
    // getResourceName turns the failed id into a package:id/entry name, and concat puts it after
    // the fixed text. In the case above, the message ends in id/rlLogin.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and a layout that cannot be
    // bound stops the calling code at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
