/*
 * Binds the grade screen's layout, whose root is a RelativeLayout, to typed fields for twenty
 * child views: two task views, a progress bar, a scroll view, several containers and text labels,
 * and a privilege view. The inflate overloads create the tree and pass its root to bind. bind
 * looks each child up by id in field order and either builds the binding with all of them or
 * throws for the first one missing. Every field is final and set once in the private constructor,
 * so a binding's view references never change after bind returns.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LevelTaskView;
import com.drabetro.client.view.TitleView;
import com.drabetro.client.view.UserPrivilegeView;
import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的等级
 */
public final class ActivityMyGradeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so the layout's top element must
   * have that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * dailyTask and newUserTask share the LevelTaskView type, so only their distinct ids keep them
   * apart.
   */
  @NonNull
  public final LevelTaskView dailyTask;

  @NonNull
  public final ImageView ivDegreeIcon;

  @NonNull
  public final CircleImageView ivUserAvatar;

  /**
   * llContent and noTaskContent are both LinearLayouts found by separate ids, so each refers to
   * its own container in the layout.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LevelTaskView newUserTask;

  @NonNull
  public final LinearLayout noTaskContent;

  /**
   * Progress bar found by the pbLevel id.
   */
  @NonNull
  public final ProgressBar pbLevel;

  @NonNull
  public final RelativeLayout rlDegreeInfo;

  @NonNull
  public final RelativeLayout rlLevelPrivilege;

  @NonNull
  public final RelativeLayout rlUserInfo;

  /**
   * Found through an id from the uCrop library's R class rather than the app's own R. The layout's
   * scroll view must carry that id for bind to succeed.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * 标题栏
   */
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDegreeName;

  /**
   * 前往完成任务
   */
  @NonNull
  public final TextView tvDoTask;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelProgress;

  @NonNull
  public final TextView tvPrivilegeTitle;

  @NonNull
  public final TextView tvUpgradeToNextLevel;

  @NonNull
  public final TextView tvUserName;

  /**
   * 用户特权
   */
  @NonNull
  public final UserPrivilegeView userPrivilegeView;

  /**
   * Parameters follow the same order as the call at the end of bind. Several have the same type
   * (two LevelTaskViews, two LinearLayouts, three RelativeLayouts, seven TextViews), so swapping
   * two of them would still compile but store the wrong view in a field.
   */
  private ActivityMyGradeBinding(@NonNull RelativeLayout rootView,
      @NonNull LevelTaskView dailyTask, @NonNull ImageView ivDegreeIcon,
      @NonNull CircleImageView ivUserAvatar, @NonNull LinearLayout llContent,
      @NonNull LevelTaskView newUserTask, @NonNull LinearLayout noTaskContent,
      @NonNull ProgressBar pbLevel, @NonNull RelativeLayout rlDegreeInfo,
      @NonNull RelativeLayout rlLevelPrivilege, @NonNull RelativeLayout rlUserInfo,
      @NonNull NestedScrollView scrollView, @NonNull TitleView titleView,
      @NonNull TextView tvDegreeName, @NonNull TextView tvDoTask, @NonNull TextView tvLevel,
      @NonNull TextView tvLevelProgress, @NonNull TextView tvPrivilegeTitle,
      @NonNull TextView tvUpgradeToNextLevel, @NonNull TextView tvUserName,
      @NonNull UserPrivilegeView userPrivilegeView) {
    this.rootView = rootView;
    this.dailyTask = dailyTask;
    this.ivDegreeIcon = ivDegreeIcon;
    this.ivUserAvatar = ivUserAvatar;
    this.llContent = llContent;
    this.newUserTask = newUserTask;
    this.noTaskContent = noTaskContent;
    this.pbLevel = pbLevel;
    this.rlDegreeInfo = rlDegreeInfo;
    this.rlLevelPrivilege = rlLevelPrivilege;
    this.rlUserInfo = rlUserInfo;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.tvDegreeName = tvDegreeName;
    this.tvDoTask = tvDoTask;
    this.tvLevel = tvLevel;
    this.tvLevelProgress = tvLevelProgress;
    this.tvPrivilegeTitle = tvPrivilegeTitle;
    this.tvUpgradeToNextLevel = tvUpgradeToNextLevel;
    this.tvUserName = tvUserName;
    this.userPrivilegeView = userPrivilegeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root held in rootView.
    return rootView;
  }

  @NonNull
  public static ActivityMyGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must place the returned root, for
    // example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment is done by the addView
    // below, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Twenty lookups run in field order, each setting id first. If pbLevel is absent, the six
    // views before it have been found, the break leaves id at R.id.pbLevel, and the thirteen after
    // it are never searched.
    missingId: {
      id = R.id.dailyTask;
      LevelTaskView dailyTask = rootView.findViewById(id);
      if (dailyTask == null) {
        break missingId;
      }

      id = R.id.ivDegreeIcon;
      ImageView ivDegreeIcon = rootView.findViewById(id);
      if (ivDegreeIcon == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      CircleImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.newUserTask;
      LevelTaskView newUserTask = rootView.findViewById(id);
      if (newUserTask == null) {
        break missingId;
      }

      id = R.id.noTaskContent;
      LinearLayout noTaskContent = rootView.findViewById(id);
      if (noTaskContent == null) {
        break missingId;
      }

      id = R.id.pbLevel;
      ProgressBar pbLevel = rootView.findViewById(id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.rlDegreeInfo;
      RelativeLayout rlDegreeInfo = rootView.findViewById(id);
      if (rlDegreeInfo == null) {
        break missingId;
      }

      id = R.id.rlLevelPrivilege;
      RelativeLayout rlLevelPrivilege = rootView.findViewById(id);
      if (rlLevelPrivilege == null) {
        break missingId;
      }

      id = R.id.rlUserInfo;
      RelativeLayout rlUserInfo = rootView.findViewById(id);
      if (rlUserInfo == null) {
        break missingId;
      }

      // Unlike the other steps, this id comes from the uCrop library's R class. Its resource name
      // in an error would therefore carry that library's package.
      id = com.yalantis.ucrop.R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvDegreeName;
      TextView tvDegreeName = rootView.findViewById(id);
      if (tvDegreeName == null) {
        break missingId;
      }

      id = R.id.tvDoTask;
      TextView tvDoTask = rootView.findViewById(id);
      if (tvDoTask == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLevelProgress;
      TextView tvLevelProgress = rootView.findViewById(id);
      if (tvLevelProgress == null) {
        break missingId;
      }

      id = R.id.tvPrivilegeTitle;
      TextView tvPrivilegeTitle = rootView.findViewById(id);
      if (tvPrivilegeTitle == null) {
        break missingId;
      }

      id = R.id.tvUpgradeToNextLevel;
      TextView tvUpgradeToNextLevel = rootView.findViewById(id);
      if (tvUpgradeToNextLevel == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userPrivilegeView;
      UserPrivilegeView userPrivilegeView = rootView.findViewById(id);
      if (userPrivilegeView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The RelativeLayout cast is the last
      // check, so a wrong root type fails with a ClassCastException after all children are found.
      return new ActivityMyGradeBinding((RelativeLayout) rootView, dailyTask, ivDegreeIcon,
          ivUserAvatar, llContent, newUserTask, noTaskContent, pbLevel, rlDegreeInfo,
          rlLevelPrivilege, rlUserInfo, scrollView, titleView, tvDegreeName, tvDoTask, tvLevel,
          tvLevelProgress, tvPrivilegeTitle, tvUpgradeToNextLevel, tvUserName, userPrivilegeView);
    }
    // The message comes from whichever id was stored last before the break, so it always names the
    // first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
