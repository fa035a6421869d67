/*
 * Holds direct references to the views of the activity_user_info layout so callers can use them
 * without repeated lookups. The inflate methods build that layout from a LayoutInflater and pass
 * its root to bind. bind finds each required child by id, fails on the first one absent, and
 * otherwise constructs the holder. After construction every field is final and non-null, so the
 * references stay fixed for the life of the binding, and getRoot hands back the ConstraintLayout
 * root.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TitleView;
import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the inflated root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final, so callers read them directly but cannot reassign them after bind
   * succeeds.
   */
  @NonNull
  public final CircleImageView ivHeadPortrait;

  @NonNull
  public final RelativeLayout rlAutograph;

  @NonNull
  public final RelativeLayout rlBindBankCard;

  @NonNull
  public final RelativeLayout rlHeadPortrait;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAutograph;

  @NonNull
  public final TextView tvAutographLabel;

  @NonNull
  public final TextView tvAutographRight;

  @NonNull
  public final TextView tvBindBankCardLabel;

  @NonNull
  public final TextView tvBindBankCardRight;

  @NonNull
  public final TextView tvHeadPortraitLabel;

  @NonNull
  public final TextView tvHeadPortraitRight;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameLabel;

  @NonNull
  public final TextView tvNicknameRight;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; it only stores each reference.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivHeadPortrait, @NonNull RelativeLayout rlAutograph,
      @NonNull RelativeLayout rlBindBankCard, @NonNull RelativeLayout rlHeadPortrait,
      @NonNull RelativeLayout rlNickname, @NonNull TitleView titleView,
      @NonNull TextView tvAutograph, @NonNull TextView tvAutographLabel,
      @NonNull TextView tvAutographRight, @NonNull TextView tvBindBankCardLabel,
      @NonNull TextView tvBindBankCardRight, @NonNull TextView tvHeadPortraitLabel,
      @NonNull TextView tvHeadPortraitRight, @NonNull TextView tvNickname,
      @NonNull TextView tvNicknameLabel, @NonNull TextView tvNicknameRight) {
    this.rootView = rootView;
    this.ivHeadPortrait = ivHeadPortrait;
    this.rlAutograph = rlAutograph;
    this.rlBindBankCard = rlBindBankCard;
    this.rlHeadPortrait = rlHeadPortrait;
    this.rlNickname = rlNickname;
    this.titleView = titleView;
    this.tvAutograph = tvAutograph;
    this.tvAutographLabel = tvAutographLabel;
    this.tvAutographRight = tvAutographRight;
    this.tvBindBankCardLabel = tvBindBankCardLabel;
    this.tvBindBankCardRight = tvBindBankCardRight;
    this.tvHeadPortraitLabel = tvHeadPortraitLabel;
    this.tvHeadPortraitRight = tvHeadPortraitRight;
    this.tvNickname = tvNickname;
    this.tvNicknameLabel = tvNicknameLabel;
    this.tvNicknameRight = tvNicknameRight;
  }

  /**
   * Returns the same root view that was passed to bind, declared with the narrower
   * ConstraintLayout type than ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand, so bind receives
   * the layout's own root rather than the parent. The parent is still passed so LayoutInflater can
   * derive layout params from it. When attachToParent is true, parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 16 child views under rootView in a fixed order. Each null result breaks out of
   * the labeled block, skipping the constructor call and reaching the throw. rootView must itself
   * be a ConstraintLayout, or the cast at the return fails with ClassCastException.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivHeadPortrait;
      CircleImageView ivHeadPortrait = rootView.findViewById(id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.rlAutograph;
      RelativeLayout rlAutograph = rootView.findViewById(id);
      if (rlAutograph == null) {
        break missingId;
      }

      // Example: if both rlBindBankCard and tvNickname are absent, the break here leaves id set to
      // R.id.rlBindBankCard, so only that view is named and tvNickname is never searched.
      id = R.id.rlBindBankCard;
      RelativeLayout rlBindBankCard = rootView.findViewById(id);
      if (rlBindBankCard == null) {
        break missingId;
      }

      id = R.id.rlHeadPortrait;
      RelativeLayout rlHeadPortrait = rootView.findViewById(id);
      if (rlHeadPortrait == null) {
        break missingId;
      }

      id = R.id.rlNickname;
      RelativeLayout rlNickname = rootView.findViewById(id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvAutograph;
      TextView tvAutograph = rootView.findViewById(id);
      if (tvAutograph == null) {
        break missingId;
      }

      id = R.id.tvAutographLabel;
      TextView tvAutographLabel = rootView.findViewById(id);
      if (tvAutographLabel == null) {
        break missingId;
      }

      id = R.id.tvAutographRight;
      TextView tvAutographRight = rootView.findViewById(id);
      if (tvAutographRight == null) {
        break missingId;
      }

      id = R.id.tvBindBankCardLabel;
      TextView tvBindBankCardLabel = rootView.findViewById(id);
      if (tvBindBankCardLabel == null) {
        break missingId;
      }

      id = R.id.tvBindBankCardRight;
      TextView tvBindBankCardRight = rootView.findViewById(id);
      if (tvBindBankCardRight == null) {
        break missingId;
      }

      id = R.id.tvHeadPortraitLabel;
      TextView tvHeadPortraitLabel = rootView.findViewById(id);
      if (tvHeadPortraitLabel == null) {
        break missingId;
      }

      id = R.id.tvHeadPortraitRight;
      TextView tvHeadPortraitRight = rootView.findViewById(id);
      if (tvHeadPortraitRight == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvNicknameLabel;
      TextView tvNicknameLabel = rootView.findViewById(id);
      if (tvNicknameLabel == null) {
        break missingId;
      }

      id = R.id.tvNicknameRight;
      TextView tvNicknameRight = rootView.findViewById(id);
      if (tvNicknameRight == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, ivHeadPortrait, rlAutograph,
          rlBindBankCard, rlHeadPortrait, rlNickname, titleView, tvAutograph, tvAutographLabel,
          tvAutographRight, tvBindBankCardLabel, tvBindBankCardRight, tvHeadPortraitLabel,
          tvHeadPortraitRight, tvNickname, tvNicknameLabel, tvNicknameRight);
    }
    // getResourceName turns the id that was being looked up when the block was left into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so a caller never receives one with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
